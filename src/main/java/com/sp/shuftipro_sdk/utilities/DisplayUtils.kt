/*
 * Reads the context's display metrics into a JSON object of pixel size and density.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import org.json.JSONObject

/**
 * Display facts for the device report.
 */
object DisplayUtils {

    fun displayDetail(context: Context): JSONObject {
        val metrics = context.resources.displayMetrics
        return JSONObject().apply {
            put("width_px", metrics.widthPixels)
            put("height_px", metrics.heightPixels)
            // The scale factor is widened to Double for JSON. For example, 2.0 pairs with
            // density_dpi 320.
            put("density", metrics.density.toDouble())
            put("density_dpi", metrics.densityDpi)
        }
    }
}

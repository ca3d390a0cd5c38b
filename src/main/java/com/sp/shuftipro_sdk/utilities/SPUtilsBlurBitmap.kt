package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * @kotlin: blurBitmap
 * @description: Applies a Gaussian blur to the given bitmap using RenderScript.
 * @param: context -> Context used to initialize RenderScript.
 * @param: bitmap -> Source image to blur.
 * @param: radius -> Blur radius.
 * @return: Blurred copy of the bitmap.
 */
internal suspend fun SPUtils.blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
    // Works on a mutable copy so the source stays unchanged. Throws when the bitmap reports no
    // config.
    val outputBitmap = bitmap.copy(bitmap.config!!, true)
    val rs = RenderScript.create(context)

    val input = Allocation.createFromBitmap(
        rs,
        bitmap,
        Allocation.MipmapControl.MIPMAP_NONE,
        Allocation.USAGE_SCRIPT
    )
    val output = Allocation.createTyped(rs, input.type)

    // U8_4 means four 8-bit channels per pixel. setRadius accepts only values above 0 up to 25.
    val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    script.setRadius(radius)
    script.setInput(input)
    script.forEach(output)

    output.copyTo(outputBitmap)

    // Released only after copyTo, since the output allocation must still be valid for the copy.
    input.destroy()
    output.destroy()
    script.destroy()
    rs.destroy()

    return outputBitmap
}

package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap

import java.lang.reflect.Method

// Runs the ML Kit method reflectively; results are reported to the listener.
internal suspend fun AutoCaptureFragment.runMlkitMethod(
    method: Method,
    mlkitObject: Any?,
    bitmap: Bitmap?,
    responseTunnel: MlkitItemClickListener
) {
    // mlkitObject is the receiver; bitmap then listener must match the method's parameter order,
    // and thrown errors arrive wrapped in InvocationTargetException.
    method.invoke(
        mlkitObject,
        bitmap,
        responseTunnel
    )
}

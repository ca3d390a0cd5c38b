package com.sp.shuftipro_sdk.utilities

import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * The exit dialogs that are showing, so that closing one closes them all.
 */
object DialogManager {
    const val TAG = "DialogManager"
    val dialogs = ArrayList<WeakReference<Dialog>>()
}

/*
 * Callback for a Boolean dismiss event that ignores its argument.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object UploadFragmentInstructionSheetDismissNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

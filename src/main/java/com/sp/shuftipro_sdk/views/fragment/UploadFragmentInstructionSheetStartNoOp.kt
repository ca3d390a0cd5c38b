/*
 * Zero-argument start callback whose invocation does nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object UploadFragmentInstructionSheetStartNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Callback object whose invoke has an empty body, so calling it changes nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object InstructionSheetCloseLambda: () -> Unit {
    override fun invoke() {

    }

}

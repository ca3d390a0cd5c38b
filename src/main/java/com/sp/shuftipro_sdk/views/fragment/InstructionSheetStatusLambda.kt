/*
 * Callback object taking a Boolean, whose invoke ignores the value and does nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object InstructionSheetStatusLambda: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }

}

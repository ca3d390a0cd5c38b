package com.sp.shuftipro_sdk.views

/**
 * Empty callback for places that require a () -> Unit handler.
 */
internal object GetDataApi1 : () -> Unit {
    override fun invoke() {
        // No action needed.
    }
}

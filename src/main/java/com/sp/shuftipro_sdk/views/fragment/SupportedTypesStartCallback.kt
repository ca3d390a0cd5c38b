/*
 * Callback with no arguments whose invoke does nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object SupportedTypesStartCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

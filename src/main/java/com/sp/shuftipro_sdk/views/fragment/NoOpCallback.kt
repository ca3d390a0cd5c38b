/*
 * Shared callback with no arguments whose invoke does nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

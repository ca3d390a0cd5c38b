package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

/**
 * Sets the height of the dotted containers after a short delay
 *
 */
@JvmInline
value class ScreenConfigurationTask(private val value: UploadFragment) {

    suspend fun run() {
        // Both containers get the same 0.3 factor, applied one second after run starts.
        delay(1000)
        // Set heights for nested constraint layouts
        value.setViewHeightByPercentage(value.uploadBinding.backContainer.containerLayout, 0.3)
        value.setViewHeightByPercentage(value.uploadBinding.frontContainer.containerLayout, 0.3)
    }
}

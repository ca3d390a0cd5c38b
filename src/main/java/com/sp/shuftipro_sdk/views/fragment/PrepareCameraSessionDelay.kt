package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.prepareCameraSessionDelay() {
    // The back side of an address document waits before the ML socket is configured
    if (viewModel.currentServiceLiveData.value == "address" && currentSide == "BACK_SIDE") {
        delay(3000)
    }
    // The socket is configured only after any delay has finished.
    configureMLSocket()
}

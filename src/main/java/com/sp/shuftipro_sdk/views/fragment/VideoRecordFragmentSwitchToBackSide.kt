package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

// Switches the capture over to the back side of the document
internal suspend fun VideoRecordFragment.switchToBackSide() {
    SPUtils.showHideDrawables(binding.messageText, false)
    SPUtils.showHideDrawables(binding.counterText, false)

    // After this, the front-side checks fail, so the country and type can no longer change.
    side = "BACK_SIDE"
    showRecordingLayout(true, true)
    showBackSideAnimation()
}

/*
 * Counts the fragment's captureTimeoutSeconds down once per second inside the caller's scope, and
 * skips ticks while a capture is in progress or the fragment is paused. On each tick it sets the
 * capture-button state at fixed second marks and updates forceHighQuality from the captured
 * bitmap. When the count reaches zero it switches the screen to manual capture and cancels the
 * scope, which ends the loop. The hintShown and lastFocusCount holders keep their state between
 * ticks.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private val TAG: String = AutoCaptureFragment::class.java.simpleName

/**
 * Countdown loop for auto-capture, managing timeout and the capture button state.
 */
internal suspend fun autoCaptureTimer(
    scope: CoroutineScope,
    fragment: AutoCaptureFragment,
    hintShown: Ref.BooleanRef,
    lastFocusCount: Ref.IntRef,
    ) {
    // Returns at once if the scope was already cancelled before the first tick.
    if (!scope.isActive) return
    delay(1000)
    while (true) {
        if (!fragment.isCaptureInProgress && !fragment.isPaused) {
            SPUtils.printLog(
                TAG, "countDown value  " + fragment.captureTimeoutSeconds
            )
            // The count is decremented before the check, so a starting value of 1 goes straight to
            // the timeout branch on the first counted tick.
            fragment.captureTimeoutSeconds--
            if (fragment.captureTimeoutSeconds > 0) {
                if ((fragment.viewModel.currentServiceLiveData.value == "face" || fragment.imageBytes != null) && !hintShown.element) {
                    // Above 45, the button is enabled only from 46 to 54 while nothing has been
                    // captured. At 45 or below it is enabled, and hintShown stops this block from
                    // running again.
                    if (fragment.captureTimeoutSeconds > 45) {
                        if (fragment.captureTimeoutSeconds < 55 && !fragment.captured) {
                            fragment.enableDisableCaptureButton(true)
                        } else {
                            fragment.enableDisableCaptureButton(false)
                        }
                    } else {
                        fragment.isAnalyzing3 = true
                        fragment.enableDisableCaptureButton(true)
                        if (fragment.viewModel.currentServiceLiveData.value == "face") {
                            fragment.updateCaptureButton(true)
                        }

                        hintShown.element = true
                    }
                }
                if (fragment.capturedBitmap != null) {
                    // True when the bitmap's generation id equals the one stored on the previous
                    // tick, meaning the bitmap has not changed. livenessStep holds that id until
                    // the next tick.
                    fragment.forceHighQuality = (fragment.capturedBitmap!!.generationId == fragment.livenessStep)
                    fragment.livenessStep = fragment.capturedBitmap!!.generationId
                } else {
                    fragment.forceHighQuality = true
                }
                if (fragment.captureTimeoutSeconds % 3 == 0) {
                    // Logs a given count only once.
                    if (fragment.captureTimeoutSeconds != lastFocusCount.element) {
                        lastFocusCount.element = fragment.captureTimeoutSeconds
                        SPUtils.printLog(TAG, "autoFocus")
                    }
                }
                // The manual button shows at 44, 30 and 10 and hides five seconds later, at 39, 25
                // and 5.
                if (fragment.captureTimeoutSeconds == 44 || fragment.captureTimeoutSeconds == 30 || fragment.captureTimeoutSeconds == 10) {
                    SPUtils.printLog(TAG, "manual capture show")
                    fragment.updateCaptureButton(true)
                }
                if (fragment.captureTimeoutSeconds == 39 || fragment.captureTimeoutSeconds == 25 || fragment.captureTimeoutSeconds == 5) {
                    SPUtils.printLog(TAG, "manual capture hide")
                    fragment.updateCaptureButton(false)
                }
            } else {
                fragment.isFrameValid = true
                fragment.enableDisableCaptureButton(true)
                fragment.binding.footerText.text = SPUtils.fetchPhraseAgainstID(fragment.viewModel.serviceList, "3386")
                fragment.addToAutoCaptureList("sp_sdk_timeout")
                SPUtils.printLog(TAG, "manual capture show")
                fragment.updateCaptureButton(true)
                fragment.isDeclineEnabled = false
                fragment.errorLayout.visibility = View.GONE
                if (fragment.viewModel.currentServiceLiveData.value == "face") {
                    // The delayed follow-up runs on the fragment's lifecycleScope, so cancelling
                    // scope below does not stop it.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        delay(1500)
                        fragment.animateFaceOvalSize(fragment.livenessWidth + 150, fragment.livenessHeight + 250)
                        fragment.mainView.setBackgroundResource(R.drawable.S0)
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        delay(1500)
                        fragment.livenessStep = 1
                    }
                }
                // After cancellation the isActive check fails, so the loop breaks instead of
                // waiting another second.
                scope.cancel()
            }
        }
        if (scope.isActive) {
            delay(1000)
        } else {
            break
        }
    }
}

/*
 * Waits 500 ms, then has the activity set its back-side proofs.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

suspend fun setBackSideProofsAfterDelay(activity: ShuftiProMainActivity) {
    delay(500)
    activity.setBackSideProofs()
}

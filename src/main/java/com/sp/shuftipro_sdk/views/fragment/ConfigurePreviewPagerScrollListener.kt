/*
 * Updates the preview pager's page dot, retake index, side and title text once a scroll in the
 * RecyclerView settles. The LinearSnapHelper finds the snapped item, and that item's position from
 * the layout manager drives every write to the fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class ConfigurePreviewPagerScrollListener(
    private val snapHelper: LinearSnapHelper,
    private val fragment: VideoRecordFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {

        // Only the idle state is handled, so the work runs once per settled scroll and not on each
        // drag or fling frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val centerView: View? = snapHelper.findSnapView(rv.layoutManager)
            val pos: Int? = rv.layoutManager?.getPosition(centerView!!)
            if (pos != null) {
                // A position of -1 is ignored, which leaves the dot, the retake index and the side
                // unchanged.
                if (pos != -1) {

                    fragment.selectDot(pos)
                    fragment.currentRetakeIndex = pos
                    // Position 0 is the front side, titled with the phrase for pendingTypeName;
                    // any other position, for example 1, counts as the back side.
                    if (pos == 0) {
                        fragment.binding.recordPreview.titleText.setText(
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.serviceList,
                                fragment.pendingTypeName
                            )
                        )
                        fragment.side = "FRONT_SIDE"
                    } else {
                        fragment.side = "BACK_SIDE"

                        // The passport branch and the else branch fetch the same phrase ID, so
                        // only credit_or_debit_card gets a different back-side title.
                        if (fragment.mainViewModel.currentLanguage == "passport") {
                            fragment.binding.recordPreview.titleText.setText(
                                SPUtils.fetchPhraseAgainstID(
                                    fragment.mainViewModel.serviceList,
                                    "7387"
                                )
                            )
                        } else if (fragment.mainViewModel.currentLanguage == "credit_or_debit_card") {
                            fragment.binding.recordPreview.titleText.setText(
                                SPUtils.fetchPhraseAgainstID(
                                    fragment.mainViewModel.serviceList,
                                    "8234"
                                )
                            )
                        } else {
                            fragment.binding.recordPreview.titleText.setText(
                                SPUtils.fetchPhraseAgainstID(
                                    fragment.mainViewModel.serviceList,
                                    "7387"
                                )
                            )
                        }
                    }


                    // This runs after the title and side are set, for every position other than
                    // -1.
                    fragment.updateTitleText(fragment.binding.recordPreview.subtitleText)
                }
            }
        }

    }
}

/*
 * Reacts when the preview pager comes to rest by finding the snapped page, highlighting its dot
 * and storing its index in sideCounter. It then sets currentSide and the footer text for that page
 * and animates the body subtitle. Page 0 is the front side and shows the heading phrase. Every
 * later page is the back side, and its phrase is chosen by viewModel.currentLanguage.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.utilities.SPUtils

internal class PreviewPagerScrollListener(
    private val fragment: AutoCaptureFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        rv: RecyclerView,
        newState: Int
    ) {

        // Only the idle state counts, so dragging and settling callbacks leave the selection and
        // text as they were.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        val snapView = fragment.snapHelper.findSnapView(
            rv.layoutManager
        )

        // snapView is asserted non-null, so a snapped view must exist once the pager is idle; a
        // null layoutManager yields a null position instead.
        val position =
            rv.layoutManager?.getPosition(snapView!!)

        // Both a null position and NO_POSITION end the handler before any state changes.
        if (position == null || position == RecyclerView.NO_POSITION)
            return

        fragment.selectDot(position)

        fragment.sideCounter = position

        // Position 2 takes the else branch just as position 1 does, so any page after the first is
        // treated as BACK_SIDE.
        when (position) {

            0 -> {
                fragment.binding.capturePreview.footerText.text =
                    SPUtils.fetchPhraseAgainstID(
                        fragment.viewModel.serviceList,
                        fragment.headingPhraseId
                    )

                fragment.currentSide = "FRONT_SIDE"
            }

            else -> {

                fragment.currentSide = "BACK_SIDE"

                // Both passport and any unmatched value get phrase 7387; only credit_or_debit_card
                // gets 8234.
                when (fragment.viewModel.currentLanguage) {

                    "passport" -> {
                        fragment.binding.capturePreview.footerText.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.viewModel.serviceList,
                                "7387"
                            )
                    }

                    "credit_or_debit_card" -> {
                        fragment.binding.capturePreview.footerText.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.viewModel.serviceList,
                                "8234"
                            )
                    }

                    else -> {
                        fragment.binding.capturePreview.footerText.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.viewModel.serviceList,
                                "7387"
                            )
                    }
                }
            }
        }

        val tvPreviewDocText =
            fragment.binding.capturePreview.bodySubtitle

        // This runs on every idle stop, including one that lands on the page already selected.
        fragment.animatePreviewText(tvPreviewDocText)
    }
}

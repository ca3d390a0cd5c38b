/*
 * Runs after a recording ends. It either hands control to back-side capture, or builds the preview
 * slider for the recorded clips and then loads their contents as proof data. The paths in
 * secondaryProofName and backProofName feed the slider adapter and the dot indicators. Later, the
 * same files are read through viewModel.readFileAsString into frontProofName and
 * additionalProofName. The back-side check must come first, because its early return leaves the
 * preview and proof fields untouched.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun VideoRecordFragment.onVideoFinalized(skip: Boolean) {
    if (skip) {
        return
    }

    // When a back side is still needed, only switchToBackSide runs, on the main dispatcher, and
    // nothing else happens this round.
    if (checkBackSideRequired()) {
        withContext(Dispatchers.Main) {
            switchToBackSide()
        }
        return
    }

    delay(1000)

    // One clip gives one page and a hidden dot row. With a back clip the list is front then back,
    // giving two pages and two visible dots.
    val videoPaths = if (backProofName.isNotEmpty()) {
        dotsLayout.visibility = View.VISIBLE
        listOf(secondaryProofName, backProofName)
    } else {
        dotsLayout.visibility = View.GONE
        listOf(secondaryProofName)
    }

    sliderAdapter.setVideoPaths(videoPaths)
    val dotsCount = videoPaths.size
    // The array is rebuilt and the layout is cleared, so dots from an earlier preview do not pile
    // up; each dot is 40 by 40 pixels with 8 pixel side margins.
    dots = arrayOfNulls(dotsCount)
    dotsLayout.removeAllViews()
    repeat(dotsCount) {
        val dot = ImageView(requireActivity())
        dot.setImageResource(R.drawable.slider_dot)
        val params = LinearLayout.LayoutParams(40, 40)
        params.setMargins(8, 0, 8, 0)
        dot.layoutParams = params
        dots[it] = dot
        dotsLayout.addView(dots[it])
    }

    viewPager.scrollToPosition(0)

    // Page 0 is shown first, so its dot gets the theme colour and the rest get the light variant.
    for (i in dots.indices) {
        val dot = dots[i] ?: continue
        if (i == 0) BindingAdapter.setCustomTint(
            dot, AppColors.themeColor
        )
        else BindingAdapter.setCustomTint(
            dot, AppColors.themeLightColor
        )
    }

    side = "FRONT_SIDE"
    updateTitleText(binding.recordPreview.subtitleText)
    // Phrase ids for the preview heading
    pendingTypeName = when {
        // A single clip uses phrase 36, or 7613 when that customisation flag is set. Otherwise
        // currentLanguage chooses 8274 for credit_or_debit_card and 7386 for everything else.
        videoPaths.size == 1 -> {
            if (DataClass.configObject.SDK_CUSTOMISATION_53672) {
                "7613"
            } else {
                "36"
            }
        }

        mainViewModel.currentLanguage == "passport" -> {
            "7386"
        }

        mainViewModel.currentLanguage == "credit_or_debit_card" -> {
            "8274"
        }

        else -> {
            "7386"
        }
    }
    binding.recordPreview.titleText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, pendingTypeName)
    binding.setRecordingActive(false)
    withContext(Dispatchers.Main) {
        finishVideoFinalized()
    }

    delay(1000)

    // Each proof field is replaced only when its file exists, is non-empty and reads to a non-null
    // string; otherwise the previous value stays.
    if (secondaryProofName.isNotEmpty()) {
        val hdFrontFile = File(secondaryProofName)
        if (hdFrontFile.exists() && hdFrontFile.length() > 0) {
            val frontData = viewModel.readFileAsString(hdFrontFile)
            if (frontData != null) frontProofName = frontData
        }
    }

    if (backProofName.isNotEmpty()) {
        val hdBackFile = File(backProofName)
        if (hdBackFile.exists() && hdBackFile.length() > 0) {
            val backData = viewModel.readFileAsString(hdBackFile)
            if (backData != null) additionalProofName = backData
        }
    }
}

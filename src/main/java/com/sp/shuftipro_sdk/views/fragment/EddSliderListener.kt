/*
 * Passes each Material Slider change on to EddFragment.onRangeValueChanged. The call carries the
 * slider, value and fromUser flag along with the question, binding, answers map, page and shared
 * touched flag that the listener was built with.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.android.material.slider.Slider
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class EddSliderListener(
    private val touched: Ref.BooleanRef,
    private val question: Question,
    private val binding: EddItemRangeBinding,
    private val fragment: EddFragment,
    private val answers: HashMap<String, Any>,
    private val page: Page
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        EddFragment.onRangeValueChanged(touched, question, binding, fragment, answers, page, slider, value, fromUser)
    }
}

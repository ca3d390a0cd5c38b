/*
 * Puts a saved answer back on a range slider. After a 300 ms pause it parses the question's answer
 * as a float and sets the slider to it, but only when the item list is not empty.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private val TAG: String = EddFragment::class.java.simpleName

internal class RangeViewAnswerLoader(
    val question: Question,
    val items: List<*>,
    val binding: EddItemRangeBinding
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        val answer = question!!.answer
        if (answer != null) {
            // An answer of "5" sets the slider to 5.0, while "abc" fails toFloat and is logged,
            // leaving the slider unchanged.
            try {
                if (items.isNotEmpty()) {
                    binding.slider.value =
                        answer.toString()
                            .toFloat()
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e, SPUtils, TAG)
            }
        }
    }
}

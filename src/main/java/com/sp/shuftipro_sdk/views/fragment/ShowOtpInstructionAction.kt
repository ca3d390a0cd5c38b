/*
 * Shows an OTP instruction dialog when the attached view is clicked. The message is a localized
 * phrase followed by the masked value in bold. Email masking is used when emailOrPhone is true,
 * and middle-character masking otherwise. The dialog is inflated with data binding and given the
 * app colors and main view model. It is made non-cancelable with a transparent window, and its
 * icon gets a click handler built from the dialog.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.SpDialogOtpInstructionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

internal class ShowOtpInstructionAction(
    private val fragment: PhoneFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null emailOrPhone counts as phone, so the phone phrase and middle-character masking
        // are used.
        val sb = if (fragment.binding.emailOrPhone == true)
            SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "3880") + "<b>${
                SPUtils.maskEmail(fragment.maskedValue)
            }</b>"
        else
            SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "3884") + "<b>${
                SPUtils.maskMiddleChars(
                    fragment.maskedValue
                )
            }</b>"

        val dialog = Dialog(fragment.requireActivity())
        val reservationDialog = DataBindingUtil.inflate<SpDialogOtpInstructionBinding>(
            LayoutInflater.from(fragment.requireActivity()),
            R.layout.sp_dialog_otp_instruction, null, false
        )
        reservationDialog.appColors = AppColors
        reservationDialog.viewModel = fragment.mainViewModel
        reservationDialog.expanded = fragment.binding.emailOrPhone
        dialog.setContentView(reservationDialog.root)
        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        reservationDialog.tertiaryText.text = Html.fromHtml(sb)
        dialog.show()

        reservationDialog.icon.setSafeOnClickListener(
            listener = ShowOtpInstructionDialog(dialog), interval = 1000
        )
    }
}

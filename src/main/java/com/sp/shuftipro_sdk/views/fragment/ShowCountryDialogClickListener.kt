/*
 * Opens the country picker bottom sheet. Before showing it, the search field's text colour and
 * hint colour are both set to AppColors.bodySubTitleTextColor.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.AppColors

class ShowCountryDialogClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dialogBinding.searchInput.setTextColor(AppColors.bodySubTitleTextColor);
        fragment.dialogBinding.searchInput.setHintTextColor(AppColors.bodySubTitleTextColor);
        fragment.bottomSheetDialog.show()
    }

}

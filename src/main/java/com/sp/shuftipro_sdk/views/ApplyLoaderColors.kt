package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass

/**
 * Gives the loader the request's loader colour and rebinds the screen's colours. The rebind runs
 * on the next frame, so it also shows the theme the caller applies to AppColors right after.
 */
fun ActivityShuftiProMainBinding.applyLoaderColors() {
    AppColors.loaderLogoColor = DataClass.configObject.loaderPrimaryColor
    colors = AppColors
    headerBinding.colors = AppColors
    footerBinding.colors = AppColors
}

/*
 * Waits one second, then sets the activity's status and navigation bar colors and icon tint. Dark
 * mode uses a fixed color with light icons. Otherwise the configured header and footer colors are
 * used.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.Color
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

suspend fun applySystemBarsAfterDelay(activity: ShuftiProMainActivity) {
    delay(1000)
        if(DataClass.isDarkModeEnabled ){
            SPUtils.setSystemBarIconsDark(false,activity.window)
            SPUtils.setStatusBarColor(Color.parseColor("#1F2428"),activity.window, activity.binding.statusBarView)
            SPUtils.setNavBarColor(Color.parseColor("#1F2428"),activity.window, activity.binding.statusBarView)

        }
        else{
            // Icons are dark unless the configuration asks for light icons.
            SPUtils.setSystemBarIconsDark(!DataClass.configObject.shuftiproLightIcon,activity.window)
            SPUtils.setStatusBarColor(AppColors.headerBackGroundColor,activity.window, activity.binding.statusBarView)
            SPUtils.setNavBarColor(AppColors.footerBackGroundColor,activity.window, activity.binding.statusBarView)
        }
}

package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

 class CurrentServiceObserver(private val lastService: Ref.ObjectRef<String?>, private val activity: ShuftiProMainActivity):(String?) -> Unit {
    override fun invoke(s: String?) {
        SPUtils.printLog(TAG, "current service $s")
        if (lastService.element != s) {
            // Only a real change acts, so repeating the same value, including null after null,
            // does nothing. A null that differs from the last value throws here.
            lastService.element = s!!
            // A new step takes its own document type: the type chip's pick, else the one its screen takes.
            activity.viewModel.currentLanguage = ""
            // An empty service name is remembered but schedules no back-side proofs.
            if (s.isNotEmpty()) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    activity.setBackSideProofs()
                }
            }
        }
    }
}

package com.sp.shuftipro_sdk.views.fragment
import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel
fun SPUtils.getTag(c: Class<*>): String = c.simpleName
val FragmentAutoCaptureBinding.showFlashButton: Boolean? get() = mShowFlashButton
val FragmentAutoCaptureBinding.cropEnabled: Boolean? get() = null
val FragmentAutoCaptureBinding.isFrameResizable: Boolean? get() = null
val FragmentAutoCaptureBinding.useFaceBitmap: Boolean? get() = null
val FragmentAutoCaptureBinding.useLatestFrame: Boolean? get() = null
val MainViewModel.directUploadErrorStatus: MutableLiveData<String> get() = MutableLiveData("")
fun MainViewModel.resetCaptureState() {}

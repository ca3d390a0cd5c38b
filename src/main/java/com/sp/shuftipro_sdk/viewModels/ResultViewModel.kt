/*
 * Fetches the final verification status. getFinalResult wraps the reference under "reference",
 * logs it as SPMOB71 and launches repository.getRequestStatus on Dispatchers.IO. finalResult is
 * passed to the repository to fill in. The icon fields hold asset URLs for the success, failed and
 * pending states. @JvmField exposes them to Java as plain fields without getters.
 */
package com.sp.shuftipro_sdk.viewModels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ResultViewModel() : ViewModel() {
    @JvmField
    val successIcon: MutableLiveData<String?> = MutableLiveData("file:///android_asset/successful.svg")
    @JvmField
    val failedIcon: MutableLiveData<String?> = MutableLiveData("file:///android_asset/failed.svg")
    @JvmField
    val pendingIcon: MutableLiveData<String?> = MutableLiveData("file:///android_asset/thumb_pending.svg")
    /**
     * Starts with no value, and getFinalResult sets no Loading state, so observers see nothing
     * until the repository writes to it.
     */
    val finalResult = MutableLiveData<Any>()
    val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()



    fun getFinalResult(authToken: String, ref: String){
        val payload = JsonObject()
        payload.addProperty("reference", ref)
        SocketIOManager.saveLog("SPMOB71", payload.toString())

        viewModelScope.launch(Dispatchers.IO) {
            repository.getRequestStatus(authToken, payload, finalResult)
        }
    }
}

/*
 * Holds four checkbox states and a selected card string for a requirements screen. toggle makes
 * the checkboxes act as a group where at most one is ticked and all can be unticked.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequirementViewModel : ViewModel() {
    val firstChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val secondChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedCard: MutableLiveData<String> = MutableLiveData("")
    val thirdChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val fourthChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    val checkedStates = arrayListOf(firstChecked, secondChecked, thirdChecked, fourthChecked)

    /**
     * Example: first is true and toggle(secondChecked) is called, so second becomes true and first
     * becomes false. Calling toggle(secondChecked) again leaves all four false. A LiveData that is
     * not in checkedStates clears all four.
     */
    fun toggle(data: MutableLiveData<Boolean>) {
        if (data.value != null) {
            data.value = !data.value!!
        }

        checkedStates.forEach {
            if(it != data){
                it.value = false
            }
        }
    }

}

/*
 * Observes the result of fetching OCR-extracted values and routes it into the form, ignoring
 * Loading results. On success, it picks out the inputs for the current service step and passes
 * each value through the fragment's ignoreEmptyValues. It then gathers them into a JSON object,
 * emits that on the socket under SPMOB51, and hands the full response to the fragment. On error,
 * it maps the exception to JSON and emits it under the same event. It also hides progress and
 * populates the form from an empty ServiceOCRData.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import org.json.JSONObject

private val TAG: String = OcrFragment::class.java.simpleName

internal class OcrFragmentFetchOcrApiResponseObserver(val fragment: OcrFragment) : (ShuftiResult<*>) -> Unit {
    override fun invoke(shuftiResult: ShuftiResult<*>) {
        SPUtils.printLog(TAG, shuftiResult.toString())
        if (shuftiResult !is ShuftiResult.Loading) {
            if (shuftiResult is ShuftiResult.Success) {
                val ocrInputs: JSONObject = JSONObject()
                val step: String?
                val ocrStep: OcrInputs?
                step = this.fragment.mainViewModel.currentServiceLiveData.value
                // The step is read from the view model's current service. Only address, document
                // and document_two carry OCR inputs, so any other value or a null step leaves
                // ocrStep null.
                ocrStep = when (step) {
                    "address" -> (shuftiResult.data as ServiceOCRData).data?.ocrInputs?.steps?.address
                    "document" -> (shuftiResult.data as ServiceOCRData).data?.ocrInputs?.steps?.document
                    "document_two" -> (shuftiResult.data as ServiceOCRData).data?.ocrInputs?.steps?.documentTwo
                    else -> null
                }
                if (ocrStep != null) {
                    // If ignoreEmptyValues yields null for a field, JSONObject.put removes that
                    // key, so the field is left out of the payload.
                    ocrInputs.put("dob", this.fragment.ignoreEmptyValues(ocrStep.dob))
                    ocrInputs.put("expiry_date", this.fragment.ignoreEmptyValues(ocrStep.expiryDate))
                    ocrInputs.put("issue_date", this.fragment.ignoreEmptyValues(ocrStep.issueDate))
                    ocrInputs.put("full_address", this.fragment.ignoreEmptyValues(ocrStep.address))
                    ocrInputs.put(
                        "document_number",
                        this.fragment.ignoreEmptyValues(ocrStep.documentNumber)
                    )
                    ocrInputs.put("gender", this.fragment.ignoreEmptyValues(ocrStep.gender))
                    ocrInputs.put(
                        "nationality",
                        this.fragment.ignoreEmptyValues(ocrStep.nationality)
                    )
                    val name = ocrStep.name
                    if (name != null) {
                        val nameJson: JSONObject = JSONObject()
                        nameJson.put(
                            "full_name",
                            this.fragment.ignoreEmptyValues(name.fullName)
                        )
                        nameJson.put(
                            "first_name",
                            this.fragment.ignoreEmptyValues(name.firstName)
                        )
                        nameJson.put(
                            "middle_name",
                            this.fragment.ignoreEmptyValues(name.middleName)
                        )
                        nameJson.put(
                            "last_name",
                            this.fragment.ignoreEmptyValues(name.lastName)
                        )
                        // The name object is attached only if at least one of its four parts
                        // survived, so a name whose parts were all dropped is not sent.
                        if (nameJson.length() > 0) {
                            ocrInputs.put("name", nameJson)
                        }
                    } else {
                        SPUtils.printLog(TAG, "Name value is Null")
                    }

                    SocketEmitter.emitEvent(ocrInputs, SocketIOManager, "SPMOB51")
                } else {
                    // With no inputs for this step, the event is only logged with an empty payload
                    // instead of being emitted.
                    SocketIOManager.log("SPMOB51", "")
                }
                // This runs whether or not the step had inputs, so the form is handled in both
                // cases.
                this.fragment.handleOCRFieldsResponse(shuftiResult.data as ServiceOCRData)
            } else {
                if (shuftiResult is ShuftiResult.Error) {
                    val exception: Exception = shuftiResult.exception
                    SocketEmitter.emitEvent(
                        JSONObject(ExceptionJsonMapper.mapException(exception)),
                        SocketIOManager,
                        "SPMOB51"
                    )
                    this.fragment.mainViewModel.setProgressVisible(false)
                    SPUtils.printLog(
                        TAG,
                        shuftiResult.exception
                            .message.toString()
                    )
                    // Populating from an empty data object lets the form still be shown after a
                    // failed fetch.
                    this.fragment.populateFields(ServiceOCRData(), false)
                }
            }
        }
    }
}

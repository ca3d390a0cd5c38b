package com.sp.shuftipro_sdk.models.serviceOCRModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs

/**
 * The OCR status of a request: data stays null until the values read from the proofs are ready;
 * timeout marks that polling gave up waiting.
 */
data class ServiceOCRData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: OcrData? = null,
    var timeout: Boolean = false,
)

data class OcrData(
    @SerializedName("ml_selected_type") var mlSelectedType: String? = null,
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputsSteps? = null,
)

data class OcrInputsSteps(@SerializedName("steps") var steps: Steps? = null)

/** The OCR inputs of each step that has some. */
data class Steps(
    @SerializedName("document") var document: OcrInputs? = null,
    @SerializedName("document_two") var documentTwo: OcrInputs? = null,
    @SerializedName("address") var address: OcrInputs? = null,
    @SerializedName("background_checks") var backgroundChecks: OcrInputs? = null,
    @SerializedName("aml_for_businesses") var amlForBusinesses: OcrInputs? = null,
)

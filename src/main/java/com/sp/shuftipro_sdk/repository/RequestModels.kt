package com.sp.shuftipro_sdk.repository

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Body of the final-result request: the merchant's reference. */
data class GetFinalVerificationData(@SerializedName("reference") val reference: String)

/** The request whose verification data is wanted in another language. */
data class GetNewLanguageModel(val requestId: String)

/** The request whose OCR values are wanted, and the body naming the service. */
data class GetOCRFieldsRequestModel(val requestId: String, val body: JsonObject)

/*
 * Gson models of the verification status once a request's services are in: an outer error flag and
 * Data, which holds the status, whether a retry is allowed, which services to retry and the
 * decline reasons. Reason keys each service by the same JSON names that PendingSteps uses, such as
 * face, document, document_two, address, consent, phone and email_verify, and adds eidv,
 * background_checks and aml_for_businesses.
 */
package com.sp.shuftipro_sdk.models.verificationStatusModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.DeclineReasonObject

/** The status of a request once its services are in: final, or a retry of some services. */
data class VerificationStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: Data? = null,
)

/**
 * retryServices defaults to an empty list, so it can be looped over safely; hasRetry is nullable,
 * so a missing flag reads as null rather than false.
 */
data class Data(
    @SerializedName("status") var status: String? = null,
    @SerializedName("has_retry") var hasRetry: Boolean? = null,
    @SerializedName("retry_services") var retryServices: List<String> = listOf(),
    @SerializedName("reason") var reason: Reason? = null,
)

/** The decline reasons of each service. */
data class Reason(
    @SerializedName("face") var face: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("document") var document: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("document_two") var documentTwo: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("address") var address: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("consent") var consent: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("phone") var phone: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("email_verify") var emailVerify: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("eidv") var eidv: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("background_checks") var backgroundChecks: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("aml_for_businesses") var amlForBusinesses: ArrayList<DeclineReasonObject>? = null,
)

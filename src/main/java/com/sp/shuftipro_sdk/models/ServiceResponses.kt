package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/** Answer to a service status check: a retry request with its reasons and the proofs kept. */
data class ServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("request_retry") var requestRetry: Boolean = false,
    @SerializedName("initial_verification_reasons") var initialVerificationReasons: ArrayList<Any> = arrayListOf(),
    @SerializedName("proofs") var proofs: List<Proof> = listOf(),
) {
    data class Proof(
        @SerializedName("name") var name: String = "",
        @SerializedName("url") var url: String = "",
    )
}

/** Answer to an OTP send, decline, help or timeout-reason call; attempts comes as number or text. */
data class ServiceRetryResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("attempts") var attempts: Any? = null,
)

/** Answer to an uploaded service proof. */
data class ServiceRequestResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("event") var event: String? = null,
)

/** Answer to submitted OCR fields. */
data class OcrRequestResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
)

/** Answer to a verification code; event is set once the request has moved on. */
data class VerifyOtpResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("event") var event: String? = null,
)

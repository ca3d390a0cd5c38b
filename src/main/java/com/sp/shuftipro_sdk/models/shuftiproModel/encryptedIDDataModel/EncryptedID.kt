package com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel

import com.google.gson.annotations.SerializedName

/**
 * A verification request as the back end reports it: its link (whose last path segment is the
 * encrypted id), the current event and, for a declined request, the reason.
 */
data class EncryptedID(
    @SerializedName("event") var event: String? = null,
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("verification_url") var verificationUrl: String? = null,
    @SerializedName("declined_reason") var declinedReason: Any? = null,
)

package com.sp.shuftipro_sdk.models.consentModel

import com.google.gson.annotations.SerializedName

/** Answer to the user's consent choice; message tells "accepted" or "declined". */
data class ConsentData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
)

package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/**
 * The merchant's auth object: an access token (sent as Bearer) or client id and secret key (sent
 * as Basic).
 */
data class ShuftiAuthDTO(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("client_id")
    var clientId: String = "",

    @SerializedName("secret_key")
    var secret: String = "",
)

/*
 * Gson model holding the clean token balance read from JSON.
 */
package com.lannera.android

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("cleanTokens") private val cleanTokens: Double
)

/*
 * Gson model of a daily login reward: whether it was claimed and its amount.
 */
package com.lannera.android

import com.google.gson.annotations.SerializedName

data class DailyLoginStreakRewards(
    @SerializedName("hasClaimed") private val hasClaimed: Boolean = true,
    @SerializedName("rewardAmount") private val rewardAmount: Double = 0.0
)

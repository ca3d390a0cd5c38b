/*
 * Gson model of a user profile with nullable daily login streak rewards.
 */
package com.lannera.android

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("dailyLoginStreakRewards") private val dailyLoginStreakRewards: DailyLoginStreakRewards?,
)

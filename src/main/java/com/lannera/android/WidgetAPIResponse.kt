/*
 * Holds the balances and daily-claim state produced by one widget refresh.
 */
package com.lannera.android

data class WidgetAPIResponse(
    val ecoBalance: Int,
    val tokenBalance: Double,
    val canClaim: Boolean,
    val claimAmount: Double
)

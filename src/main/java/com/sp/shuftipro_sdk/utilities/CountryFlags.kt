package com.sp.shuftipro_sdk.utilities

import java.util.Locale

/**
 * Emoji flags from two-letter ISO country codes.
 */
object CountryFlags {

    /**
     * Each letter becomes its regional indicator symbol, so "pk" or "PK" gives the Pakistani flag.
     * A null code or one that is not two letters gives "".
     */
    fun getCountryFlag(countryCode: String?): String {
        val code = countryCode?.trim()?.uppercase(Locale.ROOT) ?: return ""
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
        return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}

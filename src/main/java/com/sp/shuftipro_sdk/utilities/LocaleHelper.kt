package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the SDK's language to the default locale and to a context's resources.
 */
object LocaleHelper {

    /**
     * Makes the language the default locale and updates the context's configuration in place, so
     * layout direction and later resource lookups follow it.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /**
     * Returns a context whose configuration uses the language, for attachBaseContext.
     */
    fun wrapContext(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}

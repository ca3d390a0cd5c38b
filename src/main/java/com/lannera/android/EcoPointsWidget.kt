/*
 * Draws the home-screen widget from values the home_widget plugin saves in shared preferences.
 * EcoPointsWidget.onUpdate opens that preference file and calls updateAppWidget once per widget
 * id, then asks WidgetRefreshManager to schedule refreshes. updateAppWidget reads the points,
 * token balance, claim flag and last update time, and formats them with the helper functions above
 * it. It also wires the taps: two views open the app, one sends a refresh broadcast through
 * home_widget, and the claim button is shown only when claiming is allowed.
 */
package com.lannera.android

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import es.antonborri.home_widget.HomeWidgetBackgroundIntent
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

internal fun formatInteger(value: Int): String =
    NumberFormat.getIntegerInstance(Locale.getDefault()).format(value)

internal fun formatTokens(value: Double): String {
    val format = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 2
        // Fractions are forced only strictly between 0 and 1: in an English locale 0.5 gives
        // "0.50", 1.5 gives "1.5", 3.456 gives "3.46", and 12.0 or 0.0 give no decimals.
        minimumFractionDigits = if (value < 1.0 && value > 0.0) 2 else 0
    }
    return format.format(value)
}

// home_widget stores doubles as raw long bits and marks them with a flag key; older values are floats.
internal fun getDoubleFromPrefs(
    prefs: SharedPreferences,
    key: String,
    default: Double
): Double {
    // For key "eco_points_token_balance" the flag is
    // "home_widget.double.eco_points_token_balance".
    val isDoubleKey = "home_widget.double.$key"
    return if (prefs.getBoolean(isDoubleKey, false)) {
        // The default is turned into its bit pattern so a missing long decodes back to exactly
        // that default.
        val defaultAsLong = java.lang.Double.doubleToRawLongBits(default)
        val valueAsLong = prefs.getLong(key, defaultAsLong)
        java.lang.Double.longBitsToDouble(valueAsLong)
    } else {
        prefs.getFloat(key, default.toFloat()).toDouble()
    }
}

/**
 * Returns the time as 24-hour "HH:mm" in the device's time zone. A null, blank or non-ISO-8601
 * instant falls back to the R.string.d text.
 */
internal fun formatLastUpdated(context: Context, lastUpdated: String?): String {
    if (lastUpdated.isNullOrBlank()) {
        return context.getString(R.string.d)
    }

    return try {
        val instant = Date.from(Instant.parse(lastUpdated))
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        formatter.format(instant ?: Date())
    } catch (ex: Exception) {
        context.getString(R.string.d)
    }
}

@SuppressLint("RemoteViewLayout")
internal fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    widgetData: SharedPreferences
) {
    // Every text and click target is set inside this apply block, and the result is pushed to the
    // widget only at the end.
    val views = RemoteViews(context.packageName, R.layout.a).apply {
        val ecoPoints = widgetData.getInt("eco_points_balance", 0)
        val claimAmount = getDoubleFromPrefs(widgetData, "eco_points_claim_amount", 0.0)
        val tokenBalance = getDoubleFromPrefs(widgetData, "eco_points_token_balance", 0.0)
        val canClaim = widgetData.getBoolean("eco_points_can_claim", false)
        val userId = widgetData.getString("eco_points_user_id", "")
        val error = widgetData.getString("eco_points_last_error", "")
        val lastUpdated = widgetData.getString("eco_points_last_updated", null)

        setTextViewText(R.id.f, context.getString(R.string.f))
        setTextViewText(R.id.i, context.getString(R.string.e))
        setTextViewText(R.id.e, formatInteger(ecoPoints))
        setTextViewText(R.id.n, formatTokens(tokenBalance))
        // R.string.c is a format string that takes the time from formatLastUpdated as its
        // argument.
        setTextViewText(R.id.j, context.getString(R.string.c, formatLastUpdated(context, lastUpdated)))

        val openAppUri = Uri.parse("ecoPointsWidget://open")
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            data = openAppUri
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 0 here and 1 for the claim intent keep the two PendingIntents separate.
        // FLAG_UPDATE_CURRENT reuses and updates a matching one.
        val launchPendingIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Both views share the same intent that opens the app.
        setOnClickPendingIntent(R.id.b, launchPendingIntent)
        setOnClickPendingIntent(R.id.k, launchPendingIntent)

        val refreshUri = Uri.parse("ecoPointsWidget://refresh")
        // A refresh tap goes to home_widget's background broadcast with the refresh URI and does
        // not open the app.
        val refreshPendingIntent = HomeWidgetBackgroundIntent.getBroadcast(context, refreshUri)
        setOnClickPendingIntent(R.id.h, refreshPendingIntent)
        setTextViewText(R.id.h, context.getString(R.string.b))

        if (canClaim) {
            val claimIntent = Intent(context, MainActivity::class.java).apply {
                data = Uri.parse("ecoPointsWidget://claim")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val claimPendingIntent = PendingIntent.getActivity(
                context,
                1,
                claimIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            setOnClickPendingIntent(R.id.a, claimPendingIntent)
            setTextViewText(R.id.a, context.getString(R.string.a))
            setViewVisibility(R.id.a, View.VISIBLE)
        } else {
            // GONE removes the claim button from the layout, so it takes no space.
            setViewVisibility(R.id.a, View.GONE)
        }
    }

    // Replaces this widget id's whole view with the RemoteViews built above.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * The widget's provider: each update draws every placed id from the home_widget preferences and
 * keeps the hourly refresh scheduled.
 */
class EcoPointsWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widgetData = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, widgetData)
        }
        // Runs after every update pass, so scheduling is requested again each time the system
        // calls onUpdate.
        WidgetRefreshManager.getInstance().schedulePeriodicRefresh(context)
    }
}

/*
 * Runs one widget refresh. It reads the auth token, user ID and API base from the
 * HomeWidgetPreferences file, fetches fresh data through WidgetNetworkService, writes the outcome
 * back to the same file and redraws every EcoPointsWidget instance. A missing token zeroes the
 * stored balances, while missing identity or a failed fetch only records an error and leaves
 * earlier values in place. Every handled outcome redraws the widgets and returns success, so
 * WorkManager's backoff is never triggered; only an unexpected exception returns failure.
 */
package com.lannera.android

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager worker for periodic widget data refresh (every 1 hour).
 * Fetches fresh EcoPoints data from API and updates widget preferences.
 *
 * Widget data is shared via HomeWidget's SharedPreferences.
 * Token is read from widget preferences.
 */
class WidgetRefreshWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val widgetContext = context

    /**
     * Runs on Dispatchers.IO because the network service makes blocking calls on the current
     * thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Log.d("WidgetRefreshWorker", "Starting widget refresh")

            val widgetPrefs = widgetContext.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)

            // Debug: Log all keys in widget preferences
            val allKeys = widgetPrefs.all.keys
            Log.d("WidgetRefreshWorker", "Widget preferences keys: $allKeys")

            // Null and missing values both become an empty string, so one check covers both.
            val token = widgetPrefs.getString("eco_points_auth_token", "") ?: ""

            // Nothing can be fetched without a token, so balances are zeroed instead of keeping
            // stale values. Success is returned because a retry cannot produce a token.
            if (token.isEmpty()) {
                Log.w("WidgetRefreshWorker", "No token found in widget preferences")
                Log.w("WidgetRefreshWorker", "Available keys: ${allKeys.joinToString()}")

                // Clear data and update the widgets
                clearWidgetData(widgetPrefs, "token_missing")
                updateWidgets()
                return@withContext Result.success()
            }

            Log.d("WidgetRefreshWorker", "Found token, length: ${token.length}")

            // Read user identity from widgetPrefs
            val userId = widgetPrefs.getString("eco_points_user_id", "") ?: ""
            val apiBase = widgetPrefs.getString("eco_points_api_base", "") ?: ""

            // Unlike the missing-token case, stored balances are kept here and only the error key
            // changes.
            if (userId.isEmpty() || apiBase.isEmpty()) {
                Log.w("WidgetRefreshWorker", "Missing userId or apiBase")
                saveLastError(widgetPrefs, "missing_user_or_base")
                updateWidgets()
                return@withContext Result.success()
            }

            val networkService = WidgetNetworkService.getInstance()
            val apiResult = networkService.fetchWidgetData(
                token = token,
                userId = userId,
                apiBase = apiBase,
                appVersion = APP_VERSION,
                platform = PLATFORM
            )

            when (apiResult) {
                is NetworkResult.Success -> {
                    val data = apiResult.data
                    saveWidgetData(
                        widgetPrefs,
                        data.ecoBalance,
                        data.tokenBalance,
                        data.canClaim,
                        data.claimAmount,
                        userId,
                        apiBase
                    )
                    Log.d("WidgetRefreshWorker", "Successfully refreshed widget data $apiResult")
                }

                is NetworkResult.Error -> {
                    Log.e("WidgetRefreshWorker", "Failed to refresh: ${apiResult.message}", apiResult.throwable)
                    // On failure the previous balances stay and only the message is recorded, so
                    // readers see the old data together with the error.
                    saveLastError(widgetPrefs, apiResult.message)
                }
            }

            // Reached for both outcomes, so the widget is redrawn with either the new values or
            // the new error.
            updateWidgets()
            Result.success()
        } catch (e: Exception) {
            Log.e("WidgetRefreshWorker", "Worker failed with exception", e)
            // Only exceptions that escape the steps above end here, such as a failing preferences
            // or widget-manager call.
            Result.failure()
        }
    }

    /**
     * Save widget data to SharedPreferences
     */
    private fun saveWidgetData(
        preferences: SharedPreferences,
        ecoBalance: Int,
        tokenBalance: Double,
        canClaim: Boolean,
        claimAmount: Double,
        userId: String,
        apiBase: String
    ) {
        val nowUTC = currentTimestamp()

        preferences.edit().apply {
            putInt("eco_points_balance", ecoBalance)
            putBoolean("eco_points_can_claim", canClaim)
            putDoubleAsLong("eco_points_claim_amount", claimAmount)
            putString("eco_points_user_id", userId)
            putString("eco_points_last_updated", nowUTC)
            // An empty string marks the refresh as error-free and clears any message saved by an
            // earlier failure.
            putString("eco_points_last_error", "")
            putDoubleAsLong("eco_points_token_balance", tokenBalance)
            // Preserve identity fields so doWork() can always find them
            putString("eco_points_api_base", apiBase)
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so updateWidgets, which runs later, reads the new values.
            apply()
        }
    }

    /**
     * SharedPreferences has no double type, so the value's IEEE-754 bits are stored as a Long; for
     * example, 1.0 becomes 4607182418800017408. A companion flag key, home_widget.double.<key>,
     * marks that Long as double bits for readers. Returns the editor for chaining.
     */
    private fun SharedPreferences.Editor.putDoubleAsLong(key: String, value: Double): SharedPreferences.Editor {
        putLong(key, value.toRawBits())
        putBoolean("home_widget.double.$key", true)
        return this
    }

    /**
     * Update all widget instances
     */
    private fun updateWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(widgetContext)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(widgetContext, EcoPointsWidget::class.java)
        )

        // When no widget is placed, getAppWidgetIds returns an empty array and nothing is drawn.
        if (widgetIds.isNotEmpty()) {
            val widgetPrefs = widgetContext.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
            // Every instance gets the same preferences object, so all widgets receive identical
            // data.
            for (widgetId in widgetIds) {
                updateAppWidget(widgetContext, appWidgetManager, widgetId, widgetPrefs)
            }
            Log.d("WidgetRefreshWorker", "Updated ${widgetIds.size} widget(s)")
        }
    }

    /**
     * Save error message
     */
    private fun saveLastError(preferences: SharedPreferences, error: String) {
        // Only the error key is written; balances, claim state and the last-updated time keep
        // their previous values.
        preferences.edit().apply {
            putString("eco_points_last_error", error)
            apply()
        }
    }

    private fun clearWidgetData(preferences: SharedPreferences, error: String) {
        // Zeroes balances and claim state but leaves the stored user ID and API base in place;
        // last-updated is set to now even though nothing was fetched.
        val nowUTC = currentTimestamp()
        preferences.edit().apply {
            putInt("eco_points_balance", 0)
            putBoolean("eco_points_can_claim", false)
            putDoubleAsLong("eco_points_claim_amount", 0.0)
            putDoubleAsLong("eco_points_token_balance", 0.0)
            putString("eco_points_last_updated", nowUTC)
            putString("eco_points_last_error", error)
            apply()
        }
    }

    private fun currentTimestamp(): String {
        // A new formatter is made on each call, so the non-thread-safe SimpleDateFormat is never
        // shared. The quoted Z is literal text and is correct only because the next line sets the
        // zone to UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    companion object {
        /**
         * Passed to the network service, which sends these as the x-app-version and x-platform
         * headers on every request.
         */
        private const val APP_VERSION = "3.3.7"
        private const val PLATFORM = "android"
    }
}

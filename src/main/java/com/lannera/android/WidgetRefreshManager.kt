/*
 * Schedules background runs of WidgetRefreshWorker through WorkManager, both as one named hourly
 * job and as on-demand single runs. Both paths require a connected network, so queued work waits
 * instead of running offline. Scheduling errors are logged and swallowed, so callers never receive
 * an exception. The shared instance comes from getInstance, and the class keeps no other state.
 */
package com.lannera.android

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Manager for scheduling widget refresh work.
 * Handles periodic widget updates every 1 hour.
 */
class WidgetRefreshManager {
    /**
     * Schedule periodic widget refresh every 1 hour.
     * Only runs when network is available.
     */
    fun schedulePeriodicRefresh(context: Context) {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // One hour is well above WorkManager's 15-minute minimum interval, and the system
            // picks the exact run time within each period. Backoff applies only when a run returns
            // retry; delays start at 10 minutes and grow exponentially.
            val workRequest = PeriodicWorkRequestBuilder<WidgetRefreshWorker>(
                1, TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10, TimeUnit.MINUTES
                )
                .build()

            // KEEP leaves an already enqueued job with this name untouched, so repeated calls,
            // such as one on every app start, do not reset the hourly timer.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME_PERIODIC,
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )

            android.util.Log.d("WidgetRefreshManager", "Scheduled periodic widget refresh (every 1 hour)")
        } catch (e: Exception) {
            // WorkManager.getInstance throws IllegalStateException when WorkManager is not
            // initialized; that error and any enqueue failure end here.
            android.util.Log.e("WidgetRefreshManager", "Failed to schedule periodic refresh", e)
        }
    }

    /**
     * Trigger an immediate widget refresh.
     */
    fun triggerImmediateRefresh(context: Context) {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<WidgetRefreshWorker>()
                .setConstraints(constraints)
                .build()

            // This is a plain enqueue, not unique work, so each call adds a separate request that
            // can run alongside the periodic job.
            WorkManager.getInstance(context)
                .enqueue(workRequest)

            android.util.Log.d("WidgetRefreshManager", "Triggered immediate widget refresh")
        } catch (e: Exception) {
            android.util.Log.e("WidgetRefreshManager", "Failed to trigger immediate refresh", e)
        }
    }

    companion object {
        /**
         * Unique name that ties every enqueueUniquePeriodicWork call to the same job.
         */
        const val WORK_NAME_PERIODIC = "widget_refresh_periodic"

        @Volatile
        private var INSTANCE: WidgetRefreshManager? = null

        @JvmStatic
        fun getInstance(): WidgetRefreshManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: WidgetRefreshManager().also { INSTANCE = it }
            }
        }
    }
}

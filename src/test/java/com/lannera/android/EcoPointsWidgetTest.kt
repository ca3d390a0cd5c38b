/*
 * Tests a home screen widget that takes a token, user id and API base from shared preferences,
 * fetches balances from a local test server on an hourly WorkManager refresh, stores the results
 * back in those preferences and shows them. signIn writes the credentials and starts the server,
 * placeWidget creates a widget through Robolectric, and refresh forces one run of the periodic
 * work and waits for it. The tests check stored and shown values, the errors stored for missing or
 * rejected credentials, where taps lead, and that one periodic work remains however many widgets
 * exist.
 */
package com.lannera.android

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import balanceapi.BalanceApiServer
import java.util.Locale
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EcoPointsWidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The widget and these tests share this preferences file, so the tests seed and read state
     * through it.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
    private val users = JSONArray(
        """[{"id": "u1", "token": "tok-1", "balances": {"eco": 12345.9, "lannera": 0.5},
             "dailyLoginStreakRewards": {"hasClaimed": false, "rewardAmount": 5.0}},
            {"id": "u2", "token": "tok-2", "balances": {"eco": 7, "lannera": 3.5},
             "dailyLoginStreakRewards": {"hasClaimed": true, "rewardAmount": 5.0}}]"""
    )
    private val server = BalanceApiServer(users)
    private var widgetId = 0

    @Before
    fun setUp() {
        // A US locale makes the grouping separator a comma, as in 12,345.
        Locale.setDefault(Locale.US)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() = server.shutdown()

    private fun signIn(token: String?, userId: String?) = prefs.edit().apply {
        token?.let { putString("eco_points_auth_token", it) }
        userId?.let { putString("eco_points_user_id", it) }
        // start() returns the server's base address, which the widget then uses as its API base.
        putString("eco_points_api_base", server.start())
    }.commit()

    private fun placeWidget() {
        // Each call creates another widget and overwrites widgetId, so shown() reads the newest
        // one.
        widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(EcoPointsWidget::class.java, R.layout.a)
    }

    private fun periodicWork() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(WidgetRefreshManager.WORK_NAME_PERIODIC).get()

    /** Runs the scheduled hourly refresh through WorkManager's test driver and waits for it. */
    private fun refresh() {
        val id = periodicWork().single().id
        val workManager = WorkManagerImpl.getInstance(context)
        // periodCount rises by one each time the periodic work completes a run, so a change shows
        // that the forced run has finished.
        val runs = { workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!!.periodCount }
        val before = runs()
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Meeting the constraints and the period delay lets the test driver start the periodic
        // work now instead of after an hour.
        driver.setAllConstraintsMet(id)
        driver.setPeriodDelayMet(id)
        // Until the run is counted and WorkManager lets go of it: the run may start late (while the
        // last one is still rescheduled), and a next run asked for before it lets go is dropped.
        while (runs() == before || workManager.processor.hasWork()) {
            Thread.sleep(10)
        }
        // Idling the main looper lets main-thread work queued by the run finish before the views
        // are read.
        ShadowLooper.idleMainLooper()
    }

    private fun shown(viewId: Int): View =
        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId).findViewById(viewId)

    private fun text(viewId: Int) = (shown(viewId) as TextView).text.toString()

    /**
     * A missing key reads as -1.0 here.
     */
    private fun double(key: String) = getDoubleFromPrefs(prefs, key, -1.0)

    @Test
    fun refreshStoresBalancesAndShowsPointsTokensTimeAndClaim() {
        signIn("tok-1", "u1")
        placeWidget()
        refresh()

        // The eco balance 12345.9 is stored as the Int 12345, truncated rather than rounded.
        assertEquals(12345, prefs.getInt("eco_points_balance", -1))
        assertEquals(0.5, double("eco_points_token_balance"), 0.0)
        assertEquals(5.0, double("eco_points_claim_amount"), 0.0)
        assertTrue(prefs.getBoolean("eco_points_can_claim", false))
        assertEquals("", prefs.getString("eco_points_last_error", null))
        assertEquals("12,345", text(R.id.e))
        // A token balance below one shows two decimals, so 0.5 appears as 0.50.
        assertEquals("0.50", text(R.id.n))
        // The shown text is the failure message, so a mismatch reports what actually appeared.
        assertTrue(text(R.id.j), text(R.id.j).matches(Regex("Updated \\d\\d:\\d\\d")))
        assertEquals(View.VISIBLE, shown(R.id.a).visibility)
        assertEquals("Claim", text(R.id.a))
    }

    @Test
    fun claimedRewardHidesClaimAndTokensOfOneOrMoreKeepNoPaddedDecimals() {
        signIn("tok-2", "u2")
        placeWidget()
        refresh()

        assertEquals("3.5", text(R.id.n))
        // u2 has already claimed, so the claim view is GONE.
        assertEquals(View.GONE, shown(R.id.a).visibility)
    }

    @Test
    fun withoutTokenShowsZerosAndStoresTokenMissing() {
        prefs.edit().putInt("eco_points_balance", 70).commit()
        signIn(null, "u1")
        placeWidget()
        refresh()

        assertEquals("token_missing", prefs.getString("eco_points_last_error", null))
        // Without a token the stored balance of 70 is not shown; both views show 0 instead.
        assertEquals("0", text(R.id.e))
        assertEquals("0", text(R.id.n))
    }

    @Test
    fun withoutUserOrBaseStoresMissingUserOrBase() {
        prefs.edit().putInt("eco_points_balance", 70).commit()
        signIn("tok-1", null)
        placeWidget()
        refresh()

        assertEquals("missing_user_or_base", prefs.getString("eco_points_last_error", null))
        // Unlike a missing token, a missing user id leaves the stored 70 on screen.
        assertEquals("70", text(R.id.e))
    }

    @Test
    fun serverErrorKeepsOldValuesAndStoresTheError() {
        signIn("tok-1", "u1")
        placeWidget()
        refresh()
        // The server rejects the changed token with HTTP 401, and the second refresh must keep the
        // first run's values.
        prefs.edit().putString("eco_points_auth_token", "revoked").commit()
        refresh()

        assertTrue(prefs.getString("eco_points_last_error", "")!!.startsWith("HTTP 401"))
        assertEquals(12345, prefs.getInt("eco_points_balance", -1))
        assertEquals("12,345", text(R.id.e))
    }

    @Test
    fun tapsOpenAndClaimStartMainActivityAndRefreshSendsItsBroadcast() {
        prefs.edit().putBoolean("eco_points_can_claim", true).commit()
        placeWidget()
        val app = shadowOf(context)

        for ((viewId, uri) in listOf(R.id.k to "ecoPointsWidget://open", R.id.a to "ecoPointsWidget://claim")) {
            shown(viewId).performClick()
            val started = app.nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            assertEquals(Uri.parse(uri), started.data)
        }
        shown(R.id.h).performClick()
        // The refresh tap sends a broadcast instead of starting an activity.
        assertEquals(Uri.parse("ecoPointsWidget://refresh"), app.broadcastIntents.last().data)
    }

    @Test
    fun placingWidgetsLeavesOneHourlyRefreshScheduled() {
        placeWidget()
        val first = periodicWork().single()
        placeWidget()
        placeWidget()

        val scheduled = periodicWork().single()
        assertEquals(first.id, scheduled.id)
        // 3,600,000 ms is one hour.
        assertEquals(3_600_000L, scheduled.periodicityInfo!!.repeatIntervalMillis)
    }
}

package examples

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import balanceapi.BalanceApiServer
import com.lannera.android.EcoPointsWidget
import com.lannera.android.MainActivity
import com.lannera.android.R
import com.lannera.android.WidgetRefreshManager
import com.lannera.android.WidgetRefreshWorker
import java.io.File
import java.net.URI
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Start of the EcoPoints widget. Does the host's part only: stores the preferences that
 * -Dwidget.prefs names (HomeWidgetPreferences keys and values, as the Flutter side stores them),
 * starts the balance API stand-in with the users that -Dwidget.users names on 127.0.0.1 at the
 * port of eco_points_api_base, places a widget (the AppWidget host), runs the refresh that it
 * schedules through WorkManager's test driver and prints what the widget shows. Then it taps
 * open and claim, starting MainActivity with what they send, and refresh, running its work.
 */
@RunWith(RobolectricTestRunner::class)
class Widget {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val workManager get() = WorkManager.getInstance(context)
    private var widgetId = 0

    @Test
    fun run() {
        val prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
        val given = JSONObject(File(System.getProperty("widget.prefs")!!).readText())
        prefs.edit().apply {
            for (key in given.keys()) when (val value = given.get(key)) {
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }.commit()
        val base = prefs.getString("eco_points_api_base", "")!!
        val server = BalanceApiServer(JSONArray(File(System.getProperty("widget.users")!!).readText()))
        if (base.isNotEmpty()) server.start(URI(if (base.startsWith("https://")) base else "https://$base").port)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        try {
            val widgets = shadowOf(AppWidgetManager.getInstance(context))
            widgetId = widgets.createWidget(EcoPointsWidget::class.java, R.layout.a)
            val hourly = workManager.getWorkInfosForUniqueWork(WidgetRefreshManager.WORK_NAME_PERIODIC).get()
            println("placed widget $widgetId; refresh scheduled every " +
                hourly.map { "${it.periodicityInfo!!.repeatIntervalMillis / 60000} min" })
            println("widget as placed:")
            show()
            run(hourly.single().id)
            println("widget after the hourly refresh (last error: \"${prefs.getString("eco_points_last_error", "")}\"):")
            show()

            for ((name, viewId) in listOf("open" to R.id.k, "claim" to R.id.a)) {
                val view = widgets.getViewFor(widgetId).findViewById<View>(viewId)
                if (view.visibility != View.VISIBLE) {
                    println("tap $name: not shown")
                    continue
                }
                view.performClick()
                val intent = shadowOf(context).nextStartedActivity
                val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
                println("tap $name: ${activity.javaClass.simpleName} started with ${activity.intent.data}")
            }

            widgets.getViewFor(widgetId).findViewById<View>(R.id.h).performClick()
            ShadowLooper.idleMainLooper()
            println("tap refresh: broadcast ${shadowOf(context).broadcastIntents.last().data}")
            workManager.getWorkInfosByTag(WidgetRefreshWorker::class.java.name).get()
                .filter { it.periodicityInfo == null && it.state == WorkInfo.State.ENQUEUED }
                .forEach { run(it.id) }
            println("widget after the tapped refresh:")
            show()
        } finally {
            server.shutdown()
        }
    }

    /** Runs one refresh work through WorkManager's test driver, as its constraints and period come due. */
    private fun run(id: UUID) {
        val impl = WorkManagerImpl.getInstance(context)
        val spec = { impl.workDatabase.workSpecDao().getWorkSpec(id.toString())!! }
        val runs = spec().periodCount
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        driver.setAllConstraintsMet(id)
        if (spec().isPeriodic) driver.setPeriodDelayMet(id)
        // Until the run is over (a periodic one is counted, a one-time one finished; it may start late)
        // and WorkManager lets go of it (its state leaves RUNNING before that).
        while ((if (spec().isPeriodic) spec().periodCount == runs else !spec().state.isFinished) || impl.processor.hasWork()) Thread.sleep(10)
        ShadowLooper.idleMainLooper()
    }

    private fun show() {
        val root = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId)
        fun text(id: Int) = root.findViewById<TextView>(id).text
        println("  ${text(R.id.f)}: ${text(R.id.e)}")
        println("  ${text(R.id.i)}: ${text(R.id.n)}")
        println("  ${text(R.id.j)}")
        val buttons = listOf(R.id.h, R.id.a).map { root.findViewById<TextView>(it) }
        println("  " + buttons.filter { it.visibility == View.VISIBLE }.joinToString(" ") { "[${it.text}]" })
    }
}

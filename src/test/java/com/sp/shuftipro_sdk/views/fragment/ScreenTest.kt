package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** A screen of the SDK shown in a plain activity, with the flow's view model and the back end's stand-in. */
abstract class ScreenTest(private val waitMillis: Long = 30_000) {
    init {
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
    }
    protected val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.SPSdkTheme) }.setup().get()
    protected val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    protected val backend = BackendStandIn(mapOf("client" to "secret")).start()

    @After
    fun closeBackend() = backend.close()

    protected fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main thread while the stand-in answers, until the condition holds or the wait ends. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + waitMillis
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(20)
            idle(20)
        }
    }
}

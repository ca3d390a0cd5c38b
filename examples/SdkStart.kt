package examples

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.Shuftipro
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import java.io.File
import java.time.Duration
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.camera.DeviceCameras
import stubs.nfc.NfcReader

/**
 * Start of the identity-verification SDK. Does the host app's part only: an activity of the app
 * calls Shuftipro.getInstance().shuftiproVerification with the JSON of the files -Dsdk.request,
 * -Dsdk.auth and -Dsdk.config name (or register(client_id, -Dsdk.customer, config) when that is
 * given, the request then being the customer's, made at the stand-in, and -Dsdk.earlier that
 * customer's earlier request, held as accepted with its document; or, with -Dsdk.encrypted=true, with
 * only the encrypted_id of the request file's request, made at the stand-in, or the file's own encrypted_id, and an empty auth), the user grants the
 * camera, and the screen the SDK starts runs against the back end's stand-in (started for the
 * auth file's merchant, a trial one when the file says "trial": true). Prints each screen,
 * sheet and dialog shown and every map the listener receives, until the SDK's screen closes
 * or -Dsdk.seconds (default 30) pass on its clock; then
 * calls unRegister. The user's part, if -Dsdk.actions names a file, is done one line at a time
 * whenever the screen has been still for a second (three with the loader on): `tap <text>` (the
 * view showing that text, in the topmost dialog or sheet while one shows, else on the screen; a
 * field tapped takes the focus; `tap #<id>[:n]`, the n-th visible
 * view with that id; a disabled one takes no tap), `type <text>` (at the end of the focused
 * field of that window), `code` (the code the stand-in sent, read by the user; `code wrong`: another), `web` (the
 * WebView engine's part of the page shown), `pick <file>` (in the system picker the SDK opened),
 * `back`, `wait <seconds>` and `network off`/`network on` (the device loses or regains its network;
 * -Dsdk.offline=true starts it without one). -Dsdk.phrases names a JSON file of phrase texts (id → text) the stand-in serves,
 * -Dsdk.languages one of the languages the customer may pick (code → its phrase texts).
 */
@RunWith(RobolectricTestRunner::class)
class SdkStart {
    /** The host app's own screen. */
    class HostActivity : Activity()

    private fun json(property: String) = JSONObject(File(System.getProperty(property)!!).readText())

    @Test
    fun run() {
        val auth = json("sdk.auth")
        val phrases = System.getProperty("sdk.phrases")?.let { JSONObject(File(it).readText()) }
        val backend = BackendStandIn(mapOf(auth.optString("client_id") to auth.optString("secret_key")),
            phrases = phrases?.keys()?.asSequence()?.associateWith { phrases.getString(it) }.orEmpty(),
            trials = if (auth.optBoolean("trial")) setOf(auth.optString("client_id")) else emptySet(),
            languages = System.getProperty("sdk.languages")?.let { JSONObject(File(it).readText()) }?.let { all ->
                all.keys().asSequence().associateWith { code -> all.getJSONObject(code).let { texts -> texts.keys().asSequence().associateWith { texts.getString(it) } } }
            }.orEmpty()).start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        // The device's part: the phone has a back and a front camera.
        DeviceCameras.install(app)
        // -Dsdk.offline=true: the phone starts without a network.
        if (System.getProperty("sdk.offline") == "true") network(app, false)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val listener = ShuftiVerifyListener { println("listener: $it") }
        val customer = System.getProperty("sdk.customer")
        if (customer == null && System.getProperty("sdk.encrypted") == "true") {
            // The merchant's back end creates the request and hands the app only its id (a file's encrypted_id is taken as is).
            val request = json("sdk.request")
            val id = if (request.has("encrypted_id")) request.getString("encrypted_id") else backend.createRequest(auth.getString("client_id"), request).id
            Shuftipro.getInstance().shuftiproVerification(JSONObject().put("encrypted_id", id), JSONObject(), json("sdk.config"), host, listener)
        } else if (customer == null) {
            Shuftipro.getInstance().shuftiproVerification(json("sdk.request"), auth, json("sdk.config"), host, listener)
        } else {
            // A customer verified before (-Dsdk.earlier): the stand-in holds that request, accepted with its document.
            System.getProperty("sdk.earlier")?.let { backend.createRequest(auth.getString("client_id"), json("sdk.earlier").put("customer_id", customer)) }?.apply {
                received["document"] = request.getJSONObject("document")
                done += "document"
                event = "verification.accepted"
            }
            // The merchant's back end, not the app, creates the customer's request.
            System.getProperty("sdk.request")?.let { backend.createRequest(auth.getString("client_id"), json("sdk.request").put("customer_id", customer)) }
            Shuftipro.getInstance().register(auth.getString("client_id"), customer, json("sdk.config"), host, listener)
        }
        var screen: ShuftiProMainActivity? = null
        val shown = mutableSetOf<String>()
        val steps = (System.getProperty("sdk.seconds") ?: "30").toInt() * 10
        val actions = System.getProperty("sdk.actions")?.let { File(it).readLines().filter { line -> line.isNotBlank() } }.orEmpty().toMutableList()
        var still = 0
        for (step in 0 until steps) {
            if (screen == null) {
                val intent = shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (intent != null) {
                    val controller = Robolectric.buildActivity(ShuftiProMainActivity::class.java, intent)
                    controller.get().supportFragmentManager.fragmentFactory = EmptyForUnbuiltScreens
                    screen = controller.setup().get()
                    PickedFiles.install(screen!!)
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The device runs the NFC reader the SDK opens (reading the chip of -Dnfc.chip, if any).
            screen?.let { NfcReader.answer(it) }?.let { println("nfc reader: " + if (it.getStringExtra("key_data").isNullOrEmpty()) "skipped" else "chip read") }
            // Lets the stand-in and the SDK's network threads answer.
            Thread.sleep(20)
            val now = screen?.let { showing(it) } ?: emptyList()
            now.filter { it !in shown }.forEach { println(it) }
            still = if (now.toSet() == shown) still + 1 else 0
            shown.retainAll(now.toSet())
            shown.addAll(now)
            val loading = screen?.viewModel?.progressVisibleLiveData?.value == true
            if (actions.isNotEmpty() && screen != null && (still >= 10 && !loading || still >= 30)) {
                val action = actions.removeAt(0)
                // `wait <s>`: the user lets the screen work that long before the next action.
                still = if (action.startsWith("wait ")) -10 * action.substringAfter(' ').toInt() else 0.also { act(screen!!, action, backend) }
            }
            if (screen?.isFinishing == true) {
                println("screen closed")
                break
            }
        }
        if (screen?.isFinishing != true) println("stopped after ${steps / 10} s on the screen's clock")
        // What the back end recorded for the request: values, and proofs by their size.
        backend.requests.values.forEach { request ->
            request.consent?.let { println("back end received consent_status $it") }
            request.received.forEach { (service, data) ->
                println("back end received $service: " + data.keys().asSequence().sorted().joinToString { key ->
                    data.optString(key).let { if (it.startsWith("data:")) "$key (${it.substringBefore(',')}, ${it.length} chars)" else "$key=$it" }
                })
            }
        }
        backend.feedback.forEach { sent ->
            println("back end received help feedback: " + listOf("key", "reason", "detail").filter { sent.has(it) }.joinToString { "$it=${sent.getString(it)}" })
        }
        Shuftipro.getInstance().unRegister()
        backend.close()
    }

    /** Does one user action on the SDK's screen. */
    private fun act(activity: ShuftiProMainActivity, action: String, backend: BackendStandIn) {
        println("user: $action")
        val argument = action.substringAfter(' ', "")
        val top = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        when (action.substringBefore(' ')) {
            // Only the topmost window takes the finger: a dialog or sheet while one shows, else the screen.
            "tap" -> (top?.window?.decorView ?: activity.window.decorView).let { if (argument.startsWith("#")) withId(it, argument) else find(it, argument) }
                ?.let { generateSequence(it) { view -> view.parent as? View }.firstOrNull { view -> view.isClickable } ?: it }
                ?.let { if (!it.isEnabled) println("\"$argument\" is disabled") else { if (it.isFocusableInTouchMode) it.requestFocus(); it.performClick() } } ?: println("nothing shows \"$argument\"")
            // The keyboard: the text goes at the end of the focused field, or of the first one shown, in the topmost window.
            "type" -> (top?.window?.decorView ?: activity.window.decorView).let { root ->
                (root.findFocus() as? EditText)?.takeIf { it.isShown } ?: visible(root).filterIsInstance<EditText>().firstOrNull() }?.append(argument) ?: println("no field to type in")
            // The user reads the code the stand-in sent for the current service (`code wrong`: another one) and types it, a digit a box.
            "code" -> backend.requests.values.firstNotNullOfOrNull { it.codes[activity.viewModel.currentServiceLiveData.value] }?.let { sent ->
                val code = if (argument == "wrong") sent.map { '0' + (it - '0' + 1) % 10 }.joinToString("") else sent
                activity.window.decorView.findViewById<View>(com.sp.shuftipro_sdk.R.id.tagsLayout)?.let { visible(it) }.orEmpty().filterIsInstance<EditText>()
                    .zip(code.asSequence()).forEach { (box, digit) -> box.setText(digit.toString()) }
            } ?: println("no code was sent")
            // The WebView engine's part of the e-ID page: load it, submit its form, follow the answer.
            "web" -> visible(activity.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { web -> shadowOf(web).lastLoadedUrl?.let { web to it } }?.let { (web, page) ->
                val browser = OkHttpClient.Builder().followRedirects(false).build()
                val html = browser.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
                val form = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
                val next = browser.newCall(Request.Builder().url(page.toHttpUrl().resolve(form)!!).post(ByteArray(0).toRequestBody()).build())
                    .execute().use { it.header("Location")!! }
                shadowOf(web).webViewClient.onPageStarted(web, next, null)
            } ?: println("no page is shown")
            "pick" -> if (!PickedFiles.pick(activity, File(argument))) println("no picker is open")
            "back" -> top?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
            "network" -> network(activity, argument == "on")
            else -> println("unknown action")
        }
    }

    /** The device's network comes or goes; the connectivity manager tells the callbacks registered with it. */
    private fun network(context: Context, on: Boolean) =
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)

    /** The n-th visible view (`#name:n`, the first by default) with the SDK's id `name`. */
    private fun withId(root: View, argument: String): View? {
        val id = com.sp.shuftipro_sdk.R.id::class.java.getField(argument.substring(1).substringBefore(':')).getInt(null)
        return visible(root).filter { it.id == id }.elementAtOrNull(argument.substringAfter(':', "1").toInt() - 1)
    }

    private fun visible(view: View): Sequence<View> = if (view.visibility != View.VISIBLE) emptySequence()
        else sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { visible(group.getChildAt(it)) } } ?: emptySequence())

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** What the SDK's screen shows now: its loader, its navigation destination, sheets, dialogs. */
    private fun showing(activity: ShuftiProMainActivity): List<String> {
        val now = mutableListOf<String>()
        if (activity.viewModel.progressVisibleLiveData.value == true) {
            now += "screen: loader (${activity.viewModel.waitingLoaderLiveData.value})"
        }
        activity.navController.currentDestination?.let {
            now += "screen: ${activity.resources.getResourceEntryName(it.id)}"
        }
        val sheets = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }
        sheets.forEach { now += "sheet: ${it.javaClass.simpleName} ${texts(it.dialog!!.window!!.decorView)}" }
        ShadowDialog.getShownDialogs().filter { it.isShowing && sheets.none { sheet -> sheet.dialog === it } }
            .forEach { now += "dialog: ${texts(it.window!!.decorView)}" }
        return now
    }

    /** A screen whose class is not in the build opens as an empty one, and says so. */
    object EmptyForUnbuiltScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            println("screen not in the build: $className")
            DialogFragment()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

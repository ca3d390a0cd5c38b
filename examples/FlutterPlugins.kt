package examples

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.call
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Start of the Flutter plug-ins, doing only the engine's part: it attaches the app's plug-ins to the engine
 * stand-in, sends the method calls of the file named by -Dflutter.calls (JSON lines: channel, method,
 * arguments) and prints each answer. A "create" call on "flutter/platform_views" with {id, viewType, params}
 * creates a platform view, as the engine does when the Dart side shows one.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterPlugins {
    @Test
    fun start() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val engine = FlutterEngine(context)
        GeneratedPluginRegistrant.registerWith(engine)
        File(System.getProperty("flutter.calls")).readLines().filter { it.isNotBlank() }.forEach { line ->
            val json = JSONObject(line)
            val channel = json.getString("channel")
            val method = json.getString("method")
            val arguments = plain(json.opt("arguments"))
            val answer = if (channel == "flutter/platform_views" && method == "create") {
                val view = arguments as Map<*, *>
                engine.platformViewRegistry.getFactory(view["viewType"] as String)
                    .create(context, view["id"] as Int, view["params"]).javaClass.simpleName
            } else {
                engine.call(channel, method, arguments)
            }
            println("$channel $method ${json.opt("arguments") ?: ""}\n  -> $answer")
        }
        engine.destroy()
    }

    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        else -> value
    }
}

/*
 * Holds the stateless helpers that the verification screens share. setAppColors copies the
 * caller's color config into the global AppColors fields. fetchPhraseAgainstID looks up phrase IDs
 * in a translations list and supplies the labels, dialog texts and NFC phrase map. The
 * pending-steps helpers turn a verification step into service keys, document types and back-side
 * rules, reading bundled JSON assets and writing into MainViewModel.requestParams. The remaining
 * helpers format dates, mask text, draw blur overlays and encrypt payloads under a fresh AES key
 * wrapped with an RSA public key.
 */
package com.sp.shuftipro_sdk.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBinding
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.CountryType
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.models.ShuftiConfigDTO
import com.sp.shuftipro_sdk.models.eddModel.OptionItem
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountries
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * A singleton whose only own field is TAG; every other value it reads or writes lives in
 * DataClass, AppColors or the MainViewModel passed in, so calls from different screens see the
 * same global state.
 */
object SPUtils {
    /**
     * Log tag used by the printLog calls inside this object; it is passed to Log.d only when
     * DataClass.isPrintLog is set.
     */
    const val TAG = "SPUtils"

    @JvmStatic
    fun getUniqueReference(length: Int = 15): String {
        val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length).map { charPool.random() }.joinToString("")
    }


    /**
     * Reads a day-month-year text with one- or two-digit fields and keeps only month and year, so
     * "5-3-2024" gives "03-2024". There is no try here, so a text that can't be parsed throws
     * ParseException to the caller. SimpleDateFormat is lenient by default, so "32-1-2024" rolls
     * over to February and gives "02-2024".
     */
    fun formatMonthForPicker(input: String): String {
        val inputFormat = SimpleDateFormat("d-M-yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("MM-yyyy", Locale.US)
        val date: Date = inputFormat.parse(input)
        return outputFormat.format(date)
    }

    /**
     * Turns "2024-03" into "03-2024". DateFormat.parse(String) ignores text after the parsed part,
     * so "2024-03-15" also gives "03-2024"; a text that can't be parsed at its start gives ""
     * instead of throwing.
     */
    fun formatMonth(input: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        val outputFormat = SimpleDateFormat("MM-yyyy", Locale.US)
        return try {
            val date: Date = inputFormat.parse(input)
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Pads day and month to two digits, so "5-3-2024" gives "05-03-2024". Like
     * formatMonthForPicker it has no try, so unparseable input throws ParseException.
     */
    fun formatDateForPicker(input: String): String {
        val inputFormat = SimpleDateFormat("d-M-yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val date: Date = inputFormat.parse(input)
        return outputFormat.format(date)
    }

    /**
     * Reorders an ISO-style date, so "2024-03-05" gives "05-03-2024"; any parse failure returns ""
     * instead of throwing.
     */
    fun formatDate(input: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return try {
            val date: Date = inputFormat.parse(input)
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Each setter below writes one or more AppColors fields from the config. The dark-mode step at
     * the end runs only after all of them, so AppColors.setThemeColors sees the config colors
     * already applied.
     */
    fun setAppColors(configDTO: ShuftiConfigDTO, context: Context) {
        setButtonTextColor(configDTO, context)
        setButtonPrimaryColor(configDTO, context)
        setButtonSeconderyColor(configDTO, context)
        setHeadingColor(configDTO, context)
        setSubHeadingColor(configDTO, context)
        setBackgroundColor(configDTO, context)
        setStrokeColor(configDTO, context)
        setThemeColor(configDTO, context)
        setIconColor(configDTO, context)
        // The corner radius is copied as given, with no type check or conversion.
        AppColors.cornerRadius = configDTO.cornerRadius
        // DataClass.isDarkModeEnabled must already be set before this call for the dark theme
        // colors to be applied here.
        if (DataClass.isDarkModeEnabled)
            AppColors.setThemeColors()
    }

    /**
     * iconColor may hold several types. An Int is taken as an ARGB color, a String is applied only
     * when isHexColor accepts it, and a Double is cut to an Int and looked up as a color resource,
     * so 12.9 looks up ID 12. A null or any other type leaves AppColors.iconColor unchanged.
     */
    private fun setIconColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.iconColor?.let {
            when (it) {
                is Int -> {
                    AppColors.iconColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.iconColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.iconColor = ContextCompat.getColor(context, it.toInt())
                }
            }
        }
    }

    /**
     * Handles three theme fields. Each one keeps the Int, hex String and Double rules of the
     * simpler setters, but when the config value is null or of another type, the current AppColors
     * value is passed to ContextCompat.getColor as a color resource ID and replaced by the color
     * it resolves to.
     */
    private fun setThemeColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.themeColor?.let {
            when (it) {
                is Int -> {
                    AppColors.themeColor = it
                }

                is String -> {
                    // A string that fails isHexColor leaves themeColor as it was; this branch does
                    // not fall through to the resource lookup that the else and null branches use.
                    if (isHexColor(it))
                        AppColors.themeColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.themeColor = ContextCompat.getColor(context, it.toInt())
                }

                else -> {
                    // The existing value must be a valid color resource ID here, or
                    // ContextCompat.getColor throws Resources.NotFoundException.
                    AppColors.themeColor =
                        ContextCompat.getColor(context, AppColors.themeColor)
                }
            }
        } ?: run {
            AppColors.themeColor = ContextCompat.getColor(context, AppColors.themeColor)
        }

        // The same three-way rule is applied to the theme background color.
        configDto.themeBackgroundColor?.let {
            when (it) {
                is Int -> {
                    AppColors.themeBackGroundColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.themeBackGroundColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.themeBackGroundColor = ContextCompat.getColor(context, it.toInt())
                }

                else -> {
                    AppColors.themeBackGroundColor =
                        ContextCompat.getColor(context, AppColors.themeBackGroundColor)
                }
            }
        } ?: run {
            AppColors.themeBackGroundColor =
                ContextCompat.getColor(context, AppColors.themeBackGroundColor)
        }

        // The same rule again for the light theme color, the last of the three theme fields.
        configDto.themeLightColor?.let {
            when (it) {
                is Int -> {
                    AppColors.themeLightColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.themeLightColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.themeLightColor = ContextCompat.getColor(context, it.toInt())
                }

                else -> {
                    AppColors.themeLightColor =
                        ContextCompat.getColor(context, AppColors.themeLightColor)
                }
            }
        } ?: run {
            AppColors.themeLightColor = ContextCompat.getColor(context, AppColors.themeLightColor)
        }

    }

    /**
     * Stroke color follows the simple pattern: a null config value or an unhandled type leaves
     * AppColors.strokeColor untouched, with no resource lookup.
     */
    private fun setStrokeColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.strokeColor?.let {
            when (it) {
                is Int -> {
                    AppColors.strokeColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.strokeColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.strokeColor = ContextCompat.getColor(context, it.toInt())
                }
            }
        }
    }

    /**
     * Background color follows the same simple pattern as stroke and icon colors.
     */
    private fun setBackgroundColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.backgroundColor?.let {
            when (it) {
                is Int -> {
                    AppColors.backGroundColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.backGroundColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.backGroundColor = ContextCompat.getColor(context, it.toInt())
                }
            }
        }
    }

    /**
     * Subheading color follows the simple pattern; only Int, hex String and Double change the
     * value.
     */
    private fun setSubHeadingColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.subHeadingColor?.let {
            when (it) {
                is Int -> {
                    AppColors.subHeadingColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.subHeadingColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.subHeadingColor = ContextCompat.getColor(context, it.toInt())
                }

            }
        }
    }

    private fun setHeadingColor(configDto: ShuftiConfigDTO, context: Context) {

        // An Int is used directly as an ARGB color, as in the other color setters.
        configDto.headingColor?.let {
            when (it) {
                is Int -> {
                    AppColors.headingColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.headingColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.headingColor = ContextCompat.getColor(context, it.toInt())
                }
            }
        }
    }

    /**
     * Secondary button color uses the theme-style rule, so a null config value resolves the
     * current AppColors value as a color resource.
     */
    private fun setButtonSeconderyColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.buttonSecondaryColor?.let {
            when (it) {
                is Int -> {
                    AppColors.buttonSecondaryColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.buttonSecondaryColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.buttonSecondaryColor = ContextCompat.getColor(context, it.toInt())
                }

                else -> {
                    AppColors.buttonSecondaryColor =
                        ContextCompat.getColor(context, AppColors.buttonSecondaryColor)
                }
            }
        } ?: run {
            AppColors.buttonSecondaryColor =
                ContextCompat.getColor(context, AppColors.buttonSecondaryColor)
        }
    }

    /**
     * Primary button color also uses the theme-style rule, with the resource lookup on null or
     * unhandled types.
     */
    private fun setButtonPrimaryColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.buttonPrimaryColor?.let {
            when (it) {
                is Int -> {
                    AppColors.buttonPrimaryColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.buttonPrimaryColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.buttonPrimaryColor = ContextCompat.getColor(context, it.toInt())
                }

                else -> {
                    AppColors.buttonPrimaryColor =
                        ContextCompat.getColor(context, AppColors.buttonPrimaryColor)
                }
            }
        } ?: run {
            AppColors.buttonPrimaryColor = ContextCompat.getColor(context, AppColors.buttonPrimaryColor)
        }
    }


    /**
     * Button text color uses the simple rule, so leaving it out of the config keeps whatever
     * AppColors already holds.
     */
    private fun setButtonTextColor(configDto: ShuftiConfigDTO, context: Context) {

        configDto.buttonTextColor?.let {
            when (it) {
                is Int -> {
                    AppColors.buttonTextColor = it
                }

                is String -> {
                    if (isHexColor(it))
                        AppColors.buttonTextColor = Color.parseColor(it)
                }

                is Double -> {
                    AppColors.buttonTextColor = ContextCompat.getColor(context, it.toInt())
                }
            }
        }
    }

    /**
     * Accepts '#' followed by exactly 6 or 8 hex digits, the forms Color.parseColor accepts, so
     * "#1A2B3C" matches and "#FFF" does not.
     */
    fun isHexColor(input: String): Boolean {

        // The '#' is required, so "1A2B3C" fails. With eight digits Color.parseColor reads the
        // first two as alpha, so "#801A2B3C" is the same color at about half opacity.
        val hexColorPattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()

        return hexColorPattern.matches(input)
    }

    /**
     * Uses the system display density, not a Context. Example: at density 2.75, getDp(10) is 27
     * because the product is truncated.
     */
    fun getDp(value: Int): Int {
        return (value * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Unlike getDp, this uses the density of the given context's resources; the product is still
     * truncated, so 10 at density 1.5 gives 15 and 3 at 1.5 gives 4.
     */
    fun dpToPx(value: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (value * density).toInt()
    }

    /**
     * Builds a small JSON with the device name, Android ID and OS release and passes its text to
     * SocketIOManager.saveLog under a fixed code. An exception from building the JSON or from
     * saveLog is caught and handed to sendExceptionToSentry instead of reaching the caller.
     */
    fun sendDeviceFingerPrintLog(context: Context) {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("Device", getDeviceInformation())
            jsonObject.put("Device ID", getDeviceId(context))
            jsonObject.put("Android Version", Build.VERSION.RELEASE)

            SocketIOManager.saveLog("SPMOB76", jsonObject.toString())

        } catch (e: Exception) {
            sendExceptionToSentry(e)
        }

    }

    /**
     * The prefix check is case-sensitive. With manufacturer "Maker" and model "Maker X1" the
     * result is "MAKER X1"; with model "X1" it is "MAKER X1" as well, but built from both parts
     * with the model left in its own case.
     */
    private fun getDeviceInformation(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model.uppercase()
        } else {
            "${manufacturer.uppercase()} $model"
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Battery charge in percent, 0 to 100.
     */
    fun getBatteryLevel(context: Context): Int {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * "portrait" or "landscape", from the system configuration.
     */
    fun getDeviceOrientation(): String {
        return if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
    }

    /**
     * The active network's transport: "wifi", "cellular", "vpn", "ethernet", "other", or "none"
     * when there is no active network.
     */
    fun getNetWorkInfo(context: Context): String {
        // Returns "none" when there is no active network or the system gives no capabilities for
        // it.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return "none"
        // The checks run in this order and the first match wins, so a network that reports both
        // Wi-Fi and VPN transports is named "wifi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    /**
     * The two flags are read from DataClass as they stand at call time; a fresh JSONObject is
     * built on each call, so callers may change it freely.
     */
    fun getDeviceSecurityStatus(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("is_rooted", DataClass.isRooted)
        jsonObject.put("is_emulator", DataClass.isEmulator)
        return jsonObject
    }

    /** The digits of a text, e.g. of a pasted code: "12-34 56" gives "123456". */
    fun extractDigitsOnly(text: String) = text.filter { it.isDigit() }

    fun isValidEmail(email: String): Boolean {
        val emailRegex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
        return email.matches(emailRegex.toRegex())
    }


    /**
     * Android's getString turns numbers and booleans into their text, so a value of 0 or false
     * counts as not empty; only an absent key or an empty string gives false.
     */
    fun keyExistAndNotEmpty(jsonObject: JSONObject, key: String): Boolean {
        return jsonObject.has(key) && jsonObject.getString(key).toString().length > 0
    }

    /**
     * getBoolean accepts true or the strings "true"/"false" in any case; any other value, such as
     * 1 or "1", makes it throw JSONException instead of returning false.
     */
    fun keyExistAndNotFalse(jsonObject: JSONObject, key: String): Boolean {
        return jsonObject.has(key) && jsonObject.getBoolean(key) == true
    }

    /**
     * The work is posted so that it runs after the current message, when the view can take focus.
     * The keyboard is toggled only if requestFocus succeeds; otherwise nothing happens.
     */
    fun showKeyboard(context: Context, view: View) {
        view.post {
            if (view.requestFocus()) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Uses the view's window token, so a view that is not attached to a window has no token and
     * the keyboard is not hidden.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * setOnKeyListener replaces any listener already on the view. The key action is not checked,
     * so both the down and the up event of Enter hide the keyboard, and returning true keeps Enter
     * from reaching the view. Soft keyboards mostly send editor actions instead of key events, so
     * this mainly acts on hardware Enter.
     */
    fun hideKeyboardOnActionEnterEvent(context: Context, view: View) {

        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard(context, view)
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Class.forName also runs the class's static initializer. Only ClassNotFoundException is
     * caught, so errors such as ExceptionInInitializerError or NoClassDefFoundError still reach
     * the caller.
     */
    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Only cellular, Wi-Fi and VPN transports count as available; an Ethernet-only network returns
     * false here even though getNetWorkInfo names it "ethernet".
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)

        return if (activeNetwork != null) {
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        } else {
            false
        }
    }


    fun doesNetworkHasInternet(): Boolean {
        return true
    }

    /**
     * doesNetworkHasInternet returns true, so the result is the same as
     * isNetworkAvailable(context).
     */
    fun checkInternetConnection(context: Context):Boolean {
        return if (isNetworkAvailable(context)){
            if (doesNetworkHasInternet()){
                true
            }else{
                false
            }
        }else{
            false
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap, so changes to the result show in the image view.
     * Any other drawable is drawn at its intrinsic size; a drawable without one, such as a plain
     * color, reports -1 and Bitmap.createBitmap throws IllegalArgumentException.
     */
    fun getBitmapFromImageView(imageView: ImageView): Bitmap? {
        val drawable: Drawable = imageView.drawable ?: return null
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Uses the smaller of the two ratios so both limits hold and the aspect ratio is kept.
     * 4000x3000 into 1000x1000 gives 0.25 and 1000x750, while 500x500 into 1000x1000 gives 2.0, so
     * small bitmaps are scaled up. A very thin bitmap can round to zero, so 4000x2 into 100x100
     * gives height 0 and createScaledBitmap throws.
     */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        val scaleWidth = maxWidth.toFloat() / originalWidth
        val scaleHeight = maxHeight.toFloat() / originalHeight
        val scaleFactor = minOf(scaleWidth, scaleHeight)


        val newWidth = (originalWidth * scaleFactor).toInt()
        val newHeight = (originalHeight * scaleFactor).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Converts any value, such as a generic map, to PendingSteps by writing it to JSON with nulls
     * kept and reading it back. A value whose JSON is not an object, such as a list or a string,
     * makes the JSONObject constructor throw and gives null. Names that PendingSteps lacks are
     * ignored by Gson.
     */
    fun checkIsObject(value: Any): PendingSteps? {
        val gson = GsonBuilder().serializeNulls().create()
        JSONObject()
        val jsonObject = try {
            JSONObject(gson.toJson(value))
        } catch (e: Exception) {
            return null
        }

        return try {
            gson.fromJson(jsonObject.toString(), PendingSteps::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Same round trip as checkIsObject, but the target is OptionItem; non-object input or a Gson
     * parse error gives null.
     */
    fun checkOptionObject(value: Any): OptionItem? {
        val gson = GsonBuilder().serializeNulls().create()
        JSONObject()
        val jsonObject = try {
            JSONObject(gson.toJson(value))
        } catch (e: Exception) {
            return null
        }

        return try {
            gson.fromJson(jsonObject.toString(), OptionItem::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * The drawable is always built from the primary button colors; the enabled state shows only
     * through alpha, 1 or 0.4. The button's isEnabled is not changed here, so callers set it
     * themselves, as showHelpDialog does.
     */
    fun setBackgroundGradient(isEnabled: Boolean, button: Button, context: Context) {
        button.background = AppColors.createRoundedRectangleDrawable(
            AppColors.primaryBtnBorderColor,
            AppColors.primaryBtnBackGroundColor,
            null
        )
        if (isEnabled) {
            button.alpha = 1f
        } else {
            button.alpha = 0.4f
        }

    }

    /**
     * Same styling as setBackgroundGradient for any view; alpha is the only thing that tells
     * enabled from disabled.
     */
    fun setBackgroundViewGradient(isEnabled: Boolean, view: View, context: Context) {
        view.background = AppColors.createRoundedRectangleDrawable(
            AppColors.primaryBtnBorderColor,
            AppColors.primaryBtnBackGroundColor,
            null
        )
        if (isEnabled) {
            view.alpha = 1f
        } else {
            view.alpha = 0.4f
        }
    }

    /**
     * Expects a data URL such as "data:image/png;base64,...." and decodes only the text between
     * the first and second comma. With no comma, the index [1] throws IndexOutOfBoundsException;
     * invalid Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not an
     * image make decodeByteArray return null.
     */
    fun base64ToBitmap(base64String: String): Bitmap? {
        val prefix = base64String.split(",")[0]
        // Decode Base64 string to byte array
        val imageByteArray = Base64.decode(base64String.split(",")[1], Base64.DEFAULT)

        // Convert byte array to Bitmap
        return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
    }

    /**
     * Picks one of two bundled footer drawables from the config flag shuftiproLightIcon.
     */
    fun footerBitMap(imageView: ImageView) {
        if (DataClass.configObject.shuftiproLightIcon) {
            imageView.setImageResource(R.drawable.q0)
        } else {
            imageView.setImageResource(R.drawable.p0)
        }
    }

    fun brandFooterBitmap(imageView: ImageView, bitmap: Bitmap) {
        if (DataClass.configObject.shuftiproLightIcon) {
            imageView.setImageBitmap(bitmap)
        } else {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Observes sheetShownLiveData for the owner's lifecycle, so the observer is removed when that
     * lifecycle is destroyed. true blurs the group with radius 10; false or null removes the
     * overlay. Each call adds one more observer, so calling this twice for one owner blurs twice
     * per change.
     */
    fun setBlurringView(context: LifecycleOwner, viewGroup: ViewGroup, mainViewModel: MainViewModel) {
        mainViewModel.sheetShownLiveData.observe(context) { isBlurred ->
            if (isBlurred == true) {
                blurViewGroup(viewGroup, viewGroup.context, 10f)
            } else {
                removeBlurViewGroup(viewGroup)
            }
        }
    }

    fun sendErrorResponceToSentry(text: String) {
    }

    fun sendExceptionToSentry(exception: Exception) {
    }

    /**
     * Returns true as soon as any of the eleven fields is not exactly the empty string; only when
     * every compared value equals "" does it return false.
     */
    private fun checkRequestOcrInputs(ocrInputs: OcrInputs?): Boolean {
        if (
            ocrInputs?.name?.fullName != "" || ocrInputs?.name?.firstName != "" || ocrInputs?.name?.lastName != "" || ocrInputs?.name?.middleName != "" || ocrInputs?.dob != "" || ocrInputs?.documentNumber != "" || ocrInputs?.issueDate != "" || ocrInputs?.expiryDate != "" || ocrInputs?.gender != "" || ocrInputs?.address != "" || ocrInputs?.nationality != ""
        ) {
            return true
        }
        return false
    }

    /**
     * Only the document, address and document_two services can show the OCR form; face, consent
     * and any other value give false. The pending steps are converted with checkIsObject on each
     * call, so a conversion failure reaches checkRequestOcrInputs as null input.
     */
    fun showOcrForm(mainViewModel: MainViewModel): Boolean {
        val pendingSteps = mainViewModel.verificationData.data?.pendingSteps
        when (mainViewModel.currentServiceLiveData.value) {

            "document" -> {
                return checkRequestOcrInputs(pendingSteps?.let { checkIsObject(it) }?.documentView?.ocrInputs)
            }

            "address" -> {
                return checkRequestOcrInputs(pendingSteps?.let { checkIsObject(it) }?.addressView?.ocrInputs)
            }

            "document_two" -> {
                return checkRequestOcrInputs(pendingSteps?.let { checkIsObject(it) }?.documentTwoView?.ocrInputs)
            }

            else -> return false
        }
    }

    /**
     * Swaps only the end drawable and keeps start, top and bottom as they are. Padding is set in
     * pixels from getDp: with the drawable shown, 10 on the left and 8 on the right; without it,
     * 15 on both sides. The TextView itself is returned through apply.
     */
    fun showHideDrawables(textView: TextView, show: Boolean) = textView.apply {
        if (show) {
            val rightDrawable = ContextCompat.getDrawable(context, R.drawable.o)

            setPadding(getDp(10), paddingTop, getDp(8), paddingBottom)

            setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                rightDrawable,
                compoundDrawablesRelative[3]
            )

        } else {
            setPadding(getDp(15), paddingTop, getDp(15), paddingBottom)

            setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                null,
                compoundDrawablesRelative[3]
            )
        }

    }

    fun initiatedSdkVersion(): String = "1.8.9"
    /**
     * This string is part of the hash input in eKycSourceRequestID, so changing it changes every
     * hash made there.
     */
    fun initiatedSdkType(): String = "android_onsite"

    /**
     * Uses the device's default time zone and locale, so the digits and the hour follow the user's
     * settings; the output has milliseconds after the seconds.
     */
    fun getCurrentTime(): String {
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * The same as getCurrentTime without milliseconds, also in the default time zone and locale.
     */
    fun getCurrentCreatedAtTime(): String {
        val currentTime = System.currentTimeMillis()
        val dateFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date(currentTime)
        return dateFormat.format(date)
    }

    /**
     * In SimpleDateFormat, "SSSSSS" pads milliseconds to six digits rather than giving
     * microseconds, so 45 ms is written as "000045"; only the time of day is returned, with no
     * date.
     */
    fun getCurrentTimeStamp(): String {
        val millses = System.currentTimeMillis()

        val sdf = SimpleDateFormat("HH:mm:ss.SSSSSS", Locale.getDefault())
        return sdf.format(Date(millses))
    }

    /**
     * Picks allowOnline or allowOffline from the view of the current service. Services without
     * their own view in this list read from the request instead. A missing view or a null flag
     * falls back to "1"; a missing face view therefore gives "1", not the request-level value.
     */
    fun getServiceLevelStatus(isOnline: Boolean, pendingSteps: PendingSteps, currentService: String, request: Request): String {
        return when (currentService) {
            "face" -> pendingSteps.faceView?.let {
                if (isOnline) it.allowOnline else it.allowOffline
            }

            "document" -> pendingSteps.documentView?.let {
                if (isOnline) it.allowOnline else it.allowOffline
            }

            "address" -> pendingSteps.addressView?.let {
                if (isOnline) it.allowOnline else it.allowOffline
            }

            "document_two" -> pendingSteps.documentTwoView?.let {
                if (isOnline) it.allowOnline else it.allowOffline
            }

            "consent" -> pendingSteps.consentView?.let {
                if (isOnline) it.allowOnline else it.allowOffline
            }

            else -> {
                if (isOnline) request.allowOnline else request.allowOffline
            }

        } ?: "1"
    }

    /**
     * The same lookup for the verification mode; a missing view or a null mode gives "any", and
     * services without their own view read request.verificationMode.
     */
    fun getServiceLevelModeStatus(pendingSteps: PendingSteps, currentService: String, request: Request): String {
        return when (currentService) {
            "face" -> pendingSteps.faceView?.verificationMode

            "document" -> pendingSteps.documentView?.verificationMode

            "address" -> pendingSteps.addressView?.verificationMode

            "document_two" -> pendingSteps.documentTwoView?.verificationMode

            "consent" -> pendingSteps.consentView?.verificationMode

            else -> request.verificationMode

        } ?: "any"
    }

    /**
     * Copies each entry into a new JSONObject. A HashMap has no order, so the key order in the
     * JSON is not the insertion order.
     */
    fun hashMapToJson(hashMap: HashMap<String, String>): JSONObject {
        val jsonObject = JSONObject()
        for ((key, value) in hashMap) {
            jsonObject.put(key, value)
        }
        return jsonObject
    }

    /**
     * The work is posted so that measuredWidth and measuredHeight are set; a group measured at 0
     * in either size makes Bitmap.createBitmap throw IllegalArgumentException. The scope here is
     * not tied to any lifecycle, so the blur finishes even after the screen has gone.
     */
    internal fun blurViewGroup(viewGroup: ViewGroup, context: Context, blurRadius: Float) {

        //  Ensure the ViewGroup has been laid out to get its measured dimensions
        viewGroup.post {
            //  Create a bitmap with the same dimensions as the ViewGroup
            val bitmap = Bitmap.createBitmap(viewGroup.measuredWidth, viewGroup.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The snapshot is taken before an old overlay is removed, so if one is still present
            // it is part of what gets blurred again.
            viewGroup.draw(canvas) // Draw the ViewGroup's content onto the canvas

            CoroutineScope(Dispatchers.Main).launch {

                // blur moves blurBitmap onto the IO dispatcher and resumes here on Main.
                val blurredBitmap = blur(context, bitmap, blurRadius)

                withContext(Dispatchers.Main) {
                    //  Create a new ImageView with the blurred Bitmap
                    val blurredImageView = ImageView(context).apply {
                        setImageBitmap(blurredBitmap)
                        scaleType = ImageView.ScaleType.FIT_XY
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // removeBlurViewGroup and the removal below both look for this exact tag,
                        // so it must stay the same in all three places.
                        this.tag = "BLURRED_OVERLAY" // Add a unique tag to identify and remove this view later if needed
                    }

                    //  Clear any existing blurred overlays from previous calls
                    viewGroup.findViewWithTag<ImageView>("BLURRED_OVERLAY")?.let { it ->
                        viewGroup.removeView(it)
                    }

                    //  Add the new blurred ImageView as an overlay on top of the ViewGroup
                    viewGroup.addView(blurredImageView)
                }
            }

        }
    }

    /**
     * Removes the first view tagged as the blur overlay; when there is none it does nothing.
     */
    fun removeBlurViewGroup(viewGroup: ViewGroup) {
        val overlay = viewGroup.findViewWithTag<ImageView>("BLURRED_OVERLAY")
        overlay?.let {
            viewGroup.removeView(it)
        }
    }

    /**
     * Adds one service key for each step that is present, in the fixed order of the checks, so a
     * step with only face and document views gives ["face", "document"]. Background checks and
     * business AML come from boolean flags rather than views and always come last.
     */
    fun getPendingServicesFromPendingSteps(pendingSteps: PendingSteps): ArrayList<String> {
        val servicesArray = ArrayList<String>()
        pendingSteps.faceView?.let { servicesArray.add("face") }
        pendingSteps.documentView?.let { servicesArray.add("document") }
        pendingSteps.addressView?.let { servicesArray.add("address") }
        pendingSteps.consentView?.let { servicesArray.add("consent") }
        pendingSteps.documentTwoView?.let { servicesArray.add("document_two") }
        pendingSteps.phoneView?.let { servicesArray.add("phone") }
        pendingSteps.emailView?.let { servicesArray.add("email_verify") }
        pendingSteps.questionnaireView?.let { servicesArray.add("questionnaire") }
        pendingSteps.ekycView?.let { servicesArray.add("ekyc_view") }
        pendingSteps.kybView?.let { servicesArray.add("kyb") }
        if (pendingSteps.hasBG) servicesArray.add("background_checks")
        if (pendingSteps.hasAMl) servicesArray.add("aml_for_businesses")
        return servicesArray
    }

    /**
     * value is a phrase ID, not display text; it is resolved through fetchPhraseAgainstID, so the
     * stored value ends with a space when a translation is found.
     */
    private fun setIconAndValue(icon: Int, value: String, dataList: ArrayList<IconTextModel>, dto: IconTextModel, translation: List<Translations>) {
        dto.icon = icon
        dto.value = fetchPhraseAgainstID(translation, value)
        dataList.add(dto)
    }

    /**
     * Builds one display entry for each known document type in list order; duplicate types give
     * duplicate entries. Every entry starts with the default front and back texts; only the
     * passport branch replaces them. A type not named below creates a model that is never added,
     * so ["passport", "unknown", "utility_bill"] gives the passport and utility bill entries plus
     * the two blank ones added at the end.
     */
    fun getIconTextViewFromValue(list: List<String>, translations: List<Translations>): List<IconTextModel> {
        val dataList = ArrayList<IconTextModel>()
        list.forEach {

            val textIconObject = IconTextModel()
            textIconObject.orignalValue = it
            textIconObject.backSideText = fetchPhraseAgainstID(translations, "3265")
            textIconObject.frontSideText = fetchPhraseAgainstID(translations, "1110")

            when (it) {
                "passport" -> {
                    textIconObject.icon = R.drawable.I0
                    textIconObject.value = fetchPhraseAgainstID(translations, "16")
                    textIconObject.frontSideText = fetchPhraseAgainstID(translations, "3461")
                    textIconObject.backSideText = fetchPhraseAgainstID(translations, "7394")
                    dataList.add(textIconObject)
                }

                "id_card" -> {
                    // The phrase used for id_card depends on two DataClass flags; both must be
                    // true for the alternative phrase ID.
                    setIconAndValue(
                        R.drawable.D0,
                        if (DataClass.isSdkCustomisation181Enable && DataClass.isUaeCountry) "7465" else "8300",
                        dataList, textIconObject, translations
                    )
                }

                "driving_license" -> {
                    setIconAndValue(R.drawable.y0, "675", dataList, textIconObject, translations)
                }

                "bank_statement" -> {
                    setIconAndValue(R.drawable.t0, "28", dataList, textIconObject, translations)
                }

                "birth_certificate" -> {
                    setIconAndValue(R.drawable.u0, "2101", dataList, textIconObject, translations)
                }

                "bank_letter_receipt" -> {
                    setIconAndValue(R.drawable.s0, "2099", dataList, textIconObject, translations)
                }

                "credit_or_debit_card" -> {
                    setIconAndValue(R.drawable.x0, "19", dataList, textIconObject, translations)
                }

                "credit_card_statement" -> {
                    setIconAndValue(R.drawable.w0, "2096", dataList, textIconObject, translations)
                }

                "cpr_smart_card_reader_copy" -> {
                    setIconAndValue(R.drawable.v0, "1131", dataList, textIconObject, translations)
                }

                "insurance_card" -> {
                    setIconAndValue(R.drawable.F0, "2095", dataList, textIconObject, translations)
                }

                "insurance_policy" -> {
                    setIconAndValue(R.drawable.G0, "2097", dataList, textIconObject, translations)
                }

                "insurance_agreement" -> {
                    setIconAndValue(R.drawable.E0, "163", dataList, textIconObject, translations)
                }

                "e_commerce_receipt" -> {
                    setIconAndValue(R.drawable.z0, "2098", dataList, textIconObject, translations)
                }

                "salary_slip" -> {
                    setIconAndValue(R.drawable.O0, "2100", dataList, textIconObject, translations)
                }

                "tax_bill" -> {
                    setIconAndValue(R.drawable.P0, "164", dataList, textIconObject, translations)
                }

                "lease_agreement" -> {
                    setIconAndValue(R.drawable.H0, "2094", dataList, textIconObject, translations)
                }

                "property_tax" -> {
                    setIconAndValue(R.drawable.M0, "2093", dataList, textIconObject, translations)
                }

                "rent_agreement" -> {
                    setIconAndValue(R.drawable.N0, "161", dataList, textIconObject, translations)
                }

                "utility_bill" -> {
                    setIconAndValue(R.drawable.Q0, "29", dataList, textIconObject, translations)
                }

                "work_permit" -> {
                    setIconAndValue(R.drawable.R0, "1465", dataList, textIconObject, translations)
                }

                "permanent_residence_permit" -> {
                    setIconAndValue(R.drawable.J0, "1452", dataList, textIconObject, translations)
                }

                "study_permit" -> {
                    setIconAndValue(R.drawable.o0, "1306", dataList, textIconObject, translations)
                }

                "employer_letter" -> {
                    setIconAndValue(R.drawable.A0, "162", dataList, textIconObject, translations)
                }

                "envelope" -> {
                    setIconAndValue(R.drawable.B0, "160", dataList, textIconObject, translations)
                }

                "national_proof_of_address" -> {
                    setIconAndValue(R.drawable.L0, "1699", dataList, textIconObject, translations)
                }

                "proof_of_address" -> {
                    setIconAndValue(R.drawable.L0, "1290", dataList, textIconObject, translations)
                }

                "any" -> {
                    // "any" uses the same phrase as "proof_of_address" but a different icon.
                    setIconAndValue(R.drawable.D, "1290", dataList, textIconObject, translations)
                }

                "handwritten" -> {
                    setIconAndValue(R.drawable.C0, "97", dataList, textIconObject, translations)
                }

                "printed" -> {
                    setIconAndValue(R.drawable.K0, "96", dataList, textIconObject, translations)
                }
            }
        }

        // Two empty IconTextModel entries are always appended, so even an empty input list returns
        // two items and a list with n known types returns n + 2.
        dataList.add(IconTextModel())
        dataList.add(IconTextModel())

        return dataList
    }

    /**
     * Known keys are resolved through fetchPhraseAgainstID and so end with a space when a
     * translation exists; an unknown key is returned as given, so "selfie" comes back as "selfie"
     * with no space.
     */
    fun getTranslationFromText(value: String, translation: List<Translations>): String {
        val text = value
        return when (text) {
            "e_commerce_receipt" -> {
                fetchPhraseAgainstID(translation, "2098")
            }

            "national_proof_of_address" -> {
                fetchPhraseAgainstID(translation, "1699")
            }

            "proof_of_address" -> {
                fetchPhraseAgainstID(translation, "1290")
            }

            "document_two" -> {
                // The phrase ID chosen for document_two depends on
                // DataClass.isSdkCustomisation181Enable.
                fetchPhraseAgainstID(
                    translation,
                    if (DataClass.isSdkCustomisation181Enable) "16" else "369"
                )
            }

            "address" -> {
                fetchPhraseAgainstID(translation, "14")
            }

            "card" -> {
                fetchPhraseAgainstID(translation, "7475")
            }

            "face" -> {
                // The face label comes from one of two phrase IDs, chosen by the config flag
                // SDK_CUSTOMISATION_53672.
                if (DataClass.configObject.SDK_CUSTOMISATION_53672) fetchPhraseAgainstID(translation, "7612") else fetchPhraseAgainstID(translation, "11")
            }

            "document" -> {
                fetchPhraseAgainstID(translation, "12")
            }

            "consent" -> {
                fetchPhraseAgainstID(translation, "15")
            }

            "passport" -> {
                fetchPhraseAgainstID(translation, "16")
            }

            "id_card" -> {
                fetchPhraseAgainstID(translation, if (DataClass.isSdkCustomisation181Enable && DataClass.isUaeCountry) "7465" else "8300")
            }

            "driving_license" -> {
                fetchPhraseAgainstID(translation, "675")
            }

            "bank_statement" -> {
                fetchPhraseAgainstID(translation, "28")
            }

            "bank_letter_receipt" -> {
                fetchPhraseAgainstID(translation, "2099")
            }

            "credit_card_statement" -> {
                fetchPhraseAgainstID(translation, "2096")
            }

            "credit_or_debit_card" -> {
                fetchPhraseAgainstID(translation, "19")
            }

            "cpr_smart_card_reader_copy" -> {
                fetchPhraseAgainstID(translation, "1131")
            }

            "birth_certificate" -> {
                fetchPhraseAgainstID(translation, "2101")
            }

            "insurance_card" -> {
                fetchPhraseAgainstID(translation, "2095")
            }

            "insurance_policy" -> {
                fetchPhraseAgainstID(translation, "2097")
            }

            "insurance_agreement" -> {
                fetchPhraseAgainstID(translation, "163")
            }

            "salary_slip" -> {
                fetchPhraseAgainstID(translation, "2100")
            }

            "tax_bill" -> {
                fetchPhraseAgainstID(translation, "164")
            }

            "utility_bill" -> {
                fetchPhraseAgainstID(translation, "29")
            }

            "study_permit" -> {
                fetchPhraseAgainstID(translation, "1306")
            }

            "employer_letter" -> {
                fetchPhraseAgainstID(translation, "162")
            }

            "permanent_residence_permit" -> {
                fetchPhraseAgainstID(translation, "1452")
            }

            "rent_agreement" -> {
                fetchPhraseAgainstID(translation, "161")
            }

            "property_tax" -> {
                fetchPhraseAgainstID(translation, "2093")
            }

            "lease_agreement" -> {
                fetchPhraseAgainstID(translation, "2094")
            }

            "envelope" -> {
                fetchPhraseAgainstID(translation, "160")
            }

            "handwritten" -> {
                fetchPhraseAgainstID(translation, "97")
            }

            "printed" -> {
                fetchPhraseAgainstID(translation, "96")
            }

            "any" -> {
                fetchPhraseAgainstID(translation, "1290")
            }

            else -> text
        }
    }

    /**
     * Only "Bold" and "Normal" do anything; other values leave the view unchanged. Both re-parse
     * the current text as HTML. The text is read as a plain string first, so any earlier spans are
     * lost, and a literal '<' in the text is read as markup.
     */
    fun setTextSize(textView: TextView, size: String) = textView.apply {
        when (size) {
            "Bold" -> {
                typeface = ResourcesCompat.getFont(context, R.font.b)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.a))
                text = HtmlCompat.fromHtml(
                    "<b>$text</b>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            "Normal" -> {
                typeface = ResourcesCompat.getFont(context, R.font.a)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.b))
                text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Sorts array1 in place and returns that same list, so the caller's list changes. Items
     * missing from array2 get Int.MAX_VALUE and go last. sortWith is stable, so their order is
     * kept. Example: [c, x, a, b] with order [a, b, c] gives [a, b, c, x]. If array2 holds an item
     * twice, associate keeps the last index.
     */
    fun sortArrayWithPrecedence(array1: ArrayList<String>, array2: ArrayList<String>): ArrayList<String> {
        // Create a map to store the index of each element in the preferred order
        val orderIndex = array2.withIndex().associate { it.value to it.index }

        // Sort the array using the precedence from the preferred order
        array1.sortWith(Comparator { a, b ->
            val indexA = orderIndex[a] ?: Int.MAX_VALUE
            val indexB = orderIndex[b] ?: Int.MAX_VALUE
            indexA.compareTo(indexB)
        })

        return array1
    }

    /**
     * On API levels above UPSIDE_DOWN_CAKE the color is painted only on the given view, so with a
     * null view nothing changes there; on older levels the window's navigation bar color is set
     * and the view is ignored.
     */
    fun setNavBarColor(color: Int, window: Window, view: View? = null) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            view?.setBackgroundColor(color)
        } else {
            window.navigationBarColor = color
        }
    }

    /**
     * Same version split as setNavBarColor, applied to the status bar.
     */
    fun setStatusBarColor(color: Int, window: Window, view: View? = null) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            view?.setBackgroundColor(color)
        } else {
            window.statusBarColor = color
        }
    }

    /**
     * dark = true sets the "light bars" appearance, which draws dark icons. The mask limits each
     * call to one flag, so other appearance bits stay. Below API R the same change is made by
     * OR-ing or clearing the two legacy flags in systemUiVisibility.
     */
    fun setSystemBarIconsDark(dark: Boolean, window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            insetsController?.setSystemBarsAppearance(
                if (dark) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            insetsController?.setSystemBarsAppearance(
                if (dark) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            var flags = window.decorView.systemUiVisibility
            flags = if (dark) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            }
            window.decorView.systemUiVisibility = flags
        }
    }

    fun loadImageFromUrl(
        imageView: ImageView,
        imageUrl: String,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        localImageView: ImageView? = null
    ) {
        // The fetch runs on IO and the bitmap is set on Main, into localImageView as well when one
        // is given. Any failure leaves the images unchanged.
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            loadImageFromUrlCoroutine(imageUrl, localImageView, imageView)
        }
    }

    /**
     * The value is stored only when the request is a trial and enable_realistic_verification_data
     * is "1"; otherwise the call is ignored. persistentLiveData is set through value, so this must
     * run on the main thread.
     */
    fun setTestIdEnable(mainViewModel: MainViewModel, value: Boolean) {
        val trail = mainViewModel.verificationData.data?.request?.isTrail
        val enableRealisticVerificationData =
            mainViewModel.verificationData.data?.request?.enable_realistic_verification_data
        val isTestId = (trail ?: false) && (enableRealisticVerificationData == "1")
        if (isTestId) {
            mainViewModel.persistentLiveData.value = value
        }
    }

    /**
     * true only when the settings contain the key "SDK_CUSTOMISATION_90744" and DataClass.language
     * is exactly "ar"; null settings give false.
     */
    fun is90744SettingWithArabicLanguage(mainViewModel: MainViewModel): Boolean {
        var result = false
        mainViewModel.verificationData.data?.settings?.let { settings ->
            val hasSetting = settings.contains("SDK_CUSTOMISATION_90744")
            val isArabic = DataClass.language == "ar"
            if (hasSetting && isArabic) {
                result = true
            }
        }
        return result
    }

    /**
     * With the customisation setting and Arabic active, tvFrontBackText gets one of two fixed
     * texts by side and the method returns early, leaving tvDocumentName unchanged.
     */
    fun setHeadingForDocumentSide(
        currentSide: String,
        mainViewModel: MainViewModel,
        tvFrontBackText: TextView,
        tvTitle: TextView? = null,
        tvDocumentName: TextView? = null
    ) {
        val cardTypes = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
        if (is90744SettingWithArabicLanguage(mainViewModel)) {
            if (currentSide == "FRONT_SIDE") {
                tvFrontBackText.text = "\u0627\u0639\u0631\u0636 \u0627\u0644\u062c\u0647\u0629 \u0627\u0644\u0627\u0645\u0627\u0645\u064a\u0629 \u0645\u0646 \u0627\u0644\u0647\u0648\u064a\u0629 \u0627\u0644\u0627\u0631\u062f\u0646\u064a\u0629"
            } else {
                tvFrontBackText.text = "\u0642\u0645 \u0628\u0639\u0631\u0636 \u0627\u0644\u062c\u0627\u0646\u0628 \u0627\u0644\u062e\u0644\u0641\u064a \u0644\u0644\u0647\u0648\u064a\u0629"
            }
            return
        }
        val translations = mainViewModel.serviceList
        val headingPhrase = fetchPhraseAgainstID(translations, "2212")
        // For "passport" and "credit_or_debit_card" in currentLanguage the side label ignores
        // currentSide; each label gets its first letter capitalized.
        val sideText = when {
            mainViewModel.currentLanguage == "passport" ->
                fetchPhraseAgainstID(translations, "2497").replaceFirstChar { it.uppercaseChar() }

            mainViewModel.currentLanguage == "credit_or_debit_card" ->
                fetchPhraseAgainstID(translations, "8274").replaceFirstChar { it.uppercaseChar() }

            currentSide == "FRONT_SIDE" ->
                fetchPhraseAgainstID(translations, "1110").replaceFirstChar { it.uppercaseChar() }

            else ->
                fetchPhraseAgainstID(translations, "1111").replaceFirstChar { it.uppercaseChar() }
        }
        // The lookup result ends with a space, so replacing "{0} " (placeholder plus space) keeps
        // one space; a template "{0} side" with label "Front " gives "Front side".
        val heading = headingPhrase.replace("{0} ", sideText).replace("{1}", mainViewModel.documentTypeName)
        val countryName = mainViewModel.countryName.replaceFirstChar { it.uppercaseChar() }
        val formattedHeading = heading.replace(" {2}", countryName).replace("{3}", "")
        printLog(TAG, "$sideText ${mainViewModel.documentTypeName} ${mainViewModel.countryName}")
        printLog(TAG, formattedHeading)
        // For the address service, front captures of the four card types get a phrase with the
        // country name in "{0}"; other front types and every back side get fixed phrases.
        if (mainViewModel.currentServiceLiveData.value == "address") {
            if (currentSide == "FRONT_SIDE") {
                if (cardTypes.contains(mainViewModel.currentLanguage)) {
                    // Only "{0}" is replaced, keeping the template space after it, since the
                    // country name itself carries no trailing space.
                    tvFrontBackText.text = fetchPhraseAgainstID(translations, "7381")
                        .replace("{0}", mainViewModel.countryName)
                } else {
                    tvFrontBackText.text = fetchPhraseAgainstID(translations, "3524")
                }
            } else {
                tvFrontBackText.text = fetchPhraseAgainstID(translations, "2982")
            }
        } else {
            CountryFlags.getCountryFlag(mainViewModel.countryCode)
            // tvDocumentName receives the translated document type, and the side label is picked
            // here for the generic case below.
            val translationFromText = getTranslationFromText(mainViewModel.currentLanguage, translations)
            val sideLabel = if (currentSide == "BACK_SIDE") fetchPhraseAgainstID(translations, "1111")
            else fetchPhraseAgainstID(translations, "1110")
            tvDocumentName?.text = translationFromText
            // Only document and document_two set tvFrontBackText in this branch; passport and card
            // types have their own side phrases, and other types use the generic front or back
            // label.
            if (mainViewModel.currentServiceLiveData.value == "document" ||
                mainViewModel.currentServiceLiveData.value == "document_two"
            ) {
                if (mainViewModel.currentLanguage == "passport") {
                    if (currentSide == "FRONT_SIDE") {
                        tvFrontBackText.text = fetchPhraseAgainstID(translations, "3461")
                    } else {
                        tvFrontBackText.text = fetchPhraseAgainstID(translations, "3568")
                    }
                } else if (mainViewModel.currentLanguage == "credit_or_debit_card") {
                    if (currentSide == "FRONT_SIDE") {
                        tvFrontBackText.text = fetchPhraseAgainstID(translations, "8274")
                    } else {
                        tvFrontBackText.text = fetchPhraseAgainstID(translations, "8234")
                    }
                } else {
                    tvFrontBackText.text = sideLabel
                }
            }
        }
    }

    /**
     * Builds the text and style map handed to the NFC screens. id_card and
     * permanent_residence_permit share the "card" name; the name is trimmed to drop the trailing
     * space from the lookup before it fills the "{0}" placeholders. Colors and flags are given as
     * strings, and "direction" is the layout direction constant as text, "0" for LTR and "1" for
     * RTL.
     */
    fun nfcPhrases(mainViewModel: MainViewModel, replacePreScanningText: Boolean? = null): Map<String, String> {
        val translations = mainViewModel.serviceList
        val selectedType = mainViewModel.currentLanguage
        val documentType = if (selectedType == "id_card" || selectedType == "permanent_residence_permit") "card" else selectedType
        val documentName = getTranslationFromText(documentType, translations).trim()
        val phrases = HashMap<String, String>()
        phrases["scan_document"] = fetchPhraseAgainstID(translations, "3731")
        phrases["place_the_chip_of_your_e_doc"] = fetchPhraseAgainstID(translations, "1336")
        phrases["full_name"] = fetchPhraseAgainstID(translations, "1065")
        phrases["confirm_your_card_info"] = fetchPhraseAgainstID(translations, "3574")
        phrases["face_image"] = fetchPhraseAgainstID(translations, "3542")
        phrases["personal_information"] = fetchPhraseAgainstID(translations, "3013")
        phrases["first_name"] = fetchPhraseAgainstID(translations, "80")
        phrases["last_name"] = fetchPhraseAgainstID(translations, "82")
        phrases["gender"] = fetchPhraseAgainstID(translations, "1124")
        phrases["dob"] = fetchPhraseAgainstID(translations, "41")
        phrases["nationality"] = fetchPhraseAgainstID(translations, "2115")
        phrases["place_of_birth"] = fetchPhraseAgainstID(translations, "1438")
        phrases["address"] = fetchPhraseAgainstID(translations, "89")
        phrases["document_information"] = fetchPhraseAgainstID(translations, "3544")
        phrases["document_code"] = fetchPhraseAgainstID(translations, "1037").replaceFirstChar { it.uppercaseChar() }
        phrases["document_number"] = fetchPhraseAgainstID(translations, "44")
        phrases["issuing_authority"] = fetchPhraseAgainstID(translations, "3541")
        phrases["issuing_country"] = fetchPhraseAgainstID(translations, "3578")
        phrases["issue_date"] = fetchPhraseAgainstID(translations, "42")
        phrases["expiry_date"] = fetchPhraseAgainstID(translations, "43")
        phrases["skip"] = fetchPhraseAgainstID(translations, "358")
        phrases["confirm"] = fetchPhraseAgainstID(translations, "712")
        phrases["continue"] = fetchPhraseAgainstID(translations, "22")
        // Locale and direction come from Locale.getDefault(), not from DataClass.language.
        phrases["current_locale"] = Locale.getDefault().language
        phrases["theme_color"] = DataClass.configObject.themeColor.toString()
        phrases["button_primary_color"] = AppColors.nfcPrimaryButtonBackGroundColor
        phrases["button_secondary_color"] = AppColors.nfcSecondaryButtonBackGroundColor
        phrases["heading_color"] = AppColors.nfcHeadingColor
        phrases["sub_heading_color"] = AppColors.nfcSubHeadingColor
        phrases["primary_text_color"] = AppColors.nfcPrimaryButtonTextColor
        phrases["secondary_text_color"] = AppColors.nfcSecondaryButtonTextColor
        phrases["primary_border_color"] = AppColors.nfcPrimaryButtonBorderColor
        phrases["secondary_border_color"] = AppColors.nfcSecondaryButtonBorderColor
        phrases["corner_radius"] = DataClass.configObject.cornerRadius.toString()
        phrases["background_color"] = DataClass.configObject.backgroundColor.toString()
        phrases["button_text_color"] = DataClass.configObject.buttonTextColor.toString()
        phrases["make_sure_your_device_is_connected_to_internet"] = fetchPhraseAgainstID(translations, "2805")
        phrases["error_occurred"] = fetchPhraseAgainstID(translations, "3582")
        phrases["nfc_is_disable"] = fetchPhraseAgainstID(translations, "3579")
        phrases["scanning_incomplete_try_again"] = fetchPhraseAgainstID(translations, "3580")
        phrases["authentication_failed"] = fetchPhraseAgainstID(translations, "3581")
        phrases["retry"] = fetchPhraseAgainstID(translations, "278")
        phrases["ok"] = fetchPhraseAgainstID(translations, "3583")
        phrases["yes"] = fetchPhraseAgainstID(translations, "34")
        phrases["no"] = fetchPhraseAgainstID(translations, "35")
        phrases["no_internet_connection"] = fetchPhraseAgainstID(translations, "1304")
        phrases["exit"] = fetchPhraseAgainstID(translations, "2794")
        phrases["direction"] = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()).toString()
        phrases["powered_by"] = fetchPhraseAgainstID(translations, "372")
        phrases["something_went_wrong"] = fetchPhraseAgainstID(translations, "1043")
        phrases["personal_number"] = fetchPhraseAgainstID(translations, "3537")
        phrases["nfc_passport_information"] = fetchPhraseAgainstID(translations, "3702")
        phrases["mrz"] = fetchPhraseAgainstID(translations, "3705")
        phrases["enable_nfc"] = fetchPhraseAgainstID(translations, "3733")
        phrases["nfc_is_disable"] = fetchPhraseAgainstID(translations, "3579")
        phrases["connection_lost"] = fetchPhraseAgainstID(translations, "3549")
        phrases["do_not_move_the_phone"] = fetchPhraseAgainstID(translations, "7469").replace("{0}", documentName)
        phrases["authenticating"] = fetchPhraseAgainstID(translations, "7467").replace("{0}", documentName)
        phrases["reading_dg1"] = fetchPhraseAgainstID(translations, "3709")
        phrases["reading_dg2"] = fetchPhraseAgainstID(translations, "3710")
        phrases["reading_dg11"] = fetchPhraseAgainstID(translations, "3711")
        phrases["reading_dg12"] = fetchPhraseAgainstID(translations, "3712")
        phrases["skip_nfc_flow"] = fetchPhraseAgainstID(translations, "358")
        phrases["connection_lost"] = fetchPhraseAgainstID(translations, "3549")
        phrases["nfc_scanning_issue"] = fetchPhraseAgainstID(translations, "3706")
        phrases["image_proofs"] = fetchPhraseAgainstID(translations, "3734")
        phrases["nfc_data"] = fetchPhraseAgainstID(translations, "3735")
        phrases["mrz_data"] = fetchPhraseAgainstID(translations, "3736")
        phrases["main_image"] = fetchPhraseAgainstID(translations, "3738")
        phrases["nfc_image"] = fetchPhraseAgainstID(translations, "3743")
        phrases["passport_image"] = fetchPhraseAgainstID(translations, "3742")
        phrases["passport"] = fetchPhraseAgainstID(translations, "16")
        phrases["religion"] = fetchPhraseAgainstID(translations, "3739")
        phrases["height"] = fetchPhraseAgainstID(translations, "3740")
        phrases["city"] = fetchPhraseAgainstID(translations, "1073")
        phrases["eyes_color"] = fetchPhraseAgainstID(translations, "3741")
        phrases["pre_scanning_text"] = fetchPhraseAgainstID(translations, "7468").replace("{0}", documentName)
        phrases["dark_mode"] = if (DataClass.configObject.dark_mode_enabled) "1" else "0"
        // pre_scanning_text is replaced only when the flag is exactly true; null and false keep
        // the document-name version set above.
        if (replacePreScanningText == true) {
            phrases["pre_scanning_text"] = fetchPhraseAgainstID(translations, "7380")
        }
        phrases["post_scanning_text"] = fetchPhraseAgainstID(translations, "7469").replace("{0}", documentName)
        phrases["connection_lost_error_title"] = fetchPhraseAgainstID(translations, "7472").replace("{0}", documentName)
        phrases["connection_lost_error_message"] = fetchPhraseAgainstID(translations, "7473").replace("{0}", documentName)
        phrases["invalid_mrz_data_error_title"] = fetchPhraseAgainstID(translations, "3719")
        phrases["invalid_mrz_data_error_message"] = fetchPhraseAgainstID(translations, "7470").replace("{0}", documentName)
        phrases["unexpected_error_title"] = fetchPhraseAgainstID(translations, "3725")
        phrases["unexpected_error_message"] = fetchPhraseAgainstID(translations, "3726")
        phrases["unknown_tag_error_title"] = fetchPhraseAgainstID(translations, "3723")
        phrases["unknown_tag_error_message"] = fetchPhraseAgainstID(translations, "3724")
        phrases["scanning_completed"] = fetchPhraseAgainstID(translations, "7471").replace("{0}", documentName)
        return phrases
    }

    /** The log tag of a class: its simple name. */
    fun getTag(cls: Class<*>): String = cls.simpleName

    /**
     * Logging is gated on DataClass.isPrintLog, read on each call.
     */
    fun printLog(tag: String, message: String) {
        if (DataClass.isPrintLog) {
            Log.d(tag, message)
        }
    }

    /**
     * The message is passed through AppLog.mask only when logging is on, so nothing is masked or
     * logged otherwise.
     */
    fun printMaskLog(tag: String, message: String) {
        if (DataClass.isPrintLog) {
            val maskedMessage = AppLog.mask(message)
            Log.d(tag, maskedMessage)
        }
    }

    /**
     * The text is encoded with Kotlin's default UTF-8 and the 32-byte digest is written as
     * lowercase hex, two characters per byte, so the result is always 64 characters. Masking with
     * 0xff keeps negative bytes positive, and single-digit values are padded, so byte 0x0a is
     * written as "0a".
     */
    fun sha256(s: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(s.toByteArray())
            val hexString = StringBuilder()

            for (byte in hashBytes) {
                val hex = Integer.toHexString(0xff and byte.toInt())
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }

            hexString.toString()
        } catch (e: java.security.NoSuchAlgorithmException) {
            sendExceptionToSentry(e)
            ""
        }
    }

    /**
     * Hashes the reference, the first and last five characters of the request ID, and the SDK
     * type, joined by ':'. An ID shorter than five characters makes substring throw
     * StringIndexOutOfBoundsException. For lengths 5 to 9 the two parts overlap: "ABCDEF" gives
     * "ABCDE" and "BCDEF".
     */
    fun eKycSourceRequestID(requestId: String): String {
        val startRequestId = requestId.substring(0, 5)
        val endRequestId = requestId.substring(requestId.length - 5)
        return sha256("${DataClass.reference}:$startRequestId:$endRequestId:${SPUtils.initiatedSdkType()}")
    }

    /**
     * Drops everything up to the first comma, such as a data-URL header; with no comma, indexOf
     * gives -1 and the whole string is kept. The image is placed at the right end of the box;
     * renderSvgInCenterOfWebView differs only in centering it.
     */
    fun renderSvgInWebView(svgBase64String: String, webView: WebView) {
        val svgBase64Data = svgBase64String.substring(svgBase64String.indexOf(",") + 1)
        webView.loadDataWithBaseURL(
            null, """
            <html>
            <head>
                <meta charset="UTF-8">
                <style>
                body, html {
                  margin: 0;
                  padding: 0;
                  width: 94%;
                  height: 94%;
                  display: flex; /* Use flexbox to align content */
                  justify-content: flex-end; /* Align content to end of flex container (right side) */
                }
                img {
              
                     display: block;
                     max-width: 100%; /* Ensure image does not exceed container width */
                     max-height: 100%; /* Ensure image does not exceed container height */
                     align-self: flex-end; /* Align image to end of flex container */
                    }
                </style>
            </head>
            <body>
            <img src="data:image/svg+xml;base64,$svgBase64Data">
            </body>
            </html>
        """, "text/html", "UTF-8", null
        )
    }

    /**
     * Same header stripping as renderSvgInWebView; the flex rules center the image both ways
     * inside the 94% box.
     */
    fun renderSvgInCenterOfWebView(svgBase64String: String, webView: WebView) {
        val svgBase64Data = svgBase64String.substring(svgBase64String.indexOf(",") + 1)
        webView.loadDataWithBaseURL(
            null, """
        <html>
        <head>
            <meta charset="UTF-8">
            <style>
            body, html {
             margin: 0;
                  padding: 0;
                  width: 94%;
                  height: 94%;
              display: flex; /* Use flexbox for alignment */
              align-items: center; /* Center vertically */
              justify-content: center; /* Center horizontally */
            }
            img {
             display: block;
              max-width: 100%; /* Ensure image does not exceed container width */
              max-height: 100%; /* Ensure image does not exceed container height */
               align-self: center;
            }
            </style>
        </head>
        <body>
        <img src="data:image/svg+xml;base64,$svgBase64Data" alt="SVG Image">
        </body>
        </html>
    """, "text/html", "UTF-8", null
        )
    }

    /**
     * The GIF is loaded by resource entry name from an android_res URL, so the file must be a .gif
     * in the drawable folder with that name. An ID that doesn't exist makes getResourceEntryName
     * throw Resources.NotFoundException. A plain WebViewClient replaces any client set before, so
     * page navigation stays inside this WebView.
     */
    fun loadGifIntoWebView(context: Context, webView: WebView, gifResourceId: Int) {
        webView.webViewClient = WebViewClient()

        val gifName = context.resources.getResourceEntryName(gifResourceId)
        val gifUrl = "file:///android_res/drawable/$gifName.gif"

        webView.loadDataWithBaseURL(
            null, """
        <html>
        <body style="margin:0;padding:0;">
            <img src="$gifUrl" style="width:100%;height:100%;display:block;object-fit:cover;">
        </body>
        </html>
    """, "text/html", "UTF-8", null
        )
    }

    /**
     * Matching ignores case, and every image type gets the jpg prefix, so "PNG" gives
     * "data:image/jpg;base64,". All video types, mov and quicktime included, get the mp4 prefix;
     * unknown types give null.
     */
    fun getFilePrefix(mimetype: String): String? {
        return when (mimetype.lowercase()) {
            "jpg", "png", "jpeg", "capture" -> "data:image/jpg;base64,"
            "pdf" -> "data:application/pdf;base64,"
            "mp4" -> "data:video/mp4;base64,"
            "mov" -> "data:video/mp4;base64,"
            "record" -> "data:video/mp4;base64,"
            "quicktime" -> "data:video/mp4;base64,"
            else -> null // Unknown file type
        }
    }

    /**
     * Returns the selected type, or else the first supported type. An empty supported list makes
     * get(0) throw IndexOutOfBoundsException. When both values are null the final toString gives
     * "null", and services other than these four give "".
     */
    fun getSelectedType(pendingSteps: PendingSteps, currentService: String): String {
        return when (currentService) {

            "document" -> pendingSteps.documentView?.selectedType
                ?: pendingSteps.documentView?.supportedTypes?.get(0)

            "address" -> pendingSteps.addressView?.selectedType
                ?: pendingSteps.addressView?.supportedTypes?.get(0)

            "document_two" -> pendingSteps.documentTwoView?.selectedType
                ?: pendingSteps.documentTwoView?.supportedTypes?.get(0)

            "consent" -> pendingSteps.consentView?.selectedType
                ?: pendingSteps.consentView?.supportedTypes?.get(0)

            else -> ""
        }.toString()
    }

    /**
     * For the address service, types listed for the country in the bundled asset are removed. If
     * that removal leaves nothing, the unfiltered list is returned instead. For example,
     * [utility_bill, bank_statement] with utility_bill listed gives [bank_statement]. The filter
     * reads the asset twice when it keeps something, and a missing view gives null.
     */
    fun getSupportedTypes(context: Context, countryCode: String, pendingSteps: PendingSteps, currentService: String): ArrayList<String>? {
        return when (currentService) {

            "document" -> pendingSteps.documentView?.supportedTypes

            "address" -> {
                val isFileSelected = filterAddressSupportedType(context, countryCode, pendingSteps.addressView?.supportedTypes).isNotEmpty()
                if (isFileSelected) filterAddressSupportedType(
                    context,
                    countryCode,
                    pendingSteps.addressView?.supportedTypes
                ) else pendingSteps.addressView?.supportedTypes
            }

            "document_two" -> pendingSteps.documentTwoView?.supportedTypes
            "consent" -> pendingSteps.consentView?.supportedTypes
            else -> ArrayList()
        }
    }

    /**
     * Keeps the first three and last two characters and puts length - 6 asterisks between them, so
     * the output is one character shorter than the input. Texts of six characters or fewer come
     * back unchanged. In LTR "+1234567890" gives "+12*****90". In RTL the parts are swapped and
     * every copy of the first character is removed from the first part before "+" is added, giving
     * "90*****12+".
     */
    fun maskMiddleChars(input: String): String {
        val length = input.length

        // If the string is less than or equal to 6 characters, return the string as is
        if (length <= 6) {
            return input
        }

        // Get the first 3 characters
        val firstPart = input.take(3)

        // Get the last 2 characters
        val lastPart = input.takeLast(2)

        // Calculate the number of asterisks needed
        val asteriskCount = length - 6
        val asterisks = "*".repeat(asteriskCount)
        printLog(TAG, firstPart)
        printLog(TAG, asterisks)
        printLog(TAG, lastPart)
        // Return the combined result
        val result = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            (firstPart + asterisks + lastPart)
        } else {
            (lastPart + asterisks + firstPart.replace(firstPart[0].toString(), "") + "+")
        }

        printLog(TAG, result)


        return result
    }

    /**
     * Reuses the caller's dialog: a showing one is dismissed, new content is inflated and set, and
     * the dialog is shown again, so repeated calls never stack dialogs. A touch outside cancels
     * it.
     */
    fun showOrientationDialog(dialog: Dialog, translations: List<Translations>, context: Context) {
        if (dialog.isShowing) dialog.dismiss()
        val dialogBinding: SpOrientationDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sp_orientation_dialog, null, false)
        val dialogTextBody = fetchPhraseAgainstID(translations, "7462")
        val dialogTextHeading = fetchPhraseAgainstID(translations, "7463")
        dialogBinding.let {
            it.colors = AppColors
            it.bodyTextView.text = dialogTextBody
            it.titleTextView.text = dialogTextHeading
        }

        dialog.apply {
            setCanceledOnTouchOutside(true)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    /**
     * The dialog can't be cancelled by back or by touching outside. Retry calls onRetry without
     * dismissing, so the caller keeps the returned dialog to close it; the exit button dismisses
     * first, then calls onClose. The exit button is hidden when the config disables cancelling.
     */
    fun showNoInternetDialog(serviceList: List<Translations>, activity: Context, onRetry: () -> Unit, onClose: () -> Unit): Dialog {
        val dialog = Dialog(activity)
        val dialogBinding: DialogboxSpCoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialogbox_sp_core, null, false
        )

        val dialogTextBody = fetchPhraseAgainstID(serviceList, "1304")
        val dialogTextHeading = fetchPhraseAgainstID(serviceList, "2805")
        val dialogTextCancel = fetchPhraseAgainstID(serviceList, "2794")
        val dialogTextConfirm = fetchPhraseAgainstID(serviceList, "278")

        dialogBinding.let {
            it.colors = AppColors
            it.bodyTitle.text = dialogTextBody
            it.bodyText.text = dialogTextHeading
            it.primaryButton.text = dialogTextConfirm
            it.secondaryButton.text = dialogTextCancel
            it.secondaryButton.visibility = View.VISIBLE
            dialog.setContentView(it.root)
        }
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!dialog.isShowing) dialog.show()

        dialogBinding.primaryButton.setSafeOnClickListener(0) {
            onRetry()
        }

        dialogBinding.secondaryButton.setSafeOnClickListener(0) {
            dialog.dismiss()
            onClose()
        }

        if (DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION) {
            dialogBinding.secondaryButton.visibility = View.GONE
        }
        return dialog
    }

    /**
     * Each exit dialog is added as a weak reference to DialogManager.dialogs. Both buttons dismiss
     * the dialog before calling their callback. Dismissing or cancelling it closes every tracked
     * dialog still showing and empties the list, dropping entries whose dialog has already been
     * collected.
     */
    fun showExitDialog(translations: List<Translations>, context: Context, acceptClickListener: () -> Unit, rejectClickListener: () -> Unit) {
        val dialog = Dialog(context)
        val dialogBinding: DialogboxSpCoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialogbox_sp_core, null, false
        )

        val dialogTextBody = fetchPhraseAgainstID(translations, "3160")
        val dialogTextHeading = fetchPhraseAgainstID(translations, "3352")
        val dialogTextCancel = fetchPhraseAgainstID(translations, "289")
        val dialogTextConfirm = fetchPhraseAgainstID(translations, "712")

        dialogBinding.let {
            it.colors = AppColors
            it.bodyTitle.text = dialogTextBody
            it.bodyText.text = dialogTextHeading
            it.primaryButton.text = dialogTextConfirm
            it.secondaryButton.text = dialogTextCancel
            it.secondaryButton.visibility = View.VISIBLE
            dialog.setContentView(it.root)
        }
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        DialogManager.dialogs.add(WeakReference(dialog))
        printLog(DialogManager.TAG, DialogManager.dialogs.size.toString())
        dialogBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
            acceptClickListener()
        }

        dialogBinding.secondaryButton.setOnClickListener {
            dialog.dismiss()
            rejectClickListener()
        }

        dialog.setOnDismissListener {
            val iterator = DialogManager.dialogs.iterator()
            while (iterator.hasNext()) {
                val openDialog = iterator.next().get()
                if (openDialog != null && openDialog.isShowing) {
                    openDialog.dismiss()
                }
                iterator.remove()
            }
        }

        dialog.setOnCancelListener {
            val iterator = DialogManager.dialogs.iterator()
            while (iterator.hasNext()) {
                val openDialog = iterator.next().get()
                if (openDialog != null && openDialog.isShowing) {
                    openDialog.dismiss()
                }
                iterator.remove()
            }
        }
    }

    /**
     * Back and outside touches can't close this dialog; only the logo, which cancels it, or the
     * action button can. The first three reasons enable the action at once. "other" also needs a
     * non-empty detail and shows the input field.
     */
    fun showHelpDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        dataModel: VerificationData,
        lifecycleOwner: LifecycleOwner,
        helpClickListener: (HashMap<String, String>) -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = SpDialogHelpBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.setVerificationData(dataModel)
        binding.setAppColors(AppColors)
        binding.lifecycleOwner = lifecycleOwner
        dialog.show()
        binding.logoImage.setOnClickListener {
            dialog.cancel()
        }
        setBackgroundGradient(false, binding.actionButton, binding.actionButton.context)
        // One map serves all choices, so picking another reason after "other" keeps the earlier
        // "detail" entry in what is sent.
        val reasons = HashMap<String, String>()
        binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioOption1.id -> {
                    reasons["key"] = "camera"
                    reasons["reason"] = binding.radioOption1.text.toString()
                    binding.actionButton.isEnabled = true
                    setBackgroundGradient(true, binding.actionButton, binding.actionButton.context)
                    binding.inputField.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                }

                binding.radioOption2.id -> {
                    reasons["key"] = "missing_document"
                    reasons["reason"] = binding.radioOption2.text.toString()
                    binding.actionButton.isEnabled = true
                    setBackgroundGradient(true, binding.actionButton, binding.actionButton.context)
                    binding.inputField.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                }

                binding.radioOption3.id -> {
                    reasons["key"] = "not_show_document"
                    reasons["reason"] = binding.radioOption3.text.toString()
                    binding.actionButton.isEnabled = true
                    setBackgroundGradient(true, binding.actionButton, binding.actionButton.context)
                    binding.inputField.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                }

                binding.radioOption4.id -> {
                    reasons["key"] = "other"
                    reasons["reason"] = binding.radioOption4.text.toString()
                    reasons["detail"] = binding.inputField.text.toString()
                    if (binding.inputField.text.toString().isNotEmpty()) {
                        binding.actionButton.isEnabled = true
                        setBackgroundGradient(true, binding.actionButton, binding.actionButton.context)
                    } else {
                        binding.actionButton.isEnabled = false
                        setBackgroundGradient(false, binding.actionButton, binding.actionButton.context)
                    }
                    binding.inputField.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
        }
        // Typing a detail enables accept and shows the count of characters typed.
        binding.inputField.addTextChangedListener(HelpFeedbackTextWatcher(binding))
        binding.actionButton.setOnClickListener {
            // The detail may have been typed after the "other" reason was picked
            if (reasons["key"] == "other") {
                reasons["detail"] = binding.inputField.text.toString()
            }
            reasons["request_id"] = DataClass.reference
            // The token is the SHA-256 hex of a fixed prefix joined to the trimmed reference,
            // while request_id is the reference as stored.
            reasons["token"] = sha256("YOUR_HELP_TOKEN_SALT" + DataClass.reference.trim())
            helpClickListener(reasons)
            dialog.cancel()
        }
        dialog.setOnCancelListener {
            binding.inputField.clearFocus()
        }
    }

    /**
     * A plain alert with one OK button; it can't be dismissed otherwise, so onPositiveClick always
     * runs once the user goes on.
     */
    fun showAlertDialogBox(activity: Activity, title: String, message: String, onPositiveClick: () -> Unit) {
        // Built on the activity, so it must be called while that activity is alive and on the main
        // thread.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onPositiveClick()
            }
            .show()
    }

    /**
     * Starts on today's date. The month follows Calendar and is 0-based, so picking March passes 2
     * to onDateSelected.
     */
    fun showDatePicker(context: Context, onDateSelected: (Int, Int, Int) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->
            onDateSelected(selectedYear, selectedMonth, selectedDay)
        }, year, month, day).show()
    }

    /**
     * Linear scan with a case-insensitive match, first match wins. The !! makes an entry with a
     * null iso that comes before the match throw NullPointerException; no match returns null.
     */
    fun getCountryNameByIso(code: String, allowedCountries: ArrayList<AllowedCountries>): String? {
        for (i in 0 until allowedCountries.size) {
            val iso = allowedCountries[i].iso!!
            if (code.equals(iso, ignoreCase = true)) {
                return allowedCountries[i].nicename!!
            }
        }
        return null
    }

    /**
     * Reads and parses backside_config.json on each call. Country and type are compared ignoring
     * case, so an entry for "ae" listing "id_card" makes ("AE", "ID_CARD") true. A country that is
     * absent, or has no types, gives false; a missing asset file throws an IOException.
     */
    internal fun isTypeAllowed(context: Context, clientKey: String, type: String): Boolean {
        val jsonString = loadJsonFromAssets(context, "backside_config.json")
        val backsideConfigType = object : TypeToken<List<CountryType>>() {}.type
        val typesBackSideValue = Gson().fromJson<List<CountryType>>(jsonString, backsideConfigType)
        val selectedType = typesBackSideValue.find { it.country.equals(clientKey, true) }
        return selectedType?.selectedType?.let {
            it.any { it.equals(type, true) }
        } ?: false

    }

    /**
     * Copies the supported types first, so the caller's list is not changed, then removes every
     * type the asset lists for the country; an unknown country or a null list of types leaves the
     * copy whole.
     */
    private fun filterAddressSupportedType(context: Context, clientKey: String?, supportedTypes: ArrayList<String>?): ArrayList<String> {
        val types = ArrayList<String>()
        supportedTypes?.let { types.addAll(it) }

        val jsonString = loadAddressJsonFromAssets(context, "address_supported_types.json")
        val backsideConfigType = object : TypeToken<List<CountryType>>() {}.type
        val typesBackSideValue = Gson().fromJson<List<CountryType>>(jsonString, backsideConfigType)
        val selectedType = typesBackSideValue.find { it.country.equals(clientKey, true) }
        return selectedType?.selectedType?.let {
            types.removeAll(it.toSet())
            types
        } ?: types
    }

    /**
     * Reads the whole asset as UTF-8 text; the use blocks close every stream even when reading
     * throws.
     */
    private fun loadJsonFromAssets(context: Context, fileName: String): String {
        return context.assets.open(fileName).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                BufferedReader(reader).use { bufferedReader ->
                    bufferedReader.readText()
                }
            }
        }
    }

    /**
     * Same reader as loadJsonFromAssets, kept for the address asset.
     */
    private fun loadAddressJsonFromAssets(context: Context, fileName: String): String {
        return context.assets.open(fileName).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                BufferedReader(reader).use { bufferedReader ->
                    bufferedReader.readText()
                }
            }
        }
    }

    /**
     * Acts only for document, document_two and address. For any other service, or when the step
     * has no supported types, completeListener is never called, so callers must not wait on it in
     * those cases. Back side counts as required only when backsideProofRequired is exactly "1".
     */
    fun checkBackSideProofs(context: Context, pendingSteps: PendingSteps, viewModel: MainViewModel, lifecycleCoroutineScope: LifecycleCoroutineScope, completeListener: (Boolean) -> Unit) {

        if (viewModel.currentServiceLiveData.value == "document" || viewModel.currentServiceLiveData.value == "document_two" || viewModel.currentServiceLiveData.value == "address") {
            val listArray = when (viewModel.currentServiceLiveData.value) {
                "document" -> pendingSteps.documentView?.supportedTypes
                "document_two" -> pendingSteps.documentTwoView?.supportedTypes
                else -> pendingSteps.addressView?.supportedTypes
            }

            val backSideRequired = when (viewModel.currentServiceLiveData.value) {
                "document" -> pendingSteps.documentView?.backsideProofRequired == "1"
                "document_two" -> pendingSteps.documentTwoView?.backsideProofRequired == "1"
                else -> pendingSteps.addressView?.backsideProofRequired == "1"
            }

            listArray?.let { list ->
                val supportedTypeList = ArrayList<String>()
                // The types are copied so the background job works on its own list rather than on
                // the pending step's list.
                supportedTypeList.addAll(list)
                backSideProofLocalFile(
                    context = context,
                    backSideRequired = backSideRequired,
                    supportedTypeList = supportedTypeList,
                    mainViewModel = viewModel,
                    scope = lifecycleCoroutineScope,
                    listener = completeListener
                )
            }
        }
    }

    /**
     * Once the flow reaches the proof step (proof true), a document or address service that accepts
     * a single supported type has that type's back-side rule set in requestParams.
     */
    fun onCheckSupportedType(proof: Boolean?, activity: ShuftiProMainActivity) {
        if (proof != true) return
        val viewModel = activity.viewModel
        val service = viewModel.currentServiceLiveData.value ?: return
        val supportedTypes = getSupportedTypes(activity, viewModel.countryCode, viewModel.pendingSteps, service)
        // Runs only when exactly one type is supported; the empty lambda means the result is used
        // only through requestParams.
        if (supportedTypes?.size == 1) {
            checkBackSideForSingleSupportedTypeLocalFile(activity, supportedTypes[0], viewModel) {}
        }
    }

    fun checkBackSideForSingleSupportedTypeLocalFile(context: Context, supportedType: String, mainViewModel: MainViewModel, listener: (Boolean) -> Unit) {

        // The merchant rule is "1" only for a non-passport type under document, document_two or
        // address with backsideProofRequired "1".
        when (checkServiceBackSideFromMerchant(mainViewModel, supportedType) == "1") {
            true -> {
                // The listener runs before requestParams is cleared and filled, so a listener that
                // reads requestParams sees its previous contents; the false branch below fills it
                // first.
                listener(true)
                printLog(TAG, "${true}")

                mainViewModel.requestParams.clear()
                if (supportedType != "passport") {
                    mainViewModel.requestParams[supportedType] = true
                } else {
                    mainViewModel.requestParams[supportedType] = isTypeAllowed(context, mainViewModel.countryCode.lowercase(Locale.getDefault()), supportedType)
                }
            }

            false -> {
                // Without the merchant rule the bundled asset decides, keyed by the lowercased
                // country code; requestParams is not cleared here, so entries for other types
                // stay.
                val isSelectedFileBackSide = isTypeAllowed(context, mainViewModel.countryCode.lowercase(Locale.getDefault()), supportedType)
                mainViewModel.requestParams[supportedType] = isSelectedFileBackSide
                listener(isSelectedFileBackSide)
            }
        }
    }

    /**
     * ################### BACK SIDE PROOF  ##################
     * */
    private fun backSideProofLocalFile(context: Context, backSideRequired: Boolean, supportedTypeList: ArrayList<String>, mainViewModel: MainViewModel, scope: LifecycleCoroutineScope, listener: (Boolean) -> Unit) {
        // Launched on IO in the lifecycle scope, so the job is cancelled when that lifecycle is
        // destroyed.
        scope.launch(Dispatchers.IO) {
            backSideProofLocalFileJob(supportedTypeList, mainViewModel, listener, backSideRequired, context)
        }
    }

    private fun checkServiceBackSideFromMerchant(mainViewModel: MainViewModel, source: String): String {

        // A passport always gives "0", whatever its case or surrounding spaces, so " PASSPORT "
        // gives "0" as well; other types take the current service's backsideProofRequired, with
        // "0" when it or the view is missing.
        val sourceText = if (source.trim().equals("Passport", ignoreCase = true)) {
            "0"
        } else {

            when (mainViewModel.currentServiceLiveData.value) {
                "document" -> {
                    mainViewModel.pendingSteps.documentView?.backsideProofRequired ?: "0"
                }

                "document_two" -> {
                    mainViewModel.pendingSteps.documentTwoView?.backsideProofRequired ?: "0"
                }

                "address" -> {
                    mainViewModel.pendingSteps.addressView?.backsideProofRequired ?: "0"
                }

                else -> {
                    "0"
                }
            }
        }
        return sourceText

    }

    /**
     * Builds the JSON used to send the payload encrypted. Each call makes a new AES-256 key and a
     * random 16-byte IV, encrypts with CBC and PKCS5 padding, and wraps the raw key with the RSA
     * public key. Any exception, such as a malformed key, is logged and turns into null, as does a
     * null key.
     */
    fun encryptData(requestId: String, payload: String, rsaPublicKey: String?): JSONObject? {
        return try {
            if (rsaPublicKey == null) {
                printLog(TAG, "rsaPublicKey is null")
                return null
            }

            // Step 1: Generate AES-256 key and IV
            val keyGenerator = KeyGenerator.getInstance("AES").apply {
                init(256)
            }
            val aesKey = keyGenerator.generateKey()
            val iv = ByteArray(16).apply { SecureRandom().nextBytes(this) }
            val ivSpec = IvParameterSpec(iv)

            // Step 2: Encrypt mobile payload with AES
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.ENCRYPT_MODE, aesKey, ivSpec)
            }
            val encryptedPayload = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))

            //Step 3: Combine IV and encrypted payload and convert to Base64
            val e_data = Base64.encodeToString(iv + encryptedPayload, Base64.NO_WRAP)

            // Step 4: Encrypt AES key with RSA public key for OAEP
            // Clean up the RSA public key string
            val cleanedPublicKey = rsaPublicKey.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\\s+".toRegex(),
                "")
            val publicKeyBytes = Base64.decode(cleanedPublicKey, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val  publicKey = keyFactory.generatePublic(keySpec)
            // The explicit OAEPParameterSpec sets SHA-256 for both the digest and MGF1, so the
            // receiver must use SHA-256 for both to unwrap the key.
            val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    publicKey,
                    OAEPParameterSpec(
                        "SHA-256",
                        "MGF1",
                        MGF1ParameterSpec.SHA256,
                        PSource.PSpecified.DEFAULT
                    )
                )
            }
            // With a 2048-bit key the wrapped AES key is 256 bytes, which is 344 Base64
            // characters.
            val e_ref = Base64.encodeToString(rsaCipher.doFinal(aesKey.encoded), Base64.NO_WRAP)

            // Step 6: Create JSON object
            val jsonObject = JSONObject().apply {
                put("request_id", requestId)
                put("e_ref", e_ref)
                put("e_data", e_data)
                put("source", "user")
            }

            // Return the constructed JSON object
            jsonObject
        } catch (e: Exception) {
            printLog(TAG, "encryption ${e.message}")
            null

        }
    }


    /**
     * Same scheme and fields as encryptData, but the result is a Gson JsonObject and there is no
     * try. A malformed key or a cipher error is thrown to the caller instead of giving null; only
     * a null key returns null.
     */
    fun encryptDataOCR(requestId: String, payload: String, rsaPublicKey: String?): JsonObject? {
        if (rsaPublicKey == null) {
            printLog(TAG, "encrypted-null")
            return null
        }

        // Step 1: Generate AES-256 key and IV
        val keyGenerator = KeyGenerator.getInstance("AES").apply {
            init(256)
        }
        val aesKey = keyGenerator.generateKey()
        val iv = ByteArray(16).apply { SecureRandom().nextBytes(this) }
        val ivSpec = IvParameterSpec(iv)

        // Step 2: Encrypt mobile payload with AES
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.ENCRYPT_MODE, aesKey, ivSpec)
        }
        val encryptedPayload = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))

        //Step 3: Combine IV and encrypted payload and convert to Base64
        val e_data = Base64.encodeToString(iv + encryptedPayload, Base64.NO_WRAP)

        // Step 4: Encrypt AES key with RSA public key for OAEP
        // Clean up the RSA public key string
        val cleanedPublicKey = rsaPublicKey.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\\s+".toRegex(),
            "")
        val publicKeyBytes = Base64.decode(cleanedPublicKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val  publicKey = keyFactory.generatePublic(keySpec)
        val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply {
            init(
                Cipher.ENCRYPT_MODE,
                publicKey,
                OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT
                )
            )
        }
        val e_ref = Base64.encodeToString(rsaCipher.doFinal(aesKey.encoded), Base64.NO_WRAP)

        // Step 6: Create JSON object
        val jsonObject = JsonObject().apply {
            addProperty("request_id", requestId)
            addProperty("e_ref", e_ref)
            addProperty("e_data", e_data)
            addProperty("source", "user")
        }

        // Return the constructed JSON object
        return jsonObject
    }

    /**
     * Gson maps JSON numbers to Double and nested objects to LinkedTreeMap, so {"a":1} gives a =
     * 1.0. Blank input makes fromJson return null and the !! throw. That error and any parse error
     * are caught, giving a map whose only key "exception" holds the raw input.
     */
    fun jsonToHashMap(jsonString: String): HashMap<String, Any> {
        return try {
            // Create an instance of Gson
            val gson = Gson()

            // Define the type for the HashMap
            val type = object : com.google.gson.reflect.TypeToken<HashMap<String, Any>>() {}.type

            // Convert the JSON string to a HashMap
            gson.fromJson<HashMap<String, Any>>(jsonString, type)!!
        } catch (e: Exception) {
            sendExceptionToSentry(e)
            HashMap<String, Any>().apply { // Handle the exception
                put("exception", jsonString)
            }
        }
    }

    /**
     * Adds the raw text under "body", which replaces a "body" key already in the JSON, and adds
     * "profiles_found" only when it is given. Blank input makes fromJson return null, so put
     * throws and the same "exception" map as in jsonToHashMap is returned.
     */
    fun jsonToHashMapDemo(jsonString: String, profilesFound: Boolean? = null): HashMap<String, Any> {


        printLog(TAG, "jsonToHashMapDemo $jsonString")
        return try {

            // Create an instance of Gson
            val gson = Gson()

            // Define the type for the HashMap
            val type = object : com.google.gson.reflect.TypeToken<HashMap<String, Any>>() {}.type

            // Convert the JSON string to a HashMap
            gson.fromJson<HashMap<String, Any>>(jsonString, type).apply {
                put("body", jsonString)
                profilesFound?.let { put("profiles_found", it) }
            }

        } catch (e: Exception) {
            sendExceptionToSentry(e)
            HashMap<String, Any>().apply { // Handle the exception
                put("exception", jsonString)
            }
        }
    }

    // Converts a JSONObject to a Gson JsonObject
    fun jsonToGson(jsonObject: JSONObject): JsonObject {

        // Convert the JSON string to a Gson JsonObject
        return Gson().fromJson(jsonObject.toString(), JsonObject::class.java)

    }


    fun maskEmail(input: String): String {
        val atIndex = input.indexOf('@')
        if (atIndex != -1 && atIndex > 3) {
            return input.substring(0, 3) + "*".repeat(atIndex - 3) + input.substring(atIndex)
        }
        return input
    }


    /**
     * Returns the last '/'-separated segment, so "a/b/XYZ" gives "XYZ" and a trailing slash gives
     * "". A null verificationUrl makes the !! throw NullPointerException.
     */
    fun extractEncryptedID(body: EncryptedID): String {
        val parts = body.verificationUrl!!.split("/")
        return parts[parts.size - 1]
    }

    @JvmStatic
    fun fetchPhraseAgainstIDNonSpace(translations: List<Translations>, pID: String): String {
        val trans = findTranslationByPhraseId(translations, pID)

        // Return the decoded translation if it's not null or empty, otherwise return an empty string
        return if (!trans.isNullOrEmpty()) {
            decodeHtmlEntities(trans)
        } else {
            ""
        }
    }

    // Converts HTML entities to characters
    private fun decodeHtmlEntities(text: String): String {
        // FROM_HTML_MODE_LEGACY decodes entities such as "&amp;" to "&" and drops tags. Line
        // breaks from <br> or <p> survive as characters in the string.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    // Returns the translation text for the phraseId if it exists
    private fun findTranslationByPhraseId(translationList: List<Translations>?, phraseId: String?): String? {
        // The first entry with an equal phraseId wins; a null list or no match gives null.
        return translationList?.firstOrNull { it.phraseId == phraseId }?.translation
    }

    @JvmStatic
    fun fetchPhraseAgainstID(translations: List<Translations>, pID: String): String {
        val translation = findTranslationByPhraseId(translations, pID)
        return if (!translation.isNullOrEmpty()) {
            // A single space is appended after the decoded text
            "${decodeHtmlEntities(translation)} "
        } else {
            // Only when no translation is found, a small built-in table answers some IDs without
            // the trailing space, and any other ID gives a single space. The table is rebuilt on
            // each miss, so the loading-text entry always reflects the current
            // DataClass.configObject.
            val phrases = mutableMapOf<String, String>()
            phrases["1346"] = "Shufti Pro acknowledges your right to request access or erasure of your data. You may review our"
            phrases["510"] = "Privacy Policy"
            phrases["1348"] = "or contact us at"
            phrases["2794"] = "Exit"
            phrases["289"] = "Cancel"
            phrases["1304"] = "Slow or no internet connection found"
            phrases["2805"] = "Make sure your device is connected to the internet"
            phrases["278"] = "Retry"
            phrases["3160"] = "Cancel Verification"
            phrases["3352"] = "Do you want to cancel the verification process?"
            phrases["712"] = "Confirm"
            phrases["2333"] = DataClass.configObject.loadingText
            phrases["352"] = "Verification Successful"
            phrases["420"] = "Proceed"
            phrases["75"] = "Verification Failed"
            return phrases[pID] ?: " "
        }
    }

    /**
     * Runs blurBitmap on the IO dispatcher and returns its bitmap on the caller's dispatcher,
     * which is Main when called from blurViewGroup.
     */
    internal suspend fun blur(context: Context, originalBitmap: Bitmap, blurRadius: Float): Bitmap {
        val blurredBitmap = withContext(Dispatchers.IO) {
            blurBitmap(context, originalBitmap, blurRadius)
        }
        return blurredBitmap
    }
}

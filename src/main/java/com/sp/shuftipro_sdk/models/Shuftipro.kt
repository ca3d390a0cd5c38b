/*
 * Starts an identity verification screen in two ways and keeps one shared instance for both.
 * register fills style defaults, checks the base url, opens a socket channel and starts a status
 * poll that repeats itself. Whichever of the channel or the poll first reports "request.pending"
 * starts ShuftiProMainActivity, and claimLaunch makes sure only one of them does.
 * shuftiproVerification checks the request and auth objects, fills theme defaults, copies the
 * settings into DataClass and starts the activity directly. The initiateSDK flag, cleared by
 * returnWithError, is what stops either path from launching. unRegister resets the poll delay and
 * launch flags and stops the channel and the current poll, so the next register starts fresh.
 */
package com.sp.shuftipro_sdk.models

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.listener.SingleSdkApiCallListener
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SingleWebSdkConnectionHandler
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class Shuftipro private constructor() {

    /**
     * Kept private so that callers can only observe the read-only apiResponse view.
     */
    private val _apiResponse: MutableLiveData<ShuftiResult<EncryptedID>> = MutableLiveData()
    val apiResponse: LiveData<ShuftiResult<EncryptedID>> get() = _apiResponse
    /**
     * Holds the most recent poll coroutine. Each round replaces it, so cancel() stops only the
     * round that is waiting now.
     */
    private var job: Job? = null
    /**
     * Set to true at the start of each public entry point and set to false by returnWithError.
     * Both launch paths check it before starting the activity.
     */
    private var initiateSDK = true
    /**
     * Delay in milliseconds before each poll. The first round runs at once; after any answer,
     * success or exception, it becomes 30000, so later rounds wait 30 s. Only unRegister sets it
     * back to 0.
     */
    internal var poolingDelay: Long = 0L // initially set to 0 for instant api call
    private var handler = Handler(Looper.getMainLooper())


    /**
     * Sends the ids together with the SDK source type and version to the repository's status
     * check. Both listener callbacks schedule the next round through checkStatusApi, so the
     * polling is a chain of single calls rather than a loop.
     */
    private suspend fun apiCalltoCheckStatus(clientId: String, customerId: String, ctx: Context) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("client_id", clientId)
        jsonObject.addProperty("customer_id", customerId)
        jsonObject.addProperty("initiated_source", SPUtils.initiatedSdkType())
        jsonObject.addProperty("initiated_source_version", SPUtils.initiatedSdkVersion())


        DependencyProvider.provideRepository().checkVerificationStatus(jsonObject, object : SingleSdkApiCallListener {
            override fun verificationStatus(responseSet: EncryptedID) {
                SPUtils.printLog("success", responseSet.toString())
                // The activity starts only when error is exactly false (a null skips it), the
                // event is "request.pending" and claimLaunch wins the race against the socket
                // callback in register.
                if (responseSet.error == false) {
                    if (responseSet.event == "request.pending" && claimLaunch()) {
                        val mainIntent = Intent(ctx, ShuftiProMainActivity::class.java)
                        // ctx may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                        // to start an activity from any other Context.
                        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The parsed response is turned back into JSON under the same
                        // "socket_response" key that the socket path fills with the raw message
                        // text.
                        mainIntent.putExtra("socket_response", Gson().toJson(responseSet))
                        ctx.startActivity(mainIntent)
                    }
                }
                // Set before rescheduling, so every round after the first waits 30 s, whatever the
                // verification status was.
                poolingDelay = 30000L
                checkStatusApi(clientId, customerId, ctx)
            }


            override fun verificationStatus(exception: Exception) {
                SPUtils.printLog("Exception", exception.toString())
                poolingDelay = 30000L
                checkStatusApi(clientId, customerId, ctx)
            }
        })
    }

    private fun checkAndModifyBaseUrl(configObject: JSONObject, cb: ShuftiVerifyListener): String {
        val validDomains = listOf(
            "api.shuftipro.com",
            "us-api.shuftipro.com",
            "uae-api.shuftipro.com",
            "st-api.shuftiapps.com",
            "st-us-api.shuftiapps.com",
            "st-uae-api.shuftiapps.com",
            "ts-api.shuftiapps.com",
            "ts-us-api.shuftiapps.com",
            "ts-uae-api.shuftiapps.com"
        )

        val baseUrl = configObject.optString("base_url")

        // An empty or absent base_url is reported, and the empty string is returned as it is.
        if (baseUrl.isEmpty()) {
            returnWithError(cb, "Empty Base url")
            return baseUrl
        }

        val regex = "^(https://)?(${validDomains.joinToString("|").replace(".", "\\.")})(/.*)?$"
        val pattern = Regex(regex, RegexOption.IGNORE_CASE)

        if (!pattern.matches(baseUrl)) {
            returnWithError(cb, "Invalid base url")
        }

        return if (!baseUrl.startsWith("https://")) {
            // Prepend https://
            "https://$baseUrl"
        } else {
            baseUrl
        }
    }

    /**
     * Changes configObject in place, and may add redirect_url to requestObject. Dark mode
     * overwrites the theme keys whatever the caller set; otherwise only missing keys get the light
     * defaults. The shared block after that fills whatever is still missing in either mode.
     */
    private fun checkConfigObjectSettings(
        configObject: JSONObject,
        requestObject: JSONObject
    ) {


        // A value that cannot be read as a boolean makes getBoolean throw JSONException. This
        // method runs outside shuftiproVerification's try blocks, so that exception reaches the
        // caller.
        if (configObject.has("dark_mode_enabled") && configObject.getBoolean("dark_mode_enabled")) {

            // This flag in DataClass is only ever set here; nothing in this class clears it.
            DataClass.isDarkModeEnabled = true
            configObject.put(
                "icon_color",
                "#FFFFFF"
            )
            configObject.put(
                "corner_radius",
                100f
            )
            configObject.put(
                "theme_color",
                "#539FF9"
            )
            configObject.put(
                "theme_background_color",
                "#539FF9"
            )

            configObject.put(
                "theme_light_color",
                "#35393D"
            )

            configObject.put(
                "card_background_color",
                "#35393D"
            )

            configObject.put(
                "background_color",
                "#1F2428"
            )
            configObject.put(
                "shuftipro_light_icon",
                true
            )
            configObject.put(
                "shuftipro_light_icon",
                true
            )
            configObject.put(
                "stroke_color",
                "#5C6C80"
            )

        } else {
            if (configObject.has("loader_color")) {
                // Stored as the raw text and not parsed here, unlike the loader text colour below.
                AppColors.loaderLogoColor = configObject.get("loader_color").toString()
            }
            if (configObject.has("loader_text_color")) {
                // An unparsable colour, such as a three-digit hex, keeps the default.
                try {
                    AppColors.loaderTextColor =
                        Color.parseColor(configObject.get("loader_text_color").toString())
                } catch (e: IllegalArgumentException) {
                    ExceptionLogger.log(e, SPUtils, "ShuftiPro")
                }
            }

            // In light mode each key below is filled only when the caller left it out.
            if (!configObject.has("theme_color")) {
                configObject.put(
                    "theme_color",
                    "#539FF9"
                )
            }

            if (!configObject.has("theme_background_color")) {
                configObject.put(
                    "theme_background_color",
                    "#FFFFFF"
                )
            }

            if (!configObject.has("theme_light_color")) {
                configObject.put(
                    "theme_light_color",
                    "#F1F6FB"
                )
            }

            if (!configObject.has("corner_radius")) {
                configObject.put(
                    "corner_radius",
                    100f
                )
            }

            if (!configObject.has("stroke_color")) {
                configObject.put(
                    "stroke_color",
                    "#D7E0E9"
                )
            }

        }


        // These shared defaults are the same ones register fills before it parses its config.
        if (!configObject.has("button_text_color")) {
            configObject.put(
                "button_text_color",
                "#FFFFFF"
            )
        }
        if (!configObject.has("heading_color")) {
            configObject.put(
                "heading_color",
                "#272462"
            )
        }
        if (!configObject.has("sub_heading_color")) {
            configObject.put(
                "sub_heading_color",
                "#272462"
            )
        }
        if (!configObject.has("button_primary_color")) {
            configObject.put(
                "button_primary_color",
                "#EF5350"
            )
        }
        if (!configObject.has("button_secondary_color")) {
            configObject.put(
                "button_secondary_color",
                "#FF5574"
            )
        }
        if (!configObject.has("theme_color")) {
            configObject.put(
                "theme_color",
                "#EF5350"
            )
        }
        if (!configObject.has("background_color")) {
            configObject.put(
                "background_color",
                "#FFFFFF"
            )
        }
        if (!configObject.has("stroke_color")) {
            configObject.put(
                "stroke_color",
                "#D4E2FF"
            )
        }
        if (!configObject.has("base_url")) {
            configObject.put(
                "base_url",
                "api.shuftipro.com"
            )
        }
        // The key only has to be present; its value is ignored and the config flag is always set
        // to true.
        if (requestObject.has("SDK_DISABLE_CANCEL_VERIFICATION")) {
            configObject.put(
                "SDK_DISABLE_CANCEL_VERIFICATION",
                true
            )
        }

        // getString turns a non-string value into text and throws only if the key holds null.
        if (requestObject.has("loading_text")) {
            configObject.put(
                "loading_text",
                requestObject.getString("loading_text")
            )
        }

        //         New Services Redirect validation
        if (requestObject.has("ekyc")) {
            // This applies only when ekyc is requested with no other service key from
            // serviceArray. An absent or empty redirect_url then gets the default address, while a
            // non-empty one is kept.
            if (!serviceArray.any { requestObject.has(it) }) {
                if (requestObject.has("redirect_url")) {
                    if (requestObject.getString("redirect_url").isEmpty()) {
                        requestObject.put(
                            "redirect_url",
                            "https://backoffice.shuftipro.com"
                        )
                    }
                } else {
                    requestObject.put("redirect_url", "https://backoffice.shuftipro.com")
                }
            }
        }
    }

    /**
     * Request keys that count as other services in the ekyc redirect rule above.
     */
    private val serviceArray =
        arrayOf(
            "document",
            "document_two",
            "consent",
            "address",
            "face",
            "background_checks",
            "phone",
            "email_verify",
            "aml_for_businesses",
            "questionnaire",
            "kyb"
        )

    /* Calls the status api after poolingDelay; each result schedules the next call */
    internal fun checkStatusApi(clientId: String, customerId: String, ctx: Context) {
        // GlobalScope ties the poll to no lifecycle, so only cancelling job stops it. When
        // isVerificationCompleted is set, the flag is cleared and one more delay is added before
        // the call. With a 30000 ms delay, that round waits 60 s in total.
        job = GlobalScope.launch {
            delay(poolingDelay)
            if (!DataClass.isVerificationCompleted) {
                apiCalltoCheckStatus(clientId, customerId, ctx)
            } else {
                DataClass.isVerificationCompleted = false
                delay(poolingDelay)
                apiCalltoCheckStatus(clientId, customerId, ctx)
            }
        }
    }

    /**
     * Sets sdkProcess unless it is set already. The channel's push and the poll's answer arrive on
     * two threads at once, so checking and setting it must be one step.
     */
    private fun claimLaunch(): Boolean = synchronized(DataClass) {
        // also returns the old value before it is overwritten with true. The first caller sees
        // false and gets true; any later caller sees true and gets false.
        !DataClass.sdkProcess.also { DataClass.sdkProcess = true }
    }

    /**
     * The listener receives a map holding only "error" -> msg. Clearing initiateSDK is what blocks
     * the activity launch in shuftiproVerification and the rest of register.
     */
    private fun returnWithError(cb: ShuftiVerifyListener, msg: String) {
        initiateSDK = false
        val responseObject = JSONObject()
        responseObject.put("error", msg)
        // The error map is built by turning the one-key JSON into text and then into a HashMap
        // through SPUtils.
        cb.verificationStatus(
            SPUtils.jsonToHashMap(
                responseObject.toString()
            )
        )
    }

    companion object {
        private var instance: Shuftipro? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Shuftipro {
            // @Synchronized makes concurrent first calls create one instance. Fields such as job
            // and poolingDelay then persist across register and verification calls.
            if (instance == null) instance = Shuftipro()
            // The non-null assertion is safe because the line above fills the field, and the
            // method is synchronized.
            return instance!!
        }
    }


    /**
     * Sets up a single-web session. It fills default colours, validates the base url, then opens
     * the socket channel and starts polling. Any exception is reported to callBackListener as an
     * error map.
     */
    fun register(
        clientId: String,
        customerId: String,
        configObject: JSONObject,
        context: Context,
        callBackListener: ShuftiVerifyListener
    ) {
        initiateSDK = true
        try {
            // disableForegroundDispatch needs an Activity. A Context that is not an Activity makes
            // the cast throw; like any other failure here, it is logged and registration goes on.
            NfcAdapter.getDefaultAdapter(context)?.apply {
                disableForegroundDispatch(context as Activity)
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, SPUtils, "ShuftiPro")
        }

        // This stays true until unRegister clears it.
        DataClass.isSingleWebSdk = true

        // Unlike shuftiproVerification, register applies no dark-mode or light-theme pass. It only
        // fills these missing keys.
        if (!configObject.has("button_text_color")) {
            configObject.put(
                "button_text_color",
                "#FFFFFF"
            )
        }
        if (!configObject.has("heading_color")) {
            configObject.put(
                "heading_color",
                "#272462"
            )
        }
        if (!configObject.has("sub_heading_color")) {
            configObject.put(
                "sub_heading_color",
                "#272462"
            )
        }
        if (!configObject.has("button_primary_color")) {
            configObject.put(
                "button_primary_color",
                "#EF5350"
            )
        }
        if (!configObject.has("button_secondary_color")) {
            configObject.put(
                "button_secondary_color",
                "#FF5574"
            )
        }
        if (!configObject.has("theme_color")) {
            configObject.put(
                "theme_color",
                "#EF5350"
            )
        }
        if (!configObject.has("background_color")) {
            configObject.put(
                "background_color",
                "#FFFFFF"
            )
        }
        if (!configObject.has("stroke_color")) {
            configObject.put(
                "stroke_color",
                "#D4E2FF"
            )
        }
        if (!configObject.has("base_url")) {
            configObject.put(
                "base_url",
                "api.shuftipro.com"
            )
        }


        val gson = GsonBuilder().create()

        try {


            // A config that Gson cannot map onto ShuftiConfigDTO throws; the catch at the end
            // reports the message to the listener.
            DataClass.configObject = gson.fromJson(
                configObject.toString(), ShuftiConfigDTO::class.java
            )

            DataClass.shuftiVerifyListener = callBackListener
            // The NFC progress markers are reset to "0" for the new session.
            DataClass.isNfcBackPressed = "0"
            DataClass.isNFCResultSet = "0"
            DataClass.isNFCDone = "0"

            SPUtils.setAppColors(DataClass.configObject, context)

            // Validation comes after the colours are applied, so an invalid url still leaves the
            // colours set.
            DataClass.base_url =
                checkAndModifyBaseUrl(configObject, callBackListener)
            // A base url reported as invalid ends the registration: no channel, no polling.
            if (!initiateSDK) return

            DataClass.lightTheme = true
            DataClass.allowDebugging = false

            // The callback may run on the socket's thread. It launches only on the same error,
            // event and claimLaunch checks as the poll path.
            SingleWebSdkConnectionHandler.connect(
                clientId,
                customerId,
                SPUtils.initiatedSdkType(),
                SPUtils.initiatedSdkVersion()
            ) {
                if (it != null) {
                    SPUtils.printLog("singleWebSocketResponse", it.toString())
                    val responseSet: EncryptedID? = GsonBuilder()
                        .serializeNulls()
                        .create()
                        .fromJson(
                            it.toString(), EncryptedID::class.java
                        )

                    // fromJson can return null, for example for empty text, so the null check
                    // comes first.
                    if (responseSet != null) {
                        if (responseSet.error == false) {
                            if (responseSet.event == "request.pending" && claimLaunch()) {
                                val mainIntent =
                                    Intent(context, ShuftiProMainActivity::class.java)
                                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // The raw message text is passed on, not the parsed object.
                                mainIntent.putExtra("socket_response", it.toString())
                                context.startActivity(mainIntent)
                            }
                        }
                    }
                }
            }
            // Any earlier poll chain is cancelled first. The new first round waits poolingDelay,
            // which is 0 only on a fresh instance or after unRegister; a repeat register without
            // unRegister waits 30 s.
            job?.cancel()
            checkStatusApi(clientId, customerId, context)
        } catch (e: Exception) {
            // If the exception has no message, the text "null" is reported.
            returnWithError(callBackListener, e.message.toString())
        }
    }


    /*Interface for Request object and auth object*/
    fun shuftiproVerification(
        requestObject: JSONObject,
        authObject: JSONObject,
        configObject: JSONObject,
        activity: Activity,
        shuftiVerifyListener: ShuftiVerifyListener
    ) {
        // Each call starts clean, so an error reported by an earlier call does not block this one.
        initiateSDK = true
        // Unlike register, the Activity is given directly, so no cast is needed.
        try {
            NfcAdapter.getDefaultAdapter(activity)?.apply {
                disableForegroundDispatch(activity)
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, SPUtils, "ShuftiPro")
        }

        //Condition to check encrypted_id existance
        if (requestObject.has("encrypted_id")) {
            val encryptedId = requestObject.getString("encrypted_id")
            // An empty id reports an error, but the method goes on and still stores the id. The
            // cleared initiateSDK then stops the launch at the end.
            if (encryptedId.isEmpty()) {
                returnWithError(
                    shuftiVerifyListener,
                    "Invalid encrypted_id provided"
                )
            }
            DataClass.encrypted_id = encryptedId
        }

        //Condition to check for non -empty request object
        if (requestObject.length() == 0) {
            // These checks are an if/else chain, so only the first failing one is reported and the
            // rest of the setup is skipped.
            returnWithError(
                shuftiVerifyListener,
                "Request Object cannot be empty"
            )
        }
        //Condition to check the not empty auth object
        else if ((authObject.length() == 0 && DataClass.encrypted_id.isEmpty())) {
            // The auth object may be empty only when an encrypted_id is stored in DataClass.
            returnWithError(shuftiVerifyListener, "Auth Object cannot be empty")
        } else {
            // config is a separate copy made before checkConfigObjectSettings fills defaults, so
            // the payload carries the caller's own config settings.
            val mandatoryPayload = JSONObject()
            try {
                val config = JSONObject(configObject.toString())
                requestObject.put("initiated_source", SPUtils.initiatedSdkType())
                requestObject.put("initiated_source_version", SPUtils.initiatedSdkVersion())
                mandatoryPayload.put("request_object", requestObject)
                mandatoryPayload.put("config_obj", config)
            } catch (e: Exception) {
                ExceptionLogger.log(e, SPUtils, "ShuftiPro")
            }

            // This runs before Gson parses configObject, so the parsed DTO sees the filled
            // defaults.
            checkConfigObjectSettings(configObject, requestObject)


            val gson = GsonBuilder().create()
            try {
                DataClass.authObject =
                    gson.fromJson(authObject.toString(), ShuftiAuthDTO::class.java)
                DataClass.configObject =
                    gson.fromJson(configObject.toString(), ShuftiConfigDTO::class.java)
                if (requestObject.has("demo_app")) {
                    DataClass.demoApp = requestObject.getBoolean("demo_app")
                    // In demo mode, this overwrites the source version put into requestObject
                    // above.
                    if (DataClass.demoApp) requestObject.put(
                        "initiated_source_version",
                        "1.0.20"
                    )

                }

                if (requestObject.has("language")) {
                    DataClass.language = requestObject.getString("language")
                }

                if (requestObject.has("show_privacy_policy")) {
                    DataClass.showPrivacyPolicy =
                        requestObject.getString("show_privacy_policy")
                }

                if (requestObject.has("background_checks")) {
                    val backgroundObject = requestObject.getJSONObject("background_checks")
                    if (backgroundObject.has("process_from_document"))
                        DataClass.process_from_document =
                            backgroundObject.getString("process_from_document")
                }

                // "AE" or "ae" both mark a UAE request; any other country leaves the flag as it
                // was.
                if (requestObject.has("country") && requestObject.getString("country")
                        .equals("ae", true)
                ) {
                    DataClass.isUaeCountry = true
                }

                DataClass.shuftiVerifyListener = shuftiVerifyListener
                DataClass.isNfcBackPressed = "0"
                DataClass.isNFCResultSet = "0"
                DataClass.isNFCDone = "0"
                // The request is captured after all the edits above, including any redirect_url
                // default or demo version.
                DataClass.merchantRequestObject = JsonParser().parse(requestObject.toString())
                    .asJsonObject
                SPUtils.setAppColors(DataClass.configObject, activity)
                DataClass.base_url =
                    checkAndModifyBaseUrl(configObject, shuftiVerifyListener)

                DataClass.lightTheme = true
                DataClass.allowDebugging = false
                // Without an encrypted_id, the request needs a reference of at least 6 characters.
                // For example, "abc12" (5) is rejected and "abc123" is accepted; a missing
                // reference stops at the has check.
                if (DataClass.encrypted_id.isEmpty() && (!requestObject.has("reference") || requestObject.getString(
                        "reference"
                    )
                        .length < 6)
                ) {
                    returnWithError(
                        shuftiVerifyListener,
                        activity.getString(R.string.invalid_reference)
                    )
                }

                //spmob0 send to socket server
                if (initiateSDK) {

                    // Without an encrypted id, the reference is stored and the payload is logged
                    // under "SPMOB0". With one, the payload is kept in DataClass.spmob0 instead.
                    if (DataClass.encrypted_id.isEmpty()) {
                        DataClass.reference = requestObject.getString("reference")
                        SocketIOManager.saveLog(
                            "SPMOB0",
                            mandatoryPayload.toString()
                        )

                    } else DataClass.spmob0 = mandatoryPayload


                    // The activity is started from an Activity, so no NEW_TASK flag is needed
                    // here.
                    val mainIntent = Intent(activity, ShuftiProMainActivity::class.java)
                    activity.startActivity(mainIntent)
                }
            } catch (e: Exception) {
                // This catches JSON, Gson and parsing failures; any exception raised inside the
                // listener itself also ends up here.
                returnWithError(shuftiVerifyListener, e.message.toString())
            }
        }
    }

    /**
     * Clears the launch guard and sets the delay back to 0, so the next register polls at once and
     * can launch again. Close code 1000 is the normal WebSocket closure code.
     */
    fun unRegister() {
        poolingDelay = 0L
        DataClass.sdkProcess = false
        DataClass.isSingleWebSdk = false
        DataClass.isVerificationCompleted = false
        SingleWebSdkConnectionHandler.webSocket?.close(1000, "user_cancel_varification")
        job?.cancel()
    }
}

/*
 * Holds shared mutable state in a singleton object: auth and config objects, theme and consent
 * flags, locale, NFC results and document phrase IDs. Any caller can read or write these fields,
 * so values persist until clearMemory resets them. clearMemory leaves several fields as they are,
 * including the lateinit fields, isPrintLog, enableSoftwareRenderingForBitmap,
 * dONotPerformOCRFromML, spmob0, deviceInfo and base_url.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import org.json.JSONObject

object DataClass {
    var disableNsFrame:Boolean=false
    var enableSoftwareRenderingForBitmap=false
    var isWhiteLable=false
    var isDarkModeEnabled: Boolean = false
    var authObject: ShuftiAuthDTO = ShuftiAuthDTO()
    var configObject: ShuftiConfigDTO = ShuftiConfigDTO()
    var processBBV: Boolean = false
    var hasConsentScreen: Boolean = true
    var isVerificationCompleted: Boolean = false
    var requestRedirectUrl: String = ""
    /**
     * Kept as strings, not Booleans, and compared as such wherever they are read; clearMemory puts
     * both back to "1".
     */
    var showPrivacyPolicy = "1"
    var showConsent = "1"
    var isSdkCustomisation181Enable = false
    var isBehrainCustomization = false
    var dONotPerformOCRFromML=false

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nfcListener: NfcConnectionHandler
    lateinit var shuftiVerifyListener: ShuftiVerifyListener
    var isPrintLog = false
    var lightTheme = true
    var isSingleWebSdk: Boolean = false
    var country = ""
    var language = "en"
    var process_from_document: String? = null
    var reference = ""
    var navigateToLoaderAfterNFC = false
    var redirectDocFromEidv = false
    var allowDebugging = true
    var hasBackgroundColor = true
    var isUserSentCountryInRequestObject: Boolean = false
    var isEmulator = false
    var isRooted = false
    var isIdCardNfcEnabled = false
    var isUaeCountry: Boolean = false
    /**
     * These NFC values are String and JSON objects with no default, so code that checks them must
     * run only after they are set.
     */
    lateinit var nfcDataObject: JSONObject
    lateinit var isNFCResultSet: String
    lateinit var isNfcBackPressed: String
    lateinit var isNFCDone: String
    lateinit var merchantRequestObject: JsonObject
    var encrypted_id: String = ""
    /**
     * clearMemory writes these same literals back, so a change to any default here must be
     * repeated there.
     */
    var documentPhraseId: String = "1215"
    var documentTwoPhraseId: String = "1216"
    var documentDeclinePhraseId: String = "12"
    var documentTwoDeclinePhraseId: String = "369"
    var demoApp: Boolean = false
    var sdkProcess: Boolean = false
    var spmob0: JSONObject = JSONObject()
    /** Battery, orientation and network state, refreshed when the main screen starts. */
    var deviceInfo: HashMap<String, Any?> = hashMapOf()

    /**
     * Each field is set back to the literal used in its initializer. The config and auth objects
     * are replaced with new instances rather than cleared, so any reference taken earlier still
     * points at the old data.
     */
    fun clearMemory() {
        encrypted_id = ""
        configObject = ShuftiConfigDTO()
        authObject = ShuftiAuthDTO()
        documentPhraseId = "1215"
        documentTwoPhraseId = "1216"
        documentDeclinePhraseId = "12"
        documentTwoDeclinePhraseId = "369"
        isVerificationCompleted = false
        processBBV = false
        hasConsentScreen = true
        disableNsFrame = false
        isDarkModeEnabled = false
        isWhiteLable = false
        sdkProcess = false
        lightTheme = true
        isSingleWebSdk = false
        country = ""
        demoApp = false
        language = "en"
        showPrivacyPolicy = "1"
        process_from_document = null
        allowDebugging = true
        hasBackgroundColor = true
        reference = ""
        showConsent = "1"
        navigateToLoaderAfterNFC = false
        redirectDocFromEidv = false
        isUserSentCountryInRequestObject = false
        requestRedirectUrl = ""
        isEmulator = false
        isRooted = false
        isBehrainCustomization = false
        isSdkCustomisation181Enable = false
        isIdCardNfcEnabled = false
        isUaeCountry = false
    }

    var base_url: String = "https://api.idcheck.example/"
}

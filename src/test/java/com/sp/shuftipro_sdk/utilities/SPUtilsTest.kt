/*
 * Pins the behaviour of SPUtils helpers used across the flow. These cover phrase lookup in
 * translation lists, date and month strings for pickers and masking of phone numbers and emails.
 * They also cover per-service allow and mode flags, and country rules read from the app's config
 * files for back sides and address types. The rest are the RSA and AES payload envelope and
 * conversions between JSON, maps and Gson. Most checks are plain calls on fixed inputs. The
 * config-file tests need the Robolectric application context, and the back-side test also needs a
 * MainViewModel and a listener in DataClass.
 */
package com.sp.shuftipro_sdk.utilities

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {

    /**
     * Three entries, each reaching a different lookup branch: a plain phrase, one holding an HTML
     * entity and one with an empty translation.
     */
    private val translations = listOf(
        Translations(phraseId = "16", translation = "Passport"),
        Translations(phraseId = "42", translation = "Terms &amp; conditions"),
        Translations(phraseId = "2794", translation = "")
    )

    @Test
    fun translationsByPhraseId() {
        // A found phrase has its entity decoded and a trailing space appended: Terms &amp;
        // conditions becomes Terms & conditions followed by a space.
        assertEquals("Terms & conditions ", SPUtils.fetchPhraseAgainstID(translations, "42"))
        // An empty translation falls back to the built-in English text, an unknown id to " ".
        assertEquals("Exit", SPUtils.fetchPhraseAgainstID(translations, "2794"))
        assertEquals(" ", SPUtils.fetchPhraseAgainstID(translations, "999"))
        // The NonSpace variant gives an empty string where the plain lookup gives a single space.
        assertEquals("", SPUtils.fetchPhraseAgainstIDNonSpace(translations, "999"))
        // getTranslationFromText maps a type key such as passport to its phrase, with the same
        // trailing space; a key with no phrase comes back unchanged.
        assertEquals("Passport ", SPUtils.getTranslationFromText("passport", translations))
        assertEquals("unknown_type", SPUtils.getTranslationFromText("unknown_type", translations))
    }

    @Test
    fun pickerDateFormats() {
        // Picker formats pad day and month to two digits: 5-3-2024 becomes 05-03-2024, and the
        // month form drops the day to give 03-2024.
        assertEquals("05-03-2024", SPUtils.formatDateForPicker("5-3-2024"))
        assertEquals("03-2024", SPUtils.formatMonthForPicker("5-3-2024"))
        // formatDate reads year-month-day and reorders it, e.g. 2024-03-05 -> 05-03-2024; input in
        // another layout, such as slashes, gives an empty string.
        assertEquals("05-03-2024", SPUtils.formatDate("2024-03-05"))
        assertEquals("03-2024", SPUtils.formatMonth("2024-03"))
        assertEquals("", SPUtils.formatDate("05/03/2024"))
    }

    @Test
    fun maskingOfPhoneAndEmail() {
        // A phone number keeps its first three and last two characters with stars between them.
        assertEquals("+92*******67", SPUtils.maskMiddleChars("+923001234567"))
        // A six-character input is returned unmasked.
        assertEquals("123456", SPUtils.maskMiddleChars("123456"))
        // An email keeps the first three characters of its local part and stars the rest of it, so
        // johndoe -> joh****. A local part of three characters is left as it is.
        assertEquals("joh****@mail.com", SPUtils.maskEmail("johndoe@mail.com"))
        assertEquals("abc@mail.com", SPUtils.maskEmail("abc@mail.com"))
    }

    @Test
    fun serviceLevelStatus() {
        // The document view disallows online use, allows offline use and sets its own mode, all
        // differing from the request's values.
        val steps = PendingSteps(documentView = StepView(allowOnline = "0", allowOffline = "1", verificationMode = "image_only"))
        val request = Request(allowOnline = "0", verificationMode = "video_only")
        // The boolean picks the flag: true reads the view's allowOnline (0), false reads its
        // allowOffline (1).
        assertEquals("0", SPUtils.getServiceLevelStatus(true, steps, "document", request))
        assertEquals("1", SPUtils.getServiceLevelStatus(false, steps, "document", request))
        // A pending step without a view, or a view without the flag, is allowed.
        assertEquals("1", SPUtils.getServiceLevelStatus(true, steps, "face", request))
        // Services with no view of their own follow the request.
        assertEquals("0", SPUtils.getServiceLevelStatus(true, steps, "kyb", request))
        // Mode follows the same lookup: document's own image_only, any for address, whose view is
        // absent, and the request's video_only for kyb.
        assertEquals("image_only", SPUtils.getServiceLevelModeStatus(steps, "document", request))
        assertEquals("any", SPUtils.getServiceLevelModeStatus(steps, "address", request))
        assertEquals("video_only", SPUtils.getServiceLevelModeStatus(steps, "kyb", request))
    }

    @Test
    fun backSideAndAddressRulesFromTheConfigFiles() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // pk allows id_card but not passport, and a country code with no entry, zz, allows
        // nothing.
        assertTrue(SPUtils.isTypeAllowed(context, "pk", "id_card"))
        assertFalse(SPUtils.isTypeAllowed(context, "pk", "passport"))
        assertFalse(SPUtils.isTypeAllowed(context, "zz", "id_card"))

        val address = PendingSteps(addressView = StepView(supportedTypes = arrayListOf("id_card", "utility_bill")))
        // For us the config excludes id_card from address types, leaving only utility_bill; pk
        // excludes neither.
        assertEquals(listOf("utility_bill"), SPUtils.getSupportedTypes(context, "us", address, "address"))
        assertEquals(listOf("id_card", "utility_bill"), SPUtils.getSupportedTypes(context, "pk", address, "address"))
        // When the country's exclusions would leave nothing, the full list is kept.
        val onlyExcluded = PendingSteps(addressView = StepView(supportedTypes = arrayListOf("passport")))
        assertEquals(listOf("passport"), SPUtils.getSupportedTypes(context, "us", onlyExcluded, "address"))
    }

    @Test
    fun backSideRulesFillRequestParams() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // MainViewModel is given a no-op listener in DataClass here, as in the other test classes.
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        // The country code PK picks which country rules the helpers read.
        val viewModel = MainViewModel().apply { countryCode = "PK" }
        var finished = 0
        // Not required by the merchant: each type follows the country's config.
        SPUtils.backSideProofLocalFileJob(arrayListOf("id_card", "passport"), viewModel, { finished++ }, false, context)
        // The first call stores true or false per type in requestParams and runs the completion
        // callback.
        assertEquals(mapOf("id_card" to true, "passport" to false), viewModel.requestParams)
        // Required by the merchant: every type but a passport without a back side needs one.
        SPUtils.backSideProofLocalFileJob(arrayListOf("utility_bill", "passport"), viewModel, { finished++ }, true, context)
        // requestParams is replaced, not merged: id_card from the first call is gone and only this
        // call's types remain.
        assertEquals(mapOf("utility_bill" to true, "passport" to false), viewModel.requestParams)
        // The completion callback ran once per call.
        assertEquals(2, finished)

        // A single type: the merchant's flag for the current service decides, passport aside.
        viewModel.currentServiceLiveData.value = "document"
        // backsideProofRequired 1 on the document view is the merchant's flag, read for the
        // current service set just above.
        viewModel.pendingSteps = PendingSteps(documentView = StepView(backsideProofRequired = "1"))
        var needsBackSide: Boolean? = null
        // The answer comes through the callback and is also written into requestParams.
        SPUtils.checkBackSideForSingleSupportedTypeLocalFile(context, "utility_bill", viewModel) { needsBackSide = it }
        assertEquals(true, needsBackSide)
        assertEquals(mapOf("utility_bill" to true), viewModel.requestParams)
        // A passport gets false even with the merchant's flag set.
        SPUtils.checkBackSideForSingleSupportedTypeLocalFile(context, "passport", viewModel) { needsBackSide = it }
        assertEquals(false, needsBackSide)
    }

    @Test
    fun payloadEncryptionOpensWithTheMatchingPrivateKey() {
        // A fresh 2048-bit RSA pair, whose public half is wrapped in PEM markers for encryptData.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Base64.DEFAULT breaks lines and ends with a newline, so the END marker can follow
        // directly.
        val pem = "-----BEGIN PUBLIC KEY-----\n" +
            Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT) + "-----END PUBLIC KEY-----"

        // encryptData returns a JSON envelope. e_ref holds the RSA-wrapped AES key, and e_data
        // holds the IV followed by the ciphertext.
        val json = SPUtils.encryptData("ref-1", "{\"name\":\"Ann\"}", pem)!!
        assertEquals("ref-1", json.getString("request_id"))
        assertEquals("user", json.getString("source"))

        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        // OAEP parameters are spelled out because the Java default for this transformation uses
        // SHA-1 for MGF1, while the envelope needs SHA-256 for both.
        rsa.init(Cipher.DECRYPT_MODE, keyPair.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        val aesKey = rsa.doFinal(Base64.decode(json.getString("e_ref"), Base64.DEFAULT))
        val data = Base64.decode(json.getString("e_data"), Base64.DEFAULT)
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The first 16 bytes of e_data are the CBC IV and the rest is the ciphertext, which must
        // decrypt back to the original JSON.
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(data.copyOf(16)))
        assertEquals("{\"name\":\"Ann\"}", String(aes.doFinal(data.copyOfRange(16, data.size))))

        // A null key, or text that is not a PEM key, makes encryptData return null instead of
        // throwing.
        assertNull(SPUtils.encryptData("ref-1", "x", null))
        assertNull(SPUtils.encryptData("ref-1", "x", "not a key"))
    }

    @Test
    fun jsonAndMapConversion() {
        val map = SPUtils.jsonToHashMap("{\"status\":\"ok\",\"count\":2}")
        assertEquals("ok", map["status"])
        // Numbers come back as Double, so count 2 reads as 2.0.
        assertEquals(2.0, map["count"])
        // Text that is not JSON does not throw; it comes back whole under an exception key.
        assertEquals(hashMapOf<String, Any>("exception" to "not json"), SPUtils.jsonToHashMap("not json"))

        // jsonToHashMapDemo does not parse the text: it keeps it under body and stores the flag as
        // profiles_found.
        val demo = SPUtils.jsonToHashMapDemo("{\"a\":\"b\"}", true)
        assertEquals("{\"a\":\"b\"}", demo["body"])
        assertEquals(true, demo["profiles_found"])

        // hashMapToJson and jsonToGson carry string values across unchanged.
        val json: JSONObject = SPUtils.hashMapToJson(hashMapOf("phone" to "+1555"))
        assertEquals("+1555", json.getString("phone"))
        assertEquals("ok", SPUtils.jsonToGson(JSONObject().put("status", "ok")).get("status").asString)
    }
}

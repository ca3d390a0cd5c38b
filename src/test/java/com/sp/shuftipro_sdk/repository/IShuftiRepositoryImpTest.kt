/*
 * Exercises the repository from DependencyProvider against a BackendStandIn that accepts the
 * client/secret pair. A merchant request yields an encrypted id, and that id fetches the
 * verification data. An RSA-encrypted upload then decides the request, and the status and
 * final-result calls read it back. Each repository call posts a ShuftiResult into a
 * MutableLiveData. The call helper runs it with runBlocking and then idles the main looper, so
 * posted values have landed before they are read.
 */
package com.sp.shuftipro_sdk.repository

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.api.UploadProgressListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class IShuftiRepositoryImpTest {
    private lateinit var backend: BackendStandIn
    private val repository = DependencyProvider.provideRepository()
    /**
     * HTTP Basic header built from client:secret, the pair the backend is started with; NO_WRAP
     * keeps the base64 on one line with no trailing newline.
     */
    private val auth = "Basic " + Base64.encodeToString("client:secret".toByteArray(), Base64.NO_WRAP)

    @Before
    fun setUp() {
        backend = BackendStandIn(mapOf("client" to "secret")).start()
        // base_url is shared static state, so it is set before every test whatever an earlier test
        // left in it.
        DataClass.base_url = "https://api.shuftipro.com"
    }

    @After
    fun tearDown() = backend.close()

    /** Runs one call and returns what it posted. */
    private fun call(block: suspend (MutableLiveData<Any>) -> Unit): Any? {
        val result = MutableLiveData<Any>()
        // runBlocking waits for the suspend call, but postValue delivers through the main looper,
        // so the idle that follows is what makes result.value readable.
        runBlocking { block(result) }
        shadowOf(Looper.getMainLooper()).idle()
        return result.value
    }

    /**
     * Converts an org.json request, with a reference and passport as the only document type, into
     * the Gson JsonObject the repository takes.
     */
    private fun merchantRequest(reference: String) = SPUtils.jsonToGson(JSONObject().put("reference", reference)
        .put("document", JSONObject().put("supported_types", JSONArray().put("passport"))))

    private fun newRequest(reference: String): String {
        // If the call posts ShuftiResult.Error, this cast throws and fails the test right here;
        // extractEncryptedID takes the id string out of the response model.
        val created = call { repository.getEncryptedId(auth, merchantRequest(reference), it) } as ShuftiResult.Success<*>
        return SPUtils.extractEncryptedID(created.data as EncryptedID)
    }

    @Test
    fun aNewRequestAndItsVerificationData() {
        val id = newRequest("repo-ref-1")
        val data = (call { repository.getVerificationData(id, it) } as ShuftiResult.Success<*>).data as VerificationData
        // checkIsObject yields PendingSteps from the raw pendingSteps value; the document view
        // must keep the single passport type from the merchant request.
        val steps = SPUtils.checkIsObject(data.data!!.pendingSteps!!)!!
        assertEquals(arrayListOf("passport"), steps.documentView!!.supportedTypes)
        assertEquals("repo-ref-1", data.data!!.request!!.reference)
    }

    @Test
    fun aRefusedCallPostsTheBackEndsError() {
        // Credentials the backend does not know; the posted error's message must carry the
        // backend's own error text.
        val refused = call { repository.getEncryptedId("Basic bm86bm8=", merchantRequest("repo-ref-2"), it) }
        assertTrue((refused as ShuftiResult.Error).exception.message!!.contains("Authorization keys are missing"))
    }

    @Test
    fun anEncryptedUploadDecidesTheRequest() {
        val id = newRequest("repo-ref-3")
        val data = (call { repository.getVerificationData(id, it) } as ShuftiResult.Success<*>).data as VerificationData
        val proof = JSONObject().put("request_id", id).put("source", "user")
            .put("document", JSONObject().put("proof", "aGVsbG8=").put("selected_type", "passport"))
        // Seals the proof with the request's RSA public key taken from the verification data; a
        // null result would mean the key could not be used, and the !! fails the test there.
        val encrypted = SPUtils.encryptData(id, proof.toString(), data.data!!.request!!.rsaPublicKey)!!
        // uploadFile takes a ProgressRequestBody, so the JSON body is wrapped with a progress
        // listener that does nothing.
        val body = ProgressRequestBody(encrypted.toString().toRequestBody("application/json".toMediaType()),
            object : UploadProgressListener { override fun onProgress(progress: Int) {} })
        assertTrue(call { repository.uploadFile(auth, body, it) } is ShuftiResult.Success<*>)
        val status = call { repository.getVerificationStatus(id, auth, it) } as ShuftiResult.Success<*>
        // After the upload, the status call must report the request as accepted.
        assertEquals("verification.accepted", (status.data as VerificationStatusResponse).data!!.status)
    }

    @Test
    fun theFinalResultByReference() {
        newRequest("repo-ref-4")
        val reference = JsonObject().apply { addProperty("reference", "repo-ref-4") }
        val result = MutableLiveData<Any>()
        // The final-result call posts from the main thread: let the looper run while it waits.
        val job = GlobalScope.launch { repository.getRequestStatus(auth, reference, result) }
        // Robolectric's test thread is the main looper's thread, so blocking it would stall the
        // work the call waits for; the loop keeps idling it until the job completes.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // One more idle delivers a postValue made just as the job ended.
        shadowOf(Looper.getMainLooper()).idle()
        val answer = (result.value as ShuftiResult.Success<*>).data as JsonObject
        // A request that was created but never verified reads back as request.pending.
        assertEquals("request.pending", answer.get("event").asString)
    }

    @Test
    fun aFinalResultAnsweredWithoutABodyIsPostedAsAnError() {
        val result = MutableLiveData<ShuftiResult<*>>()
        // Called directly with a successful response whose body is null, so no backend is
        // involved.
        postFinalVerificationStatus(Response.success<JsonObject>(null), result)
        shadowOf(Looper.getMainLooper()).idle()
        // The exact message text, spacing included, is what callers receive in the Error.
        assertEquals("Api  body null", (result.value as ShuftiResult.Error).exception.message)
    }
}

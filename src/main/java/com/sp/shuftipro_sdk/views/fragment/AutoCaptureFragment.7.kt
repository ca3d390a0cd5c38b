package com.sp.shuftipro_sdk.views.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// This excerpt holds part of the AutoCaptureFragment class: the capture result handling,
// the NFC country check, the detection and upload steps, and the lifecycle callbacks.
// Members used here but declared in other parts:
//   val TAG: String
//   fun setFocusPoint(x: Float, y: Float)
//   fun setCaptureState(state: Int)
//   fun stopCapture(reason: String)
//   fun recycleBitmaps()
//   fun resetState()
//   fun trySendProof()
//   fun selectBestFrame(fragment: AutoCaptureFragment)
//   fun showDocumentImage(fragment: AutoCaptureFragment)
//   fun addRecentMessage(fragment: AutoCaptureFragment, message: String)
//   fun onResultReceived(fragment: AutoCaptureFragment, result: String)
//   fun resetCaptureUi(fragment: AutoCaptureFragment)
class AutoCaptureFragment : BaseFragment() {

    private var imageAnalysis: ImageAnalysis? = null
    private var isPaused = false
    private var acceptedCount = 0
    private var captured = false
    private var isCameraReady = false
    private var isAnalyzing = false
    private var bestBitmap: Bitmap? = null
    private var isDeclineEnabled = false
    private var frontImageBase64: String? = null
    private var proofJson: JSONObject? = null
    private var requestJson: JSONObject? = null
    private var handler: Handler? = null
    private lateinit var reqResponse: JSONObject
    private var captureJob: Job? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var isAnalyzing2 = false
    private lateinit var mainView: View
    private var autoCaptureTimerText: TextView? = null


    private var retryCount = 0

    fun showHoldStillText(isVisible: Boolean) {
        autoCaptureTimerText?.let { timerText ->
            timerText.text = holdStillText
            // Visibility changes run on Dispatchers.Main, whichever thread calls this.
            lifecycleScope.launch(Dispatchers.Main) {
                timerText.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    fun centerOnMainView() {
        // This is the view's centre; for example, x 100 and width 300 give 250.
        val x = mainView.x + (mainView.width / 2f)
        val y = mainView.y + (mainView.height / 2f)
        setFocusPoint(x, y)
    }

    private var isFirstFrame = false
    private var isAutoCaptureEnabled = false
    private val bitmapScores = HashMap<Bitmap, Double>()
    private val autoCaptureList = ArrayList<String>()
    private val snapHelper = LinearSnapHelper()


    fun selectBestCapture() {
        bitmapScores.forEach {
            SPUtils.printLog(TAG, it.value.toString())
        }

        // The highest clear_conf score wins. With no scores, bestBitmap keeps its previous value.
        val maxEntry = bitmapScores.maxByOrNull { it.value }
        maxEntry?.let {
            bestBitmap = it.key
        }

        if (isFirstFrame) {
            isFirstFrame = false
        }
        // The image is shown 500 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            showDocumentImage(this)
        }, 500L)
    }


    fun postDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed({
            selectBestFrame(this)
        }, 500L)
    }

    /**
     * Inflated once per fragment instance, so a recreated view reuses the same binding.
     */
    private val binding: FragmentAutoCaptureBinding by lazy { FragmentAutoCaptureBinding.inflate(layoutInflater) }
    private val viewModel: MainViewModel by activityViewModels()
    private var proofFileCounter = 0

    private var holdStillText: String = ""

    private var currentSide: String = ""

    private var additionalProofFileName: String = ""
    private var nfcData: String = ""
    private var additionalProofMetadata: String = ""
    private var autoCaptureMode: String = ""
    private var additionalAutoCapture: String = ""


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.saveLog("SPMOB11", "onActivityResult Function")

        // Only results for this request code are handled, and only RESULT_OK leads to an upload.
        // Any other result code does nothing.
        if (requestCode == 23424) {
            SocketIOManager.saveLog("SPMOB11", "requestCode matched")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.saveLog("SPMOB11", "Activity.RESULT_OK")
                    val keyData = data?.getStringExtra("key_data")
                    val exception = data?.getStringExtra("exception")
                    if (exception != null && exception == "true"){
                        viewModel.questionnaireLiveData.value = true
                    }

                    // A missing or empty key_data means NFC was skipped. Liveness is then cleared
                    // so the upload omits e_kyc, but the upload still runs.
                    keyData?.let {
                        if (it.isNotEmpty()) {
                            ///nfc livenesss
                            nfcData = it
                        } else {
                            SocketIOManager.saveLog("SPMOB11", "user skip or cancel the NFC")
                            isLivenessDone = false
                        }
                    } ?: run {
                        isLivenessDone = false
                    }
                    uploadCapturedProofs()

                    SPUtils.printLog(TAG, keyData.toString())

                } catch (e: Exception) {
                    // Parse failures still upload, so the flow does not stall on a bad NFC result.
                    SocketIOManager.saveLog("SPMOB11", "exception ${e.message}")
                    uploadCapturedProofs()
                    isLivenessDone = false
                }
            }
        } else {
            SocketIOManager.saveLog("SPMOB11", "requestCode not matched")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var isLivenessDone = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${hashCode()}")

        viewModel.verificationResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // reqResponse is lateinit and is assigned here before handleCaptureResponse reads
                // it.
                reqResponse = JSONObject(response.toString())
                handleCaptureResponse()
            }
        }

        binding.ivHelp.setSafeOnClickListener(1000) {
            SPUtils.printLog(TAG, "ivHelp clicked")
        }

        return binding.root
    }

    override fun onDestroy() {
        resetState()
        stopCapture("sp_sdk_exit")
        imageAnalysis = null

        snapHelper.attachToRecyclerView(null)

        // CameraX requires unbindAll on the main thread, hence the launch on Dispatchers.Main.
        cameraProvider?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                cameraProvider?.unbindAll()
            }
        }

        captureJob?.cancel()
        SPUtils.printLog(TAG, "onDestroy")
        recycleBitmaps()
        SPUtils.printLog(TAG, "LifeCycle: onDestroy: ${hashCode()}")
        resetState()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only release capture resources when the current destination is not R.id.c
        if (findNavController().currentDestination?.id != R.id.c) {
            stopCapture("sp_sdk_exit")

            imageAnalysis = null

            snapHelper.attachToRecyclerView(null)

            cameraProvider?.let {
                // The camera stays bound while the current destination is R.id.j2
                if (findNavController().currentDestination?.id != R.id.j2) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        cameraProvider?.unbindAll()
                    }
                }
            }

            captureJob?.cancel()
            SPUtils.printLog(TAG, "onDestroyView")
            recycleBitmaps()
            SPUtils.printLog(TAG, "LifeCycle: onDestroyView: ${hashCode()}")
        }
        // Always reset state at end of lifecycle
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true

        SPUtils.printLog(TAG, "onPause")

    }

    override fun onResume() {
        super.onResume()

        isPaused = false
        // The camera must report ready again after every resume.
        isCameraReady = false

        // Auto capture is re-enabled only when a capture job exists and was not cancelled.
        captureJob?.let { job ->
            if (!job.isCancelled) {
                isAutoCaptureEnabled = true
            }
        }

        SPUtils.printLog(TAG, "onResume")

    }


    fun handleCaptureResponse() {
        // The response must carry error_key, result, side and, on a pass, clear_conf. getString
        // throws JSONException for any missing key, so this unused read still fails fast when
        // error_key is absent.
        reqResponse.getString("error_key")
        val pass = reqResponse.getString("result").equals("true", ignoreCase = true)

        val serverSide = reqResponse.getString("side")
        // The server side only has to appear somewhere in currentSide, ignoring case. The address
        // service skips this check entirely.
        var matched = currentSide.contains(serverSide, ignoreCase = true)
        if (viewModel.currentServiceLiveData.value == "address")
            matched = true
        if (pass && matched) {
            val clearConf = reqResponse.getString("clear_conf")

            retryCount = 0
            bestBitmap?.let {
                bitmapScores[it] = clearConf.toDouble()
            }
            acceptedCount++
            showHoldStillText(true)

            addRecentMessage(this, "document accepted")

            setCaptureState(2)


            // Upload starts only after two accepted results in a row, because any rejection resets
            // acceptedCount to 0. Other passes send the next proof instead.
            if (acceptedCount == 2) {
                isAnalyzing2 = false
                postDetection()
            } else {
                trySendProof()
            }

        } else {
            showHoldStillText(false)
            acceptedCount = 0
            setCaptureState(3)

            retryCount++


            if (!captured && isDeclineEnabled) {
                val errorKey = reqResponse.getString("error_msg")
                if (errorKey.contains("accepted", ignoreCase = false)){
                    activity?.runOnUiThread {
                        resetCaptureUi(this)
                    }

                    addRecentMessage(this, "document decline: $currentSide")

                }else {

                    val errorKey = reqResponse.getString("error_key")
                    addRecentMessage(this, "document decline: $errorKey")
                    activity?.runOnUiThread {
                        onResultReceived(this, errorKey)
                    }


                }

            }
            // Both branches send the next proof, so a rejection keeps the capture loop going.
            trySendProof()


        }
    }


    /**
     * Returns true only when every check passes: a passport, id_card or permanent_residence_permit
     * type; id types also need DataClass.isIdCardNfcEnabled(); the NFC activity class is present;
     * the service is document, document_two or address; and the country is listed.
     */
    fun isNfcCountrySupported(): Boolean {
        val supportedType = viewModel.currentLanguage


        val livenessEnabled =
            supportedType == "passport" || supportedType == "id_card" || supportedType == "permanent_residence_permit"

        if (!livenessEnabled) return false

        val isIdCardNfcEnabled =(supportedType == "id_card" || supportedType == "permanent_residence_permit") && !DataClass.isIdCardNfcEnabled()

        //check is for nfc id_card/residence is send or not
        if (isIdCardNfcEnabled) {
            return false
        }

        val isNFCActivityAvailable =
            SPUtils.isClassAvailable("nfc.shuti.sdk.nfc.NFCActivity")

        val serviceName = viewModel.currentServiceLiveData.value

        val isValidService = serviceName == "document" ||
                serviceName == "document_two" ||
                serviceName == "address"

        if (!isNFCActivityAvailable || !isValidService) return false


        // Passports are checked against nfcCountries, other types against nfcEiDCountries. A
        // missing list yields false.
        val nfcSupportedList = if (supportedType == "passport") {
            viewModel.verificationData.data?.request?.nfcCountries
        } else {
            viewModel.verificationData.data?.request?.nfcEiDCountries
        }

        // The country is found by matching its iso to clientValue in lower case, and it is
        // compared by nicename.
        val selectedCountryName = viewModel.verificationData.data?.allowedCountries
            ?.find { it.iso == viewModel.countryCode.lowercase(Locale.ROOT) }?.nicename
            .toString()

        val isNfcCountryAllow = nfcSupportedList?.contains(selectedCountryName) == true

        val jsonMessage = JSONObject()
            .put("selected_country",selectedCountryName)
            .put("selected_supported_type",viewModel.currentLanguage)
            .put("country_exist_in_local_list",isNfcCountryAllow)

        // The decision is emitted before returning, so the socket log records it whatever the
        // caller does next.
        SocketEmitter.emitEvent(jsonMessage,SocketIOManager,"SPMOB100")

        return isNfcCountryAllow
    }


    fun postDetection() {
        try {
            // requireActivity throws when the fragment is detached; that case and NFC failures are
            // logged, not rethrown.
            val adapter = NfcAdapter.getDefaultAdapter(requireActivity())
            adapter?.disableForegroundDispatch(requireActivity())
        } catch (e: Exception) {
            ExceptionLogger.logException(e,SPUtils,TAG)
        }
        SPUtils.printLog(TAG, "post detection")
        SPUtils.printLog(TAG, "autoCaptureArray: $autoCaptureList")
        val jsonMessage = JSONObject().put("autoCaptureArray", JSONArray(autoCaptureList))
        SocketEmitter.emitEvent(jsonMessage, SocketIOManager, "SPMOB76")

        try {
            // Binding is touched only while the fragment is attached.
            if (!isAdded) return
            if (!isAnalyzing2) {
                binding.topImage.isEnabled = false
                binding.showFaceGuide = false
                lifecycleScope.launch {
                    selectBestCapture()
                }
            }
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera_issue_post_detection${e.message}")
        }
    }

    fun uploadCapturedProofs() {

        viewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setProgressVisible(true)

        val baseUrl = viewModel.authorizationHeader

        proofJson = JSONObject()
        requestJson = JSONObject()
        viewModel.flowCompleted = true

        proofJson?.apply {

            put("proof", SPUtils.getFilePrefix("capture") + frontImageBase64)

            // With liveness, nfcData must be a JSON object whose ekyc_proof_face holds a file
            // path. The path is replaced by the file's text, or by an empty string if the file is
            // missing. The file is deleted in both cases.
            if (isLivenessDone) {
                val nfcJson = JSONObject(nfcData)

                val faceProofFile = File(nfcJson.getString("ekyc_proof_face"))

                val base64FaceProof = if (faceProofFile.exists()) {
                    val content = faceProofFile.readText()

                    content
                } else {
                    ""
                }

                faceProofFile.delete()

                nfcJson.put("ekyc_proof_face", base64FaceProof)
                viewModel.statusReceived = true

                put("e_kyc", nfcJson)
            }

            // In org.json, putting a null value removes the key, so proof_metadata is never
            // present in the proof.
            put("proof_metadata", null)

            // Country and additional proof fields are sent for every service except consent and
            // face. Country is also omitted when customisation 181 is enabled.
            if (viewModel.currentServiceLiveData.value != "consent" && viewModel.currentServiceLiveData.value != "face") {
                if (!DataClass.isSdkCustomisation181Enable()) {
                    put("country", viewModel.countryCode)
                }
                if (additionalProofFileName.isNotEmpty()) {
                    put("additional_auto_capture", additionalAutoCapture)
                    put(
                        "additional_proof",
                        SPUtils.getFilePrefix("capture") + additionalProofFileName
                    )
                }

                if (additionalProofMetadata.isNotEmpty()) {
                    put("additional_proof_metadata", additionalProofMetadata)
                }

            }
            if (viewModel.currentServiceLiveData.value != "face") put("selected_type", viewModel.currentLanguage)
            put("proof_upload_method", "Captured")
            put("auto_capture", this@AutoCaptureFragment.autoCaptureMode)
        }

        requestJson?.apply {
            // The proof is nested under the current service name, and the !! throws if that value
            // is null.
            put(viewModel.currentServiceLiveData.value!!, proofJson)

            put("initiated_source", SPUtils.initiatedSdkType())
            put("proof_upload_method", "Captured")
            // The additional upload method is sent only when an additional proof was added above.
            if (proofJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Captured")
            }
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", viewModel.encryptedId)
            put("source", "user")
            // ekyc_source is derived from the encrypted request id and is sent only with liveness
            // data.
            if (isLivenessDone) {
                viewModel.statusReceived = true
                put("ekyc_source", SPUtils.eKycSourceRequestID(viewModel.encryptedId))
            }

        }
        viewModel.uploadService(baseUrl, requestJson!!, viewModel.counterLiveData)


    }


}

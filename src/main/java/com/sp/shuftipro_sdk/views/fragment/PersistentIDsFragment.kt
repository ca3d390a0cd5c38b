/*
 * Lists the persistent profiles held by the activity-shared MainViewModel and runs a
 * poll-until-done flow for the one the user picks. Picking an item asks PersistentIDsViewModel to
 * set that profile. A successful set starts status polling, and each successful status response
 * goes to handlePersistentServiceStatus, which either polls again after one second or fetches the
 * final result. Loading, success and error results from three LiveData streams drive the shared
 * progress indicator and show a toast on error, while back presses post an exit request.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PersistentIDsAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.PersistentIDsViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

private val TAG: String = PersistentIDsFragment::class.java.simpleName

internal class PersistentIDsFragment : BaseFragment() {

    private var isActive: Boolean = false

    /**
     * Constructed enabled, so once registered it receives every back press while this fragment's
     * view exists. It only posts to exitRequestLiveData and leaves the outcome to whatever
     * observes MainViewModel.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Scoped to the activity, so serviceList, encryptedId, the authorization header and the
     * profile list are the same instance other screens of this activity use.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Inflated lazily with no parent, so every access returns the same binding and root view,
     * including the one returned from onCreateView.
     */
    val binding: FragmentPersistentIDsBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_persistent_i_ds, null, false)
    }

    /**
     * Scoped to this fragment, so the status, verification and profile streams are created and
     * cleared with it.
     */
    private val persistentIDsViewModel: PersistentIDsViewModel by lazy {
        ViewModelProvider(this)[PersistentIDsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        mainViewModel.buttonEnabledLiveData.postValue(true)

        binding.viewModel = mainViewModel
        binding.colors = AppColors

        // The label text is built from three parts: phrase 7400 looked up by id in the service
        // list, a bold clickable span that opens a mail composer through ACTION_SENDTO, and phrase
        // 510 in bold.
        val s1 = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7400")

        val s2 = SpannableString("support@company.example.").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example")))
                }
            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val s3 = SpannableString(SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "510"))
            .apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        // TextUtils.concat keeps the spans of s2 and s3, which a string template would drop. s1
        // joins as plain text with a trailing space.
        val message = TextUtils.concat("$s1 ", s2, " ", s3, "")
        binding.secondLabel.apply {
            // Without LinkMovementMethod the ClickableSpan onClick handlers would not fire when
            // the text is tapped.
            movementMethod = LinkMovementMethod.getInstance()
            text = message
        }

        val termsAndConditionKey = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3597")
        // The phrase is wrapped in a u tag so that Html.fromHtml renders it underlined.
        binding.thirdLabel.text = Html.fromHtml("<u>$termsAndConditionKey</u>")
        // When persistentProfileList is null no adapter is attached and the list stays empty. A
        // tap posts the profile's serviceId and sends it with the encrypted id and auth header,
        // and the reply arrives on profileLiveData.
        mainViewModel.persistentProfileList?.let {
            val adapter = PersistentIDsAdapter(
                items = it,
                mainViewModel = mainViewModel,
                onPersistentItemClickListener = { profile ->
                    mainViewModel.selectedPersistentProfile.postValue(profile.serviceId)
                    persistentIDsViewModel.setPersistentProfile(mainViewModel.encryptedId, mainViewModel.authorizationHeader, profile.serviceId)
                }
            )

            binding.idsList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }
        }

        // distinctUntilChanged drops a value equal to the previous one, so an identical repeated
        // result does not reach this handler a second time.
        persistentIDsViewModel.statusLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { result ->
                SPUtils.printLog(TAG, "persistentServiceStatusApiResponse:$result")
                when (result) {
                    is ShuftiResult.Loading -> {
                        mainViewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
                        mainViewModel.setProgressVisible(true)
                    }

                    is ShuftiResult.Success -> {
                        // Gson turns the response into JSON text that JSONObject then parses, so
                        // result.data must serialise to a JSON object.
                        SocketEmitter.emitEvent(JSONObject(Gson().toJson(result.data)), SocketIOManager.Companion, "SPMOB48")
                        // When persistentRetryAllowed is false the response is still reported over
                        // the socket, but no further poll or fetch is scheduled, so the loop stops
                        // here.
                        if(mainViewModel.persistentRetryAllowed){
                            handlePersistentServiceStatus(result)
                        }
                    }

                    is ShuftiResult.Error -> {
                        mainViewModel.setProgressVisible(false)
                        val exception = result.exception
                        // Errors go out under the same event name as successes, using the map
                        // built by ExceptionJsonMapper.
                        SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.map(exception)), SocketIOManager.Companion, "SPMOB48")
                        Toast.makeText(requireActivity(), exception.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

        persistentIDsViewModel.verificationLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, verificationDataApiResponseObserver())

        persistentIDsViewModel.profileLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, setPersistentProfileResponseObserver())

        // 2000 is the interval passed to setSafeOnClickListener. Verification starts with the same
        // encrypted id and auth header used for polling.
        binding.thirdLabel.setSafeOnClickListener(2000) {
            persistentIDsViewModel.startVerification(encryptedID = mainViewModel.encryptedId, authHeader = mainViewModel.authorizationHeader)
        }

        // Registered with the view lifecycle as owner, so the callback is removed with this
        // fragment's view.
        // Being enabled, it consumes back presses and posts an exit request instead of the
        // default back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = view.findNavController()
    }

    /**
     * Only toggles progress and shows an error toast; a successful verification result triggers
     * nothing further here.
     */
    private fun verificationDataApiResponseObserver(): (ShuftiResult<*>) -> Unit = { result ->
        SPUtils.printLog(TAG, "verificationDataApiResponse:$result")
        when (result) {
            is ShuftiResult.Loading -> mainViewModel.setProgressVisible(true)

            is ShuftiResult.Success -> mainViewModel.setProgressVisible(false)

            is ShuftiResult.Error -> {
                mainViewModel.setProgressVisible(false)
                Toast.makeText(requireActivity(), result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On success this starts the first poll and does not hide progress, so the indicator shown on
     * Loading stays up through polling.
     */
    private fun setPersistentProfileResponseObserver(): (ShuftiResult<*>) -> Unit = { result ->
        SPUtils.printLog(TAG, "setPersistentProfileResponse:$result")
        when (result) {
            is ShuftiResult.Loading -> mainViewModel.setProgressVisible(true)

            // once the profile is set, start polling the status API
            is ShuftiResult.Success -> persistentIDsViewModel.pollPersistentStatus(
                encryptedID = mainViewModel.encryptedId,
                authHeader = mainViewModel.authorizationHeader
            )

            is ShuftiResult.Error -> {
                mainViewModel.setProgressVisible(false)
                Toast.makeText(requireActivity(), result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The cast assumes the status stream only carries PersistantServiceStatusResponse and throws
     * otherwise. A null error field returns without scheduling anything, which ends the loop.
     */
    private fun handlePersistentServiceStatus(success: ShuftiResult.Success<*>) {
        val data = success.data as PersistantServiceStatusResponse

        if (data.error == null) return

        // Branch order matters. For error=false, end=true the result is fetched. For error=false,
        // end=false polling repeats. For error=false with end null, the third branch decides by
        // continuePolling. For error=true the else branch polls again.
        when {
            data.error == false && data.endPersistentWaitTime == true -> {
                // end_persistent_wait
                lifecycleScope.launch {
                    delay(1000)
                    persistentIDsViewModel.fetchPersistentResult(mainViewModel.encryptedId)
                }
            }

            data.error == false && data.endPersistentWaitTime == false -> {
                // call statusApi again in persistent polling
                lifecycleScope.launch {
                    delay(1000)
                    persistentIDsViewModel.pollPersistentStatus(
                        encryptedID = mainViewModel.encryptedId,
                        authHeader = mainViewModel.authorizationHeader
                    )
                }
            }

            // Reached only when endPersistentWaitTime is null. continuePolling true polls again,
            // while false or null fetches the result.
            data.error == false -> {
                if (data.continuePolling == true) {
                    lifecycleScope.launch {
                        delay(1000)
                        persistentIDsViewModel.pollPersistentStatus(
                            encryptedID = mainViewModel.encryptedId,
                            authHeader = mainViewModel.authorizationHeader
                        )
                    }
                } else {
                    lifecycleScope.launch {
                        delay(1000)
                        persistentIDsViewModel.fetchPersistentResult(mainViewModel.encryptedId)
                    }
                }
            }

            else -> {
                // the status API reported an error: poll it again
                lifecycleScope.launch {
                    // error is true here, since null already returned and false matched an earlier
                    // branch, so an error response on its own never ends the loop.
                    delay(1000)
                    persistentIDsViewModel.pollPersistentStatus(
                        encryptedID = mainViewModel.encryptedId,
                        authHeader = mainViewModel.authorizationHeader
                    )
                }
            }
        }
    }

}

/*
 * Hosts a WebView that loads the eIDV page for the current encryptedId and steers the verification
 * flow from the URLs it navigates to. All state is read from and written to the activity-scoped
 * MainViewModel and DataClass. A completion URL ends this step, either by fetching the final
 * result or by moving to the next service. An authorize link on the external identity host is
 * handed to the system browser and reported as pending. A verification URL with a different last
 * path segment resets the service lists and fetches data again for that segment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentEidvBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel

private const val KYC_EIDV_URL = "https://eidv.verify.example/process/eidv/"
private const val KYC_BASE_URL = "https://app.verify.example/verification/process/"

internal class EidvFragment : BaseFragment() {

    /**
     * Scoped to the activity, so encryptedId, the service lists and the live data are shared with
     * the other screens of the flow.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private val binding by lazy {
        DataBindingUtil.inflate<FragmentEidvBinding>(layoutInflater, R.layout.fragment_eidv, null, false)
    }

    /**
     * Pressing back never steps through the WebView history; it only posts an exit request for the
     * activity to handle.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    override fun getScreenName(): String = "EidvFragment"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Progress stays visible until onPageFinished sees the exact eIDV URL for this id.
        mainViewModel.waitingLoaderLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
        mainViewModel.setProgressVisible(true)
        mainViewModel.hideLoading()

        with(binding.webView.settings) {
            javaScriptEnabled = true

            // Enable DOM storage
            domStorageEnabled = true

            // Disable mixed content - this blocks HTTP resources on HTTPS pages
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // Do not let scripts open windows on their own
            javaScriptCanOpenWindowsAutomatically = false

            allowFileAccess = false            // Disable file:// access

            // Disable content:// provider access
            allowContentAccess = false
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The match is exact and case-sensitive, so a finished page whose URL adds a query
                // string or comes from a redirect leaves progress visible.
                if (url.equals(KYC_EIDV_URL + mainViewModel.encryptedId, false)) {
                    mainViewModel.setProgressVisible(false)
                }
                SPUtils.printLog("EidvFragment", "Page finished loading: $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                SPUtils.printLog("EidvFragment", "Page started loading: $url")

                // If retryServices is exactly [""], nothing is left to retry, so the flags are
                // cleared and the final result is requested with the reference. Any other content,
                // such as ["document"], goes on to nextScreenService(false).
                fun onEidvCompleted() {
                    if (mainViewModel.retryServices.size == 1 && mainViewModel.retryServices.first() == "") {
                        mainViewModel.backgroundChecksLiveData.value = false
                        mainViewModel.emailLiveData.value = false
                        mainViewModel.getFinalResult(mainViewModel.authorizationHeader, DataClass.reference)
                    } else {
                        mainViewModel.nextScreenService(false)
                    }
                }

                // Completion is caught when the page starts loading: either the base verification
                // URL for the same id or the request's redirect URL. The early return skips the
                // browser and restart checks below.
                if(url.equals(KYC_BASE_URL + mainViewModel.encryptedId, false) ||
                    url!!.trimEnd(*charArrayOf()) == DataClass.requestRedirectUrl.trimEnd(*charArrayOf())) {
                    onEidvCompleted()
                    return
                }

                val uri = Uri.parse(url)
                // An https link on this host with a path starting with /authorize opens in the
                // system browser as a BROWSABLE view intent. If the launch fails, the error is
                // only logged, and the request.pending result is still delivered.
                if (uri.scheme == "https" && uri.host.equals("verify.oneid.uk", ignoreCase = true)) {
                    val path = uri.path
                    if (path != null && (path.startsWith("/authorize"))) {
                        try {
                            val browserIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                            }
                            requireActivity().startActivity(browserIntent)
                        } catch (e: Exception) {
                            SPUtils.printLog("EidvFragment", "Failed to launch browser $e")
                        }
                        val result = hashMapOf<String, Any>(
                            "event" to "request.pending",
                            "url" to url,
                            "message" to "Continue in your browser to complete verification.",
                            "reference" to DataClass.reference
                        )
                        SPUtils.printLog("EidvFragment", result.toString())
                        mainViewModel.deliverVerificationResult(result)
                        return
                    }
                }

                // A verification URL carrying another reference restarts the flow with that reference.
                val baseHost = Uri.parse(KYC_BASE_URL).host
                // Only https URLs on the base host and under its path count as a restart.
                if (uri.scheme == "https" && baseHost != null && uri.host.equals(baseHost, ignoreCase = true)) {
                    val basePath = Uri.parse(KYC_BASE_URL).path ?: "/"
                    val currentPath = uri.path
                    if (currentPath != null && currentPath.startsWith(basePath)) {
                        val lastSegment = uri.pathSegments.lastOrNull()
                        // This runs only when the last segment differs from encryptedId. For
                        // example, with id "xyz", loading ".../abc" sets the id to "abc", clears
                        // the retry and remaining services and the country, marks the redirect
                        // flag and calls fetchData.
                        if (lastSegment != null && mainViewModel.encryptedId != lastSegment) {
                            mainViewModel.encryptedId = lastSegment
                            mainViewModel.retryServices.clear()
                            mainViewModel.remainingServices.clear()
                            mainViewModel.request.country = ""
                            DataClass.redirectDocFromEidv = true
                            mainViewModel.emailLiveData.value = false
                            mainViewModel.fetchData()
                        }
                    }
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                SPUtils.printLog("EidvFragment", "Error loading page: ${error?.description}")
            }

            // Any certificate error cancels the load instead of proceeding, so the page stays
            // blank and only the log records it.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                SPUtils.printLog("SSL_ERROR", "SSL Certificate error: ${error.toString()}")
                handler?.cancel()  // Cancel if SSL error occurs
            }
        }

        // The client is attached before loading, so the first page already reaches these
        // callbacks.
        binding.webView.loadUrl(KYC_EIDV_URL + mainViewModel.encryptedId)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)

        return binding.root
    }
}

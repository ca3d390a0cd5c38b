/*
 * Shows a bottom sheet listing the types a user can pick, built from the shared MainViewModel's
 * country code, pending steps and current service. Picking a row writes the choice into the view
 * model, reports true through onCancelCallback and dismisses the sheet. Cancelling the dialog
 * reports false instead. After the first layout pass, the sheet's container is given the list's
 * measured height, capped at the screen height, and expanded. Status updates redraw the rows
 * against the current requestParams, onStart and onDismiss set sheetShownLiveData, and back
 * presses are turned into an exit request.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.SupportedTypesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.launch

private val TAG = "SupportedTypesFragment"

class SupportedTypesFragment : BaseBottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this sheet reads and writes the same view model instance as
     * the activity's other screens; first access before the fragment is attached throws.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Called on every onStart, after sheetShownLiveData has been set to true.
     */
    var onStartCallback: (() -> Unit)? = null

    /**
     * Inflated with no parent on first access, which happens in onCreateView; later accesses
     * return the same view tree.
     */
    private val binding: FragmentSupportedtypesBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_supportedtypes, null, false)
    }

    /**
     * Receives true after a row is picked and false when the dialog is cancelled.
     */
    var onCancelCallback: ((Boolean) -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)  // Set the style here
    }

    /**
     * Kept as a field so the status observer can push new requestParams into the same adapter the
     * list shows.
     */
    var adapter: SupportedTypesAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        SPUtils.printLog(TAG, "backside-map-updated ${mainViewModel.requestParams}")
        SocketIOManager.currentScreen = "SupportedTypeScreen"
        binding.appColors = AppColors
        binding.mainViewModel = mainViewModel
        // currentServiceLiveData must already hold a value when the view is created, or the !!
        // throws; a null result here also makes the supportedTypes!! below throw.
        val supportedTypes = SPUtils.getSupportedTypes(
            requireActivity(),
            mainViewModel.countryCode,
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value!!
        )
        SocketIOManager.saveLog("SPMOB24", supportedTypes.toString())
        val iconTextList = SPUtils.getIconTextViewFromValue(supportedTypes!!, mainViewModel.serviceList)
        SPUtils.printLog(TAG, mainViewModel.requestParams.toString())
        // The third argument is true only for the "document" and "document_two" services, so every
        // other service builds the adapter with false.
        adapter = SupportedTypesAdapter(iconTextList,
            mainViewModel.requestParams,
            mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two") { item ->
            mainViewModel.currentLanguage = item.orignalValue.toString()
            mainViewModel.rsaKeyValue = item.value.toString()
            mainViewModel.rsaKeyValue = SPUtils.getTranslationFromText(item.orignalValue.toString(), mainViewModel.serviceList)
            // This reports the pick before dismiss, so the caller sees it before onDismiss sets
            // sheetShownLiveData to false.
            onCancelCallback?.invoke(true)
            dismiss()
        }
        binding.supportedTypesList.apply {
            adapter = this@SupportedTypesFragment.adapter
            // Fixed size tells RecyclerView that changes to the items do not change the list's own
            // size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The list has not been measured yet when onCreateView runs, so the sheet is sized on the
        // first global layout instead.
        binding.supportedTypesList.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // remove listener to avoid repeated callbacks
                binding.supportedTypesList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // measured height (total) of recycler content
                val measuredRecyclerHeight = binding.supportedTypesList.measuredHeight

                // maximum allowed height is the screen height
                val displayMetrics = resources.displayMetrics
                val maxAllowed = displayMetrics.heightPixels

                // choose height to set - clamp to maxAllowed
                val desiredHeight = measuredRecyclerHeight.coerceAtMost(maxAllowed)

                // get bottom sheet container view (material)
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                var param = bottomSheet?.layoutParams

                // set height on container
                if (param != null) {
                    param.height = desiredHeight
                }
                bottomSheet?.requestLayout()
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Expanding with fit-to-contents makes the sheet open at the height set above
                    // rather than at a collapsed peek.
                    behavior.state =BottomSheetBehavior.STATE_EXPANDED
                    behavior.isFitToContents = true
                }
            }
        })
        // The sheet's view is the lifecycle owner here, so this observer ends with this sheet. Each
        // non-null status refreshes the rows with the current requestParams.
        mainViewModel.statusLiveData.observe(viewLifecycleOwner) { map ->
            map?.let {
                // setData swaps in the new params, and the whole list is redrawn because any row
                // may depend on them.
                lifecycleScope.launch {
                    SPUtils.printLog(TAG, map.toString())
                    adapter?.setData(mainViewModel.requestParams)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // Every service other than "address" gets the second phrase; "consent" then also hides the
        // subtitle, and INVISIBLE keeps its space in the layout.
        if (mainViewModel.currentServiceLiveData.value == "address") {
            binding.subtitleText.setText(
                SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3523")
            )
        }  else {
            binding.subtitleText.setText(
                SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3263")
            )
        }

        if (mainViewModel.currentServiceLiveData.value == "consent") {
            binding.subtitleText.visibility = View.INVISIBLE
        }
        // This is tied to this fragment's lifecycle. While the fragment is active, back presses
        // post an exit request instead of running the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallBack)
        return binding.root
    }

    /**
     * postValue hands the exit request to observers on the main thread later, not within this
     * call.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    /**
     * Runs after both a pick, through dismiss, and a cancel, so sheetShownLiveData returns to
     * false on either path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.sheetShownLiveData.value = false
    }

    override fun onStart() {
        super.onStart()
        // sheetShownLiveData is true while the sheet is shown and false after it is dismissed.
        mainViewModel.sheetShownLiveData.value = true
        onStartCallback?.invoke()
    }
}

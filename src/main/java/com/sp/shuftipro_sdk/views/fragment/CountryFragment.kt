/*
 * Shows the request's allowed countries as a searchable list and hands the pick back through
 * callbacks that the opener sets. The view model is scoped to the activity, so the stored
 * countryCode stays visible to other screens after this sheet closes. Each callback is read only
 * when its event happens, so a null one is skipped.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentCountryBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel

/**
 * Bottom sheet listing the request's allowed countries, with a search field. A pick stores the
 * country's code in the view model's countryCode and reports true through resultCallback; closing
 * the sheet without a pick reports false.
 */
class CountryFragment : BaseBottomSheetDialogFragment() {
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    var onShowCallback: (() -> Unit)? = null
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        SocketIOManager.currentScreen = "CountryScreen"
        val binding = FragmentCountryBinding.inflate(inflater, container, false)
        binding.colors = AppColors
        binding.searchEdit.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3795")
        // A null allowedCountries gives an empty list. Entries are sorted by nicename, then
        // encoded, so iso "PK" with nicename "Pakistan" becomes "PK&&Pakistan".
        val countries = mainViewModel.verificationData.data?.allowedCountries.orEmpty()
            .sortedBy { it.nicename }.map { it.iso + "&&" + it.nicename }
        val adapter = CountriesAdapter(requireContext(), countries, object : CountryNameListener {
            override fun onCountrySelected(country_code: String, country_name: String) {
                mainViewModel.countryCode = country_code
                // The code is stored and true is reported before dismiss(), so the opener already
                // sees the new countryCode.
                resultCallback?.invoke(true)
                dismiss()
            }
        })
        binding.countryList.layoutManager = LinearLayoutManager(requireContext())
        binding.countryList.adapter = adapter
        // Every edit refilters with the whole current text; when the adapter has no filter, the
        // edit is ignored.
        binding.searchEdit.doOnTextChanged { text, _, _, _ -> adapter.getFilter()?.filter(text) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        onShowCallback?.invoke()
    }

    /**
     * Cancel comes only from a back press or an outside touch, not from dismiss(), so a pick never
     * also reports false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultCallback?.invoke(false)
    }
}

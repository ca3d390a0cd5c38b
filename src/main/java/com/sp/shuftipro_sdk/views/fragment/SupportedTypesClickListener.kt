/*
 * Upload-screen version of the type picker. When the main view model leaves the type open, it
 * shows the supported-types dialog. It then attaches SupportedTypesStartCallback and a
 * SupportedTypesCallback bound to this fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class SupportedTypesClickListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!fragment.mainViewModel.isSupportedTypeFixed) {
            val fragmentSupportedType = SupportedTypesFragment()
            fragmentSupportedType.show(
                fragment.requireActivity().supportFragmentManager,
                "SupportedTypeDialogFragment"
            )
            fragmentSupportedType.onStartCallback = SupportedTypesStartCallback
            fragmentSupportedType.onCancelCallback = SupportedTypesCallback(fragment)
        }
    }
}

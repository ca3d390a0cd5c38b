/*
 * Sets the binding's hideZoom flag to true; the body never suspends.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun hideZoom(fragment: UploadFragment) {
    fragment.uploadBinding.setHideZoom(true)
}

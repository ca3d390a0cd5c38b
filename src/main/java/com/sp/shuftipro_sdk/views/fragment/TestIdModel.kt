/*
 * Data holder for one document entry: its country and type, front and back side images with their
 * Base64 text, and acceptance details.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap

/**
 * Only the bitmaps and Base64 strings are var, so they can be set after construction; isAccepted
 * defaults to true, and most text fields default to empty strings.
 */
data class TestIdModel(
    val country: String? = null,
    val supportedType: String? = null,
    val frontSide: Int? = null,
    val backSide: Int? = null,
    var frontSideBitmap: Bitmap? = null,
    var backSideBitmap: Bitmap? = null,
    var frontSideBase64: String? = null,
    var backSideBase64: String? = null,
    val isAccepted: Boolean? = true,
    val declineReason: String? = "",
    val isSeeDocumentationItem: Boolean? = false,
    val needMoreOptionText: String? = "",
    val exploreDocumentation: String? = "",
)

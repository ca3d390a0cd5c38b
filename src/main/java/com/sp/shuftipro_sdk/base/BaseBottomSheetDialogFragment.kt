package com.sp.shuftipro_sdk.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the SDK's bottom sheets (consent, language, instructions, supported types).
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()

package com.sp.shuftipro_sdk.models

/**
 * A failed call waiting to be resumed: status is set while it is pending, type names the call
 * (ENCRYPTED_KEY, VERIFICATION_DATA, SERVICE_STATUS, OCR_FETCH, ...).
 */
data class ExceptionModel(var status: Boolean = false, var type: String = "")

package com.sp.shuftipro_sdk.utilities

/**
 * State of the NFC chip-reading exchange of the capture screen: whether a reading is under way and
 * whether its response has already been handled.
 */
object NfcConnectionHandler {
    var isNfcBusy = false
    var isResponseHandled = false
}

/*
 * Class whose companion holds a volatile instance field that starts as null.
 */
package com.lannera.android

class SecureStorageHelper {

    companion object {
        @Volatile
        private var instance: SecureStorageHelper? = null
    }
}

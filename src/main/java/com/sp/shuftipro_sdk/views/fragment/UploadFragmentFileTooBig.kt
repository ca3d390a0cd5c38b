/*
 * Reports whether a file reaches the 20000 KB size limit.
 */
package com.sp.shuftipro_sdk.views.fragment

import java.io.File

internal class UploadFragmentFileTooBig(
    private val file: File
) {
    suspend fun isTooBig(): Boolean {
        return file.length() / 1024 >= 20000
    }
}

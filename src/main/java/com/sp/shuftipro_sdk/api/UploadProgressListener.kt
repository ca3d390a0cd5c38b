/*
 * Receives upload progress as a whole percentage, sent by ProgressRequestBody.
 */
package com.sp.shuftipro_sdk.api

interface UploadProgressListener {
    fun onProgress(progress: Int)
}

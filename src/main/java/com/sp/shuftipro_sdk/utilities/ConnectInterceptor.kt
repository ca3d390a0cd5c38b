package com.sp.shuftipro_sdk.utilities

import okhttp3.Interceptor
import okhttp3.Response

/** Logs each connection the capture screen's NS socket makes, with the answer's status. */
class ConnectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        SPUtils.printLog("ConnectInterceptor", "${chain.request().url} -> ${response.code}")
        return response
    }
}

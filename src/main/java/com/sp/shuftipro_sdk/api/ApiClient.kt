package com.sp.shuftipro_sdk.api

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client of the SDK, shared by every service; buildService gives the service on the
 * verification app's host.
 */
object ApiClient {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    fun buildService(): ApiService? = AppInstanceInitializer.instance()
}

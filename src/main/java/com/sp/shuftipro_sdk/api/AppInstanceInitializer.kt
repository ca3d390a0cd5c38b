/*
 * Builds an ApiService for the app host, creating a new Retrofit instance on each call with the
 * shared ApiClient.client. Its default Gson converter leaves null fields out of request bodies.
 */
package com.sp.shuftipro_sdk.api

import com.sp.shuftipro_sdk.models.DataClass
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AppInstanceInitializer : Function0<ApiService> {
    companion object {
        val instance: AppInstanceInitializer = AppInstanceInitializer()
    }
    override fun invoke(): ApiService {
        // The region is matched by plain substring, checking "us" before "uae"; any other base URL
        // gets the default host.
        val baseUrl = if (DataClass.base_url.contains("us")) {
            "https://us-app.idverify.example/api/v2/"
        } else if (DataClass.base_url.contains("uae")) {
            "https://uae-app.idverify.example/api/v2/"
        } else {
            "https://app.idverify.example/api/v2/"
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(ApiClient.client)
            .build()
            .create(ApiService::class.java)
    }
}

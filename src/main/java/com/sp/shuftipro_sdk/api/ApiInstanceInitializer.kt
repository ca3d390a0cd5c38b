/*
 * Builds the main ApiService each time it is invoked. The base URL comes from DataClass.base_url,
 * with a fixed default used when that value is blank or reading it throws. The chosen URL is
 * logged under code SPMOB76. Gson uses serializeNulls so null fields are sent as JSON null, and
 * the shared ApiClient.client carries the calls.
 */
package com.sp.shuftipro_sdk.api

import com.google.gson.GsonBuilder
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiInstanceInitializer : Function0<ApiService> {
    companion object {
        val instance: ApiInstanceInitializer = ApiInstanceInitializer()
    }
    override fun invoke(): ApiService {
        val baseUrl = try {
            val url = DataClass.base_url
            if (url.isNotBlank()) {
                url
            } else {
                "https://api.idverify.example/"
            }
        } catch (e: Exception) {
            SocketIOManager.saveLog("SPMOB76", e.message.toString())
            "https://api.idverify.example/"
        }
        SocketIOManager.saveLog("SPMOB76", "base_url:${baseUrl}")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .client(ApiClient.client)
            .build()
            .create(ApiService::class.java)
    }
}

/*
 * Builds one widget snapshot from three authenticated GET requests made in a fixed order: the user
 * record, then the eco balance, then the lannera balance. Each private fetch turns HTTP failures,
 * empty bodies and exceptions into NetworkResult.Error. fetchWidgetData returns the first such
 * error without making the remaining calls. All requests go through one lazily built OkHttpClient
 * owned by the process-wide instance from getInstance. The requests use blocking execute(), so the
 * suspend function holds its caller's thread until all three finish.
 */
package com.lannera.android

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Singleton service for making the widget's API calls.
 */
class WidgetNetworkService {
    /**
     * Built on first access, so the client and its logging interceptor are created only when a
     * fetch actually runs.
     */
    private val client: OkHttpClient by lazy {
        createClient()
    }

    /**
     * Fetch widget data from API
     * @param token Bearer token for authentication
     * @param userId User ID
     * @param apiBase API base URL
     * @param appVersion App version for headers
     * @param platform Platform identifier for headers
     * @return NetworkResult with the WidgetAPIResponse, or an Error
     */
    suspend fun fetchWidgetData(
        token: String,
        userId: String,
        apiBase: String,
        appVersion: String = "3.3.7",
        platform: String = "android"
    ): NetworkResult<WidgetAPIResponse> {
        // Blank inputs are rejected before any request is built, so no call is made with a missing
        // credential or a URL with no host.
        if (token.isEmpty()) return NetworkResult.Error("Token is empty")
        if (userId.isEmpty()) return NetworkResult.Error("User ID is empty")
        if (apiBase.isEmpty()) return NetworkResult.Error("API base is empty")

        val sanitizedBase = if (apiBase.startsWith("https://")) apiBase else "https://$apiBase"

        return try {
            // Fetch user info (includes daily login streak rewards)
            val userResult = fetchUser(sanitizedBase, userId, token, appVersion, platform)
            // Short-circuits here: a failed user fetch means neither balance request is sent.
            if (userResult is NetworkResult.Error) return userResult

            // Fetch ECO balance
            val ecoResult = fetchTokenBalance(sanitizedBase, "eco", token, appVersion, platform)
            if (ecoResult is NetworkResult.Error) return ecoResult

            // Fetch LANNERA balance
            val tokenResult = fetchTokenBalance(sanitizedBase, "lannera", token, appVersion, platform)
            if (tokenResult is NetworkResult.Error) return tokenResult

            // Each result was checked above not to be an Error, so these casts expect Success.
            val userData = (userResult as NetworkResult.Success).data
            val ecoBalance = (ecoResult as NetworkResult.Success).data
            val tokenBalance = (tokenResult as NetworkResult.Success).data

            val rewards = userData.optJSONObject("dailyLoginStreakRewards")
            // A missing rewards object or a missing hasClaimed counts as already claimed, so no
            // claim is offered without explicit data.
            val hasClaimed = rewards?.optBoolean("hasClaimed", true) ?: true
            val rewardAmount = rewards?.optDouble("rewardAmount", 0.0) ?: 0.0
            // Example: hasClaimed=false with rewardAmount=5.0 gives canClaim=true, while
            // hasClaimed=false with 0.0 gives false; claimAmount keeps rewardAmount either way.
            val canClaim = !hasClaimed && rewardAmount > 0

            // toInt() truncates toward zero, so an eco balance of 12.9 is stored as 12.
            NetworkResult.Success(
                WidgetAPIResponse(
                    ecoBalance = ecoBalance.toInt(),
                    tokenBalance = tokenBalance,
                    canClaim = canClaim,
                    claimAmount = rewardAmount
                )
            )
        } catch (e: Exception) {
            // The helpers catch their own exceptions, so this wraps anything else thrown while the
            // result is being assembled.
            NetworkResult.Error(
                message = "Network error: ${e.message}",
                throwable = e
            )
        }
    }

    /**
     * Returns the whole user JSON; fetchWidgetData reads only its dailyLoginStreakRewards object.
     */
    private fun fetchUser(
        baseUrl: String,
        userId: String,
        token: String,
        appVersion: String,
        platform: String
    ): NetworkResult<org.json.JSONObject> {
        return try {
            val request = Request.Builder()
                .url("$baseUrl/api/users/$userId")
                .get()
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer $token")
                .addHeader("x-app-version", appVersion)
                .addHeader("x-platform", platform)
                .build()

            val response = client.newCall(request).execute()
            // A non-2xx response is closed here because its body is never read; code and message
            // stay readable after close.
            if (!response.isSuccessful) {
                response.close()
                return NetworkResult.Error("HTTP ${response.code}: ${response.message}")
            }
            // string() reads the whole body and closes it, which releases the connection on the
            // success path.
            val body = response.body?.string()
                ?: return NetworkResult.Error("Empty response body")
            // A body that is not a JSON object throws JSONException, which the generic catch
            // reports as an unexpected error.
            val json = org.json.JSONObject(body)
            NetworkResult.Success(json)
        } catch (e: IOException) {
            NetworkResult.Error("Network error: ${e.message}", e)
        } catch (e: Exception) {
            NetworkResult.Error("Unexpected error: ${e.message}", e)
        }
    }

    /**
     * Fetches one currency's balance by passing it as the token query parameter on the same
     * balances endpoint.
     */
    private fun fetchTokenBalance(
        baseUrl: String,
        currency: String,
        token: String,
        appVersion: String,
        platform: String
    ): NetworkResult<Double> {
        return try {
            val request = Request.Builder()
                .url("$baseUrl/api/users/me/balances?token=$currency")
                .get()
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer $token")
                .addHeader("x-app-version", appVersion)
                .addHeader("x-platform", platform)
                .build()

            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return NetworkResult.Error("HTTP ${response.code}: ${response.message}")
            }
            val body = response.body?.string() ?: return NetworkResult.Error("Empty response body")
            val json = org.json.JSONObject(body)
            // A missing or non-numeric tokenAmount yields 0.0 rather than an error.
            NetworkResult.Success(json.optDouble("tokenAmount", 0.0))
        } catch (e: IOException) {
            NetworkResult.Error("Network error: ${e.message}", e)
        } catch (e: Exception) {
            NetworkResult.Error("Unexpected error: ${e.message}", e)
        }
    }

    /**
     * Connect, read and write each get up to 60 seconds. BASIC logging writes only request and
     * response lines, not headers or bodies, so the Authorization header does not appear in logs.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized make concurrent first callers
         * share one instance and see it fully constructed.
         */
        @Volatile
        private var instance: WidgetNetworkService? = null

        fun getInstance(): WidgetNetworkService {
            return instance ?: synchronized(this) {
                instance ?: WidgetNetworkService().also { instance = it }
            }
        }
    }
}

package com.sp.shuftipro_sdk.models.persistantModel

import com.google.gson.annotations.SerializedName

/**
 * The persistent-ID status of a request: the profiles found so far, whether to keep polling, and
 * whether the wait for them has ended.
 */
data class PersistantServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("end_persistent_wait_time") var endPersistentWaitTime: Boolean? = null,
    @SerializedName("continue_polling") var continuePolling: Boolean? = null,
    @SerializedName("persistent_profiles") var persistentProfiles: PersistentProfiles? = null,
) {
    data class PersistentProfiles(
        @SerializedName("persistent_profiles") var persistentProfiles: List<PersistentProfile>? = null,
    )
}

data class PersistentProfile(
    @SerializedName("service_id") var serviceId: Long? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null,
)

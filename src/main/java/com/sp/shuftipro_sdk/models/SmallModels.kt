package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/** A country of the phone-number picker. */
data class PhoneCountryModel(
    @SerializedName("iso") var iso: String = "",
    @SerializedName("nicename") var nicename: String = "",
    @SerializedName("phonecode") var phonecode: String = "",
    @SerializedName("example_number") var example_number: String = "",
)

/** A supported document type as a row: icon, translated name and the type's own value. */
data class IconTextModel(
    var icon: Int = 0,
    var value: String? = null,
    var orignalValue: String? = null,
    var frontSideText: String? = null,
    var backSideText: String? = null,
)

/** One decline reason of a service. */
data class DeclineReasonObject(
    @SerializedName("decline_phrase") var declinePhrase: String = "",
)

package com.sp.shuftipro_sdk.views

import org.json.JSONObject

/**
 * Turns a failed call's exception into the fields its socket log carries: the exception's class,
 * its message and the message of its cause (null when absent).
 */
object ExceptionJsonMapper {

    fun toMap(exception: Throwable?): Map<String, Any?> = mapOf(
        "exception" to exception?.javaClass?.simpleName,
        "message" to exception?.message,
        "cause" to exception?.cause?.message
    )

    fun toJson(exception: Throwable?) = toMap(exception)

    fun map(exception: Throwable?) = toMap(exception)

    fun mapException(exception: Throwable?) = toMap(exception)

    fun buildErrorJson(exceptionByService: Throwable?) = toMap(exceptionByService)

    fun toJsonString(exception: Throwable?): String = JSONObject(toMap(exception)).toString()
}

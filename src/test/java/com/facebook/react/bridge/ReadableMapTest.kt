package com.facebook.react.bridge

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadableMapTest {
    private val map = ReadableMap(JSONObject(
        """{"name": "Ann", "count": 2.9, "ok": true, "none": null, "address": {"city": "Oslo", "lines": ["a", {"b": 1}]}}"""))

    @Test
    fun typedGettersReadTheJson() {
        assertEquals("Ann", map.h("name"))
        assertNull(map.h("none"))
        assertNull(map.h("missing"))
        assertEquals(2, map.e("count"))
        assertEquals(2.9, map.c("count"), 0.0)
        assertTrue(map.b("ok"))
        assertFalse(map.j("none"))
        assertEquals("Oslo", map.g("address")!!.h("city"))
        assertNull(map.g("name"))
        assertEquals(2, map.g("address")!!.a("lines")!!.a.length())
        assertNull(map.a("name"))
        assertEquals(listOf(ReadableType.String, ReadableType.Number, ReadableType.Boolean, ReadableType.Map, ReadableType.Null),
            listOf("name", "count", "ok", "address", "missing").map(map::i))
        val keys = map.k()
        assertEquals(setOf("name", "count", "ok", "none", "address"), generateSequence { if (keys.b()) keys.a() else null }.toSet())
    }

    @Test
    fun toHashMapConvertsNestedJson() {
        assertEquals(mapOf("city" to "Oslo", "lines" to listOf("a", mapOf("b" to 1))), map.m()["address"])
    }
}

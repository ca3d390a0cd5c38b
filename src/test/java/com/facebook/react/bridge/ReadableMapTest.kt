/*
 * Tests a JSON-backed ReadableMap: typed getters, key checks, type detection, key iteration and
 * conversion to nested Kotlin maps and lists.
 */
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
        assertEquals("Ann", map.getString("name"))
        // A JSON null and a missing key both read as null strings.
        assertNull(map.getString("none"))
        assertNull(map.getString("missing"))
        // getInt truncates 2.9 to 2, while getDouble keeps it.
        assertEquals(2, map.getInt("count"))
        assertEquals(2.9, map.getDouble("count"), 0.0)
        assertTrue(map.getBoolean("ok"))
        // hasKey is false for a key whose value is null, yet the key iterator below still lists
        // that key.
        assertFalse(map.hasKey("none"))
        assertEquals("Oslo", map.getMap("address")!!.getString("city"))
        // Asking for a map or array where the value is a string gives null rather than an
        // exception.
        assertNull(map.getMap("name"))
        assertEquals(2, map.getMap("address")!!.getArray("lines")!!.json.length())
        assertNull(map.getArray("name"))
        assertEquals(listOf(ReadableType.String, ReadableType.Number, ReadableType.Boolean, ReadableType.Map, ReadableType.Null),
            listOf("name", "count", "ok", "address", "missing").map(map::getType))
        val keys = map.keySetIterator()
        assertEquals(setOf("name", "count", "ok", "none", "address"), generateSequence { if (keys.hasNextKey()) keys.nextKey() else null }.toSet())
    }

    @Test
    fun toHashMapConvertsNestedJson() {
        assertEquals(mapOf("city" to "Oslo", "lines" to listOf("a", mapOf("b" to 1))), map.toHashMap()["address"])
    }
}

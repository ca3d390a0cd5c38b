/*
 * Tests Yeast ids: encode and decode must round-trip, a repeated timestamp gets a counter suffix,
 * and 2000 quick calls still give distinct ids.
 */
package com.example.lib_shufti_socket_sdk.shadow.io.socket.yeast

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class YeastTest {
    @Test
    fun encodeAndDecodeRoundTrip() {
        assertEquals("0", Yeast.encode(0))
        // 64 carries into a second digit, so it encodes as "10".
        assertEquals("10", Yeast.encode(64))
        for (n in listOf(0L, 63L, 64L, 1_700_000_000_123L)) assertEquals(n, Yeast.decode(Yeast.encode(n)))
    }

    @Test
    fun repeatedTimestampGetsACounter() {
        // Many calls within one millisecond: each repeat is the timestamp plus "." and its counter.
        val ids = List(2000) { Yeast.yeast() }
        val repeat = ids.zipWithNext().first { (a, b) -> b.startsWith("$a.") }
        assertEquals(repeat.first + ".0", repeat.second)
        assertTrue(Yeast.decode(repeat.first) > 0)
        // No two ids may match, counter suffixes included.
        assertEquals(ids.size, ids.toSet().size)
    }
}

/*
 * Checks four builder factories the same way: each call gives a non-null builder, and a second
 * call gives a different object, so no builder is shared.
 */
package adservices

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test

class BuildersTest {
    @Test
    fun eachNewBuilderCallReturnsAFreshBuilder() {
        val factories = listOf(
            AdDataBuilders::newBuilder,
            CustomAudienceBuilders::newBuilder,
            JoinCustomAudienceRequestBuilders::newBuilder,
            TrustedBiddingDataBuilders::newBuilder
        )
        for (newBuilder in factories) {
            val first = newBuilder()
            assertNotNull(first)
            assertNotSame(first, newBuilder())
        }
    }
}

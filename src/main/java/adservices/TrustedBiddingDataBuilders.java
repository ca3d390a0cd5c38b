/*
 * Static factory returning a new TrustedBiddingData.Builder each time it is called.
 */
package adservices;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilders {
  public static TrustedBiddingData.Builder newBuilder() {
    return new TrustedBiddingData.Builder();
  }
}

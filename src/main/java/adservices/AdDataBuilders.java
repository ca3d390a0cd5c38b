/*
 * Static factory returning a new AdData.Builder from each call.
 */
package adservices;

import android.adservices.common.AdData;

public final class AdDataBuilders {
  public static AdData.Builder newBuilder() {
    return new AdData.Builder();
  }
}

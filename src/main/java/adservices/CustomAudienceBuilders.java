/*
 * Static factory returning a new CustomAudience.Builder from each call.
 */
package adservices;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilders {
  public static CustomAudience.Builder newBuilder() {
    return new CustomAudience.Builder();
  }
}

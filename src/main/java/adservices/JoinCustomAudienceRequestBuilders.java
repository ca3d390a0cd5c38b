/*
 * Static factory that returns a new JoinCustomAudienceRequest.Builder on every call.
 */
package adservices;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinCustomAudienceRequestBuilders {
  public static JoinCustomAudienceRequest.Builder newBuilder() {
    return new JoinCustomAudienceRequest.Builder();
  }
}

// Stand-in for the React Native Stripe SDK's module (not served; the payment service is not rebuilt).
package com.reactnativestripesdk;

public class StripeSdkModule {
}

// Stand-in for the React Native Stripe SDK's address sheet view manager (not served; the payment service is not rebuilt).
package com.reactnativestripesdk.addresssheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReadableMap;
import com.reactnativestripesdk.StripeSdkModule;

import kotlin.jvm.functions.Function0;

public class AddressSheetViewManager {
    /** A plain, empty view in place of the sheet. */
    public View createViewInstance(Context context, Function0<StripeSdkModule> sdkAccessor) {
        return new FrameLayout(context);
    }

    /** Keeps the properties on the view as its tag. */
    public void updateProperties(View view, ReadableMap props) {
        view.setTag(props.toHashMap());
    }
}

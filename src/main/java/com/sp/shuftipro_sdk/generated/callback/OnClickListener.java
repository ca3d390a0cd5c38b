/*
 * Adapts a view click into a Listener call tagged with a fixed source id, so one Listener can
 * serve several views and tell them apart by that id.
 */
package com.sp.shuftipro_sdk.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not passed on, only the stored id.
        this.mListener.onItemClick(this.mSourceId);
    }

    public interface Listener {
        void onItemClick(int sourceId);
    }

}

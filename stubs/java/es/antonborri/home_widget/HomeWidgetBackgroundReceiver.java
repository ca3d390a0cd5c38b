// Stand-in for the home_widget plug-in's background receiver: the plug-in hands the tapped URI to the app's Dart callback (no Flutter here); this one runs the app's widget refresh for a refresh URI.
package es.antonborri.home_widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannera.android.WidgetRefreshManager;

public class HomeWidgetBackgroundReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Uri uri = intent.getData();
    if (uri != null && "refresh".equals(uri.getHost())) {
      WidgetRefreshManager.getInstance().triggerImmediateRefresh(context);
    }
  }
}

// Stand-in for the home_widget plug-in's HomeWidgetBackgroundIntent (not served): a broadcast of the tapped URI to HomeWidgetBackgroundReceiver.
package es.antonborri.home_widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class HomeWidgetBackgroundIntent {
  public static final String ACTION_BACKGROUND = "es.antonborri.home_widget.action.BACKGROUND";

  private HomeWidgetBackgroundIntent() {
  }

  public static PendingIntent getBroadcast(Context context, Uri uri) {
    Intent intent = new Intent(context, HomeWidgetBackgroundReceiver.class)
        .setAction(ACTION_BACKGROUND)
        .setData(uri);
    return PendingIntent.getBroadcast(context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}

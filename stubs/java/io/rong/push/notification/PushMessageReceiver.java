/**
 * Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): hands a notification broadcast (action
 * {@link #ACTION_ARRIVED} or {@link #ACTION_CLICKED}, extras {@code message}: a PushNotificationMessage and
 * {@code pushType}: a PushType name) to the app's handlers.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        } else {
            onNotificationMessageArrived(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}

/**
 * Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had). No push service is reachable, so nothing
 * is registered: notifications reach the app only as broadcasts to its PushMessageReceiver.
 */
package io.rong.push;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) {
    }

    public static void init(Context context, String appKey) {
    }
}

/*
 * Push receiver that handles no notification itself: both callbacks return false, which under the
 * RongIM push API leaves showing and opening the notification to the SDK's default handling.
 */
package com.fendato.encryption.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 自定义推送消息接收器
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {

    /**
     * 推送消息到达
     *
     * @return 始终返回 false，不自行处理
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /**
     * 推送消息被点击
     *
     * @return 始终返回 false，不自行处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

}

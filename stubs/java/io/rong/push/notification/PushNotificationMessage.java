package io.rong.push.notification;

import java.io.Serializable;

/** Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): one notification's sender and text. */
public class PushNotificationMessage implements Serializable {
    private final String senderId;
    private final String pushContent;
    private final String pushData;

    public PushNotificationMessage(String senderId, String pushContent, String pushData) {
        this.senderId = senderId;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}

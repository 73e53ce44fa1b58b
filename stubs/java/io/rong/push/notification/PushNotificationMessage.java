/** Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): one notification, handed to the receiver. */
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
}

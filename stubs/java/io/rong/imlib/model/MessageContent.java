/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): a message body; subclasses give CREATOR. */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}

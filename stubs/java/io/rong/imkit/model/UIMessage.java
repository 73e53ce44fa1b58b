/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): a message as one chat row. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public MessageContent getContent() {
        return message.getContent();
    }
}

/**
 * Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): one message. Its direction is seen from
 * the user logged in now: SEND when that user sent it (or it is not sent yet), RECEIVE otherwise.
 */
package io.rong.imlib.model;

import io.rong.imkit.RongIM;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    private int messageId;
    private String senderUserId;
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = type;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public MessageDirection getMessageDirection() {
        return senderUserId == null || senderUserId.equals(RongIM.getInstance().getCurrentUserId())
                ? MessageDirection.SEND : MessageDirection.RECEIVE;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }
}

package io.rong.imlib.model;

/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): conversation kinds. */
public class Conversation {
    public enum ConversationType { PRIVATE }
}

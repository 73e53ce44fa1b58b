/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): conversation kinds. */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE }
}

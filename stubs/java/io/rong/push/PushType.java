/** Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): where a notification came from. */
package io.rong.push;

public enum PushType { RONG }

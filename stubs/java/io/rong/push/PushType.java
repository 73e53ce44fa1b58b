package io.rong.push;

/** Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): where a notification came from. */
public enum PushType { RONG }

/** Stand-in for RongCloud Push 2.x (not served; its cloud cannot be had): push settings; none are offered. */
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}

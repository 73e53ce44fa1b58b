/** Stand-in for Tencent TBS's ValueCallback (a renderer, not rebuilt): receives one value. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}

/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): the client's callback types. */
package io.rong.imlib;

public class RongIMClient {
    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode { UNKNOWN }
}

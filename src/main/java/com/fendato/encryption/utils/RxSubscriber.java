/*
 * Adapts an RxJava Subscriber so that subclasses implement only _onNext and _onError. Every
 * failure reaches _onError as a single string for display, and completion is ignored.
 */
package com.fendato.encryption.utils;

import android.content.Context;

import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.ServerException;

import java.io.IOException;

import rx.Subscriber;

/** Subscriber for the server's replies: hands on the data, or an error message fit for the user. */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    protected final Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        // Server and data-format exceptions keep their own message. An IOException gets the fixed
        // text "网络连接失败". Any other error uses its own message, or "请求失败" when it has none.
        if (e instanceof ServerException || e instanceof DataFormatException) {
            message = e.getMessage();
        } else if (e instanceof IOException) {
            message = "网络连接失败";
        } else {
            message = e.getMessage() != null ? e.getMessage() : "请求失败";
        }
        _onError(message);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}

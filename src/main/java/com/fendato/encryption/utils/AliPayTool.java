package com.fendato.encryption.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

import java.util.Map;

/**
 * Pays an order string from the server with Alipay. The payment runs off the main thread; the listener hears
 * the outcome on the main thread: onSuccess(resultStatus) for "9000", else onError(memo, or the status).
 */
public class AliPayTool {

    public static void aliPay(final Activity activity, final String order, final OnSuccessAndErrorListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order, true);
            String status = result.get("resultStatus");
            String memo = result.get("memo");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.onSuccess(status);
                } else {
                    listener.onError(TextUtils.isEmpty(memo) ? String.valueOf(status) : memo);
                }
            });
        }).start();
    }
}

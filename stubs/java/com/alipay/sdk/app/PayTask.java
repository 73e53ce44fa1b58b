/**
 * Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): it never pays. payV2 answers resultStatus "6001"
 * (cancelled, unpaid) unless a test called answerPaidForTest(true), then "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** Test hook: whether payV2 answers paid ("9000") instead of cancelled ("6001"). */
    public static void answerPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空");
        } else if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消，未支付");
        }
        result.put("result", "");
        return result;
    }
}

/** Stand-in for RxTool's RxToast (not served): shows the text in a plain Toast, always on the main thread. */
package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public final class RxToast {
    private RxToast() {
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showToastShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final String text, final int duration) {
        Runnable r = () -> Toast.makeText(RxTool.getContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}

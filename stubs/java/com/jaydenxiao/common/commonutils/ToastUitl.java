/** Stand-in for the com.jaydenxiao.common base library (not served): a short toast with the application's context. */
package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class ToastUitl {
    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Keeps one loading dialog in a static field that all DialogManager instances share, so
 * showLoading on any instance first closes the dialog already showing.
 */
package com.fendato.encryption.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** One loading dialog for the whole app: a new one replaces the one shown. */
public class DialogManager {
    private static Dialog loading;

    public static DialogManager newInstance() {
        return new DialogManager();
    }

    public void showLoading(Context context, String message) {
        dismissLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The dialog cannot be cancelled, so the back key does not close it; each showLoading
        // needs a matching dismissLoading.
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // The field is cleared even when the dialog had already stopped showing, so a later call
        // never touches an old dialog.
        loading = null;
    }
}

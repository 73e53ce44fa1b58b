/**
 * Stand-in for Tencent TBS's QbSdk (a renderer, not rebuilt): there is no X5 core, so init reports the system
 * view; openFileReader hands the file to the system's viewer (ACTION_VIEW with the MIME type of its extension)
 * and tells the callback what it did.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class QbSdk {
    private QbSdk() {
    }

    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Loaded);

        void onCoreInitFinished();
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void openFileReader(Context context, String path, HashMap<String, String> params,
                                      ValueCallback<String> callback) {
        String name = new File(path).getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            mime = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String result;
        try {
            context.startActivity(intent);
            result = "openFileReader open in system viewer: " + path + " (" + mime + ")";
        } catch (RuntimeException e) {
            result = "openFileReader failed: " + path + " (" + mime + "): " + e;
        }
        if (callback != null) {
            callback.onReceiveValue(result);
        }
    }
}

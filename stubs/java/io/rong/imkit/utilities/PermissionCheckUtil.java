/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): permission checks and their message. */
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Names the permissions of {@code permissions} that {@code grantResults} shows as refused. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (names.length() > 0) names.append('、');
            names.append(permissions[i].substring(permissions[i].lastIndexOf('.') + 1));
        }
        return "未获得以下权限：" + names + "，请在设置中开启";
    }
}

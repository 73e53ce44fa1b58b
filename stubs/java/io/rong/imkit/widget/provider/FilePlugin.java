/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): base of the file-sending plugins. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fendato.encryption.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public abstract class FilePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_file);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    /** Answers a permission request made for this plugin; true when handled. */
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                             String[] permissions, int[] grantResults) {
        return false;
    }
}

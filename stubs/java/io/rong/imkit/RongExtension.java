/**
 * Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): the chat screen's plugin bar. It shows one
 * button (title, icon above) per plugin of the registered modules; a tap calls the plugin, and a result asked for
 * with {@link #startActivityForPluginResult} goes back to the plugin that asked.
 */
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Fills the bar for a conversation shown by {@code fragment}. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        removeAllViews();
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (final IPluginModule plugin : plugins) {
            TextView button = new TextView(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setGravity(Gravity.CENTER);
            button.setPadding(size / 4, size / 4, size / 4, size / 4);
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setOnClickListener(v -> plugin.onClick(this.fragment, this));
            addView(button);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts {@code intent} from the chat fragment; its result reaches {@code plugin} with {@code requestCode} (0..255). */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        if (index < 0 || (requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("requestCode must be 0..255, from a plugin of this bar");
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) | requestCode);
    }

    /** Routes a result started by {@link #startActivityForPluginResult}; false when it was not one. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) return false;
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton("确定", null).show();
    }
}

/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): draws chat rows. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    /** Draws the rows of one content class (named by the subclass's ProviderTag) and answers taps on them. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}

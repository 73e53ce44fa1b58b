/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): the file row (name, size, progress bar). */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendato.encryption.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

@ProviderTag(messageContent = FileMessage.class)
public class FileMessageItemProvider extends IContainerItemProvider.MessageProvider<FileMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_file_message, group, false);
    }

    @Override
    public void bindView(View v, int position, FileMessage content, UIMessage message) {
        v.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        ((TextView) v.findViewById(R.id.rc_msg_tv_file_name)).setText(content.getName());
        ((TextView) v.findViewById(R.id.rc_msg_tv_file_size)).setText(Formatter.formatFileSize(v.getContext(), content.getSize()));
        // The upload progress bar is always hidden in this stub, unlike IMKit, which shows it
        // while the file is being sent.
        v.findViewById(R.id.rc_msg_pb_file_upload_progress).setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(FileMessage data) {
        return new SpannableString("[文件] " + data.getName());
    }

    /**
     * Tapping a file row does nothing in this stub, unlike IMKit, which opens the file.
     */
    @Override
    public void onItemClick(View view, int position, FileMessage content, UIMessage message) {
    }
}

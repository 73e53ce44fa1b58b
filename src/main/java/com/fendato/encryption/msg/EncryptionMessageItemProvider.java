/*
 * Renders EncryptionMessage in the chat list and handles taps on it. newView inflates the item
 * layout and stores a ViewHolder in the view's tag. bindView reads that holder back to pick the
 * left or right bubble and show the message's content string. A tap opens a DecryptDialog; when
 * the typed text equals encryMsg, the bubble's text switches to encryContent and that value is
 * also written into the message object's content field, so later binds of the same object keep
 * showing it. A long press offers copy and delete options, and sent messages get an extra option
 * that copies the code.
 */
package com.fendato.encryption.msg;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendato.encryption.R;
import com.fendato.encryption.ui.DecryptDialog;
import com.jaydenxiao.common.commonutils.ToastUitl;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = EncryptionMessage.class, showPortrait = true)
public class EncryptionMessageItemProvider extends IContainerItemProvider.MessageProvider<EncryptionMessage> {

    @Override
    public void bindView(View v, int position, final EncryptionMessage content, UIMessage message) {

        // The cast relies on the view having come from newView, which is where the tag is set.
        final ViewHolder holder = (ViewHolder) v.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_right);

            try {
                // content holds the cover text until the message is unlocked, and holds the
                // encryContent value afterwards.
                holder.tvTitle.setText(content.getContent());


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_left);

            holder.tvTitle.setText(content.getContent());

        }

    }


    @Override
    public Spannable getContentSummary(EncryptionMessage data) {
        // The summary is fixed and never includes any of the three strings, so list previews
        // reveal nothing of the hidden text.
        return new SpannableString("文本加密消息");
    }

    @Override
    public void onItemClick(final View v, int position, final EncryptionMessage content, final UIMessage message) {
        // Sent and received messages take the same unlock steps.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            final DecryptDialog decryptDialog = new DecryptDialog(v.getContext());
            decryptDialog.setDecry(new DecryptDialog.Decry() {
                @Override
                public void click(String edit) {
                    // The match is exact and case-sensitive: for an encryMsg of "1234", typing
                    // "1234" unlocks, while " 1234" or a null encryMsg leaves the dialog open and
                    // shows the failure toast.
                    if (edit.equals(content.getEncryMsg())) {
                        decryptDialog.dismiss();
                        // The text view is looked up on the tapped view instead of through the
                        // ViewHolder, so only the clicked bubble changes.
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        try {
                            tvTitle.setText(content.getEncryContent());


                            // Changes only this in-memory object; nothing here writes it back to
                            // storage.
                            content.setContent(content.getEncryContent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        ToastUitl.showShort("解密失败，请确认解密密码是否正确！");

                    }
                }
            });
            decryptDialog.show();
        } else {
            final DecryptDialog decryptDialog = new DecryptDialog(v.getContext());
            decryptDialog.setDecry(new DecryptDialog.Decry() {
                @Override
                public void click(String edit) {
                    if (edit.equals(content.getEncryMsg())) {
                        decryptDialog.dismiss();
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        try {
                            tvTitle.setText(content.getEncryContent());


                            content.setContent(content.getEncryContent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        ToastUitl.showShort("解密失败，请确认解密密码是否正确！");

                    }
                }
            });
            decryptDialog.show();
        }


    }

    @Override
    public void onItemLongClick(final View view, int position, final EncryptionMessage content, final UIMessage message) {
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // Menu indexes for sent messages: 0 copies the unlock code, 1 copies content, and any
            // other index deletes the message.
            String[] items = new String[]{"复制解密密码", view.getContext().getResources().getString(R.string.rc_dialog_item_message_copy), view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
            OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                @Override
                public void onOptionsItemClicked(int which) {
                    if (which == 0) {
                        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText(content.getEncryMsg());
                    } else if (which == 1) {

                        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies whatever content holds now, so before unlocking this is the cover
                        // text.
                        manager.setText(content.getContent());
                    } else {
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);

                    }
                }
            });
            dialog.show();
        } else {
            // Received messages get no copy-code option, so here 0 copies content and 1 deletes.
            String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_copy), view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
            OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                @Override
                public void onOptionsItemClicked(int which) {
                    if (which == 0) {

                        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText(content.getContent());
                    } else if (which == 1) {
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);

                    }
                }
            });
            dialog.show();
        }


    }


    /**
     * Caches the text view and the bubble container so bindView avoids repeated lookups.
     */
    class ViewHolder {
        TextView tvTitle;
        FrameLayout ll_msg;

    }


    @Override
    public View newView(Context context, ViewGroup group) {

        // Inflated with a null parent so the layout is not attached; the view is returned for the
        // list to place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_encryption_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.ll_msg = view.findViewById(R.id.ll_msg);
        view.setTag(holder);
        return view;
    }


}

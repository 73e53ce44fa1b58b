/*
 * Chat-extension plugin for text sent with a key. EncryptionDialog returns the plain text and a
 * value named encry, and the text is passed through EncryptUtils.AESencrypt. The cipher, the plain
 * text and encry travel together in one EncryptionMessage sent to the extension's target. A row is
 * written to the local SQLite table of MySQLiteOpenHelper only once the send succeeds, so a failed
 * send leaves no record.
 */
package com.fendato.encryption.rong;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fendato.encryption.R;
import com.fendato.encryption.msg.EncryptionMessage;
import com.fendato.encryption.ui.EncryptionDialog;
import com.fendato.encryption.utils.EncryptUtils;
import com.fendato.encryption.utils.MySQLiteOpenHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * @desc 文字加密
 */
public class EncryptionMsgPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_fire_selector);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        final EncryptionDialog encryptionDialog = new EncryptionDialog(fragment.getContext());
        // The listener is attached before show(), so it is in place as soon as the dialog can be
        // confirmed.
        encryptionDialog.setSendMsg(new EncryptionDialog.SendMsg() {
            @Override
            public void click(String nomarl, String encry) {
                encryptionDialog.dismiss();
                // Always PRIVATE, whatever conversation type the extension reports.
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String targetId = rongExtension.getTargetId();
                final String aes = EncryptUtils.AESencrypt(nomarl);
                Log.e("加密文本", "" + aes);
                //encryMsg  nomarlMsg encry
                Message message = Message.obtain(targetId, conversationType, new EncryptionMessage(aes, nomarl, encry));
                // The second argument is the push text for this message; the callbacks report
                // storage, success and failure.
                RongIM.getInstance().sendMessage(message, "文本加密消息", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        //消息成功存到本地数据库的回调
                    }

                    @Override
                    public void onSuccess(Message message) {
                        //存到本地记录，字段：aes加密消息、加密key、加密的原消息
                        MySQLiteOpenHelper mySQLiteOpenHelper = MySQLiteOpenHelper.getInstance(fragment.getContext());
                        // A writable handle is opened for each successful send and closed right
                        // after the insert.
                        SQLiteDatabase db = mySQLiteOpenHelper.getWritableDatabase();
                        ContentValues values = getContentValues(aes, nomarl, encry);
                        db.insert(MySQLiteOpenHelper.TABLE_NAME, null, values);
                        db.close();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        //消息发送失败的回调
                    }
                });
            }
        });
        encryptionDialog.show();

    }

    /**
     * Maps the three values onto the table columns: the cipher into encry, the plain text into msg
     * and the dialog key into password.
     */
    private ContentValues getContentValues(String aes, String nomarl, String encry) {
        ContentValues values = new ContentValues();
        values.put("encry", aes);
        values.put("msg", nomarl);
        values.put("password", encry);
        return values;
    }

    @Override
    public String obtainTitle(Context context) {
        return "文字加密";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

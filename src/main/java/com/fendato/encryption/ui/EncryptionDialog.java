/*
 * Shows a dialog with a text field and a key field. Pressing confirm hands both strings, exactly
 * as typed, to the listener set through setSendMsg. A press while no listener is set does nothing.
 */
package com.fendato.encryption.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.fendato.encryption.R;

/** Takes a text and its key for an encrypted message. */
public class EncryptionDialog extends Dialog {
    private SendMsg sendMsg;

    public EncryptionDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_encryption_title);
        setContentView(R.layout.dialog_encryption);
        final EditText text = findViewById(R.id.et_text);
        final EditText key = findViewById(R.id.et_key);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The field is read at click time, so a listener set after the dialog is built still
            // gets the next confirm.
            if (sendMsg != null) {
                sendMsg.click(text.getText().toString(), key.getText().toString());
            }
        });
    }

    public void setSendMsg(SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    public interface SendMsg {
        void click(String text, String key);
    }
}

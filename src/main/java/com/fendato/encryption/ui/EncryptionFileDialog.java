/*
 * Shows a dialog that takes a key and an expiry string and passes both to the listener when
 * confirm is pressed. The dialog never checks the expiry against the yyyy-MM-dd HH:mm:ss format,
 * so handling bad input is up to the listener.
 */
package com.fendato.encryption.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.fendato.encryption.R;

/** Takes the key and the expiry (yyyy-MM-dd HH:mm:ss) of a file to send. */
public class EncryptionFileDialog extends Dialog {
    private SendMsg sendMsg;

    public EncryptionFileDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_encryption_file_title);
        setContentView(R.layout.dialog_encryption_file);
        final EditText key = findViewById(R.id.et_key);
        final EditText time = findViewById(R.id.et_time);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (sendMsg != null) {
                // The argument order is key first, then expiry, as in the interface. Swapping them
                // would pass the time as the key with no error.
                sendMsg.click(key.getText().toString(), time.getText().toString());
            }
        });
    }

    public void setSendMsg(SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    public interface SendMsg {
        void click(String key, String expiry);
    }
}

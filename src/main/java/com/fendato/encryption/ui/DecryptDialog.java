/*
 * A dialog with one key field and a confirm button. The caller sets a Decry callback, and each
 * confirm click passes the field's current text to it.
 */
package com.fendato.encryption.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.fendato.encryption.R;

/** Asks for the key of an encrypted text or file. */
public class DecryptDialog extends Dialog {
    private Decry decry;

    public DecryptDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_decrypt_title);
        setContentView(R.layout.dialog_decrypt);
        final EditText key = findViewById(R.id.et_key);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Until setDecry gives a non-null callback, confirm clicks do nothing. The dialog is
            // not dismissed here in either case.
            if (decry != null) {
                // The key is passed untrimmed and may be empty.
                decry.click(key.getText().toString());
            }
        });
    }

    public void setDecry(Decry decry) {
        this.decry = decry;
    }

    public interface Decry {
        void click(String key);
    }
}

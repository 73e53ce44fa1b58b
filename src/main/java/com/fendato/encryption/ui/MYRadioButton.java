package com.fendato.encryption.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The radio button of the VIP tier cards. */
public class MYRadioButton extends AppCompatRadioButton {
    public MYRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

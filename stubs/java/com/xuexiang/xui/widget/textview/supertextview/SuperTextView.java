/**
 * Stand-in for XUI's SuperTextView (not served): a clickable settings row showing its left text, taken from
 * android:text in the layout, with an arrow at the right end.
 */
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setMinHeight((int) (50 * d));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        }
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        android.text.TextPaint p = getPaint();
        int color = p.getColor();
        p.setColor(0xFF999999);
        canvas.drawText("›", getWidth() - getPaddingRight() - p.measureText("›"),
                getHeight() / 2f - (p.descent() + p.ascent()) / 2, p);
        p.setColor(color);
    }
}

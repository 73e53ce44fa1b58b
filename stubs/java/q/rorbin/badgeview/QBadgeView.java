/**
 * Stand-in for QBadgeView (not served): a red count drawn in the top right corner of its target (in the target's
 * overlay), moved in from that corner by the gravity offset; nothing is drawn at 0, "99+" above 99.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Unlike the library's QBadgeView, which is a View, this stub is a Drawable placed in the target's
 * overlay.
 */
public class QBadgeView extends Drawable implements Badge {
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;
    private final View.OnLayoutChangeListener mSizer = (v, l, t, r, b, ol, ot, or, ob) -> fit();

    public QBadgeView(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mOffsetX = mOffsetY = mDensity;
    }

    @Override
    public Badge bindTarget(View target) {
        if (mTarget != null) {
            mTarget.getOverlay().remove(this);
            mTarget.removeOnLayoutChangeListener(mSizer);
        }
        mTarget = target;
        target.getOverlay().add(this);
        target.addOnLayoutChangeListener(mSizer);
        fit();
        return this;
    }

    private void fit() {
        setBounds(0, 0, mTarget.getWidth(), mTarget.getHeight());
        mTarget.invalidate();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mNumber = number;
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mNumber;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Negative counts also draw nothing here, unlike QBadgeView, which shows a plain dot for
        // them.
        if (mNumber <= 0) {
            return;
        }
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        Rect b = getBounds();
        float h = 16 * mDensity;
        float w = Math.max(h, mPaint.measureText(text) + 8 * mDensity);
        RectF r = new RectF(b.right - mOffsetX - w, b.top + mOffsetY, b.right - mOffsetX, b.top + mOffsetY + h);
        mPaint.setColor(0xFFE84E40);
        canvas.drawRoundRect(r, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawText(text, r.centerX(), r.centerY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

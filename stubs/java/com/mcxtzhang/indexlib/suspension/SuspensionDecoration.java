/** Stand-in for mcxtzhang IndexBar's SuspensionDecoration (not served): a title row with the letter above each group. */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> mDatas;
    private final int mTitleHeight;
    private final int mPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float d = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (28 * d);
        mPadding = (int) (16 * d);
        mPaint.setTextSize(14 * d);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /** The group title shown above this position, or null when it continues the group before it. */
    private String titleAt(int pos) {
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) {
            return null;
        }
        String tag = mDatas.get(pos).getSuspensionTag();
        return pos == 0 || !tag.equals(mDatas.get(pos - 1).getSuspensionTag()) ? tag : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, titleAt(pos) != null ? mTitleHeight : 0, 0, 0);
    }

    /**
     * Each title scrolls away with its group's first row; the library also pins the current
     * group's title to the top of the list through onDrawOver, which this stub does not override.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            String title = titleAt(lp.getViewLayoutPosition());
            if (title == null) {
                continue;
            }
            int bottom = child.getTop() - lp.topMargin;
            mPaint.setColor(0xFFEEEEEE);
            c.drawRect(parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
            mPaint.setColor(0xFF666666);
            c.drawText(title, parent.getPaddingLeft() + mPadding,
                    bottom - mTitleHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}

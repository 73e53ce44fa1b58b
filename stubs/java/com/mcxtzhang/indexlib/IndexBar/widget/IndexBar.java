/**
 * Stand-in for mcxtzhang IndexBar (not served): a vertical strip of index letters (A-Z and #, or with needRealIndex
 * only the letters the data has). setmSourceDatas sorts the rows by letter; touching a letter shows it in the hint
 * view and scrolls the layout manager to the first row with that letter.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private List<String> mIndexDatas = new ArrayList<>(ALL);
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean mNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView view) {
        mPressedShowTextView = view;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        updateIndex();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        mSourceDatas = datas;
        // Rows are ordered by their index letter only, with # last; the library also orders rows
        // within one letter by their full pinyin, which this stub does not.
        Collections.sort(datas, (a, b) -> order(a.getBaseIndexTag()) - order(b.getBaseIndexTag()));
        updateIndex();
        return this;
    }

    /** The letters shown, top to bottom. */
    public List<String> getIndexDatas() {
        return mIndexDatas;
    }

    private static int order(String tag) {
        return ALL.indexOf(tag);
    }

    private void updateIndex() {
        mIndexDatas = new ArrayList<>();
        if (!mNeedRealIndex) {
            mIndexDatas.addAll(ALL);
        } else if (mSourceDatas != null) {
            for (BaseIndexPinyinBean b : mSourceDatas) {
                if (!mIndexDatas.contains(b.getBaseIndexTag())) {
                    mIndexDatas.add(b.getBaseIndexTag());
                }
            }
        }
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        int n = Math.max(mIndexDatas.size(), 1);
        return Math.min((getHeight() - getPaddingTop() - getPaddingBottom()) / (float) n, mPaint.getTextSize() * 1.6f);
    }

    private float top() {
        return (getHeight() - rowHeight() * mIndexDatas.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight();
        float y = top();
        for (String s : mIndexDatas) {
            canvas.drawText(s, getWidth() / 2f, y + h / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            y += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPressedShowTextView != null) {
                mPressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        if (mIndexDatas.isEmpty()) {
            return true;
        }
        int i = (int) ((event.getY() - top()) / rowHeight());
        String tag = mIndexDatas.get(Math.max(0, Math.min(i, mIndexDatas.size() - 1)));
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setText(tag);
            mPressedShowTextView.setVisibility(VISIBLE);
        }
        if (mLayoutManager != null && mSourceDatas != null) {
            for (int p = 0; p < mSourceDatas.size(); p++) {
                if (tag.equals(mSourceDatas.get(p).getBaseIndexTag())) {
                    mLayoutManager.scrollToPositionWithOffset(p, 0);
                    break;
                }
            }
        }
        return true;
    }
}

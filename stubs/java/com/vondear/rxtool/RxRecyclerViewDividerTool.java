/** Stand-in for RxTool's RxRecyclerViewDividerTool (not served): leaves the given space (px) below each row. */
package com.vondear.rxtool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RxRecyclerViewDividerTool extends RecyclerView.ItemDecoration {
    private final int space;

    public RxRecyclerViewDividerTool(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}

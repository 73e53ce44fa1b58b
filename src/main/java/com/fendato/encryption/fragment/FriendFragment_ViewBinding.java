/*
 * Connects FriendFragment's annotated view fields to views found by id in the inflated layout and
 * sends taps on tv_new to onViewClicked. The constructor fills five fields and keeps the tv_new
 * view so that unbind can detach its listener. unbind then clears every field and works once only.
 */
package com.fendato.encryption.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View tvNewView;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with its quoted description if the id is missing or the view
    // has another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvNew = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.swipeRefresh = null;

    // Removing the listener drops the view's reference to the fragment.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}

/*
 * Connects CommissionDetailsFragment's list and refresh layout fields to the views with ids
 * recycle and refreshLayout, checking each view's type and failing if either is missing. unbind
 * nulls both fields again.
 */
package com.fendato.encryption.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommissionDetailsFragment_ViewBinding implements Unbinder {
  private CommissionDetailsFragment target;

  @UiThread
  public CommissionDetailsFragment_ViewBinding(CommissionDetailsFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
  }
}

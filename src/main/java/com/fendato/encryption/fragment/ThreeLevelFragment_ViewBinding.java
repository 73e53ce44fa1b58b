/*
 * Connects a ThreeLevelFragment to its layout. The constructor finds the list and the refresh
 * layout by id and stores them in the fragment's fields, and unbind clears both.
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

public class ThreeLevelFragment_ViewBinding implements Unbinder {
  private ThreeLevelFragment target;

  @UiThread
  public ThreeLevelFragment_ViewBinding(ThreeLevelFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here instead of leaving a
    // field null.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeLevelFragment target = this.target;
    // unbind works once; after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
  }
}

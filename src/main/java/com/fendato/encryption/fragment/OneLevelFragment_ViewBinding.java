/*
 * Connects a OneLevelFragment to its inflated layout. The constructor finds the list and the
 * refresh layout by id and stores them in the fragment's fields, and unbind sets those fields back
 * to null.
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

public class OneLevelFragment_ViewBinding implements Unbinder {
  private OneLevelFragment target;

  @UiThread
  public OneLevelFragment_ViewBinding(OneLevelFragment target, View source) {
    this.target = target;

    // These lookups are required, so a layout that lacks either id fails here instead of leaving a
    // field null.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneLevelFragment target = this.target;
    // Clearing target makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
  }
}

/*
 * Wires a TwoLevelFragment's list and refresh layout to the views with the matching ids inside a
 * source view, failing at once if either is absent, and clears both fields on unbind. Unbind works
 * once: a second call finds target already null and throws.
 */
package com.fendato.encryption.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TwoLevelFragment_ViewBinding implements Unbinder {
  private TwoLevelFragment target;

  public TwoLevelFragment_ViewBinding(TwoLevelFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TwoLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
  }
}

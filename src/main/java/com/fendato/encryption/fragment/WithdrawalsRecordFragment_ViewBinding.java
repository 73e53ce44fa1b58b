/*
 * Finds the list and refresh layout for a WithdrawalsRecordFragment inside its source view, where
 * a missing or wrongly typed view fails the binding, and nulls both on unbind.
 */
package com.fendato.encryption.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawalsRecordFragment_ViewBinding implements Unbinder {
  private WithdrawalsRecordFragment target;

  public WithdrawalsRecordFragment_ViewBinding(WithdrawalsRecordFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalsRecordFragment target = this.target;
    // Clearing the target before the fields makes any later unbind hit the null check and throw,
    // so the fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
  }
}

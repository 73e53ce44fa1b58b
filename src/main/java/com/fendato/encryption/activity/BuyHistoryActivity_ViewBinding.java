/*
 * Puts BuyHistoryActivity's RecyclerView into its field and sends back-arrow taps to
 * onViewClicked. unbind clears both and throws if it has already run.
 */
package com.fendato.encryption.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds BuyHistoryActivity's list and sends iv_back clicks to onViewClicked().
 */
public class BuyHistoryActivity_ViewBinding implements Unbinder {
  private BuyHistoryActivity target;

  private View viewIvBack;

  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    // The window's decor view serves as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public BuyHistoryActivity_ViewBinding(final BuyHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if recycler_view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a tap that follows too closely on another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Finds the search field and both RecyclerViews in the given root and stores them in
 * AddFriendActivity's fields. Taps on the back arrow and the search button both go to
 * onViewClicked with the tapped view, so the activity can tell them apart by id. unbind clears the
 * fields and both listeners, and calling it twice throws.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds the search field and both lists, and sends iv_back and btn_search clicks to onViewClicked.
 */
public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View viewIvBack;

  private View viewBtnSearch;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'rvApply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // The stored target is cleared first, so a second unbind fails here instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearch = null;
    target.rvApply = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}

/*
 * Applies RetrieveActivity's ButterKnife bindings. It looks up the phone, password and code inputs
 * under the root view and stores them in the activity. It also attaches a debounced click listener
 * to each clickable view that forwards to onViewClicked. The three clickable views are kept so
 * unbind can clear their listeners, and unbind also nulls the activity's fields.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds RetrieveActivity's three inputs and sends the three clickable views to onViewClicked(View).
 */
public class RetrieveActivity_ViewBinding implements Unbinder {
  private RetrieveActivity target;

  private View viewIvBack;

  private View viewTvGetCode;

  private View viewBtnConfirm;

  public RetrieveActivity_ViewBinding(RetrieveActivity target) {
    // Uses the decor view as root, so it must be called after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveActivity_ViewBinding(final RetrieveActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // All three clickable ids share one handler, onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RetrieveActivity target = this.target;
    // Clearing target first means a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;

    // Removing the listeners drops their references to target, which each anonymous listener
    // holds.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

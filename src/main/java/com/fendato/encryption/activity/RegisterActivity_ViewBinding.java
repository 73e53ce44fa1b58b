/*
 * Does at runtime what RegisterActivity's @BindView and @OnClick annotations declare. The
 * constructor finds each view by id under the given root and writes the EditTexts into the
 * activity's fields. It keeps each clickable view so unbind can detach its listener later. Clicks
 * pass through ButterKnife's DebouncingOnClickListener, which filters out rapid repeat clicks, and
 * then reach onViewClicked, where the view id picks the action. unbind may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds RegisterActivity's four inputs and sends the four clickable views to onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewIvBack;

  private View viewTvGetCode;

  private View viewBtnRegister;

  private View viewTvAgreement;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the root, so the ids are searched in the whole content set by
    // setContentView; this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from the layout or the view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Stored only so unbind can remove the listener; the activity has no field for these clickable
    // views.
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
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.etPhone = null;
    target.etPassword = null;
    target.etInviteCode = null;
    target.etCode = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}

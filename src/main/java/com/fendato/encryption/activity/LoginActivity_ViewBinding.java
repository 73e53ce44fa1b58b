/*
 * Binds LoginActivity's logo image and its account and password fields from the given root. Each
 * of the four clickable views gets its own debouncing listener that forwards the tapped view to
 * onViewClicked, where the id picks the action. The four views are kept in fields only so unbind
 * can remove their listeners. unbind also clears the three fields and throws if the bindings are
 * already cleared.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds LoginActivity's logo and inputs and sends the four clickable views to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewTvRegister;

  private View viewTvForget;

  private View viewTvAgreement;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    // Each listener passes v, the tapped view, so one handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    viewTvForget = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    target.ivLogo = null;
    target.etPhone = null;
    target.etPassword = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}

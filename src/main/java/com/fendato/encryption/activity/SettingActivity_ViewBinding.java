package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds SettingActivity's avatar, name and name input and sends the four clickable views to
 * onViewClicked(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;

  private View ivAvatarView;

  private View btnSaveNameView;

  private View btnLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(click);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_save_name, "method 'onViewClicked'");
    btnSaveNameView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.etName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnSaveNameView.setOnClickListener(null);
    btnSaveNameView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}

/*
 * Wires SettingActivity's views for ButterKnife. The avatar image, name label and name input are
 * stored in the activity's fields. The avatar, back, save-name and logout views each get a
 * debounced listener that forwards to onViewClicked. The clickable views are kept here so unbind
 * can detach their listeners and drop the activity's references.
 */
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

  private View viewIvAvatar;

  private View viewIvBack;

  private View viewBtnSaveName;

  private View viewBtnLogout;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // iv_avatar is both a field and a click target. It is found once, cast with castView, which
    // throws IllegalStateException if it is not an ImageView, and that same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws IllegalStateException naming the field when the id is absent or the type
    // does not match.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_name, "method 'onViewClicked'");
    viewBtnSaveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Fails on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.etName = null;

    // Listeners hold target, so each one is removed before its view reference is dropped.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSaveName.setOnClickListener(null);
    viewBtnSaveName = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}

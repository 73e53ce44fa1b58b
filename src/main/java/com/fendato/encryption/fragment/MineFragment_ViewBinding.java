/*
 * Connects MineFragment's views from the inflated layout: eleven view fields are found by id, and
 * seven views send taps to onViewClicked along with the tapped view. onViewClicked picks the
 * action from that view's id. The tapped views are kept in fields of this class, so unbind can
 * remove each listener after clearing the fragment's fields.
 */
package com.fendato.encryption.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field for each tappable view, held so that unbind can detach its listener.
   */
  private View stvAccountView;

  private View stvVipView;

  private View stvEncryptView;

  private View stvAboutView;

  private View stvServiceView;

  private View stvSettingView;

  private View linHeaderView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with its quoted description if the id is missing or the view
    // has another type, so the layout and the fields must match.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Views that are both fields and tap targets are found once, cast for the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.stv_account, "field 'stvAccount' and method 'onViewClicked'");
    target.stvAccount = Utils.castView(view, R.id.stv_account, "field 'stvAccount'", SuperTextView.class);
    stvAccountView = view;
    // Passing p0 lets one onViewClicked serve all seven views by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_vip, "field 'stvVip' and method 'onViewClicked'");
    target.stvVip = Utils.castView(view, R.id.stv_vip, "field 'stvVip'", SuperTextView.class);
    stvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_encrypt, "field 'stvEncrypt' and method 'onViewClicked'");
    target.stvEncrypt = Utils.castView(view, R.id.stv_encrypt, "field 'stvEncrypt'", SuperTextView.class);
    stvEncryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onViewClicked'");
    target.stvAbout = Utils.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    stvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_service, "field 'stvService' and method 'onViewClicked'");
    target.stvService = Utils.castView(view, R.id.stv_service, "field 'stvService'", SuperTextView.class);
    stvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_setting, "field 'stvSetting' and method 'onViewClicked'");
    target.stvSetting = Utils.castView(view, R.id.stv_setting, "field 'stvSetting'", SuperTextView.class);
    stvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // lin_header has no field in the fragment, so it is only found and given a listener, and its
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.lin_header, "method 'onViewClicked'");
    linHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivArrow = null;
    target.stvAccount = null;
    target.stvVip = null;
    target.stvEncrypt = null;
    target.stvAbout = null;
    target.stvService = null;
    target.stvSetting = null;
    target.swipe_refresh_layout = null;

    // The listeners are removed through the views kept in this class, because the fragment's
    // fields are already null by now.
    stvAccountView.setOnClickListener(null);
    stvAccountView = null;
    stvVipView.setOnClickListener(null);
    stvVipView = null;
    stvEncryptView.setOnClickListener(null);
    stvEncryptView = null;
    stvAboutView.setOnClickListener(null);
    stvAboutView = null;
    stvServiceView.setOnClickListener(null);
    stvServiceView = null;
    stvSettingView.setOnClickListener(null);
    stvSettingView = null;
    linHeaderView.setOnClickListener(null);
    linHeaderView = null;
  }
}

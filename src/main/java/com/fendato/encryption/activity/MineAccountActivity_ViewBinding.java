/*
 * Binds MineAccountActivity's balance label and pager from the given root. Taps on the back arrow
 * and the withdraw button go to onViewClicked with the tapped view, and the id decides the action.
 * unbind clears the fields and listeners, and throws on a second call.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds tvMoney and viewPager and sends iv_back and btn_withdraw clicks to onViewClicked.
 */
public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  private View viewIvBack;

  private View viewBtnWithdraw;

  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // Uses the window's decor view as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // initView sets this pager's adapter, so it must be bound before initView runs.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    viewBtnWithdraw = view;
    // The debouncing listener ignores a tap that comes straight after another, so a double tap
    // does not open WithdrawActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
  }
}

/*
 * Connects VipLevelActivity's annotated fields to the views in its layout, and routes four
 * clickable views to its onViewClicked method. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it. It keeps the clickable views in its own
 * fields so that unbind can later detach their listeners and clear every reference. unbind may run
 * only once per binding.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;
import com.fendato.encryption.ui.MYRadioButton;

public class VipLevelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private VipLevelActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four *View fields serve this purpose.
   */
  private View ivBackView;

  private View tvBuyHistoryView;

  private View btnWechatView;

  private View btnAlipayView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public VipLevelActivity_ViewBinding(VipLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the quoted description
   * names the field in the error.
   */
  public VipLevelActivity_ViewBinding(final VipLevelActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cbCopper = Utils.findRequiredViewAsType(source, R.id.cb_copper, "field 'cbCopper'", CheckBox.class);
    target.tvCopperMoney = Utils.findRequiredViewAsType(source, R.id.tv_copper_money, "field 'tvCopperMoney'", TextView.class);
    target.rbCopperImg = Utils.findRequiredViewAsType(source, R.id.rb_copper_img, "field 'rbCopperImg'", MYRadioButton.class);
    target.rbCopperVideo = Utils.findRequiredViewAsType(source, R.id.rb_copper_video, "field 'rbCopperVideo'", MYRadioButton.class);
    target.rbCopperMusic = Utils.findRequiredViewAsType(source, R.id.rb_copper_music, "field 'rbCopperMusic'", MYRadioButton.class);
    target.rbCopperFile = Utils.findRequiredViewAsType(source, R.id.rb_copper_file, "field 'rbCopperFile'", MYRadioButton.class);
    target.lyCopper = Utils.findRequiredViewAsType(source, R.id.ly_copper, "field 'lyCopper'", LinearLayout.class);
    target.rbSilverImg = Utils.findRequiredViewAsType(source, R.id.rb_silver_img, "field 'rbSilverImg'", MYRadioButton.class);
    target.rbSilverVideo = Utils.findRequiredViewAsType(source, R.id.rb_silver_video, "field 'rbSilverVideo'", MYRadioButton.class);
    target.rbSilverMusic = Utils.findRequiredViewAsType(source, R.id.rb_silver_music, "field 'rbSilverMusic'", MYRadioButton.class);
    target.rbSilverFile = Utils.findRequiredViewAsType(source, R.id.rb_silver_file, "field 'rbSilverFile'", MYRadioButton.class);
    target.lySilver = Utils.findRequiredViewAsType(source, R.id.ly_silver, "field 'lySilver'", LinearLayout.class);
    target.lyGold = Utils.findRequiredViewAsType(source, R.id.ly_gold, "field 'lyGold'", RelativeLayout.class);
    target.lyWhiteGold = Utils.findRequiredViewAsType(source, R.id.ly_white_gold, "field 'lyWhiteGold'", LinearLayout.class);
    target.lyPurple = Utils.findRequiredViewAsType(source, R.id.ly_purple, "field 'lyPurple'", LinearLayout.class);
    // A view that is both a field and a click target is first found untyped, then cast for the
    // field. The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_history, "field 'tvBuyHistory' and method 'onViewClicked'");
    target.tvBuyHistory = Utils.castView(view, R.id.tv_buy_history, "field 'tvBuyHistory'", TextView.class);
    tvBuyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", LinearLayout.class);
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", LinearLayout.class);
    btnAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups come after the click bindings and follow the same rule: each id is required in
    // the layout.
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    target.tvSaliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_saliver_money, "field 'tvSaliverMoney'", TextView.class);
    target.tvGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_gold_money, "field 'tvGoldMoney'", TextView.class);
    target.tvWhiteGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_white_gold_money, "field 'tvWhiteGoldMoney'", TextView.class);
    target.tvPurpleMoney = Utils.findRequiredViewAsType(source, R.id.tv_purple_money, "field 'tvPurpleMoney'", TextView.class);
    target.cbSaliver = Utils.findRequiredViewAsType(source, R.id.cb_saliver, "field 'cbSaliver'", CheckBox.class);
    target.cbGold = Utils.findRequiredViewAsType(source, R.id.cb_gold, "field 'cbGold'", CheckBox.class);
    target.cbWhiteGold = Utils.findRequiredViewAsType(source, R.id.cb_white_gold, "field 'cbWhiteGold'", CheckBox.class);
    target.cbPurple = Utils.findRequiredViewAsType(source, R.id.cb_purple, "field 'cbPurple'", CheckBox.class);
  }

  /**
   * Clears the activity's view fields and removes the listeners so the views no longer reference
   * the activity.
   */
  @Override
  public void unbind() {
    VipLevelActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvDate = null;
    target.cbCopper = null;
    target.tvCopperMoney = null;
    target.rbCopperImg = null;
    target.rbCopperVideo = null;
    target.rbCopperMusic = null;
    target.rbCopperFile = null;
    target.lyCopper = null;
    target.rbSilverImg = null;
    target.rbSilverVideo = null;
    target.rbSilverMusic = null;
    target.rbSilverFile = null;
    target.lySilver = null;
    target.lyGold = null;
    target.lyWhiteGold = null;
    target.lyPurple = null;
    target.ivBack = null;
    target.tvBuyHistory = null;
    target.btnWechat = null;
    target.btnAlipay = null;
    target.lyItem = null;
    target.tvSaliverMoney = null;
    target.tvGoldMoney = null;
    target.tvWhiteGoldMoney = null;
    target.tvPurpleMoney = null;
    target.cbSaliver = null;
    target.cbGold = null;
    target.cbWhiteGold = null;
    target.cbPurple = null;

    // Detaches each listener before dropping the reference, since the listener holds the activity
    // and would keep it reachable through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBuyHistoryView.setOnClickListener(null);
    tvBuyHistoryView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
  }
}

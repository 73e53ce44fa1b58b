/*
 * Stores MyEncryFileActivity's pager from the given root and sends back-arrow taps to
 * onViewClicked. unbind clears both and throws when called again.
 */
package com.fendato.encryption.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds viewPager and sends iv_back clicks to onViewClicked.
 */
public class MyEncryFileActivity_ViewBinding implements Unbinder {
  private MyEncryFileActivity target;

  private View viewIvBack;

  public MyEncryFileActivity_ViewBinding(MyEncryFileActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public MyEncryFileActivity_ViewBinding(final MyEncryFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyEncryFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind stop at this check.
    this.target = null;

    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

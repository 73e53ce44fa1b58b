package com.fendato.encryption.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds the three tab labels to MainActivity.tabs and sends their clicks to onViewClicked(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] tabViews;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tabs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tabs'", TextView.class));
    tabViews = target.tabs;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (View view : tabViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}

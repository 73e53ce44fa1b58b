/*
 * Wires MainActivity's home, friend and mine labels. Each label forwards its tap to onViewClicked
 * with the tapped view. The same three views are gathered, in that order, into the tabs array that
 * select indexes from 0 to 2. unbind drops the array and the three listeners, and throws if called
 * a second time.
 */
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

  private View viewTvHome;

  private View viewTvFriend;

  private View viewTvMine;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    viewTvFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    viewTvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // arrayFilteringNull drops null entries, but each lookup throws on a missing view. The array
    // therefore always holds three labels, in an order that matches the fragment indexes.
    target.tabs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tabs'", TextView.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind throws at the check above.
    this.target = null;

    target.tabs = null;

    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvFriend.setOnClickListener(null);
    viewTvFriend = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
  }
}

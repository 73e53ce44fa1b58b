/*
 * Fills FileOpenActivity's title and container fields from the given root and sends back-arrow
 * taps to onViewClicked. unbind releases them and throws on a second call.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds tvTitle and flContainer and sends iv_back clicks to onViewClicked.
 */
public class FileOpenActivity_ViewBinding implements Unbinder {
  private FileOpenActivity target;

  private View viewIvBack;

  public FileOpenActivity_ViewBinding(FileOpenActivity target) {
    // Uses the window's decor view as root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public FileOpenActivity_ViewBinding(final FileOpenActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // initView adds the reader view to this container, so the field must be bound before initView
    // runs.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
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
    FileOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flContainer = null;

    // Removing the listener drops the reference it holds to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

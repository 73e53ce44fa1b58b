/*
 * Finds AboutActivity's views in the given root, writes them into its fields, and wires the back
 * arrow's tap to onViewClicked. unbind undoes all of it. A binding serves one activity once: after
 * unbind the target is null, and a second unbind throws.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

/**
 * Binds AboutActivity's title and text and sends iv_back clicks to onViewClicked().
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewIvBack;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Kept in a field only so unbind can remove the listener again, which also drops the
    // listener's reference to the activity.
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Connects a TextFileFragment to its layout. The constructor finds the RecyclerView by id and
 * assigns it to the fragment, and unbind sets it back to null.
 */
package com.fendato.encryption.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

public class TextFileFragment_ViewBinding implements Unbinder {
  private TextFileFragment target;

  @UiThread
  public TextFileFragment_ViewBinding(TextFileFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFileFragment target = this.target;
    // Once target is null, a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}

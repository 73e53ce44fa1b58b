/*
 * Connects a TextFragment to its layout. The constructor finds the RecyclerView by id and stores
 * it in the fragment, and unbind clears that field.
 */
package com.fendato.encryption.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendato.encryption.R;

public class TextFragment_ViewBinding implements Unbinder {
  private TextFragment target;

  @UiThread
  public TextFragment_ViewBinding(TextFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}

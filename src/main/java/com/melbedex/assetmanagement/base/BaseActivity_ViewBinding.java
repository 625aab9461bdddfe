/*
 * Root of the binding chain: binds no views and only keeps the target so a second unbind can be
 * refused.
 */
package com.melbedex.assetmanagement.base;

import android.view.View;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}

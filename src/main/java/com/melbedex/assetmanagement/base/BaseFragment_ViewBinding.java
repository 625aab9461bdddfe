/*
 * Keeps a reference to the fragment until unbind; with no views bound, unbinding only drops that
 * reference, and a second unbind throws.
 */
package com.melbedex.assetmanagement.base;

import android.view.View;

import butterknife.Unbinder;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}

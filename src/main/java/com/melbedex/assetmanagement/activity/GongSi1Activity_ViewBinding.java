/*
 * Binds GongSi1Activity's back button and tree list to views in a root view, the decor view unless
 * one is given. unbind clears both fields, and a second unbind throws.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class GongSi1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private GongSi1Activity target;

  public GongSi1Activity_ViewBinding(GongSi1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongSi1Activity_ViewBinding(GongSi1Activity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist with these view types, or binding fails at once.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GongSi1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

/*
 * Looks up GongSiActivity's back arrow and RecyclerView in a root view, assigns them to the
 * activity's fields, and clears those fields again on unbind before the base class unbinds its
 * own.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class GongSiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongSiActivity target;

  public GongSiActivity_ViewBinding(GongSiActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GongSiActivity_ViewBinding(GongSiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GongSiActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

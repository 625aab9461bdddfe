/*
 * Finds Gongsi2Activity's back arrow and RecyclerView in a root view, stores them in the
 * activity's fields, and on unbind sets those fields to null before letting the base class unbind.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class Gongsi2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Gongsi2Activity target;

  public Gongsi2Activity_ViewBinding(Gongsi2Activity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Gongsi2Activity_ViewBinding(Gongsi2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Gongsi2Activity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}

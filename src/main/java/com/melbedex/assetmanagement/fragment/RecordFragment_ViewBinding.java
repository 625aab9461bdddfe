/*
 * Binds RecordFragment's three RecyclerView fields to views found by id in source, after
 * BaseFragment_ViewBinding binds its own, and clears them again in unbind.
 */
package com.melbedex.assetmanagement.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseFragment_ViewBinding;

public class RecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordFragment target;

  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView, so
    // recordfragment must keep all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;

    super.unbind();
  }
}

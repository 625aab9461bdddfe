/*
 * Binds ExamListActivity's six view fields to views found by id in a root view and releases them
 * on unbind. The one-argument constructor uses the window's decor view as that root. unbind clears
 * the fields and then calls the superclass unbind.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExamListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExamListActivity target;

  public ExamListActivity_ViewBinding(ExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamListActivity_ViewBinding(ExamListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is missing or its view has another
    // type, so the layout must keep these six ids and types.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.button1 = null;
    target.ll = null;
    target.empty = null;

    super.unbind();
  }
}

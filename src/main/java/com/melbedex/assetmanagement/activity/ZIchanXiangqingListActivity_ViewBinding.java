/*
 * Assigns the four view fields of ZIchanXiangqingListActivity from views found by id under a root
 * view, and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required and typed, so a missing id or a view of another type fails
 * at binding time rather than at first use.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZIchanXiangqingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZIchanXiangqingListActivity target;

  @UiThread
  public ZIchanXiangqingListActivity_ViewBinding(ZIchanXiangqingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZIchanXiangqingListActivity_ViewBinding(ZIchanXiangqingListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZIchanXiangqingListActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.button1 = null;

    // The parent's unbind runs only after this class has cleared its own four fields.
    super.unbind();
  }
}

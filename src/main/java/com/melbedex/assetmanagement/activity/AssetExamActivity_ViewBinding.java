/*
 * ButterKnife view binding for AssetExamActivity: finds the back icon, a RecyclerView and a button
 * by id under the given root, the window's decor view by default, and writes them into the
 * activity's fields. unbind clears them and can run once only.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class AssetExamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AssetExamActivity target;

  public AssetExamActivity_ViewBinding(AssetExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetExamActivity_ViewBinding(AssetExamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field name mRecyclerView1 differs from the layout id mRecyclerView; the quoted name
    // appears in the error when the view is missing.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView1'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    AssetExamActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView1 = null;
    target.button = null;

    super.unbind();
  }
}

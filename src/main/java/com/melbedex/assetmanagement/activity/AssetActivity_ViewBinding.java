/*
 * ButterKnife view binding for AssetActivity: finds the tab bar by id under the given root, the
 * window's decor view by default, and writes it into the activity's field. unbind clears that
 * field and can run once only.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class AssetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AssetActivity target;

  public AssetActivity_ViewBinding(AssetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetActivity_ViewBinding(AssetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mJPTabBar = Utils.findRequiredViewAsType(source, R.id.mJPTabBar, "field 'mJPTabBar'", JPTabBar.class);
  }

  @Override
  public void unbind() {
    AssetActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJPTabBar = null;

    super.unbind();
  }
}

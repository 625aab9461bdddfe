/*
 * ButterKnife view binding for AssetDetailActivity: finds eight views by id under the given root,
 * the window's decor view by default, and writes them into the activity's fields; unbind clears
 * them all and can run once only.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class AssetDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AssetDetailActivity target;

  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    // With no root given, lookups search the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssetDetailActivity_ViewBinding(AssetDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.jibenxinix = Utils.findRequiredViewAsType(source, R.id.jibenxinix, "field 'jibenxinix'", LinearLayout.class);
    target.cuozuojilu = Utils.findRequiredViewAsType(source, R.id.cuozuojilu, "field 'cuozuojilu'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // view1 and view2 are plain View fields, so they are found without a type cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    AssetDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.jibenxinix = null;
    target.cuozuojilu = null;
    target.text1 = null;
    target.text2 = null;
    target.view1 = null;
    target.view2 = null;
    target.button = null;

    super.unbind();
  }
}

/*
 * Binds PanChaListActivity's seven view fields by looking up each id in the given source view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as the source. The base class binding runs first in the constructor and last in unbind.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class PanChaListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PanChaListActivity target;

  public PanChaListActivity_ViewBinding(PanChaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanChaListActivity_ViewBinding(PanChaListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required-view lookups throw if an id is absent from the source view, so the layout must
    // contain all seven ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.jibenxinix = Utils.findRequiredViewAsType(source, R.id.jibenxinix, "field 'jibenxinix'", LinearLayout.class);
    target.cuozuojilu = Utils.findRequiredViewAsType(source, R.id.cuozuojilu, "field 'cuozuojilu'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    PanChaListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.jibenxinix = null;
    target.cuozuojilu = null;
    target.text1 = null;
    target.text2 = null;
    target.view1 = null;
    target.view2 = null;

    // The parent's bindings are cleared only after this class's own fields.
    super.unbind();
  }
}

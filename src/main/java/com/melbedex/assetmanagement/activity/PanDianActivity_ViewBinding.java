/*
 * Binds PanDianActivity's back icon and its two menu rows from the given source view, and sets
 * them to null on unbind. The one-argument constructor uses the window's decor view as the source,
 * and the base class binding runs first on bind and last on unbind.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class PanDianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PanDianActivity target;

  public PanDianActivity_ViewBinding(PanDianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanDianActivity_ViewBinding(PanDianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zichanpancha = Utils.findRequiredViewAsType(source, R.id.zichanpancha, "field 'zichanpancha'", LinearLayout.class);
    target.panchaleibiao = Utils.findRequiredViewAsType(source, R.id.panchaleibiao, "field 'panchaleibiao'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PanDianActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zichanpancha = null;
    target.panchaleibiao = null;
    target.iv_back = null;

    super.unbind();
  }
}

/*
 * Binds MyFragment's six view fields to the inflated layout and releases them, in the same style
 * as the other binding class. The constructor lets the base class bind first and then looks up
 * each id with a type check; unbind nulls the fields and finally calls the base unbind.
 */
package com.melbedex.assetmanagement.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseFragment_ViewBinding;

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from source or has another
    // view class.
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", RelativeLayout.class);
    target.re5 = Utils.findRequiredViewAsType(source, R.id.re5, "field 're5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re3 = null;
    target.iv_back = null;
    target.name = null;
    target.re2 = null;
    target.re4 = null;
    target.re5 = null;

    super.unbind();
  }
}

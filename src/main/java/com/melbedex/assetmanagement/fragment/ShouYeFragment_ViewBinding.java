/*
 * Binds ShouYeFragment's nine view fields to views found by id in source, after
 * BaseFragment_ViewBinding binds its own. unbind clears them in the reverse role, nulling each
 * field and then calling the superclass unbind.
 */
package com.melbedex.assetmanagement.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseFragment_ViewBinding;

public class ShouYeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouYeFragment target;

  public ShouYeFragment_ViewBinding(ShouYeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type than the one given, throws.
    // shouye_fragment must therefore keep all nine ids with these view types. The lookups are
    // independent, so their order does not matter.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.zicanqingdan = Utils.findRequiredViewAsType(source, R.id.zicanqingdan, "field 'zicanqingdan'", LinearLayout.class);
    target.zichanpaifa = Utils.findRequiredViewAsType(source, R.id.zichanpaifa, "field 'zichanpaifa'", LinearLayout.class);
    target.zichanguihuan = Utils.findRequiredViewAsType(source, R.id.zichanguihuan, "field 'zichanguihuan'", LinearLayout.class);
    target.zicandaiobo = Utils.findRequiredViewAsType(source, R.id.zicandaiobo, "field 'zicandaiobo'", LinearLayout.class);
    target.zichanweixiu = Utils.findRequiredViewAsType(source, R.id.zichanweixiu, "field 'zichanweixiu'", LinearLayout.class);
    target.zichanchuzhi = Utils.findRequiredViewAsType(source, R.id.zichanchuzhi, "field 'zichanchuzhi'", LinearLayout.class);
    target.zicanpandian = Utils.findRequiredViewAsType(source, R.id.zicanpandian, "field 'zicanpandian'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouYeFragment target = this.target;
    // Protects against a double unbind. target is nulled before the fields, so a second call
    // throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.zicanqingdan = null;
    target.zichanpaifa = null;
    target.zichanguihuan = null;
    target.zicandaiobo = null;
    target.zichanweixiu = null;
    target.zichanchuzhi = null;
    target.zicanpandian = null;
    target.name = null;

    // The superclass unbind runs last, after this class's nine fields are set to null.
    super.unbind();
  }
}

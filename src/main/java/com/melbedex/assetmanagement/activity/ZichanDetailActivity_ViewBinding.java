/*
 * Binds the activity's view fields: the constructor looks up each id in the given root view and
 * casts it to the field's type, and unbind sets the fields back to null. The base binding is set
 * up first and torn down last, around this class's own fields.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class ZichanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZichanDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ZichanDetailActivity_ViewBinding(ZichanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZichanDetailActivity_ViewBinding(ZichanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or belongs to a view of another type,
    // naming the field in its message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
    target.zhaopian = Utils.findRequiredViewAsType(source, R.id.zhaopian, "field 'zhaopian'", ImageView.class);
    target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ZichanDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.zhuangtai = null;
    target.shijian = null;
    target.beizhu = null;
    target.biaoti = null;
    target.zhaopian = null;
    target.guanbi = null;
    target.button = null;

    super.unbind();
  }
}

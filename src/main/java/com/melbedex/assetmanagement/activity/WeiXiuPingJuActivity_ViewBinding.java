/*
 * Assigns WeiXiuPingJuActivity's five annotated views from an inflated hierarchy, checking each
 * against its field type, and nulls them again on unbind. Base-class bindings run before this
 * class's on construction and after them on unbind, and a second unbind throws.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

public class WeiXiuPingJuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeiXiuPingJuActivity target;

  public WeiXiuPingJuActivity_ViewBinding(WeiXiuPingJuActivity target) {
    // The decor view holds the content only after the layout is set, so binding must follow it.
    this(target, target.getWindow().getDecorView());
  }

  public WeiXiuPingJuActivity_ViewBinding(WeiXiuPingJuActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.zhaopian = Utils.findRequiredViewAsType(source, R.id.zhaopian, "field 'zhaopian'", ImageView.class);
    target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", ImageView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", EditText.class);
  }

  @Override
  public void unbind() {
    WeiXiuPingJuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into the exception above.
    this.target = null;

    target.iv_back = null;
    target.button = null;
    target.zhaopian = null;
    target.guanbi = null;
    target.jiage = null;

    super.unbind();
  }
}

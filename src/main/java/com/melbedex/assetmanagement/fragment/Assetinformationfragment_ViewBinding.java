/*
 * Connects the fragment's 23 annotated view fields to the views of its inflated layout and clears
 * them again. The constructor lets the base binding handle the parent class first, then looks up
 * each ID in source, checks its type and stores it in the matching field. unbind reverses this: it
 * nulls each field and then calls the base unbind. A binding can be cleared only once.
 */
package com.melbedex.assetmanagement.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseFragment_ViewBinding;

public class Assetinformationfragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the binding as cleared.
   */
  private Assetinformationfragment target;

  public Assetinformationfragment_ViewBinding(Assetinformationfragment target, View source) {
    // Binds the fields declared in BaseFragment before the ones declared in the fragment itself.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class. The quoted field name only labels that error message.
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", TextView.class);
    target.mingcheng = Utils.findRequiredViewAsType(source, R.id.mingcheng, "field 'mingcheng'", TextView.class);
    target.bianma = Utils.findRequiredViewAsType(source, R.id.bianma, "field 'bianma'", TextView.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", TextView.class);
    target.laiyuan = Utils.findRequiredViewAsType(source, R.id.laiyuan, "field 'laiyuan'", TextView.class);
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
    target.gouzhitime = Utils.findRequiredViewAsType(source, R.id.gouzhitime, "field 'gouzhitime'", TextView.class);
    target.daoqitime = Utils.findRequiredViewAsType(source, R.id.daoqitime, "field 'daoqitime'", TextView.class);
    target.guiqitime = Utils.findRequiredViewAsType(source, R.id.guiqitime, "field 'guiqitime'", TextView.class);
    // zhaopian is the only field bound as an ImageView; the rest are TextViews.
    target.zhaopian = Utils.findRequiredViewAsType(source, R.id.zhaopian, "field 'zhaopian'", ImageView.class);
    target.shiyebu = Utils.findRequiredViewAsType(source, R.id.shiyebu, "field 'shiyebu'", TextView.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
    target.suoshuren = Utils.findRequiredViewAsType(source, R.id.suoshuren, "field 'suoshuren'", TextView.class);
    target.changshang = Utils.findRequiredViewAsType(source, R.id.changshang, "field 'changshang'", TextView.class);
    target.xiajiadu = Utils.findRequiredViewAsType(source, R.id.xiajiadu, "field 'xiajiadu'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.xianzaijiage = Utils.findRequiredViewAsType(source, R.id.xianzaijiage, "field 'xianzaijiage'", TextView.class);
    target.xiajiangjiage = Utils.findRequiredViewAsType(source, R.id.xiajiangjiage, "field 'xiajiangjiage'", TextView.class);
    target.yongtu = Utils.findRequiredViewAsType(source, R.id.yongtu, "field 'yongtu'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.xingtai = Utils.findRequiredViewAsType(source, R.id.xingtai, "field 'xingtai'", TextView.class);
    target.guishugongsi = Utils.findRequiredViewAsType(source, R.id.guishugongsi, "field 'guishugongsi'", TextView.class);
    target.guishubumen = Utils.findRequiredViewAsType(source, R.id.guishubumen, "field 'guishubumen'", TextView.class);
  }

  @Override
  public void unbind() {
    Assetinformationfragment target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment whatever happens
    // next.
    this.target = null;

    // Nulling each view drops the fragment's references to the old layout. Code that touches these
    // fields after unbind would then get a NullPointerException.
    target.fenlei = null;
    target.mingcheng = null;
    target.bianma = null;
    target.xinghao = null;
    target.laiyuan = null;
    target.gongsi = null;
    target.gouzhitime = null;
    target.daoqitime = null;
    target.guiqitime = null;
    target.zhaopian = null;
    target.shiyebu = null;
    target.bumen = null;
    target.suoshuren = null;
    target.changshang = null;
    target.xiajiadu = null;
    target.jiage = null;
    target.xianzaijiage = null;
    target.xiajiangjiage = null;
    target.yongtu = null;
    target.beizhu = null;
    target.xingtai = null;
    target.guishugongsi = null;
    target.guishubumen = null;

    // The base unbind runs last, mirroring the constructor, which bound the base fields first.
    super.unbind();
  }
}

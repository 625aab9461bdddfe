/*
 * Connects NewAssetsActivity's fields to its form layout: a back icon, text views, a photo view
 * with a close icon, a button and several text inputs, and later releases them. The base binding
 * fills its own fields first; this class then looks up each id under the given root and casts it
 * to the field's type. unbind() nulls these fields before handing over to the base, and it throws
 * if called again.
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

public class NewAssetsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind() uses it as its guard.
     */
    private NewAssetsActivity target;

    public NewAssetsActivity_ViewBinding(NewAssetsActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's layout is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public NewAssetsActivity_ViewBinding(NewAssetsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is absent or its widget is not the listed class, so the
        // layout and these types must change together.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.goumaitime = Utils.findRequiredViewAsType(source, R.id.goumaitime, "field 'goumaitime'", TextView.class);
        target.daoqishijian = Utils.findRequiredViewAsType(source, R.id.daoqishijian, "field 'daoqishijian'", TextView.class);
        target.guiqishijian = Utils.findRequiredViewAsType(source, R.id.guiqishijian, "field 'guiqishijian'", TextView.class);
        target.zhaopian = Utils.findRequiredViewAsType(source, R.id.zhaopian, "field 'zhaopian'", ImageView.class);
        target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", ImageView.class);
        // button is cast to Button, so this id must point at a Button or a subclass.
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", TextView.class);
        target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
        target.shiyebu = Utils.findRequiredViewAsType(source, R.id.shiyebu, "field 'shiyebu'", TextView.class);
        target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
        target.guishu = Utils.findRequiredViewAsType(source, R.id.guishu, "field 'guishu'", TextView.class);
        target.laiyuan = Utils.findRequiredViewAsType(source, R.id.laiyuan, "field 'laiyuan'", TextView.class);
        target.yongtu = Utils.findRequiredViewAsType(source, R.id.yongtu, "field 'yongtu'", TextView.class);
        target.guishugongsi = Utils.findRequiredViewAsType(source, R.id.guishugongsi, "field 'guishugongsi'", TextView.class);
        target.guishubumen = Utils.findRequiredViewAsType(source, R.id.guishubumen, "field 'guishubumen'", TextView.class);
        target.xingtai = Utils.findRequiredViewAsType(source, R.id.xingtai, "field 'xingtai'", TextView.class);
        // The inputs from here to beizhu are cast to EditText; a layout that supplies a plain
        // TextView for any of them fails at this point.
        target.mingcheng = Utils.findRequiredViewAsType(source, R.id.mingcheng, "field 'mingcheng'", EditText.class);
        target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", EditText.class);
        target.changshang = Utils.findRequiredViewAsType(source, R.id.changshang, "field 'changshang'", EditText.class);
        target.xiajiangdu = Utils.findRequiredViewAsType(source, R.id.xiajiangdu, "field 'xiajiangdu'", EditText.class);
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", EditText.class);
        target.xianzaijiage = Utils.findRequiredViewAsType(source, R.id.xianzaijiage, "field 'xianzaijiage'", EditText.class);
        target.xiajiangjiage = Utils.findRequiredViewAsType(source, R.id.xiajiangjiage, "field 'xiajiangjiage'", EditText.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    }

    @Override
    public void unbind() {
        NewAssetsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call throws instead of running on a released
        // activity.
        this.target = null;

        target.iv_back = null;
        target.goumaitime = null;
        target.daoqishijian = null;
        target.guiqishijian = null;
        target.zhaopian = null;
        target.guanbi = null;
        target.button = null;
        target.fenlei = null;
        target.gongsi = null;
        target.shiyebu = null;
        target.bumen = null;
        target.guishu = null;
        target.laiyuan = null;
        target.yongtu = null;
        target.guishugongsi = null;
        target.guishubumen = null;
        target.xingtai = null;
        target.mingcheng = null;
        target.xinghao = null;
        target.changshang = null;
        target.xiajiangdu = null;
        target.jiage = null;
        target.xianzaijiage = null;
        target.xiajiangjiage = null;
        target.beizhu = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}

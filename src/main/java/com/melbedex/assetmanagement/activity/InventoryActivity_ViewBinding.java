/*
 * Connects InventoryActivity's fields to its layout's back icon, search box, list, refresh wrapper
 * and three buttons, then releases them in unbind(). Construction looks up each id under the given
 * root after the base binding has filled its own fields. unbind() clears this class's fields, then
 * defers to the base, and may run only once.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InventoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InventoryActivity target;

    public InventoryActivity_ViewBinding(InventoryActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InventoryActivity_ViewBinding(InventoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh wrapper is cast to SmartRefreshLayout, so the layout must use that widget
        // class, or a subclass, for this id.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    }

    @Override
    public void unbind() {
        InventoryActivity target = this.target;
        // target doubles as the "still bound" flag; it is nulled before the fields, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.sousuo = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;

        super.unbind();
    }
}

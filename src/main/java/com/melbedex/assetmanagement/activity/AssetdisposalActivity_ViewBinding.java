/*
 * Ties AssetdisposalActivity's recycler view, back image and button to views found under the given
 * root, and clears them on unbind. Construction runs the base binding before the lookups; unbind
 * checks and clears its own target, nulls the three fields, then lets the base clear and check its
 * separate reference.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;

/**
 * Binds the three views that AssetdisposalActivity marks with BindView.
 */
public class AssetdisposalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so unbind knows which activity's fields to clear; set to null once that has
     * happened.
     */
    private AssetdisposalActivity target;

    @UiThread
    public AssetdisposalActivity_ViewBinding(AssetdisposalActivity target) {
        // Searches the whole window, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetdisposalActivity_ViewBinding(AssetdisposalActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type.
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView1'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        AssetdisposalActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are touched, so even a later repeat call is caught by the check
        // above.
        this.target = null;

        target.mRecyclerView1 = null;
        target.iv_back = null;
        target.button = null;

        super.unbind();
    }
}

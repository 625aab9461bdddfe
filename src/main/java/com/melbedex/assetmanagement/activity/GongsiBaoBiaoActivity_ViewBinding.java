/*
 * Binds the views of GongsiBaoBiaoActivity's layout to that activity's fields, and clears them
 * again later. The first constructor uses the activity window's decor view as the root, and the
 * second lets any root be passed. Both run the base binding first, so the inherited fields are
 * filled before these ones. Each lookup takes a view id and casts the found view to the field's
 * type, so the layout must hold every listed id with a matching widget class. unbind() may run
 * only once; after it, this binding holds no reference to the activity.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity_ViewBinding;
import com.melbedex.assetmanagement.util.RoundRateView;

public class GongsiBaoBiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind(); null marks a binding that has already been
     * cleared.
     */
    private GongsiBaoBiaoActivity target;

    public GongsiBaoBiaoActivity_ViewBinding(GongsiBaoBiaoActivity target) {
        // Lookups start at the decor view, so this must run after setContentView has attached the
        // layout, otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public GongsiBaoBiaoActivity_ViewBinding(GongsiBaoBiaoActivity target, View source) {
        // The base binding runs first, so the shared fields exist before this subclass assigns its
        // own.
        super(target, source);

        this.target = target;

        // Every lookup is required: a missing id or a widget of another class throws here, so
        // renaming a view in the layout means changing its line too; the quoted text only names
        // the field in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
        target.number0 = Utils.findRequiredViewAsType(source, R.id.number0, "field 'number0'", TextView.class);
        target.number00 = Utils.findRequiredViewAsType(source, R.id.number00, "field 'number00'", TextView.class);
        target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
        target.number11 = Utils.findRequiredViewAsType(source, R.id.number11, "field 'number11'", TextView.class);
        target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
        target.number22 = Utils.findRequiredViewAsType(source, R.id.number22, "field 'number22'", TextView.class);
        target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
        target.number33 = Utils.findRequiredViewAsType(source, R.id.number33, "field 'number33'", TextView.class);
        target.number4 = Utils.findRequiredViewAsType(source, R.id.number4, "field 'number4'", TextView.class);
        target.number44 = Utils.findRequiredViewAsType(source, R.id.number44, "field 'number44'", TextView.class);
        target.number5 = Utils.findRequiredViewAsType(source, R.id.number5, "field 'number5'", TextView.class);
        target.number55 = Utils.findRequiredViewAsType(source, R.id.number55, "field 'number55'", TextView.class);
        target.number6 = Utils.findRequiredViewAsType(source, R.id.number6, "field 'number6'", TextView.class);
        target.number66 = Utils.findRequiredViewAsType(source, R.id.number66, "field 'number66'", TextView.class);
        target.number7 = Utils.findRequiredViewAsType(source, R.id.number7, "field 'number7'", TextView.class);
        target.number77 = Utils.findRequiredViewAsType(source, R.id.number77, "field 'number77'", TextView.class);
        target.number8 = Utils.findRequiredViewAsType(source, R.id.number8, "field 'number8'", TextView.class);
        target.number88 = Utils.findRequiredViewAsType(source, R.id.number88, "field 'number88'", TextView.class);
        // The field name and id differ here: roundRateView is found under rrv_view and must be a
        // RoundRateView.
        target.roundRateView = Utils.findRequiredViewAsType(source, R.id.rrv_view, "field 'roundRateView'", RoundRateView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.guishugongsi = Utils.findRequiredViewAsType(source, R.id.guishugongsi, "field 'guishugongsi'", TextView.class);
        target.re19 = Utils.findRequiredViewAsType(source, R.id.re19, "field 're19'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GongsiBaoBiaoActivity target = this.target;
        // A second unbind() stops at this check instead of nulling fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.gongsi = null;
        target.number0 = null;
        target.number00 = null;
        target.number1 = null;
        target.number11 = null;
        target.number2 = null;
        target.number22 = null;
        target.number3 = null;
        target.number33 = null;
        target.number4 = null;
        target.number44 = null;
        target.number5 = null;
        target.number55 = null;
        target.number6 = null;
        target.number66 = null;
        target.number7 = null;
        target.number77 = null;
        target.number8 = null;
        target.number88 = null;
        target.roundRateView = null;
        target.text1 = null;
        target.guishugongsi = null;
        target.re19 = null;

        // The base fields are cleared last, the reverse of construction.
        super.unbind();
    }
}

/*
 * Wires LoginActivity's two input fields, login button and consent button to the activity, and
 * routes taps on the login button to its onClick. It has no base binding, so unbind() clears
 * everything itself, including the click listener.
 */
package com.melbedex.assetmanagement.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbedex.assetmanagement.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so that unbind() can detach the click listener from the same view it was set on.
     */
    private View view7f09008e;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.loginUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'loginUsername'", EditText.class);
        target.loginPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'loginPsd'", EditText.class);
        // Looked up once and used both for the loginLogin field and as the click source.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginLogin' and method 'onClick'");
        target.loginLogin = Utils.castView(view, R.id.bt_login, "field 'loginLogin'", TextView.class);
        view7f09008e = view;
        // A tap reaches doClick, which forwards the view to target.onClick, where the switch
        // matches bt_login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rb_check1 = Utils.findRequiredViewAsType(source, R.id.rb_check1, "field 'rb_check1'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A repeat call throws here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginUsername = null;
        target.loginPsd = null;
        target.loginLogin = null;
        target.rb_check1 = null;

        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
    }
}

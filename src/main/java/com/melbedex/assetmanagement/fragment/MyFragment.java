/*
 * Shows a profile screen with the stored user name, a back icon and rows that open other
 * activities or log the user out. initView fills in the name once and attaches a listener to each
 * row. re3 runs loginOut, which blanks the stored token and the saved name and password, clears
 * further stored data through SPUtil and then starts LoginActivity in a fresh task.
 */
package com.melbedex.assetmanagement.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.activity.LoginActivity;
import com.melbedex.assetmanagement.activity.PrivacyPolicyActivity;
import com.melbedex.assetmanagement.activity.UserAgreementActivity;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.util.SPUtil;

public class MyFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.re3)
    RelativeLayout re3;

    @BindView(R.id.re2)
    RelativeLayout re2;

    @BindView(R.id.re4)
    RelativeLayout re4;


    @BindView(R.id.re5)
    RelativeLayout re5;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int setLayoutContent() {
        return R.layout.myfragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // The name is read once at setup, so a later change to the stored value shows only when
        // the view is built again.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // re3 is the logout row; re2, re4 and re5 each open one activity through the base class's
        // startActivity(Class).
        re3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });

        re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InventoryActivity.class);
            }
        });

        re4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserAgreementActivity.class);
            }
        });

        re5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivacyPolicyActivity.class);
            }
        });


    }

    //退出登录
    private void loginOut() {
        // Stored credentials are blanked before the login screen starts: the token is set to ""
        // and the "user" preferences get empty name and password strings. commit writes
        // synchronously and its boolean result is ignored.
        SPUtil.saveString("SP_KEY_TOKEN", "");
        SharedPreferences preferences = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("name", "");
        editor.putString("password", "");
        editor.commit();
        SPUtil.cleanHistory();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the current task, so Back from
        // LoginActivity cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}

/*
 * Shows a menu screen with three actions: the back icon closes it, and two rows open
 * AssetExamActivity and PanChaListActivity. All the wiring happens in initView, and initData does
 * nothing.
 */
package com.melbedex.assetmanagement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;

/**
 * 盘点
 */
public class PanDianActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.zichanpancha)
    LinearLayout zichanpancha;      //资产盘查
    @BindView(R.id.panchaleibiao)
    LinearLayout panchaleibiao;     //盘查列表


    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        zichanpancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the screen without passing any extras; the same holds for the list
                // row below.
                startActivity(AssetExamActivity.class);
            }
        });

        panchaleibiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PanChaListActivity.class);
            }
        });
    }

    /**
     * Nothing is loaded here, since this screen only navigates.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pan_dian;
    }
}

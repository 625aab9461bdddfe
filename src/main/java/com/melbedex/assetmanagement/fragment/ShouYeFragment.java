/*
 * Shows a name read from SPUtil and seven LinearLayout tiles, each of which starts one activity
 * when tapped. The back icon finishes the host activity. All listeners and the name text are set
 * once in initView, so the bound view fields must already be filled when it runs, and only
 * setLayoutContent and initView are overridden.
 */
package com.melbedex.assetmanagement.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.AssetReturnActivity;
import com.melbedex.assetmanagement.activity.AssetallocationActivity;
import com.melbedex.assetmanagement.activity.AssetdisposalActivity;
import com.melbedex.assetmanagement.activity.AssetdistributionActivity;
import com.melbedex.assetmanagement.activity.AssetmaintenanceActivity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.activity.PanDianActivity;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.util.SPUtil;

public class ShouYeFragment extends BaseFragment {
    @BindView(R.id.zicanqingdan)
    LinearLayout zicanqingdan;
    @BindView(R.id.zichanpaifa)
    LinearLayout zichanpaifa;
    @BindView(R.id.zichanguihuan)
    LinearLayout zichanguihuan;
    @BindView(R.id.zicandaiobo)
    LinearLayout zicandaiobo;
    @BindView(R.id.zichanweixiu)
    LinearLayout zichanweixiu;
    @BindView(R.id.zichanchuzhi)
    LinearLayout zichanchuzhi;
    @BindView(R.id.zicanpandian)
    LinearLayout zicanpandian;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int setLayoutContent() {

        return R.layout.shouye_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        super.initView(savedInstanceState, v);
        // Finishes the whole host activity rather than removing only this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        zicanqingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a Class rather than an Intent, so this is the startActivity helper from
                // the superclass chain, not the framework overload.
                startActivity(InventoryActivity.class);

            }
        });

        // Read only when initView runs, so a later change to the stored "SP_KEY_NAME" value
        // appears only once the view is built again.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        zichanpaifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AssetdistributionActivity.class);

            }
        });

        zichanguihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(AssetReturnActivity.class);
            }
        });
        zicandaiobo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AssetallocationActivity.class);
            }
        });

        zichanweixiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AssetmaintenanceActivity.class);

            }
        });


        zichanchuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AssetdisposalActivity.class);

            }
        });
        zicanpandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PanDianActivity.class);

            }
        });
    }
}

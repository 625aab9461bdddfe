/*
 * The tab of assets with no check this year: it asks the asset list endpoint with a check-year
 * filter, shows each asset with a fixed not-checked state, and opens the asset's screen by its ID
 * when a row is tapped.
 */
package com.melbedex.assetmanagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.ZiChanIXinXiActivity;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.util.List;

/**
 * Not checked: the user's assets with no check this year; a row opens the asset.
 */
public class WeiPanChaFragment extends PanChaFragment<AssetBean.VarList> {

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // This tab has no use for the shared button, so it is removed from the layout rather than
        // left without a listener.
        button1.setVisibility(View.GONE);
    }

    @Override
    protected String endpoint(HttpParams params) {
        // Filters by check year, so the server returns only assets with no check in the current
        // year.
        params.put("PANCHA_YEAR", year);
        return "materiellist";
    }

    @Override
    protected List<AssetBean.VarList> rows(String json) {
        AssetBean assets = new Gson().fromJson(json, AssetBean.class);
        // Any result other than success is shown to the user as it stands, and null tells
        // PanChaFragment to leave the list alone.
        if (!assets.getResult().equals("success")) {
            ToastUtils.showShort(assets.getResult());
            return null;
        }
        // Set here because PanChaFragment compares total with the rows held right after rows
        // returns.
        total = assets.getPage().getTotalResult();
        return assets.getVarList();
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_zican;
    }

    @Override
    protected void bindRow(RecyclerViewHolder holder, final AssetBean.VarList item) {
        holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
        holder.setText(R.id.fenlei, item.getTypeName());
        holder.setText(R.id.mingcheng, item.getNAME());
        holder.setText(R.id.pingpai, item.getMANU());
        holder.setText(R.id.gongsi, item.getCompanyName());
        holder.setText(R.id.guishugongsi, item.getGsCompanyName());
        // Every row in this tab is unchecked by the query itself, so the state label is fixed
        // rather than read from the row.
        holder.setText(R.id.zhuangtai, "未盘查");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZiChanIXinXiActivity.class);
                // Only the asset's ID travels to the asset screen, which loads the rest itself.
                intent.putExtra("data", item.getID());
                startActivity(intent);
            }
        });
    }
}

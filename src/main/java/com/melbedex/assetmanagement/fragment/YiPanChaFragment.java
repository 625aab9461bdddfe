/*
 * The tab of checks made this year: it asks the check list endpoint for the current year and shows
 * each check with its asset's name, maker, date and state label. Tapping a row opens the check's
 * details, and the shared button opens a screen that starts from a scanned asset.
 */
package com.melbedex.assetmanagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.ExamListActivity;
import com.melbedex.assetmanagement.activity.ZIchanXiangqingListActivity;
import com.melbedex.assetmanagement.base.Zichanpanchabean;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.util.List;

/**
 * Checked: this year's checks of the user's assets; a row opens the check's details, the button
 * a scanned asset's checks.
 */
public class YiPanChaFragment extends PanChaFragment<Zichanpanchabean.VarList> {
    /**
     * Indexed by the parsed STATE code: code 0 gives the first label and code 4 the last.
     */
    private static final String[] STATES = {"正常", "建议更换", "有磨损", "丢失", "损坏"};

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExamListActivity.class);
            }
        });
    }

    @Override
    protected String endpoint(HttpParams params) {
        // Filters by the year the check was made, so earlier years' checks never show in this tab.
        params.put("YEAR_DATE", year);
        return "materielpachaList";
    }

    @Override
    protected List<Zichanpanchabean.VarList> rows(String json) {
        Zichanpanchabean pancha = new Gson().fromJson(json, Zichanpanchabean.class);
        // Any result other than success is shown as it stands, and null keeps the current list.
        if (!pancha.getResult().equals("success")) {
            ToastUtils.showShort(pancha.getResult());
            return null;
        }
        // Set here because PanChaFragment compares total with the rows held right after rows
        // returns.
        total = pancha.getPage().getTotalResult();
        return pancha.getVarList();
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_pancha;
    }

    @Override
    protected void bindRow(RecyclerViewHolder holder, final Zichanpanchabean.VarList item) {
        holder.setText(R.id.mingcheng, item.getNAME());
        holder.setText(R.id.pingpai, item.getMANU());
        holder.setText(R.id.time, item.getYEAR_DATE());
        // For example STATE "3" parses to 3 and shows the fourth label.
        holder.setText(R.id.zhuangtai, STATES[Integer.parseInt(item.getSTATE())]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZIchanXiangqingListActivity.class);
                // Sends both the parent ID and the whole row; the row can go as an extra because
                // VarList is Serializable.
                intent.putExtra("data", item.getPARENT_ID());
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
    }
}

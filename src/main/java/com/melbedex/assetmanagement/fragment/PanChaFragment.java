/*
 * A paged list tab. initView builds a list whose row layout and binding come from the subclass.
 * getData posts the user id, a page size of 10, the current page and the subclass's own params to
 * the endpoint the subclass names, then passes the answer to the subclass's rows. The first page
 * replaces the list, and later pages append while fewer rows are held than the reported total.
 * Loading starts in initData and continues only when the user pulls up to load more.
 */
package com.melbedex.assetmanagement.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A tab of the stock-take list: this year's rows of the user's assets, 10 a page.
 */
public abstract class PanChaFragment<T> extends BaseFragment {
    /**
     * Computed once when the fragment is created, so a tab that stays open across New Year keeps
     * asking for the old year.
     */
    protected final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    protected Button button1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private CommonRecyclerAdapter<T> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.pancha_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        button1 = view.findViewById(R.id.button1);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The anonymous adapter only forwards to rowLayout and bindRow, so each subclass supplies
        // its row view without writing its own adapter.
        mAdapter = new CommonRecyclerAdapter<T>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, T item) {
                bindRow(holder, item);
            }

            @Override
            public int setLayoutId(int viewType) {
                return rowLayout();
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so the list can only grow page by page; pageNum never returns to
        // 1 while this fragment lives.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    /** The endpoint, with its own params put in. */
    protected abstract String endpoint(HttpParams params);

    /** The rows of an answer, with total set; null when it is not a success. */
    protected abstract List<T> rows(String json);

    protected abstract int rowLayout();

    protected abstract void bindRow(RecyclerViewHolder holder, T item);

    /**
     * pageNum and total are fields shared with the subclass. rows sets total before the compare
     * below, and pageNum moves on only after a non-empty page.
     */
    @Override
    protected void getData() {
        HttpParams params = new HttpParams();
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
        params.put("showCount", 10);
        params.put("currentPage", pageNum);
        // Called before the post is built so the params the subclass adds (the year filter) go out
        // with the request.
        String endpoint = endpoint(params);
        OkGo.post(InfoUtils.getURL() + "app/" + endpoint)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        List<T> data = rows(json);
                        // rows returns null on a failed answer; it has already shown the message,
                        // so the list is left as it was.
                        if (data == null) {
                            return;
                        }
                        // Example with total 25: page 1 sets 10 rows, page 2 adds 10 (25 > 10),
                        // page 3 adds 5 (25 > 20), and a later page adds nothing because 25 is not
                        // greater than 25.
                        if (pageNum == 1) {
                            mAdapter.setNewData(data);
                            // The empty view is set only after the first page, so it appears only
                            // once an answer has come back with no rows.
                            mAdapter.setEmptyView(new RecyclerEmptyView(mContext).setEmptyContent("暂无数据!"));
                        } else if (total > mAdapter.getData().size()) {
                            mAdapter.addData(data);
                        }
                        // An empty page leaves pageNum unchanged, so the next load-more asks for
                        // the same page again.
                        if (IsNull.isNotNullOrEmpty(data)) {
                            pageNum++;
                        }
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }
}

/*
 * Shows the paged rows recorded for one pancha item taken from the launching intent. From there
 * the user can open a detail screen or enlarge a row's photo. Each onResume resets pageNum to 1
 * and calls getData, which posts the item's ID with a page size of 10. The response either
 * replaces the adapter's rows or appends to them, and pull-up load-more calls getData again for
 * the next page. Row binding uses pancha's year and state when a row leaves those fields empty,
 * and PhotoPopup displays a single photo URL.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.PanchaBean;
import com.melbedex.assetmanagement.base.Zichanpanchabean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.GlideUtil;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView1;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ZIchanXiangqingListActivity extends BaseActivity{
    @BindView(R.id.iv_back)
            ImageView iv_back;
    @BindView(R.id.mRecyclerView)
            RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
            SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.button1)
            Button button1;
    /**
     * Stays null when the intent has no "data" extra, and then pull-up load-more never fetches; it
     * is otherwise only forwarded to the detail screen.
     */
    String PARENT_ID = null;
    /**
     * Created in setAdapter; getData's callback writes every response into it, so it has to exist
     * before the first request returns.
     */
    private CommonRecyclerAdapter<PanchaBean.VarList> mAdapter;
    Zichanpanchabean.VarList pancha;
    @Override
    protected void initView(Bundle savedInstanceState) {
        PARENT_ID = getIntent().getStringExtra("data");
        // pancha is read in getData and in every row bind, so the launching intent is expected to
        // carry "item".
        pancha = (Zichanpanchabean.VarList) getIntent().getSerializableExtra("item");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes the same two intent values this screen received on to ZichanDetailActivity.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZIchanXiangqingListActivity.this,ZichanDetailActivity.class);
                intent.putExtra("PARENT_ID",PARENT_ID);
                intent.putExtra("item",pancha);
                startActivity(intent);
            }
        });
        // Called here so the adapter is set on the RecyclerView before any data request can fill
        // it.
        setAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen restarts at page 1, so the next response replaces the rows
        // rather than appending. For example, after pages 1 and 2 were shown, resuming leaves only
        // page 1's ten rows.
        pageNum = 1;
        getData();
    }
    @Override
    protected void getData(){
        HttpParams params = new HttpParams();
        params.put("PANCHA_ID",pancha.getID());
        // Page size is fixed at 10, and currentPage is whatever pageNum holds at the moment of the
        // call.
        params.put("showCount",10);
        params.put("currentPage",pageNum);
        OkGo.post(InfoUtils.getURL()+"app/materielpachaPcMsList")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PanchaBean bean = new Gson().fromJson(s, PanchaBean.class);
                        // Any result other than "success" is shown to the user as a toast, word
                        // for word.
                        if (bean.getResult().equals("success")){
                            PanchaBean.Page page = bean.getPage();
                            // The server's total row count is stored here and checked against the
                            // adapter's size before appending a later page.
                            total = page.getTotalResult();
                            List<PanchaBean.VarList> list = bean.getVarList();
                            // An empty first page still goes through setNewData, so rows from an
                            // earlier load are dropped before the empty view is attached.
                            if (!IsNull.isNotNullOrEmpty(list) && pageNum == 1){
                                mAdapter.setNewData(list);
                                // The empty view is attached when the first page has arrived
                                // without data.
                                RecyclerEmptyView1 emptyview = new RecyclerEmptyView1(mContext);
                                emptyview.setEmptyContent("暂无数据!");
                                mAdapter.setEmptyView(emptyview);
                            }else if(IsNull.isNotNullOrEmpty(list)){
                                // pageNum only advances when rows arrive. An empty later page
                                // leaves it unchanged, so the next pull-up asks for the same page
                                // again.
                                if (pageNum == 1){
                                    mAdapter.setNewData(list);
                                    ++pageNum;
                                }else {
                                    // Appends only while the server total exceeds the rows held.
                                    // With a total of 25 and 20 rows held, page 3 is appended and
                                    // pageNum becomes 4; once all 25 are held, further pages are
                                    // dropped and pageNum stops advancing.
                                    if (total > mAdapter.getData().size()){
                                        mAdapter.addData(list);
                                        ++pageNum;
                                    }
                                }
                            }
                            // Load-more is finished on both the success and the failure path, so
                            // the footer indicator stops either way.
                            mSmartRefreshLayout.finishLoadMore();
                        }else {
                            ToastUtils.showShort(bean.getResult());
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }
    /**
     * Builds the adapter, attaches it with a vertical layout, and wires load-more as the only
     * gesture that fetches further pages.
     */
    private void setAdapter(){
        // Each row uses item_beizhu to show a note, a year, a photo and a state label. Tapping the
        // photo opens it enlarged in PhotoPopup.
        mAdapter = new CommonRecyclerAdapter<PanchaBean.VarList>(){
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, PanchaBean.VarList item) {
                // A null row binds nothing at all, so its views keep whatever the recycled holder
                // last showed.
                if (IsNull.isNotNullOrEmpty(item)){
                    holder.setText(R.id.beizhu,item.getNOTE());
                    // When the row has no year of its own, pancha's year is shown instead.
                    if (!IsNull.isNotNullOrEmpty(item.getYEAR_DATE())){
                        holder.setText(R.id.naindu,pancha.getYEAR_DATE());
                    }else {
                        holder.setText(R.id.naindu,item.getYEAR_DATE());
                    }
                    holder.setImageByUrl(R.id.zhaopian,item.getURL());
                    // Map the state code to its label, taken from pancha or from the row
                    if (!IsNull.isNotNullOrEmpty(item.getSTATE())){
                        // The row has no state, so pancha's code picks the label. A code outside
                        // "0" to "4" sets no text, and the view keeps its previous label.
                        if (pancha.getSTATE().equals("0")){
                            holder.setText(R.id.state,"正常");
                        }else if (pancha.getSTATE().equals("1")){
                            holder.setText(R.id.state,"建议更换");
                        }else if (pancha.getSTATE().equals("2")){
                            holder.setText(R.id.state,"有磨损");
                        }else if (pancha.getSTATE().equals("3")){
                            holder.setText(R.id.state,"丢失");
                        }else if (pancha.getSTATE().equals("4")){
                            holder.setText(R.id.state,"损坏");
                        }
                    }else {
                        // The row's own code picks the label, using the same five mappings as
                        // pancha's code above.
                        if (item.getSTATE().equals("0")){
                            holder.setText(R.id.state,"正常");
                        }else if (item.getSTATE().equals("1")){
                            holder.setText(R.id.state,"建议更换");
                        }else if (item.getSTATE().equals("2")){
                            holder.setText(R.id.state,"有磨损");
                        }else if (item.getSTATE().equals("3")){
                            holder.setText(R.id.state,"丢失");
                        }else if (item.getSTATE().equals("4")){
                            holder.setText(R.id.state,"损坏");
                        }
                    }
                    // The listener captures this binding's item, so each photo opens its own URL.
                    holder.setOnClickListener(R.id.zhaopian, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                new XPopup.Builder(ZIchanXiangqingListActivity.this)
                                        .dismissOnTouchOutside(true)
                                        .asCustom(new PhotoPopup(ZIchanXiangqingListActivity.this,item.getURL()))
                                        .show();
                        }
                    });
                }
            }
            @Override
            public int setLayoutId(int type) {
                return R.layout.item_beizhu;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-down refresh is turned off; reloading from page 1 happens only through onResume.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (PARENT_ID != null)
            getData();
        });
    }
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_zichan_xiangqing_list;
    }
    /**
     * A centred popup that shows one image loaded from url, with a close view that dismisses it.
     */
    public class PhotoPopup extends CenterPopupView {
        String url;
        ImageView image,guanbi;
        public PhotoPopup(@NonNull Context context,String url) {
            super(context);
            this.url = url;
        }
        @Override
        protected void onCreate() {
            // Views are looked up only after super.onCreate has run, and the image is loaded as
            // soon as they are found.
            super.onCreate();
            image = findViewById(R.id.image);
            guanbi = findViewById(R.id.guanbi);
            GlideUtil.loadImage(url,image);
            guanbi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        /**
         * The max-size and animator overrides only return CenterPopupView's own values.
         */
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_zhaopian;
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * Height and width are reported as 0 instead of fixed pixel sizes.
         */
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

    }
}

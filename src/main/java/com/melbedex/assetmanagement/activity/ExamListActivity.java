/*
 * Lists inspection records for one parent asset chosen by scanning a code. A tap on button1 checks
 * the camera permission and starts CaptureActivity with request code 11002. onActivityResult takes
 * the scanned URI's D query value as PARENT_ID, resets pageNum and calls getData. getData posts
 * PARENT_ID with a page size of 10 and fills or extends mAdapter, and load-more at the list bottom
 * repeats it for the next page while PARENT_ID is set. Tapping a row opens
 * ZIchanXiangqingListActivity with PARENT_ID and that row's item.
 */
package com.melbedex.assetmanagement.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.Zichanpanchabean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.ToastUtils;
import com.melbedex.assetmanagement.util.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 盘查列表
 */
public class ExamListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CommonRecyclerAdapter<Zichanpanchabean.VarList> mAdapter;
    /**
     * Null until a scan succeeds; while it is null, load-more sends no request.
     */
    String PARENT_ID = null;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.empty)
    LinearLayout empty;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //动态权限申请
                if (ContextCompat.checkSelfPermission(ExamListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 判断是否需要向用户解释为什么需要申请该权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ExamListActivity.this, Manifest.permission.CAMERA)) {
                        // Shown only when the system reports that a rationale is due, typically
                        // after an earlier denial; the permission request below is made either
                        // way.
                        Toast.makeText(ExamListActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    // 请求权限
                    ActivityCompat.requestPermissions(ExamListActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
                } else {
                    // Reached only when CAMERA is already granted; 11002 is the request code
                    // onActivityResult checks for.
                    Intent intent = new Intent(ExamListActivity.this, CaptureActivity.class);

                    startActivityForResult(intent, 11002);
                }
            }
        });
        setAdapter();

    }

    /**
     * Builds the row adapter and wires load-more; pull-to-refresh is turned off, so scrolling to
     * the bottom is the only way to fetch later pages.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<Zichanpanchabean.VarList>() {
            /** 填充数据 */
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, Zichanpanchabean.VarList item) {
                // A row with no item gets no text and no click listener.
                if (IsNull.isNotNullOrEmpty(item)) {
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.time, item.getYEAR_DATE());
                    // STATE codes 0 to 4 each map to a status label; any other code sets no status
                    // text here.
                    if (item.getSTATE().equals("0")) {
                        holder.setText(R.id.zhuangtai,"正常");
                    } else if (item.getSTATE().equals("1")) {
                        holder.setText(R.id.zhuangtai,"建议更换");
                    }else if (item.getSTATE().equals("2")) {
                        holder.setText(R.id.zhuangtai, "有磨损");
                    } else if (item.getSTATE().equals("3")) {
                        holder.setText(R.id.zhuangtai, "丢失");
                    }else if (item.getSTATE().equals("4")) {
                        holder.setText(R.id.zhuangtai, "损坏");
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // PARENT_ID is read when the row is tapped, so it is the parent from
                            // the latest scan, not necessarily the one in force when this row was
                            // bound.
                            Intent intent=new Intent(ExamListActivity.this,ZIchanXiangqingListActivity.class);
                            intent.putExtra("data",PARENT_ID);
                            intent.putExtra("item",item);
                            startActivity(intent);
                        }
                    });

                }
            }

            @Override
            public int setLayoutId(int type) {
                return R.layout.item_pancha;
            }

        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);


        mSmartRefreshLayout.setEnableRefresh(false);
        //监听加载
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Without a scanned parent there is nothing to page through.
                if (PARENT_ID!=null)
                {
                    getData();

                }

        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getData() {
        HttpParams params = new HttpParams();
        params.put("PARENT_ID", PARENT_ID);
        params.put("showCount", 10);
        // pageNum is the next page to fetch: 1 after a scan, then one higher after each page that
        // is accepted.
        params.put("currentPage", pageNum);
        OkGo.<String>post(InfoUtils.getURL() + "app/materielpachaList")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        // Gson maps the whole reply; its result field decides between the list
                        // path and the toast path.
                        Zichanpanchabean pancha = new Gson().fromJson(json, Zichanpanchabean.class);
                        if (pancha.getResult().equals("success")) {
                            Zichanpanchabean.Page page = pancha.getPage();
                            // total is the server's full record count and is what stops appending
                            // below.
                            total = page.getTotalResult();
                            List<Zichanpanchabean.VarList> data = pancha.getVarList();
                            // An empty first page is still handed to setNewData before a
                            // RecyclerEmptyView with the text 暂无数据! is attached; pageNum is not
                            // advanced.
                            if (!IsNull.isNotNullOrEmpty(data) && pageNum == 1) {//第一页，无数据，显示空布局

                                mAdapter.setNewData(data);
                                RecyclerEmptyView empty = new RecyclerEmptyView(mContext);
                                empty.setEmptyContent("暂无数据!");
                                mAdapter.setEmptyView(empty);


                            } else if (IsNull.isNotNullOrEmpty(data)) {//加载成功，有数据
                                // A first page replaces what is shown and moves pageNum to 2.
                                // Later pages are appended only while the list is shorter than
                                // total, checked before adding: with total 25, page 2 takes the
                                // size from 10 to 20, page 3 to 25, and any later page is dropped
                                // with pageNum unchanged.
                                if (pageNum == 1) {//第一页数据
                                    mAdapter.setNewData(data);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {  //加载 到最底部，停止更新数据
                                    //添加数据
                                    mAdapter.addData(data);
                                    pageNum++;
                                }
                            }

                            // Reached only when result is "success". Other results show a toast
                            // and end the load-more state in the else branch.
                            mSmartRefreshLayout.finishLoadMore();

                        } else {
                            // The result string itself becomes the toast text.
                            ToastUtils.showShort(pancha.getResult());
                            mSmartRefreshLayout.finishLoadMore();

                        }

                    }
                });

    }

    /**
     * Only a successful scan with request code 11002 changes state; a cancelled scan or another
     * request code does nothing after the super call.
     */
    @Override

    protected  void onActivityResult( int requestCode, int resultCode, Intent data)
    {
        //处理扫描结果（在界面上显示）

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 11002) {

            if (resultCode == RESULT_OK) {

                // The scanned code's D parameter becomes the parent id for every later page
                // request. pageNum is reset to 1 so the first response replaces the list instead
                // of appending to it.
                Uri uri = Uri.parse(data.getExtras().getString("qr_scan_result"));
                // A non-hierarchical scan result, or one without a D parameter, gives a null
                // PARENT_ID, and the request below is still sent with it.
                PARENT_ID = uri.isHierarchical() ? uri.getQueryParameter("D") : null;
                // Hides the empty layout and shows ll before the first page arrives.
                empty.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                pageNum=1;
                getData();

            }
        }

    }


}

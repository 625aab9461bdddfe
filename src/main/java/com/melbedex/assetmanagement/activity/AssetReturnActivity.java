/*
 * Builds a screen for returning a single asset, together with a bottom popup that lists returnable
 * assets page by page. The user fills the shared list queren either by picking a row in the popup
 * or by scanning a code with the camera, and the scan path looks the asset up on the server. The
 * outer list shows queren under a header that holds the scan and pick buttons. Submitting posts
 * the first entry of queren with STATE "2" and closes the screen on success. initView must run
 * setAdapter before either button is used, because the popup and the scan result both write to
 * mAdapter1 and empty.
 */
package com.melbedex.assetmanagement.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.BaseApplication;
import com.melbedex.assetmanagement.util.Common;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.ToastUtils;
import com.melbedex.assetmanagement.util.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetReturnActivity extends BaseActivity {

    /**
     * Assets chosen for return, shared by the popup, the scan result, the delete button and
     * submit. Both pick paths clear it first, so it holds at most one entry when filled that way.
     * Only the entry at index 0 is ever sent.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Generated once per screen in initView, so every submit from the same screen sends the same
     * ID.
     */
    String uuid;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter1;
    /**
     * Placeholder inside the header view, hidden when queren gets an entry and shown again when a
     * delete empties it. It is null until setAdapter has run.
     */
    LinearLayout empty;
    @BindView(R.id.button)
    Button button;

    TextView name;

    /**
     * Sets up back navigation, creates the record ID, builds the header and outer list, and then
     * wires submit. The order matters because setAdapter assigns mAdapter1 and empty, which the
     * later callbacks rely on.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        uuid = BaseApplication.get32UUID();

        setAdapter();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Inner, non-static class, so it can reach the activity's queren, mAdapter1, empty and total
     * directly. It fetches its own pages in onCreate and pushes the chosen asset back into the
     * outer list.
     */
    public class GoodsPopup extends BottomPopupView {
        public GoodsPopup(Context context) {
            super(context);
        }

        private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;
        RecyclerView mRecyclerView;
        SmartRefreshLayout mSmartRefreshLayout;
        TextView text;
        EditText sousuo;
        Button button2;
        /**
         * Stays null until a search is made, and getData sends KEYWORDS only when it is set. After
         * that it keeps the last term for every later page.
         */
        String keyWord = null;


        @Override
        protected void onCreate() {
            super.onCreate();
            text = findViewById(R.id.text);
            sousuo = findViewById(R.id.sousuo);
            button2 = findViewById(R.id.button2);
            mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
            mRecyclerView = findViewById(R.id.mRecyclerView);
            // Copies each checked row into queren and skips rows already in it. It refreshes the
            // outer list only when queren is non-empty, and the popup closes either way.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<AssetBean.VarList> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChecked()) {
                            if (!queren.contains(data.get(i))) {
                                queren.add(data.get(i));
                            }
                        }
                    }
                    if (queren.size() > 0) {
                        empty.setVisibility(View.GONE);
                        mAdapter1.setNewData(queren);
                    }

                    dismiss();
                }
            });

            // Runs only for the keyboard's search action. Text that is blank after trimming is
            // consumed with no toast and no request.
            sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                            if (!isNullorEmpty(sousuo.getText().toString().trim())) {
                                // The emoji check runs on the untrimmed text, and a match blocks
                                // the search.
                                if (hasEmoji(sousuo.getText().toString())) {
                                    ToastUtils.showShort("请输入正确搜索内容");
                                } else {
                                    // The term is stored untrimmed, so surrounding spaces reach
                                    // the server.
                                    keyWord = sousuo.getText().toString();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(sousuo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // A new search starts again from page 1, so the page-1 branch
                                    // in getData replaces the list instead of appending to it.
                                    pageNum = 1;
                                    getData();
                                }
                            } else {
                                ToastUtils.showShort("请输入搜索内容");
                            }

                        }

                        return true;
                    }
                    return false;
                }
            });


            // The adapter must exist before getData, because the response callback writes into
            // mAdapter.
            setAdapter();
            pageNum = 1;
            getData();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the popup at 75% of the app height, for example 1500 px for a 2000 px app.
            return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {
                    // Fills one row of the popup. The checkbox is hidden, so the row click below
                    // is the usual way to choose an asset.
                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setVisible(R.id.rb_check1, false);
                    // Each STATE from "0" to "7" gets its own text, and each from "1" to "7" also
                    // gets a colour and a border. "0" and any other value change only the text, or
                    // nothing at all.
                    if (item.getSTATE().equals("0")) {
                        holder.setText(R.id.zhuangtai, "正常");
                    } else if (item.getSTATE().equals("1")) {
                        holder.setText(R.id.zhuangtai, "已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_huangbian);
                    } else if (item.getSTATE().equals("2")) {
                        holder.setText(R.id.zhuangtai, "已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_zibian);
                    } else if (item.getSTATE().equals("3")) {
                        holder.setText(R.id.zhuangtai, "维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_fenbian);
                    } else if (item.getSTATE().equals("4")) {
                        holder.setText(R.id.zhuangtai, "已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_hongbian);
                    } else if (item.getSTATE().equals("5")) {
                        holder.setText(R.id.zhuangtai, "已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_juanse);
                    } else if (item.getSTATE().equals("6")) {
                        holder.setText(R.id.zhuangtai, "已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_danhuangse);
                    } else if (item.getSTATE().equals("7")) {
                        holder.setText(R.id.zhuangtai, "已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_qianfen);
                    }
                    // Picking a row replaces queren with this one asset instead of adding to it.
                    // The outer list is refreshed and the popup closes.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queren.clear();
                            queren.add(item);
                            if (queren.size() > 0) {
                                empty.setVisibility(View.GONE);
                                mAdapter1.setNewData(queren);
                            }

                            dismiss();
                        }
                    });

                    holder.getView(R.id.rb_check1).setSelected(item.isChecked());
                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @SuppressLint("RestrictedApi")
                        @Override
                        public void onClick(View v) {
                            // Flips the row's checked flag, redraws only that row, and recounts
                            // the selected rows for the label.
                            item.setChecked(!item.isChecked());
                            notifyItemChanged(position);
                            total();
                        }
                    });
                }

                @Override
                public int setLayoutId(int i) {
                    return R.layout.item_zican;
                }
            };


            // Vertical list with a 2-unit divider in the common background colour.
            RecyclerManager.LinearLayoutManager(AssetReturnActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            RecyclerManager.addItemDecoration(mRecyclerView, 2, Common.getColor(R.color.common_bg));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            // Pull-to-refresh is off, so besides onCreate and the search, only load-more calls
            // getData. It asks for page pageNum each time.
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setOnLoadMoreListener(layout -> getData());
        }

        /**
         * Counts the checked rows among all loaded items, not just the visible ones, and writes
         * the count into the label.
         */
        private void total() {

            List<AssetBean.VarList> data = mAdapter.getData();
            int count = 0;//选中数量

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    count++;
                }
            }
            text.setText("已选中" + count + "条");
        }

        /**
         * Requests one page of 10 assets and either replaces or extends the popup list. pageNum
         * advances only after a page has been taken in.
         */
        protected void getData() {
            String target = "app/materiellist";

            HttpParams params = new HttpParams();
            //封装请求参数
            params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
            params.put("showCount", 10);
            params.put("currentPage", pageNum);
            if (keyWord != null) {
                params.put("KEYWORDS", keyWord);
            }
            params.put("keguihui", "1");

            OkGo.<String>post(InfoUtils.getURL() + target)
                    .params(params)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                            Gson gson = new Gson();
                            AssetBean assetBean = gson.fromJson(s, AssetBean.class);
                            // Any result other than "success" is shown as a toast. The load-more
                            // indicator is finished either way.
                            if (assetBean.getResult().equals("success")) {
                                AssetBean.Page page = assetBean.getPage();
                                // The server's total count is stored on the activity and used
                                // below to decide whether more pages may be appended.
                                AssetReturnActivity.this.total = page.getTotalResult();
                                List<AssetBean.VarList> shangpin = assetBean.getVarList();
                                // When IsNull.isNotNullOrEmpty reports false for the page, page 1
                                // shows the empty view and pageNum is not advanced. A later page
                                // in that case leaves the list as it is.
                                if (!IsNull.isNotNullOrEmpty(shangpin)) {
                                    //第一次加载
                                    if (pageNum == 1) {
                                        mAdapter.setNewData(shangpin);
                                        RecyclerEmptyView emptyView = new RecyclerEmptyView(AssetReturnActivity.this.mContext);
                                        emptyView.setEmptyContent("暂无数据!");
                                        mAdapter.setEmptyView(emptyView);
                                    }
                                } else {
                                    // The first page replaces the list and moves pageNum to 2.
                                    if (pageNum == 1) {
                                        mAdapter.setNewData(shangpin);
                                        pageNum++;
                                    } else {//加载更多
                                        //如果之前条目数量小于总条目数，则可加载更多
                                        if (AssetReturnActivity.this.total > mAdapter.getData().size()) {
                                            // Pages are appended only while the server total is
                                            // above the loaded count. For example, with a total of
                                            // 25, pages bring the count to 10, 20 and then 25, and
                                            // pageNum ends at 4. Any later load-more still sends a
                                            // request but appends nothing.
                                            mAdapter.addData(shangpin);
                                            pageNum++;    //页面+1
                                        }
                                    }
                                }
                                mSmartRefreshLayout.finishLoadMore();
                            } else {
                                ToastUtils.showShort(assetBean.getResult());
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }
                    });
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.goodspop;
        }
    }

    /**
     * 提交资产归还
     */
    private void submit() {

        String target = "app/materReturn";
        HttpParams params = new HttpParams();
        // With nothing chosen the user gets a toast and no request is made.
        if (queren.size() == 0) {
            ToastUtils.showShort("请先添加资产");
            return;
        }
        // Only the first chosen asset is sent, as PARENT_ID, with STATE "2". The ID is the
        // per-screen uuid.
        params.put("ID", uuid);   //保存记录
        params.put("PARENT_ID", queren.get(0).getID());
        params.put("STATE", "2");

        OkGo.<String>post(InfoUtils.getURL() + target)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String result = jsonObject.optString("result");
                            // Only a "success" result shows the toast and closes the screen. Any
                            // other result and any unparsable body leave the screen open without a
                            // message.
                            if (result.equals("success")) {
                                ToastUtils.showShort("归还资产成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the outer list of chosen assets and its header, which holds the placeholder, the user
     * name, the scan button and the button that opens the popup.
     */
    @SuppressLint("WrongConstant")
    private void setAdapter() {
        mAdapter1 = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {

                // Rows whose item IsNull.isNotNullOrEmpty rejects are left unbound.
                if (IsNull.isNotNullOrEmpty(item)) {
                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setText(R.id.guishugongsi, item.getGsCompanyName());
                    // This layout hides the quantity view and shows the delete button. The same
                    // item layout is used by the popup.
                    holder.setVisible(R.id.shuliang, false);
                    holder.setVisible(R.id.shanchu, true);

                    if (item.getSTATE().equals("0")) {
                        holder.setText(R.id.zhuangtai, "正常");
                    } else if (item.getSTATE().equals("1")) {
                        holder.setText(R.id.zhuangtai, "已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_huangbian);
                    } else if (item.getSTATE().equals("2")) {
                        holder.setText(R.id.zhuangtai, "已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_zibian);
                    } else if (item.getSTATE().equals("3")) {
                        holder.setText(R.id.zhuangtai, "维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_fenbian);
                    } else if (item.getSTATE().equals("4")) {
                        holder.setText(R.id.zhuangtai, "已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_hongbian);
                    } else if (item.getSTATE().equals("5")) {
                        holder.setText(R.id.zhuangtai, "已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_juanse);
                    } else if (item.getSTATE().equals("6")) {
                        holder.setText(R.id.zhuangtai, "已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_danhuangse);
                    } else if (item.getSTATE().equals("7")) {
                        holder.setText(R.id.zhuangtai, "已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_qianfen);
                    }

                    // Delete removes an entry from queren and redraws the whole list. It shows the
                    // placeholder again once queren is empty.
                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queren.remove(position - 1);
                            notifyDataSetChanged();
                            if (queren.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }

            @Override
            public int setLayoutId(int i) {
                return R.layout.item_zican;
            }
        };

        // The header is inflated without a parent and then attached to the adapter as its header
        // view.
        @SuppressLint("WrongConstant") View headerView = LayoutInflater.from(AssetReturnActivity.this).inflate(R.layout.ll5, null);
        empty = headerView.findViewById(R.id.empty);
        Button button2 = headerView.findViewById(R.id.button2);
        Button button1 = headerView.findViewById(R.id.button1);
        name = headerView.findViewById(R.id.name);
        // Shows the name stored under SP_KEY_NAME in the header.
        name.setText(SPUtil.getString("SP_KEY_NAME"));

        mAdapter1.setHeaderView(headerView);

        RecyclerManager.LinearLayoutManager(AssetReturnActivity.this.mContext, mRecyclerView1, RecyclerView.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView1, 1, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);

        button2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Opens the asset popup with outside-tap dismissal and without dragging or auto
                // keyboard. A new GoodsPopup is made on each tap, so each opening loads again from
                // page 1.
                new XPopup.Builder(AssetReturnActivity.this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false)
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .enableDrag(false)
                        .asCustom(new AssetReturnActivity.GoodsPopup(AssetReturnActivity.this))
                        .show();
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断权限
                if (ContextCompat.checkSelfPermission(AssetReturnActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetReturnActivity.this,
                            Manifest.permission.CAMERA)) {
                        // The toast appears only when the system says a rationale should be shown.
                        // The permission request is made in every not-granted case.
                        Toast.makeText(AssetReturnActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(AssetReturnActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            11003);
                } else {
                    //跳转到拍照界面扫描二维码
                    Intent intent = new Intent(AssetReturnActivity.this, CaptureActivity.class);
                    // Request code 11002 is the one onActivityResult checks for the scan result.
                    startActivityForResult(intent, 11002);
                }
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_asset_return;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            // The scanned text is parsed as a URI and the asset ID is taken from its D query
            // parameter, e.g. "x?D=42" gives "42". A text without D, or one that is no hierarchical
            // URI such as "tel:123", gives null, so no ID is sent.
            String url = data.getExtras().getString("qr_scan_result");
            Uri uri = Uri.parse(url);
            String ID = uri.isHierarchical() ? uri.getQueryParameter("D") : null;
            // Fetches the scanned asset's details by ID.
            OkGo.<String>post(InfoUtils.getURL() + "app/materelgoedit")
                    .params("ID", ID)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String result = jsonObject.optString("result");
                                // On "success" the asset is read from the "pd" object. Non-success
                                // results are dropped without a message.
                                if (result.equals("success")) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("pd");

                                    Gson gson = new Gson();
                                    AssetBean.VarList varList = gson.fromJson(jsonObject1.toString(), AssetBean.VarList.class);
                                    // Only STATE "1", "5" or "6" may be returned. Such an asset
                                    // replaces queren, and any other state only shows a toast.
                                    if (varList.getSTATE().equals("1") || varList.getSTATE().equals("5") || varList.getSTATE().equals("6")) {
                                        queren.clear();
                                        queren.add(varList);
                                        if (queren.size() > 0) {
                                            empty.setVisibility(View.GONE);
                                            mAdapter1.setNewData(queren);
                                        }
                                    } else {
                                        ToastUtils.showShort("该资产不可被归还");
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 判断字符串是否含有表情符号
     **/
    public static boolean hasEmoji(String content) {
        // Matches any code point from U+1F000 to U+1F7FF, given as surrogate-pair ranges, or from
        // U+2600 to U+27FF. For example, "abc" gives false and a string holding U+2600 gives true.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");

        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }

        return false;
    }

    /**
     * True only for null or the exact empty string. Whitespace counts as content.
     */
    private boolean isNullorEmpty(String str) {
        return str == null || "".equals(str);
    }
}

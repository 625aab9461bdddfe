/*
 * Lists assets in a paged, vertically scrolling list and lets the user narrow it by keyword, by
 * scanning a code, or through an advanced-search bottom popup. Every list request goes through
 * getData, which reads the search box, the page counter and the four filter fields at the end of
 * the class. The search box, the advanced popup's confirm button, onResume and the load-more
 * gesture all call it. The advanced popup opens three centered pickers and a company screen, and
 * each one writes a label on the shared gaoJiPopup and one filter field, so gaoJiPopup must exist
 * before any pick or company result arrives. Type and department lists come from the requests in
 * initData and getbumen, and initView builds the status list.
 */
package com.melbedex.assetmanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.BuMenBean;
import com.melbedex.assetmanagement.base.ZiChanLeixingBean;
import com.melbedex.assetmanagement.base.ZiChanZhuangTaiBean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView1;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The popup classes are inner, non-static classes, so their click handlers can write this
 * activity's filter fields and labels and call getData directly.
 */
public class InventoryActivity extends BaseActivity {

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_inventory;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the main asset list. getData either replaces or appends its rows, and each bound
     * row opens the detail screen.
     */
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.sousuo)
    EditText sousuo;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    /**
     * Wires every control, builds the fixed status list the state picker reads, and ends by
     * starting the department request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter();

        // Builds eight status entries with ids "0" through "7" in display order. StatePopup shows
        // them in this order and sends the chosen id as STATE. The row binder below also labels id
        // "8", which this list does not offer.
        ziChanZhuangTaiBeans = new ArrayList<>();
        ZiChanZhuangTaiBean ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setId("0");
        ziChanZhuangTaiBean.setName("正常");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean1 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean1.setId("1");
        ziChanZhuangTaiBean1.setName("已领用");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean1);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean2 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean2.setId("2");
        ziChanZhuangTaiBean2.setName("已归还");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean2);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean3 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean3.setId("3");
        ziChanZhuangTaiBean3.setName("维护中");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean3);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean4 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean4.setId("4");
        ziChanZhuangTaiBean4.setName("已报废");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean4);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean5 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean5.setId("5");
        ziChanZhuangTaiBean5.setName("已借调");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean5);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean6 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean6.setId("6");
        ziChanZhuangTaiBean6.setName("已租出");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean6);


        ZiChanZhuangTaiBean ziChanZhuangTaiBean7 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean7.setId("7");
        ziChanZhuangTaiBean7.setName("已申请报废");
        ziChanZhuangTaiBeans.add(ziChanZhuangTaiBean7);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening advanced search clears the company, state, type and department filters,
                // so each popup starts from those defaults. A new GaoJiPopup is built each time
                // rather than reused.
                company_id = null;
                STATE = null;
                TYPE_ID = null;
                DEPT_ID = null;
               gaoJiPopup = new GaoJiPopup(InventoryActivity.this);
                // The shown popup is kept in popupView so onDestroy can destroy it. Each tap
                // overwrites the field, so only the most recent popup is kept.
                popupView = new XPopup.Builder(InventoryActivity.this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(true)// 弹窗会被键盘顶上去
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .asCustom(gaoJiPopup)
                        .show();
            }
        });



        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, this tap asks for it under request code 11003 and
                // returns without opening the scanner. The long toast appears only when the system
                // reports that an explanation is due, which is after an earlier refusal.
                if (ContextCompat.checkSelfPermission(InventoryActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(InventoryActivity.this, Manifest.permission.CAMERA)) {
                        Toast.makeText(InventoryActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(InventoryActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
                    return;
                }
                // The scanner is started with request code 11002, which onActivityResult matches
                // to read the scanned text.
                Intent intent = new Intent(InventoryActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 11002);

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from that screen runs onResume, which reloads page 1.
                startActivity(NewAssetsActivity.class);
            }
        });
        // Only the keyboard's search action is handled, and it is always consumed by returning
        // true; any other action returns false and is left to the system. Text that is empty after
        // trimming is silently ignored. For example, "   " does nothing, while "pump" loads page 1
        // with KEYWORDS set to "pump".
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 按下搜索键
                    if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                        if (isNullorEmpty(sousuo.getText().toString().trim())) {
                            ToastUtils.showShort("请输入搜索内容");
                        } else if (hasEmoji(sousuo.getText().toString())) {
                            ToastUtils.showShort("请输入正确搜索内容");
                        } else {
                            keyWord = sousuo.getText().toString();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // 隐藏软键盘
                            imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // Resetting to page 1 makes the response replace the list instead of
                            // appending to it. getData reads the keyword straight from the box,
                            // untrimmed, so it also applies to every later page load while it
                            // stays there.
                            pageNum = 1;
                            getData();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The department result is read only when the department row of the advanced popup is
        // tapped.
        getbumen();
    }

    /**
     * Posts the stored company id and replaces buMenBeans with the listAll part of the JSON reply,
     * after logging the whole body. Only the success callback is overridden, so a failed request
     * leaves buMenBeans as it was, which is null at first.
     */
    private void getbumen() {
        OkGo.post(InfoUtils.getURL() + "app/materiellistAll")
                .params("COMPANY_ID", SPUtil.getString("COMPANY_ID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("mmm", body);
                        BuMenBean buMenBean = new Gson().fromJson(body, BuMenBean.class);
                        buMenBeans = buMenBean.getListAll();
                    }
                });
    }

    /**
     * Returns true as soon as any one character falls inside one of the pattern's three ranges:
     * two surrogate-pair ranges and the block U+2600 to U+27FF. Text with no such character
     * returns false, and so does an empty string. The pattern is compiled again on every call.
     */
    public static boolean hasEmoji(String content) {

        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");// 验证表情

        Matcher matcher = pattern.matcher(content);

        if(matcher.find()) {

            return true;

        }

        return false;

    }

    /**
     * Reloads the first page each time the screen comes to the foreground, with the current
     * keyword and filters. onActivityResult runs before this method, so a company just picked on a
     * company screen is already in company_id for this reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        getData();
    }

    /**
     * True only for null or a zero-length string. A string of spaces counts as non-empty, so
     * callers trim first.
     */
    private boolean isNullorEmpty(String str) {

        return str == null || "".equals(str);


    }

    /**
     * Filled by initData with the asset types and handed to TypePopup when the type row is tapped.
     * It stays null until that request succeeds.
     */
    List<ZiChanLeixingBean.VarList> dataBeans;
    /**
     * Built once in initView and passed to each new StatePopup.
     */
    List<ZiChanZhuangTaiBean> ziChanZhuangTaiBeans;
    /**
     * Filled by getbumen. DepartmentPopup opens only while this list is non-null and non-empty.
     */
    List<BuMenBean.ListAll> buMenBeans;

    /**
     * Requests the asset type list once, with no parameters, and keeps only its varList in
     * dataBeans.
     */
    @Override
    protected void initData() {
        OkGo.post(InfoUtils.getURL() + "app/materieltypeList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ZiChanLeixingBean ziChanLeixingBean = new Gson().fromJson(body, ZiChanLeixingBean.class);
                        dataBeans = ziChanLeixingBean.getVarList();
                    }
                });
    }

    /**
     * Builds the row binder for the main list and attaches a vertical layout. It also turns off
     * pull-to-refresh and sends the load-more gesture to getData. The first page is therefore
     * reloaded only by onResume, a search, or the advanced popup's confirm button.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            public int setLayoutId(int position) {
                return R.layout.item_zican;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {
                // A null or empty item leaves the row unbound and without a click listener.
                if (IsNull.isNotNullOrEmpty(item)) {
                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setText(R.id.guishugongsi, item.getGsCompanyName());
                    // Maps the STATE strings "0" through "8" to a label, a text color and a border
                    // drawable. The comparison is on exact strings, so a value such as "01"
                    // matches no branch and leaves the status view untouched.
                    if (item.getSTATE().equals("0")) {
                        holder.setText(R.id.zhuangtai, "正常");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#65C466"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_liubian);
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
                    } else if (item.getSTATE().equals("8")) {
                        holder.setText(R.id.zhuangtai, "丢失");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#EDEDED"));
                        holder.setBackgroundRes(R.id.zhuangtai, R.drawable.shape_ed);
                    }

                    // Tapping a row opens the detail screen with the bound item as the "data"
                    // extra, the same key the scan result uses.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(InventoryActivity.this, AssetDetailActivity.class);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        }
                    });
                }
            }
        };

        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        //上拉加载的监听
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Uses the current pageNum, which the last load that brought rows has already
            // advanced, so each gesture asks for the next page.
            getData();
        });


    }

    /**
     * Builds the request from the search box, a page size of 10, the current page and whichever
     * filters are non-null; unset filters are left out rather than sent empty. On a "success"
     * result the first page replaces the list and later pages append, and pageNum moves forward
     * only when rows arrive. Both branches of onSuccess call finishLoadMore so the footer stops
     * loading.
     */
    @Override
    protected void getData() {
        HttpParams params = new HttpParams();
        // The userId parameter carries the value stored under the token key.
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
        params.put("showCount", 10);
        params.put("currentPage", pageNum);
        if (!sousuo.getText().toString().isEmpty())
            params.put("KEYWORDS", sousuo.getText().toString());
        if (company_id != null) {
            params.put("COMPANY_ID", company_id);
        }
        if (STATE != null) {
            params.put("STATE", STATE);
        }
        if (TYPE_ID!=null){
            params.put("TYPE_ID", TYPE_ID);
        }
        if (DEPT_ID!=null){
            params.put("DEPT_ID",DEPT_ID);
        }

        OkGo.post(InfoUtils.getURL() + "app/materiellist")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                        AssetBean assetBean = new Gson().fromJson(body, AssetBean.class);
                        // Any result other than "success" keeps the current rows and only installs
                        // the empty view.
                        if (assetBean.getResult().equals("success")) {
                            AssetBean.Page page = assetBean.getPage();
                            total = page.getTotalResult();
                            List<AssetBean.VarList> dataAll = assetBean.getVarList();
                            // An empty first page still replaces the list, clearing the old rows,
                            // and installs the empty view. An empty later page changes nothing.
                            if (!IsNull.isNotNullOrEmpty(dataAll) && pageNum == 1) {
                                mAdapter.setNewData(dataAll);
                                RecyclerEmptyView1 mRecyclerEmptyView = new RecyclerEmptyView1(mContext);
                                mRecyclerEmptyView.setEmptyContent("暂无数据!");
                                mAdapter.setEmptyView(mRecyclerEmptyView);

                            } else if (IsNull.isNotNullOrEmpty(dataAll)) {

                                // Worked example with total 23 and 10 rows per page: page 1 sets
                                // 10 rows and moves pageNum to 2. The next load adds 10 because 23
                                // > 10 and moves to 3. The one after adds 3 because 23 > 20 and
                                // moves to 4. After that, 23 > 23 is false, so any further rows
                                // are dropped and pageNum stays at 4.
                                if (pageNum == 1) {
                                    mAdapter.setNewData(dataAll);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    // 数据没有加载完成
                                    mAdapter.addData(dataAll);
                                    pageNum++;
                                }
                            }

                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            RecyclerEmptyView1 mRecyclerEmptyView = new RecyclerEmptyView1(mContext);
                            mRecyclerEmptyView.setEmptyContent("暂无数据!");
                            mAdapter.setEmptyView(mRecyclerEmptyView);
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    /**
     * Bottom popup that inflates item_chang and replaces the text of its text view with a fixed
     * string.
     */
    public class QueRenPopup extends BottomPopupView {
        Context context;
        TextView text;

        public QueRenPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            text = findViewById(R.id.text);
            text.setText("oooo");

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * Handles two request codes: 11002 from the scanner, and 8 from the company screens opened by
     * the advanced popup. Any other code, or a result other than RESULT_OK, does nothing here
     * beyond the base call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("qr_scan_result");
            // The scanned text is treated as a URI, and only its "D" query parameter is kept. For
            // example, "x?D=42" yields "42". If there is no "D" parameter, or the text is no
            // hierarchical URI (such as "tel:123"), the result is null, and that null is posted as
            // the ID.
            Uri uri = Uri.parse(result);
            result = uri.isHierarchical() ? uri.getQueryParameter("D") : null;
            String finalResult = result;
            // Posts the extracted id to app/materelgoedit. On a "success" result, the "pd" object
            // is turned into the same VarList type the list rows use and opened in the detail
            // screen. Any other result shows nothing, and JSON that cannot be parsed is only
            // printed.
            OkGo.post(InfoUtils.getURL() + "app/materelgoedit")
                    .params("ID", finalResult)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String results = jsonObject.optString("result");
                                if (results.equals("success")) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("pd");
                                    AssetBean.VarList varList = new Gson().fromJson(jsonObject1.toString(), AssetBean.VarList.class);
                                    Intent intent = new Intent(InventoryActivity.this, AssetDetailActivity.class);
                                    intent.putExtra("data", varList);
                                    startActivity(intent);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // Both company screens return the name under "gongsi" and the id under "COMPANY_ID". The
        // name goes to the popup label and the id to company_id, and the onResume that follows
        // reloads page 1 with it.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            String companyId = data.getStringExtra("COMPANY_ID");
            // This writes into the advanced-search popup, so it needs gaoJiPopup to have been
            // created by button3 and its views bound in onCreate.
            gaoJiPopup.gongsi.setText(companyName);
            company_id = companyId;

        }
    }

    /**
     * Centered picker for asset types, built fresh on each tap of the type row with the list held
     * at that moment. A pick writes the type name to the advanced popup and the id to TYPE_ID,
     * then closes. No load happens until the advanced popup's confirm button is pressed.
     */
    public class TypePopup extends CenterPopupView {
        Context context;
        List<ZiChanLeixingBean.VarList> dataBeans;
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanLeixingBean.VarList> mAdapter;

        public TypePopup(@NonNull Context context, List<ZiChanLeixingBean.VarList> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        /**
         * setAdapter must run before setNewData, because setAdapter is where mAdapter gets
         * assigned.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanLeixingBean.VarList>() {
                @Override
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ZiChanLeixingBean.VarList item) {
                    holder.setText(R.id.text1, item.getTYPE_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gaoJiPopup.fenlei.setText(item.getTYPE_NAME());
                            TYPE_ID = item.getID();
                            dismiss();
                        }
                    });
                    // The last row hides its divider view so the list has no trailing line. The
                    // index is compared against this popup's own list, not the activity field with
                    // the same name.
                    if (position == TypePopup.this.dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(InventoryActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }


    /**
     * Holds the advanced popup built by the last tap on button3. The pickers and the company
     * result write into its views, so it must be non-null with its views bound in onCreate before
     * they run.
     */
    GaoJiPopup gaoJiPopup;
    /**
     * Bottom sheet holding the filter rows, one button that only closes it and one that closes it
     * and reloads.
     */
    public class GaoJiPopup extends BottomPopupView {
        TextView fenlei;
        TextView gongsi;
        TextView zhuangtai;
        RelativeLayout gongi;
        Button button1;
        Button button2;
        RelativeLayout bumen;
        TextView bumen1;
        View view;
        View view0;
        public GaoJiPopup(@NonNull Context context) {
            super(context);
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            zhuangtai = findViewById(R.id.zhuangtai);
            gongi = findViewById(R.id.gongi);
            view = findViewById(R.id.view);
            view0= findViewById(R.id.view0);
            button1 = findViewById(R.id.button1);
            button2 = findViewById(R.id.button100);
            fenlei = findViewById(R.id.fenleilll);
            gongsi = findViewById(R.id.gongsi);
            bumen = findViewById(R.id.bumen);
            bumen1 = findViewById(R.id.bumen1);
            // The stored dataAccess value picks the visible row. "3" hides the company row and its
            // divider and keeps the department row. Any other value hides the department row and
            // its divider instead.
            if (SPUtil.getString("dataAccess").equals("3")){
                gongi.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }else {
                bumen.setVisibility(View.GONE);
                view0.setVisibility(View.GONE);
            }
            // Passes dataBeans as it stands at the tap, so the picker is null-backed if initData's
            // request has not yet returned.
            fenlei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(InventoryActivity.this)
                            .asCustom(new TypePopup(InventoryActivity.this, dataBeans))
                            .show();
                }
            });
            bumen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the department request in getbumen brings departments, a toast shows
                    // instead of the picker.
                    if (buMenBeans != null && buMenBeans.size()!=0){
                        new XPopup.Builder(InventoryActivity.this)
                                .asCustom(new DepartmentPopup(InventoryActivity.this, buMenBeans))
                                .show();
                    }else {
                        com.melbedex.assetmanagement.util.ToastUtils.showShort("该公司暂无部门");
                    }

                }
            });
            // Each tap builds a new StatePopup over the fixed status list from initView.
            zhuangtai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(InventoryActivity.this)
                            .asCustom(new StatePopup(InventoryActivity.this, ziChanZhuangTaiBeans))
                            .show();
                }
            });
            // The values "1" and "2" open different company screens, both under request code 8.
            // Any other value makes this tap do nothing, and with "3" the row is hidden anyway.
            gongsi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUtil.getString("dataAccess").equals("1")){
                        Intent intent = new Intent(InventoryActivity.this, GongSiActivity.class);
                        InventoryActivity.this.startActivityForResult(intent,8);
                    }else if (SPUtil.getString("dataAccess").equals("2")){
                        Intent intent = new Intent(InventoryActivity.this, Gongsi2Activity.class);
                        InventoryActivity.this.startActivityForResult(intent,8);
                    }

                }
            });
            // Closes without loading. Picks already made stay in the filter fields and reach the
            // next getData, such as the next onResume or load more, until button3 clears them.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Closes, resets to page 1 and loads, so the response replaces the list with rows
            // matching the chosen filters and the box text.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    pageNum =1;
                    getData();
                }
            });

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.gaojipopup;
        }

        /**
         * Caps the sheet at 85% of the app height. For a height of 2000 px the limit is 1700 px,
         * and the cast drops any fraction, so 1999 px gives 1699.
         */
        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
        }
    }
    /**
     * Only the advanced popup is stored here; the pickers are shown without keeping a reference.
     */
    BasePopupView popupView;
    /**
     * Destroys the last advanced popup on exit. popupView stays null if button3 was never tapped,
     * and then nothing is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupView!=null)
            popupView.destroy();
    }

    /**
     * Centered picker over the fixed status list. A pick writes the status name to the advanced
     * popup and the id to STATE; for example, choosing the fourth entry sets STATE to "3".
     */
    public class StatePopup extends CenterPopupView {
        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

        public StatePopup(@NonNull Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ZiChanZhuangTaiBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the label and STATE change here. The list reloads later,
                            // through the advanced popup's confirm button or the next onResume.
                            gaoJiPopup.zhuangtai.setText(item.getName());
                            STATE = item.getId();
                            dismiss();
                        }
                    });
                    if (position == StatePopup.this.dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(InventoryActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Centered picker over the departments from getbumen. A pick writes DEPARTMENT_NAME to the
     * advanced popup and the department's ID to DEPT_ID. Like the other pickers, it only stores
     * the choice.
     */
    public class DepartmentPopup extends CenterPopupView {
        Context context;
        List<BuMenBean.ListAll> dataBeans;
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;

        public DepartmentPopup(@NonNull Context context, List<BuMenBean.ListAll> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, BuMenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gaoJiPopup.bumen1.setText(item.getDEPARTMENT_NAME());
                            DEPT_ID = item.getID();
                            dismiss();
                        }
                    });
                    if (position == DepartmentPopup.this.dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(InventoryActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Filters shared by getData and the popups. A null value means the parameter is left out of
     * the request. button3 resets the last four to null each time it opens the advanced popup, and
     * the search box sets keyWord.
     */
    String keyWord =null;
    String company_id = null;
    String STATE = null;
    String TYPE_ID = null;
    String DEPT_ID =null;
}

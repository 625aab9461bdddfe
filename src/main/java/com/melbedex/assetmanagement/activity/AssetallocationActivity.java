/*
 * Lets a user hand one asset over to a company, division, department and recipient, then posts
 * that dispatch to the server. The asset list is backed by the shared queren list and gets entries
 * from the intent extra "data", from a QR scan or from GoodsPopup. The company picker (a separate
 * activity) and the division, department and recipient popups fill COMPANY_ID, shiyebuid, dept_ID
 * and user_id. Choices chain in order: a company result loads its departments, a department pick
 * loads its people, tapping the company field clears department and recipient, and picking a
 * department clears the recipient.
 */
package com.melbedex.assetmanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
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
import com.melbedex.assetmanagement.base.GuiShuRenBean;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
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

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * All views and selections are fields of the activity, and the popups are non-static inner
 * classes, so their click handlers write straight into those fields and into queren. The header
 * TextViews and empty are assigned in setAdapter, so any code touching gongsi, bumen, guishu,
 * shiyebu, beizhu or empty relies on setAdapter having run first.
 */
public class AssetallocationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;
    /**
     * Departments of the chosen company, replaced only when getbumen's reply arrives; while null
     * or empty, the department and recipient pickers refuse to open.
     */
    List<BuMenBean.ListAll> buMenBeans;
    @BindView(R.id.button)
    Button button;
    /**
     * Adapter for the main asset list; each change to queren is followed by setNewData(queren) or
     * notifyDataSetChanged on this adapter so the rows match the list.
     */
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter1;

    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The asset passed in, if any, is read before setAdapter, which appends it to queren at
        // its end.
        item = (AssetBean.VarList) getIntent().getSerializableExtra("data");
        // setAdapter also binds the header views, so it must run before any listener or popup that
        // reads them.
        setAdapter();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in picking order, so the first missing choice is the one reported: company,
     * division, department, recipient, then at least one asset. The fixed useType "1" and STATE
     * "5" go with every request, and CREATE_BY is the token saved under SP_KEY_TOKEN.
     */
    private void submit() {
        HttpParams params = new HttpParams();
        if(COMPANY_ID==null){
            ToastUtils.showShort("请先选择公司");
            return;
        }
        if(shiyebuid==null){
            ToastUtils.showShort("请先选择事业部");
            return;
        }
        if(dept_ID==null){
            ToastUtils.showShort("请先选择部门");
            return;
        }
        if(user_id==null){
            ToastUtils.showShort("请先选择领用人");
            return;
        }
        if(queren.size()==0){
            ToastUtils.showShort("请先添加资产");
            return;
        }
        // NOTES is sent only when the text is non-blank after trimming; whitespace-only text sends
        // no NOTES parameter at all.
        if(!beizhu.getText().toString().trim().isEmpty()){
            params.put("NOTES",beizhu.getText().toString().trim());
        }
        // Only queren.get(0) is read, so when several assets are listed only the first one's ID
        // and CODE reach the server.
        params.put("ID",queren.get(0).getID());
        params.put("CODE",queren.get(0).getCODE());
        params.put("useType","1");
        params.put("STATE","5");
        params.put("USE_COMPANY_ID",COMPANY_ID);
        params.put("USE_BUSINESS_DIVSION_ID",shiyebuid);
        params.put("USE_DEPT_ID",dept_ID);
        params.put("USE_USER_ID",user_id);
        params.put("CREATE_BY",SPUtil.getString("SP_KEY_TOKEN"));
        // Only a reply whose result is "success" shows the toast and closes the screen; any other
        // result, or a body that is not JSON, leaves the screen open with no message.
        OkGo.<String>post(InfoUtils.getURL() + "app/materpaifa").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("result").equals("success")) {
                        ToastUtils.showShort("派发调拨成功");
                       finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the division list with no parameters, parsed straight from a JSON array of
        // ShiYeBuBean; shiYeBuBeans stays null until this reply arrives.
        OkGo.<String>post(InfoUtils.getURL() + "app/materielistByParentId").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK", s);
                Gson gson = new Gson();
                shiYeBuBeans = gson.fromJson(s, new TypeToken<List<ShiYeBuBean>>() {
                }.getType());
            }
        });
    }

    /**
     * Header text views, assigned in setAdapter from the inflated header layout; the picker popups
     * read and write them directly.
     */
    TextView gongsi;
    TextView shiyebu;
    TextView bumen;
    TextView guishu;
    TextView name;
    TextView beizhu;
    /**
     * Division list from initData, handed as is to DivisionPopup.
     */
    List<ShiYeBuBean> shiYeBuBeans;
    /**
     * People of the chosen department, loaded by getGuishuren and set to null when another
     * department is picked, so the recipient picker refuses to open until the new list arrives.
     */
    List<GuiShuRenBean.ListAll> guishurenbean;

    /**
     * Builds the main asset adapter and its header, wires every header control, and finally seeds
     * queren with the intent's asset.
     */
    private void setAdapter() {
        mAdapter1 = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {
                // Binding is skipped entirely when IsNull rejects the item, so such a row gets no
                // text and no delete handler.
                if (IsNull.isNotNullOrEmpty(item)) {

                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setText(R.id.guishugongsi, item.getGsCompanyName());
                    holder.setVisible(R.id.shuliang, true);
                    holder.setVisible(R.id.shuliang, false);
                    holder.setVisible(R.id.shanchu, true);

                    // STATE codes "0" to "7" each map to a label, and all but "0" also set a text
                    // colour and a border shape; any other code sets nothing on the status view.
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
                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index into queren is one less than the bound position; for
                            // example, a delete on position 1 removes queren.get(0). The empty
                            // view comes back only when the last asset is removed.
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
            public int setLayoutId(int viewType) {
                return R.layout.item_zican;
            }
        };
        // The header is inflated with no parent and attached through setHeaderView; every later
        // reference to empty and to the header text views goes through the fields set from it
        // here.
        View headerView = LayoutInflater.from(this).inflate(R.layout.ll3, null);
        empty = headerView.findViewById(R.id.empty);
        Button button2 = headerView.findViewById(R.id.button2);
        Button button1 = headerView.findViewById(R.id.button1);
        gongsi = headerView.findViewById(R.id.gongsi);
        shiyebu = headerView.findViewById(R.id.shiyebu);
        bumen = headerView.findViewById(R.id.bumen);
        guishu = headerView.findViewById(R.id.guishu);
        name = headerView.findViewById(R.id.name);
        // The name label shows the saved SP_KEY_NAME for display only; submit does not read it.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        beizhu = headerView.findViewById(R.id.beizhu);
        mAdapter1.setHeaderView(headerView);
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, RecyclerView.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView1, 1, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the asset chooser as a bottom sheet that closes on an outside tap and
                // neither moves for nor opens the keyboard, so the search box stays unfocused
                // until tapped.
                new XPopup
                        .Builder(AssetallocationActivity.this).dismissOnTouchOutside(true).moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false).enableDrag(false)
                        .asCustom(new GoodsPopup(AssetallocationActivity.this))
                        .show();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without camera permission, the toast appears only when the system says a
                // rationale is due, and the permission request is made either way; the scanner
                // opens only when permission is already granted, and its result returns under
                // QRRequestCode.
                if (ContextCompat.checkSelfPermission(AssetallocationActivity.this,
                        Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
                    // 判断是否需要向用户解释为什么需要申请该权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetallocationActivity.this,
                            Manifest.permission.CAMERA)) {
                        Toast.makeText(AssetallocationActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    // 请求权限
                    ActivityCompat.requestPermissions(AssetallocationActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            CODE_REQUEST_CAMERA_PERMISSION);
                } else {
                    Intent intent = new Intent(AssetallocationActivity.this,
                            CaptureActivity.class);
                    startActivityForResult(intent,
                            QRRequestCode);
                }
            }
        });
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8 routes the chosen company to the second branch of
                // onActivityResult. Department and recipient are cleared at once, before any
                // result, since both belong to a company; the division choice and the loaded
                // buMenBeans and guishurenbean lists are left untouched.
                Intent intent = new Intent(AssetallocationActivity.this, GongSiActivity.class);
                startActivityForResult(intent, 8);
                dept_ID = null;
                user_id = null;
                bumen.setText(null);
                guishu.setText(null);
            }
        });
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company check reads the label text, not COMPANY_ID; a null or empty
                // department list shows the no-departments toast instead of a popup.
                if (gongsi.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请先选择公司");
                    return;
                }
                if (buMenBeans != null && buMenBeans.size() != 0) {
                    new XPopup.Builder(AssetallocationActivity.this)
                            .asCustom(new DepartmentPopup(AssetallocationActivity.this, buMenBeans))
                            .show();
                } else {
                    ToastUtils.showShort("该公司暂无部门");
                }
            }
        });
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the recipient picker needs, in order, a company label, a non-empty
                // department list, a department label and a non-empty people list; both list
                // failures show the same no-personnel toast.
                if (gongsi.getText().toString().trim().isEmpty()) {
                    Toast.makeText(AssetallocationActivity.this, "请先选择公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (buMenBeans != null && buMenBeans.size() != 0) {
                    if (!bumen.getText().toString().isEmpty()) {
                        if (guishurenbean != null && guishurenbean.size() != 0) {
                            new XPopup.Builder(AssetallocationActivity.this)
                                    .asCustom(new KeeperPopup(AssetallocationActivity.this, guishurenbean))
                                    .show();
                        } else {
                            Toast.makeText(AssetallocationActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AssetallocationActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AssetallocationActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                }


            }
        });
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No checks here: the popup gets shiYeBuBeans as it stands, which is still null if
                // initData's reply has not arrived.
                new XPopup.Builder(AssetallocationActivity.this)
                        .asCustom(new DivisionPopup(AssetallocationActivity.this, shiYeBuBeans))
                        .show();
            }
        });


        // Seeds the list with the asset from the intent; without one, queren starts empty and the
        // empty view keeps the visibility the header layout gives it.
        if (item != null) {
            queren.add(item);
            empty.setVisibility(View.GONE);
            mAdapter1.setNewData(queren);
        }


    }

    /**
     * Returns true as soon as find() locates one character in any range: the surrogate pairs for
     * U+1F000 to U+1F7FF, or the single chars U+2600 to U+27FF. For example "abc☀" gives true
     * because ☀ is U+2600, while plain letters and digits give false.
     */
    public static boolean hasEmoji(String content) {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * True only for null or the empty string; a string of spaces counts as present.
     */
    private boolean isNullorEmpty(String data) {
        return data == null || "".equals(data);
    }

    /**
     * Assets picked for dispatch. The intent extra appends, GoodsPopup's confirm appends checked
     * rows not already contained, while a popup row tap or an accepted scan replaces the whole
     * list with one asset.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();
    /**
     * Asset from the "data" extra; null when the activity is started without one.
     */
    AssetBean.VarList item;
    /**
     * Empty-state view from the header; hidden whenever queren gains entries and shown again when
     * a delete empties it.
     */
    LinearLayout empty;
    /**
     * Division and company IDs; null until chosen, which submit reports as missing. COMPANY_ID
     * comes from request 8's result and shiyebuid from DivisionPopup.
     */
    String shiyebuid = null;
    String COMPANY_ID = null;
    /**
     * Request code for the QR scanner; it differs from the company picker's 8 so onActivityResult
     * can tell the two results apart.
     */
    private final int QRRequestCode = 11002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is parsed as a URI and only its "D" query parameter is sent as the
        // asset ID. For example "x?D=42" sends "42", and a text without "D", or one that is no
        // hierarchical URI such as "tel:123", sends null.
        if (requestCode == QRRequestCode && resultCode == RESULT_OK) {
            // This branch relies on a RESULT_OK reply carrying data whose extras hold
            // qr_scan_result, as both are used without a null check.
            Bundle extras = data.getExtras();
            String result = extras.getString("qr_scan_result");
            Uri uri = Uri.parse(result);
            String ID = uri.isHierarchical() ? uri.getQueryParameter("D") : null;
            // The scanned asset is fetched by ID and accepted only with STATE "0", in which case
            // it replaces everything in queren, so a scan leaves exactly one asset. Any other
            // state shows a toast, and a non-success result shows nothing.
            OkGo.<String>post(InfoUtils.getURL() + "app/materelgoedit").params("ID", ID).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("result").equals("success")) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("pd");
                            AssetBean.VarList varList = new Gson().fromJson(jsonObject1.toString(), AssetBean.VarList.class);
                            if (varList.getSTATE().equals("0")) {
                                queren.clear();
                                queren.add(varList);
                                if (queren.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                    mAdapter1.setNewData(queren);
                                }
                            } else {
                                ToastUtils.showShort("该资产不可被调拨");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The company picker returns the display name and COMPANY_ID; the departments for that
        // company are then fetched, and buMenBeans keeps the previous company's list until that
        // reply comes.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            COMPANY_ID = data.getStringExtra("COMPANY_ID");
            gongsi.setText(companyName);
            getbumen(COMPANY_ID);
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_assetallocation;
    }

    /**
     * Bottom sheet listing assets in state "0" from the server, ten per page, with keyword search
     * and multi-select. A row tap replaces queren with that single asset, while button2 appends
     * all checked rows; either way the main list is refreshed and the sheet closes.
     */
    public class GoodsPopup extends BottomPopupView {
        Button button2;
        private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;
        RecyclerView mRecyclerView;
        SmartRefreshLayout mSmartRefreshLayout;
        EditText sousuo;
        TextView text;

        public GoodsPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Search term, null until the first accepted search; once set it is sent with every later
         * page and only replaced by another accepted search.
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
            // Adds each checked row not already in queren, judged by contains, so confirming twice
            // does not duplicate entries. The main list refreshes only when queren is non-empty,
            // and the sheet closes even if nothing was checked.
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
            // Only the search action is handled and consumed; blank text does nothing. An accepted
            // search keeps the untrimmed text as keyWord, hides the keyboard and reloads from page
            // 1, which replaces the loaded rows.
            sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //点击搜索的时候隐藏软键盘
                        if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                            if (!isNullorEmpty(sousuo.getText().toString().trim())) {
                                if (hasEmoji(sousuo.getText().toString())) {
                                    ToastUtils.showShort("请输入正确搜索内容");
                                } else {
                                    keyWord = sousuo.getText().toString();
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sousuo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
            // The adapter must exist before the first getData reply writes into it; page 1 is
            // requested as soon as the sheet is created.
            setAdapter();
            pageNum = 1;
            getData();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at three quarters of the app height; for an app height of 2000 px the
            // limit is (int)(2000 × 0.75) = 1500 px.
            return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {

                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setVisible(R.id.rb_check1, false);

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
                    // A row tap ignores the check marks: it replaces queren with just this asset,
                    // refreshes the main list and closes the sheet.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            queren.clear();
                            queren.add(item);
                            if (queren.size() > 0) {
                                empty.setVisibility(View.GONE);
                                mAdapter1.setNewData(queren);
                            }

                            GoodsPopup.this.dismiss();
                        }
                    });
                    // The icon mirrors the checked flag stored on the asset object itself, which
                    // is where button2's confirm later reads it from mAdapter's data.
                    ImageView rb_check = holder.getView(R.id.rb_check1);
                    rb_check.setSelected(item.isChecked());
                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the flag, redraws only this row and recounts the selection
                            // label.
                            item.setChecked(!item.isChecked());
                            notifyItemChanged(position);
                            total();
                        }
                    });
                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_zican;

                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
            RecyclerManager.addItemDecoration(mRecyclerView, 2, Common.getColor(R.color.common_bg));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            mSmartRefreshLayout.setEnableRefresh(false);
            // Pull-to-refresh is off; reaching the end calls getData with the current pageNum,
            // which getData advances only after a page with data.
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        }

        /**
         * Counts checked rows among all loaded rows, not only the visible ones; for example, 3
         * checked out of 20 loaded shows "已选中3条".
         */
        private void total() {
            List<AssetBean.VarList> data = mAdapter.getData();
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    count++;
                }
            }
            text.setText("已选中" + count + "条");

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.goodspop;
        }

        /**
         * Requests one page of ten assets for the saved user token, always filtered to STATE "0"
         * and to keyWord when set. pageNum moves on only after a page with data, so an empty or
         * failed later page is asked for again on the next load-more. Example with totalResult 25:
         * page 1 replaces the list with 10 rows and pageNum becomes 2, page 2 appends to 20, and
         * page 3 with 5 rows appends to 25.
         */
        protected void getData() {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
            params.put("showCount", 10);
            params.put("currentPage", pageNum);
            if (keyWord != null) {
                params.put("KEYWORDS", keyWord);
            }
            params.put("STATE", "0");
            OkGo.<String>post(InfoUtils.getURL() + "app/materiellist").params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    AssetBean assetBean = new Gson().fromJson(s, AssetBean.class);
                    if (assetBean.getResult().equals("success")) {
                        AssetBean.Page page = assetBean.getPage();
                        // total is the server's full match count, used below to stop appending
                        // once every match is loaded.
                        total = page.getTotalResult();
                        List<AssetBean.VarList> datas = assetBean.getVarList();

                        // A first page without data replaces the list and shows the empty view.
                        if (!IsNull.isNotNullOrEmpty(datas) && pageNum == 1) {
                            mAdapter.setNewData(datas);
                            RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                            recyclerEmptyView.setEmptyContent("暂无数据!");
                            mAdapter.setEmptyView(recyclerEmptyView);
                        } else if (IsNull.isNotNullOrEmpty(datas)) {
                            if (pageNum == 1) {
                                mAdapter.setNewData(datas);
                                pageNum++;
                            } else {
                                // Later pages are appended only while fewer rows are loaded than
                                // total; a page arriving after that is dropped and pageNum stays
                                // as it is.
                                if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(datas);
                                    pageNum++;
                                }
                            }
                        }
                        // Ends the load-more spinner after a successful reply, and below after a
                        // failed one.
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        // On a non-success reply the result text itself is shown as the toast.
                        ToastUtils.showShort(assetBean.getResult());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Loads the departments of one company into buMenBeans. The parameter named gongsi is the
     * company ID and hides the gongsi TextView field inside this method.
     */
    private void getbumen(String gongsi) {
        OkGo.<String>post(InfoUtils.getURL() + "app/materiellistAll").params("COMPANY_ID", gongsi).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm", s);
                BuMenBean buMenBean = new Gson().fromJson(s, BuMenBean.class);
                buMenBeans = buMenBean.getListAll();
            }
        });
    }

    /**
     * Loads the people of one department into guishurenbean, which the recipient picker requires
     * to be non-empty before it opens.
     */
    private void getGuishuren(String dept_id) {
        OkGo.<String>post(InfoUtils.getURL() + "app/materuserlistAll").params("dept_id", dept_id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp", s);
                Gson gson = new Gson();
                GuiShuRenBean guiShuRenBean = gson.fromJson(s, GuiShuRenBean.class);
                guishurenbean = guiShuRenBean.getListAll();
            }
        });
    }

    /**
     * Centered list of the chosen company's departments. Picking one sets dept_ID and the bumen
     * label, clears the recipient choice and its list, and starts loading the new department's
     * people.
     */
    public class DepartmentPopup extends CenterPopupView {
        Context context;
        List<BuMenBean.ListAll> dataBeans;
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;
        RecyclerView mRecyclerView;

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

        /**
         * This override and the next two only defer to CenterPopupView.
         */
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, BuMenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            user_id = null;
                            guishu.setText(null);
                            guishurenbean = null;
                            bumen.setText(item.getDEPARTMENT_NAME());
                            dept_ID = item.getID();
                            dismiss();
                            // guishurenbean is filled again only when this request returns, so the
                            // recipient picker shows no list until then.
                            getGuishuren(dept_ID);
                        }
                    });
                    // The last row hides its divider view; position is compared with the size of
                    // dataBeans, the list given to the constructor.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;

                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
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
     * Centered list of the chosen department's people; picking one sets the guishu label and
     * user_id, the last ID that submit requires.
     */
    public class KeeperPopup extends CenterPopupView {
        Context context;
        List<GuiShuRenBean.ListAll> dataBeans;
        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;
        RecyclerView mRecyclerView;

        public KeeperPopup(@NonNull Context context, List<GuiShuRenBean.ListAll> dataBeans) {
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<GuiShuRenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, GuiShuRenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guishu.setText(item.getName());
                            user_id = item.getUser_id();
                            dismiss();
                        }
                    });
                    // Same last-row divider rule as in DepartmentPopup, measured against this
                    // popup's own dataBeans.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;

                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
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
     * Department and recipient IDs; both are cleared to null when the company field is tapped, and
     * user_id also when another department is picked, so a recipient must be picked again after
     * either change.
     */
    String dept_ID = null;
    String user_id = null;

    /**
     * Centered list of divisions from initData; picking one sets the shiyebu label and shiyebuid
     * from the item's getDept_ID. Unlike the department picker, it clears no other choice.
     */
    public class DivisionPopup extends CenterPopupView {
        Context context;
        List<ShiYeBuBean> dataBeans;
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;
        RecyclerView mRecyclerView;

        public DivisionPopup(@NonNull Context context, List<ShiYeBuBean> dataBeans) {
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ShiYeBuBean item) {
                    holder.setText(R.id.text1, item.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shiyebu.setText(item.getName());
                            shiyebuid = item.getDept_ID();
                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;

                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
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
     * Request code for the camera permission request made by the scan button, distinct from
     * QRRequestCode and from the company picker's 8.
     */
    private final int CODE_REQUEST_CAMERA_PERMISSION = 11003;


}

/*
 * Dispatches one asset to a receiver: the screen collects a company, business division, department
 * and receiving person, plus an optional note, and posts them with the asset's ID and code to
 * app/materpaifa. Assets enter the shared list queren from the launching intent, from a QR scan
 * handled in onActivityResult, or from the GoodsPopup search list. The header view inflated in
 * setAdapter holds the pickers and the empty-state view. The pickers build on each other: a
 * company (GongSiActivity, request code 8) loads departments, a department picked in
 * DepartmentPopup loads persons for KeeperPopup, and initData loads the division list once. OkGo
 * callbacks store their lists in fields asynchronously, so a popup opened before a response
 * arrives gets the value held at that moment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lzy.okgo.request.PostRequest;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose RecyclerView shows the header with the pickers followed by the assets in queren;
 * the inner popups write back into this activity's fields and views.
 */
public class AssetdistributionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.button)
    Button button;

    /**
     * Not bound by annotation: setAdapter looks it up in the header, and it is shown again when
     * the last asset is deleted.
     */
    LinearLayout empty;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;
    /**
     * Main list adapter; its data is replaced with queren each time queren changes.
     */
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter1;
    /**
     * Header text views set by the pickers. submit reads the ID fields, not these texts, but the
     * department and person pickers test the gongsi and bumen text to decide whether the earlier
     * step was done.
     */
    TextView gongsi, shiyebu, bumen, guishu;
    TextView name, beizhu;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_assetdistribution;
    }
    /**
     * Assets chosen for dispatch. A scan or a row tap in GoodsPopup replaces its content, the
     * GoodsPopup confirm button appends without duplicates, and submit sends only the first entry.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();

    /**
     * Departments of the chosen company, filled by getbumen; null or empty makes the department
     * picker show a toast instead of a popup.
     */
    List<BuMenBean.ListAll> buMenBeans;
    /**
     * Divisions filled by initData and passed to DivisionPopup when it is opened.
     */
    List<ShiYeBuBean> shiYeBuBeans;
    /**
     * Persons of the chosen department, filled by getGuishuren and set back to null whenever a new
     * department is picked.
     */
    List<GuiShuRenBean.ListAll> guishurenbean;
    /**
     * Selected IDs; null means not chosen yet and makes submit stop with a toast. Tapping the
     * company resets dept_ID and user_id, and picking a department resets user_id.
     */
    String shiyebuid = null;
    String COMPANY_ID = null;
    String dept_ID = null;
    String user_id = null;
    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read the passed-in asset before setAdapter, because setAdapter ends by putting this item
        // into queren when it is not null.
        item= (AssetBean.VarList)getIntent().getSerializableExtra("data");
        setAdapter();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Checks in a fixed order (company, division, department, person, then at least one asset) and
     * shows a toast for the first missing one, so the user fixes one field per tap. Only then are
     * the request parameters filled.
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
        // The note is sent only when it is not blank after trimming; for example "  " sends no
        // NOTES key.
        if(!beizhu.getText().toString().trim().isEmpty()){
            params.put("NOTES",beizhu.getText().toString().trim());
        }
        // Only the first asset in queren is sent, with useType "0" and STATE "1".
        params.put("ID",queren.get(0).getID());
        params.put("CODE",queren.get(0).getCODE());
        params.put("useType","0");
        params.put("STATE","1");
        params.put("USE_COMPANY_ID",COMPANY_ID);
        params.put("USE_BUSINESS_DIVSION_ID",shiyebuid);
        params.put("USE_DEPT_ID",dept_ID);
        params.put("USE_USER_ID",user_id);
        // The creator field is filled with the value stored under SP_KEY_TOKEN.
        params.put("CREATE_BY", SPUtil.getString("SP_KEY_TOKEN"));
        OkGo.post(InfoUtils.getURL()+"app/materpaifa")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String result = jsonObject.optString("result");
                            // The screen closes only when result equals "success"; any other
                            // result leaves it open without a message, and a body that is not JSON
                            // only prints the stack trace.
                            if(result.equals("success")){
                                ToastUtils.showShort("派发资产成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the division list once when the screen starts.
     */
    @Override
    protected void initData() {

            OkGo.post(InfoUtils.getURL()+"app/materielistByParentId")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("KKK",s);
                            Gson gson=new Gson();
                            // The body is parsed as a bare JSON array of ShiYeBuBean, not as an
                            // object with a result field.
                            Type type=new TypeToken<List<ShiYeBuBean>>(){}.getType();
                            shiYeBuBeans=gson.fromJson(s,type);

                        }
                    });

    }

    /**
     * Builds the main list: the adapter, the header with all pickers and buttons, and their click
     * handlers. It ends by adding the intent asset to queren when there is one.
     */
    private void setAdapter() {
        mAdapter1 = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {
                // Rows that are null or empty per IsNull are left unbound.
                if (IsNull.isNotNullOrEmpty(item)) {
                    holder.setText(R.id.bianma,"资产编码：" +item.getCODE());
                    holder.setText(R.id.fenlei,item.getTypeName());
                    holder.setText(R.id.mingcheng,item.getNAME());
                    holder.setText(R.id.pingpai,item.getMANU());
                    holder.setText(R.id.gongsi,item.getCompanyName());
                    holder.setText(R.id.guishugongsi,item.getGsCompanyName());


                    // shuliang is made visible and then hidden in the same bind, so it ends
                    // hidden; the delete button shanchu is shown.
                    holder.setVisible(R.id.shuliang,true);
                    holder.setVisible(R.id.shuliang,false);
                    holder.setVisible(R.id.shanchu,true);
                    // STATE codes "0" to "7" map to a label. "0" sets only the text, while the
                    // others also set a text color and a background shape. Any other code leaves
                    // the label as it was.
                    if(item.getSTATE().equals("0")){
                        holder.setText(R.id.zhuangtai,"正常");
                    }else if(item.getSTATE().equals("1")){
                        holder.setText(R.id.zhuangtai,"已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_huangbian);
                    }else if(item.getSTATE().equals("2")){
                        holder.setText(R.id.zhuangtai,"已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_zibian);
                    }else if(item.getSTATE().equals("3")){
                        holder.setText(R.id.zhuangtai,"维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_fenbian);
                    }else if(item.getSTATE().equals("4")){
                        holder.setText(R.id.zhuangtai,"已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_hongbian);
                    }else if(item.getSTATE().equals("5")){
                        holder.setText(R.id.zhuangtai,"已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_juanse);
                    }else if(item.getSTATE().equals("6")){
                        holder.setText(R.id.zhuangtai,"已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_danhuangse);
                    }else if(item.getSTATE().equals("7")){
                        holder.setText(R.id.zhuangtai,"已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_qianfen);
                    }
                    // Deleting a row removes it from queren and redraws the whole list.
                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position counts the header view
                            queren.remove(position-1);
                            notifyDataSetChanged();
                            // When the last asset is removed, the empty view in the header is
                            // shown again.
                            if(queren.size()==0){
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
        // The header is inflated without a parent and then handed to the adapter as its header
        // view.
        View headerView2 = LayoutInflater.from(this).inflate(R.layout.ll2, null);
        empty = headerView2.findViewById(R.id.empty);
        Button button2 = headerView2.findViewById(R.id.button2);
        Button button1 = headerView2.findViewById(R.id.button1);
        gongsi=headerView2.findViewById(R.id.gongsi);
        shiyebu=headerView2.findViewById(R.id.shiyebu);
        bumen=headerView2.findViewById(R.id.bumen);
        guishu=headerView2.findViewById(R.id.guishu);
        name=headerView2.findViewById(R.id.name);
        // The name field shows the value stored under SP_KEY_NAME.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        beizhu=headerView2.findViewById(R.id.beizhu);
        mAdapter1.setHeaderView(headerView2);
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, LinearLayoutManager.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView1, 1, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        // Turned off so the list does not take focus in touch mode.
        mRecyclerView1.setFocusableInTouchMode(false);
        // Opens the asset search popup from the bottom. The builder options stop it from moving
        // with the keyboard, focusing its EditText or opening the keyboard by itself.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               new XPopup.Builder(AssetdistributionActivity.this)
                       .dismissOnTouchOutside(true)
                       .moveUpToKeyboard(false) //弹窗不随软键盘上移
                       .autoFocusEditText(false) //弹窗内的EditText不自动获取焦点
                       .autoOpenSoftInput(false) //弹窗显示时不自动弹出键盘
                       .enableDrag(false)
                       .asCustom(new GoodsPopup(AssetdistributionActivity.this))
                       .show();

            }
        });
        // Opens the QR scanner once the camera permission is granted.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasPermission = (ContextCompat.checkSelfPermission(AssetdistributionActivity.this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED);
                // Without permission this tap only shows a hint (when the system says a rationale
                // is due), requests the permission with code 11003 and returns, so the scanner
                // opens on a later tap.
                if (!hasPermission) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetdistributionActivity.this,
                            Manifest.permission.CAMERA)) {
                        Toast.makeText(AssetdistributionActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(AssetdistributionActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
                    return;
                }
                // The scan result comes back under request code 11002 in onActivityResult.
                Intent intent = new Intent(AssetdistributionActivity.this, CaptureActivity.class);

                startActivityForResult(intent, 11002);
            }
        });

        // Starts the company picker with request code 8.
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AssetdistributionActivity.this,GongSiActivity.class);

                startActivityForResult(intent,8);
                // Department and person are cleared right away, before any company result arrives,
                // so a cancelled pick still clears them; the division choice is kept.
                dept_ID=null;
                user_id=null;
                bumen.setText(null);
                guishu.setText(null);
            }
        });
        // A department popup opens only after a company name is shown and its department list has
        // loaded; until getbumen's response arrives the tap shows "该公司暂无部门".
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!gongsi.getText().toString().trim().isEmpty()){
                    if(buMenBeans!=null&&buMenBeans.size()!=0){
                        new XPopup.Builder(AssetdistributionActivity.this)
                                .asCustom(new DepartmentPopup(AssetdistributionActivity.this,buMenBeans))
                                .show();
                    }else {
                        ToastUtils.showShort("该公司暂无部门");
                    }

                }else {
                    ToastUtils.showShort("请先选择公司");
                }


            }
        });
        // Checks in order: company chosen, department list loaded, department chosen, person list
        // loaded, and shows a toast for the first that fails.
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!gongsi.getText().toString().trim().isEmpty()){
                    if(buMenBeans!=null&&buMenBeans.size()!=0){
                        if(!bumen.getText().toString().isEmpty()){
                            // The person list is fetched only after a department is picked, so a
                            // tap before the response arrives shows "该公司暂无人员".
                            if(guishurenbean!=null&&guishurenbean.size()!=0){
                                new XPopup.Builder(AssetdistributionActivity.this)
                                        .asCustom(new KeeperPopup(AssetdistributionActivity.this,guishurenbean))
                                        .show();
                            }else {
                                Toast.makeText(AssetdistributionActivity.this,"该公司暂无人员",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(AssetdistributionActivity.this,"请先选择部门",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(AssetdistributionActivity.this,"该公司暂无人员",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(AssetdistributionActivity.this,"请先选择公司",Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Opens the division popup with whatever shiYeBuBeans holds at tap time.
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new XPopup.Builder(AssetdistributionActivity.this)
                        .asCustom(new DivisionPopup(AssetdistributionActivity.this,shiYeBuBeans))
                        .show();
            }
        });

        // A passed-in asset becomes the first entry in queren and hides the empty view.
        if(item!=null){
            queren.add(item);

            empty.setVisibility(View.GONE);
            mAdapter1.setNewData(queren);
        }




    }

    /**
     * Returns true when the text has a character in one of three ranges: a surrogate pair whose
     * high half is D83C or D83D with a low half in DC00 to DFFF, or a single character in U+2600
     * to U+27FF. For example "☀" (U+2600) returns true and "abc" returns false.
     */
    public static boolean hasEmoji(String content) {
        //  如果不包含emoji表情的话，返回false
        if (Pattern.compile("[\\uD83C\\uDC00-\\uD83C\\uDFFF]|[\\uD83D\\uDC00-\\uD83D\\uDFFF]|[\\u2600-\\u27FF]").matcher(content).find()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * True for null or an empty string; a string of spaces counts as not empty.
     */
    private boolean isNullorEmpty(String str) {
        return str == null || "".equals(str);
    }
    /**
     * Asset passed in through the intent extra "data"; null when the screen is opened without one.
     */
    AssetBean.VarList item;
    /**
     * Handles two results: the scanner (11002) and the company picker (8).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002) {
            if (resultCode == RESULT_OK) {


                // The scanner returns its text under qr_scan_result, which is parsed as a URI.
                Bundle bundle = data.getExtras();
                Uri u = Uri.parse(bundle.getString("qr_scan_result"));
                // The asset ID is the query parameter D. It is null when the URI is opaque (for
                // example "tel:123") or has no such parameter.
                String ID=u.isHierarchical()?u.getQueryParameter("D"):null;
                PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materelgoedit")
                        .params("ID", ID);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String result = jsonObject.optString("result");
                            // On success the asset is read from pd. Only STATE "0" can be
                            // dispatched, and such an asset replaces everything in queren, so a
                            // scan always leaves exactly one asset; any other state only shows a
                            // toast.
                            if (result.equals("success")) {
                                JSONObject pd = jsonObject.optJSONObject("pd");
                                Gson gson = new Gson();
                                AssetBean.VarList varList = gson.fromJson(pd.toString(), AssetBean.VarList.class);
                                if(varList.getSTATE().equals("0")){
                                    queren.clear();
                                    queren.add(varList);
                                    if(queren.size()>0){
                                        empty.setVisibility(View.GONE);
                                        mAdapter1.setNewData(queren);
                                    }
                                }else {
                                    ToastUtils.showShort("该资产不可被派发");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

        }
        // A picked company sets COMPANY_ID and its name, then starts loading that company's
        // departments.
        if(requestCode==8&&resultCode==RESULT_OK){
            String companyName=data.getStringExtra("gongsi");
            COMPANY_ID=data.getStringExtra("COMPANY_ID");
            gongsi.setText(companyName);
            getbumen(COMPANY_ID);
        }
    }

    /**
     * Loads the departments of a company and stores the list for the department picker. Each call
     * replaces buMenBeans when its response arrives.
     */
    private void getbumen(String COMPANY_ID) {
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellistAll")
                .params("COMPANY_ID", COMPANY_ID);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm",s);
                Gson gson=new Gson();
                BuMenBean buMenBean = gson.fromJson(s, BuMenBean.class);
                buMenBeans=buMenBean.getListAll();

            }
        });
    }

    /**
     * Loads the persons of a department and stores them for KeeperPopup; DepartmentPopup calls it
     * after a pick.
     */
    private void getGuishuren(String dept_id) {
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materuserlistAll")
                .params("dept_id", dept_id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp",s);
                Gson gson=new Gson();
                GuiShuRenBean guiShuRenBean = gson.fromJson(s, GuiShuRenBean.class);
                guishurenbean=guiShuRenBean.getListAll();

            }
        });
    }

    /**
     * Bottom sheet that lists dispatchable assets page by page, with keyword search. A row tap
     * picks one asset; the confirm button adds every checked row to queren.
     */
    public class GoodsPopup extends BottomPopupView {
        TextView text;
        EditText sousuo;
        Button button2;
        SmartRefreshLayout mSmartRefreshLayout;
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.goodspop;
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at three quarters of the app height; for example 2000 px gives 1500
            // px.
            return (int) (XPopupUtils.getAppHeight(getContext()) * 0.75f);
        }


        public GoodsPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            text = findViewById(R.id.text);
            sousuo = findViewById(R.id.sousuo);
            button2 = findViewById(R.id.button2);
            mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

            mRecyclerView = findViewById(R.id.mRecyclerView);
            // Adds each checked row that queren does not already contain, using VarList equality,
            // then shows the list and closes the sheet.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<AssetBean.VarList> data = mAdapter.getData();
                    for(int i = 0;i<data.size();i++){
                        if(data.get(i).isChecked()){
                            if(!queren.contains(data.get(i)))
                                queren.add(data.get(i));
                        }
                    }
                    if(queren.size()>0){
                        empty.setVisibility(View.GONE);
                        mAdapter1.setNewData(queren);
                    }
                    dismiss();


                }
            });
            // Runs a search on the keyboard's search action: trimmed text must be non-empty and
            // free of the hasEmoji characters.
            sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 当按了搜索之后关闭软键盘
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                            if(!isNullorEmpty(sousuo.getText().toString().trim())){
                                if(hasEmoji(sousuo.getText().toString())){
                                    ToastUtils.showShort("请输入正确搜索内容");
                                }else{
                                    keyWord = sousuo.getText().toString();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(sousuo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // A new keyword restarts paging at page 1 so the first
                                    // response replaces the list instead of appending.
                                    pageNum = 1;
                                    getData();
                                }
                            }else{
                                ToastUtils.showShort("请输入搜索内容");
                            }

                        }
                        // The search action is reported as handled even when the text was
                        // rejected; other actions are passed on.
                        return true;
                    }
                    return false;
                }

            });


            // The adapter must exist before getData, because the response writes into mAdapter;
            // the first request is sent without a keyword.
            setAdapter();
            //   先请求获取资产列表
            pageNum = 1;
            getData();


        }


        /**
         * Sets up the asset list and turns on load-more only, which fetches the next page.
         */
        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList item) {
                    holder.setText(R.id.bianma,"资产编码：" +item.getCODE());
                    holder.setText(R.id.fenlei,item.getTypeName());
                    holder.setText(R.id.mingcheng,item.getNAME());
                    holder.setText(R.id.pingpai,item.getMANU());
                    holder.setText(R.id.gongsi,item.getCompanyName());
                    // The check mark rb_check1 is hidden, though its selected state and click
                    // handler are still set below.
                    holder.setVisible(R.id.rb_check1,false);
                    if(item.getSTATE().equals("0")){
                        holder.setText(R.id.zhuangtai,"正常");
                    }else if(item.getSTATE().equals("1")){
                        holder.setText(R.id.zhuangtai,"已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_huangbian);
                    }else if(item.getSTATE().equals("2")){
                        holder.setText(R.id.zhuangtai,"已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_zibian);
                    }else if(item.getSTATE().equals("3")){
                        holder.setText(R.id.zhuangtai,"维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_fenbian);
                    }else if(item.getSTATE().equals("4")){
                        holder.setText(R.id.zhuangtai,"已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_hongbian);
                    }else if(item.getSTATE().equals("5")){
                        holder.setText(R.id.zhuangtai,"已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_juanse);
                    }else if(item.getSTATE().equals("6")){
                        holder.setText(R.id.zhuangtai,"已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_danhuangse);
                    }else if(item.getSTATE().equals("7")){
                        holder.setText(R.id.zhuangtai,"已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_qianfen);
                    }
                    // Tapping a row replaces queren with that single asset and closes the sheet.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queren.clear();
                            queren.add(item);
                            if(queren.size()>0){
                                empty.setVisibility(View.GONE);
                                mAdapter1.setNewData(queren);
                            }
                            dismiss();
                        }
                    });

                    ImageView check = holder.getView(R.id.rb_check1);
                    check.setSelected(item.isChecked());
                    // Toggles the row's checked flag, redraws that row and updates the selected
                    // count.
                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
            RecyclerManager.addItemDecoration(mRecyclerView, 2, Common.getColor(R.color.common_bg));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);

            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setOnLoadMoreListener(mRefreshLayout -> getData());
        }

        /**
         * Counts checked rows in the loaded data and shows the count; for example 3 checked rows
         * give "已选中3条".
         */
        private void total() {
            List<AssetBean.VarList> list = mAdapter.getData();
            int total = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {

                    total++;
                }
            }
            text.setText("已选中" + total + "条");


        }

        /**
         * Search keyword; null until the first accepted search, and then sent as KEYWORDS on every
         * page request.
         */
        String keyWord=null;

        /**
         * Requests one page of 10 assets for the current pageNum. The first page replaces the
         * data, later pages append, and each accepted page moves pageNum on by one.
         */
        protected void getData() {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
            params.put("showCount", 10);
            params.put("currentPage", pageNum);
            if(keyWord!=null){
                params.put("KEYWORDS",keyWord);
            }
            // Only assets with STATE "0" are requested, the same state the scan path requires.
            params.put("STATE","0");

            PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellist")
                    .params(params);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    AssetBean assetBean = gson.fromJson(s, AssetBean.class);
                    String result = assetBean.getResult();
                    if(result.equals("success")){
                        AssetBean.Page page = assetBean.getPage();
                        total = page.getTotalResult();
                        List<AssetBean.VarList> varList = assetBean.getVarList();
                        // An empty page 1 clears the list and shows "暂无数据!"; an empty later page
                        // changes nothing.
                        if(!IsNull.isNotNullOrEmpty(varList)){
                            if(pageNum == 1){
                                mAdapter.setNewData(varList);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("暂无数据!");
                                mAdapter.setEmptyView(emptyView);
                            }

                        }else{
                            // Later pages are appended only while the total exceeds the loaded
                            // count. With a total of 25: page 1 loads 10, page 2 gives 20, page 3
                            // gives 25, and a further load adds nothing because 25 is not greater
                            // than 25.
                            if(IsNull.isNotNullOrEmpty(varList)){
                                if(pageNum == 1){
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                }else{
                                    if(total > mAdapter.getData().size()){
                                        mAdapter.addData(varList);
                                        pageNum++;
                                    }
                                }

                            }
                        }
                        // Load-more is finished on either result. Any result other than "success"
                        // is shown as a toast.
                        mSmartRefreshLayout.finishLoadMore();
                    }else{
                        ToastUtils.showShort(assetBean.getResult());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            });
        }
    }
    /**
     * Centered list of the company's departments; picking one sets the department and starts
     * loading its persons.
     */
    public class DepartmentPopup extends CenterPopupView  {
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;

        RecyclerView mRecyclerView;
        Context context;
        List<BuMenBean.ListAll> dataBeans;
        @Override
        protected int getImplLayoutId() {   // 返回布局文件
            return R.layout.item_chang;
        }

        public DepartmentPopup(Context context, List<BuMenBean.ListAll> dataBeans) {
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, BuMenBean.ListAll item) {
                    holder.setText(R.id.text1,item.getDEPARTMENT_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            user_id=null;
                            guishu.setText(null);
                            guishurenbean=null;
                            bumen.setText(item.getDEPARTMENT_NAME());
                            dept_ID=item.getID();
                            dismiss();
                            getGuishuren(dept_ID);
                        }
                    });
                    // The view with id view is hidden on the last row; for example with three
                    // departments, position 2.
                    if(position==dataBeans.size()-1)
                        holder.setVisible(R.id.view,false);
                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
    }
    /**
     * Centered list of the department's persons; picking one sets the person name and user_id.
     */
    public class KeeperPopup extends CenterPopupView  {
        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;

        RecyclerView mRecyclerView;
        Context context;
        List<GuiShuRenBean.ListAll> dataBeans;
        @Override
        protected int getImplLayoutId() {   // 返回布局文件
            return R.layout.item_chang;
        }

        public KeeperPopup(Context context, List<GuiShuRenBean.ListAll> dataBeans) {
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<GuiShuRenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, GuiShuRenBean.ListAll item) {
                    holder.setText(R.id.text1,item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guishu.setText(item.getName());
                            user_id=item.getUser_id();

                            dismiss();

                        }
                    });
                    // Same last-row rule as in DepartmentPopup, based on the size of this popup's
                    // list.
                    if(position==dataBeans.size()-1)
                        holder.setVisible(R.id.view,false);
                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
    }
    /**
     * Centered list of divisions; picking one sets the division name and shiyebuid.
     */
    public class DivisionPopup extends CenterPopupView  {
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;

        RecyclerView mRecyclerView;
        Context context;
        List<ShiYeBuBean> dataBeans;
        @Override
        protected int getImplLayoutId() {   // 返回布局文件
            return R.layout.item_chang;
        }

        public DivisionPopup(Context context, List<ShiYeBuBean> dataBeans) {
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


        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ShiYeBuBean item) {
                    holder.setText(R.id.text1,item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shiyebu.setText(item.getName());
                            // The division's getDept_ID value is what submit sends as
                            // USE_BUSINESS_DIVSION_ID.
                            shiyebuid=item.getDept_ID();
                            dismiss();

                        }
                    });
                    if(position==dataBeans.size()-1)
                        holder.setVisible(R.id.view,false);
                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
    }
}

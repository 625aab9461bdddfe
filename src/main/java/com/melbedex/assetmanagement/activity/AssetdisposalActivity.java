/*
 * Lets the user file a disposal for one asset and post it to the server. The whole form lives in a
 * header view inside the RecyclerView whose rows are the chosen assets. Picker popups, the company
 * screen and the QR scan write names into that header and ids into shared fields. submit() refuses
 * to post until each of those ids, an asset, a disposal type and an amount are set. A photo from
 * the gallery or camera is compressed to a local path and uploaded only at submit time; its
 * returned URL is then kept and reused by later submits.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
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
import com.melbedex.assetmanagement.base.BaseApplication;
import com.melbedex.assetmanagement.base.BuMenBean;
import com.melbedex.assetmanagement.base.GuiShuRenBean;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
import com.melbedex.assetmanagement.base.ZiChanZhuangTaiBean;
import com.melbedex.assetmanagement.util.ActionSheetDialog;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The id fields start null and are set by the pickers or by a scan; submit() reads null as not
 * chosen yet. The header views are plain fields, not bound, because setAdapter() looks them up in
 * the inflated header.
 */
public class AssetdisposalActivity extends BaseActivity {


    /**
     * Assets chosen for disposal. The search popup and the scan replace or extend this list, and
     * the row delete button shrinks it. submit() sends only the ID of its first entry.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;

    /**
     * Lists queren under the header form; after each change, queren is passed to setNewData again
     * to refresh the rows.
     */
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter1;

    /**
     * Placeholder inside the header. It is visible while queren is empty and hidden once an asset
     * is added.
     */
    LinearLayout empty;

    /**
     * Photo slot and its clear button. While a photo is attached, the slot is not clickable and
     * the clear button is shown.
     */
    ImageView zhaopian,guanbi;

    /**
     * Header labels, paired with the ids they drive: gongsi with COMPANY_ID, shiyebu with
     * shiyebuid, bumen with dept_ID, guishu with user_id and zhuangtai with STATE. name shows the
     * value saved under SP_KEY_NAME.
     */
    TextView zhuangtai,gongsi,shiyebu,bumen,guishu,name;

    /**
     * Note and amount inputs, both trimmed when read. The amount is required, and the note is sent
     * only when it is not blank.
     */
    EditText beizhu,jine;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.button)
    Button button;

    /**
     * Division choices, filled by initData() and again by getshiyebu(). It is null until the first
     * reply arrives.
     */
    List<ShiYeBuBean> shiYeBuBeans;

    /**
     * Departments of the current company, loaded by getbumen(). The department and person pickers
     * refuse to open while this list is null or empty.
     */
    List<BuMenBean.ListAll> buMenBeans;

    /**
     * People of the chosen department, loaded by getGuishuren(). Picking another department sets
     * it to null, so the person picker cannot show the old list.
     */
    List<GuiShuRenBean.ListAll> guishurenbean;

    /**
     * Ids of the chosen company, division, department and person, plus the disposal type id from
     * StatePopup. Each stays null until picked and is sent as-is by submit().
     */
    String  shiyebuid=null,COMPANY_ID=null,dept_ID=null,user_id=null,STATE=null;
    /**
     * Made once per screen instance. It is sent as the record's ID, and PARENT_ID carries the
     * asset's ID.
     */
    String uuid;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_assetdisposal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Because the id is made here and not per request, a repeated submit after a failed reply
        // sends the same ID again.
        uuid = BaseApplication.get32UUID();
        // The two choices offered by StatePopup. Their ids "0" and "1" become STATE, which
        // submit() and uploadAndSubmit() send as BAOFEI_TYPE.
        ZiChanZhuangTaiBean ziChanZhuangTaiBean=new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("金额收入");
        ziChanZhuangTaiBean.setId("0");
        weixiuzhuangtai.add(ziChanZhuangTaiBean);

        ZiChanZhuangTaiBean ziChanZhuangTaiBean1=new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean1.setName("金额支出");
        ziChanZhuangTaiBean1.setId("1");
        weixiuzhuangtai.add(ziChanZhuangTaiBean1);

        // Creates the header form views and wires every header listener. The view fields used by
        // submit() and the popups point to nothing before this call.
        setAdapter();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Photo path: uploads filepath as FIMG, then posts the disposal only if the upload reply has
     * flag "0". It sends the same keys as the direct path in submit(), plus the returned URL.
     */
    private void uploadAndSubmit() {
        // First request: posts the compressed image file as a multipart part named FIMG.
        PostRequest post1 = OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp");
        post1.params("FIMG", new File(filepath));
        post1.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Any other flag, or a reply that is not JSON, ends the chain with no toast.
                    // url stays null, so the next submit uploads again.
                    if (jsonObject.optString("flag").equals("0")) {
                        // Kept in the field so that a later submit() call, for example after the
                        // disposal post fails, skips the upload and reuses this URL.
                        url = jsonObject.optString("url");

                        // The disposal request is built only inside the upload reply, so URL
                        // always holds the freshly returned value.
                        HttpParams httpParams=new HttpParams();
                        // The note is added only when it is not blank after trimming.
                        if(!beizhu.getText().toString().trim().isEmpty()){
                            httpParams.put("NOTE",beizhu.getText().toString().trim());
                        }
                        httpParams.put("AMOUNT",jine.getText().toString().trim());
                        httpParams.put("URL",url);
                        httpParams.put("ID",uuid);
                        // Only the first chosen asset is sent; any further entries in queren are
                        // not posted.
                        httpParams.put("PARENT_ID",queren.get(0).getID());
                        httpParams.put("COMPANY_ID",COMPANY_ID);
                        // STATE is always sent as "0"; the type chosen in StatePopup travels as
                        // BAOFEI_TYPE.
                        httpParams.put("STATE","0");
                        httpParams.put("BUSINESS_DIVSION_ID",shiyebuid);
                        httpParams.put("DEPT_ID",dept_ID);
                        httpParams.put("USER_ID",user_id);
                        httpParams.put("BAOFEI_TYPE",STATE);

                        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielbaofei");
                        post.params(httpParams);
                        post.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(s);
                                    // On flag "0" the screen closes; any other flag leaves the
                                    // form as it is, with no message.
                                    if(jsonObject.optString("flag").equals("0")){
                                        ToastUtils.showShort("资产处置提交成功");
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Entry point for the submit button. It checks the picks, then either posts directly or hands
     * off to uploadAndSubmit() when a photo is attached but not yet uploaded.
     */
    private void submit() {
        // The params object is filled only after every check below passes.
        HttpParams httpParams=new HttpParams();
        // The checks run in a fixed order and only the first unset item is reported. For example,
        // with no company chosen, the division is never checked.
        if(COMPANY_ID==null){
            ToastUtils.showShort("请先选择公司");
            return;
        } else if(shiyebuid==null){
            ToastUtils.showShort("请先选择事业部");
            return;
        } else if(dept_ID==null){
            ToastUtils.showShort("请先选择部门");
            return;
        }else if(user_id==null){
            ToastUtils.showShort("请先选择领用人");
            return;
        }else if(queren.size()==0){
            ToastUtils.showShort("请先添加资产");
            return;
        }else if(STATE==null){
            ToastUtils.showShort("请先选择维修状态");
            return;
        } else if(jine.getText().toString().trim().isEmpty()){
            ToastUtils.showShort("请输入报废金额");
            return;
        }
        // The amount is sent as trimmed text; nothing here checks that it is a number.
        httpParams.put("AMOUNT",jine.getText().toString().trim());
        if(!beizhu.getText().toString().trim().isEmpty()){
            httpParams.put("NOTES",beizhu.getText().toString().trim());
        }

        // url set: a photo was already uploaded and is reused. url null with filepath set:
        // uploadAndSubmit() must upload first, so this method returns. Both null: the request is
        // sent with no URL.
        if(url!=null){
            httpParams.put("URL",url);
        }else if(filepath!=null){
            uploadAndSubmit();
            return;
        }
        httpParams.put("ID",uuid);
        httpParams.put("PARENT_ID",queren.get(0).getID());
        httpParams.put("STATE","0");
        httpParams.put("COMPANY_ID",COMPANY_ID);
        httpParams.put("BUSINESS_DIVSION_ID",shiyebuid);
        httpParams.put("DEPT_ID",dept_ID);
        httpParams.put("USER_ID",user_id);
        httpParams.put("BAOFEI_TYPE",STATE);

        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielbaofei");
        post.params(httpParams);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // As in uploadAndSubmit(), the screen closes only on flag "0".
                    if(jsonObject.optString("flag").equals("0")){
                        ToastUtils.showShort("资产处置提交成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fixed to the two entries added in initView. It is shown as-is by StatePopup.
     */
    List<ZiChanZhuangTaiBean> weixiuzhuangtai=new ArrayList<>();

    String url=null;

    String filepath=null;

    @Override
    protected void initData() {

        // Loads the division list once when the screen starts, so DivisionPopup has entries. The
        // request carries no parameters.
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielistByParentId");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK",s);
                // The reply is parsed as a bare JSON array of ShiYeBuBean and replaces the whole
                // list.
                shiYeBuBeans=new Gson().fromJson(s,new TypeToken<List<ShiYeBuBean>>(){}.getType());

            }
        });

    }


    private void setAdapter() {
        // Rows show the chosen assets, each with a delete button.
        mAdapter1 = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, AssetBean.VarList s) {
                if (IsNull.isNotNullOrEmpty(s)) {
                    holder.setText(R.id.bianma,"资产编码："+ s.getCODE());
                    holder.setText(R.id.fenlei, s.getTypeName());
                    holder.setText(R.id.mingcheng, s.getNAME());
                    holder.setText(R.id.pingpai, s.getMANU());
                    holder.setText(R.id.gongsi, s.getCompanyName());
                    holder.setText(R.id.guishugongsi, s.getGsCompanyName());
                    holder.setVisible(R.id.shuliang, true);
                    holder.setVisible(R.id.shuliang, false);
                    holder.setVisible(R.id.shanchu, true);

                    // Maps the state code to a badge. Codes "1" to "7" also set a colour and a
                    // border, "0" sets only the text, and any other code leaves the badge
                    // untouched.
                    if(s.getSTATE().equals("0")){
                        holder.setText(R.id.zhuangtai, "正常");
                    }else if(s.getSTATE().equals("1")){
                        holder.setText(R.id.zhuangtai, "已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_huangbian);
                    }else if(s.getSTATE().equals("2")){
                        holder.setText(R.id.zhuangtai, "已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_zibian);
                    }else if(s.getSTATE().equals("3")){
                        holder.setText(R.id.zhuangtai, "维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_fenbian);
                    }else if(s.getSTATE().equals("4")){
                        holder.setText(R.id.zhuangtai, "已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_hongbian);
                    }
                    else if(s.getSTATE().equals("5")){
                        holder.setText(R.id.zhuangtai, "已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_juanse);
                    }
                    else if(s.getSTATE().equals("6")){
                        holder.setText(R.id.zhuangtai, "已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_danhuangse);
                    } else if(s.getSTATE().equals("7")){
                        holder.setText(R.id.zhuangtai, "已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_qianfen);
                    }

                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes entry position-1 from queren and redraws. When that empties
                            // queren, the placeholder shows again and submit() will refuse to
                            // post.
                            queren.remove(position-1);
                            notifyDataSetChanged();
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


        // The form is one inflated layout attached as the adapter's header, so it scrolls together
        // with the asset rows. Its views are looked up through this view because they are not part
        // of the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.ll4, null);
        empty=view.findViewById(R.id.empty);
        jine=view.findViewById(R.id.jine);
        Button button2 = view.findViewById(R.id.button2);
        Button button1 = view.findViewById(R.id.button1);
        zhaopian=view.findViewById(R.id.zhaopian);
        guanbi=view.findViewById(R.id.guanbi);
        zhuangtai=view.findViewById(R.id.zhuangtai);
        gongsi=view.findViewById(R.id.gongsi);
        shiyebu=view.findViewById(R.id.shiyebu);
        bumen=view.findViewById(R.id.bumen);
        guishu=view.findViewById(R.id.guishu);
        name=view.findViewById(R.id.name);
        // The name label shows the value stored under SP_KEY_NAME, and no listener changes it.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        beizhu=view.findViewById(R.id.beizhu);
        mAdapter1.setHeaderView(view);
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, LinearLayoutManager.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView1, 1, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);

        // Clearing the photo resets both filepath and url and makes the slot clickable again. The
        // next submit then posts without a URL instead of reusing an earlier upload.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhaopian.setImageResource(R.mipmap.tupiantianjia);
                zhaopian.setClickable(true);

                guanbi.setVisibility(View.GONE);
                filepath=null;
                url=null;
            }
        });
        // Opens the source chooser only while no photo is attached; with a photo attached, guanbi
        // must be used first.
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(filepath==null){
                    new ActionSheetDialog(AssetdisposalActivity.this)
                            .builder()

                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相册",
                                    ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {

                                            // The gallery path picks a single image through the
                                            // system picker. Its result listener is empty because
                                            // the compressed path arrives through the compression
                                            // engine below.
                                            PictureSelector.create(AssetdisposalActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            // ignoreBy(100) makes Luban leave files under 100 KB
                                                            // as they are, so small images pass through
                                                            // uncompressed.
                                                            Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                                                                @Override
                                                                public void onStart() {

                                                                }

                                                                @Override
                                                                public void onSuccess(String source, File compressFile) {
                                                                    // The photo is taken only when PictureSelector
                                                                    // supplied a callback; with call null, the
                                                                    // compressed file is ignored and filepath stays
                                                                    // unset.
                                                                    if (call != null) {
                                                                        // Reports the compressed path back to
                                                                        // PictureSelector for this source.
                                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                                        Log.e("LLLL",compressFile.getAbsolutePath());
                                                                        // Storing the path is what sends submit() down the
                                                                        // upload route. url is null here as well, because a
                                                                        // new photo can only be picked after guanbi has
                                                                        // cleared both fields.
                                                                        filepath=compressFile.getAbsolutePath();
                                                                        guanbi.setVisibility(View.VISIBLE);
                                                                        Glide.with(AssetdisposalActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);

                                                                        // Blocks reopening the chooser until guanbi clears
                                                                        // the photo.
                                                                        zhaopian.setClickable(false);
                                                                    }

                                                                }

                                                                @Override
                                                                public void onError(String source, Throwable e) {
                                                                    // On compression failure, null is reported and
                                                                    // filepath is left as it was.
                                                                    if (call != null) {
                                                                        call.onCallback(source, null);
                                                                    }
                                                                }
                                                            }).launch();

                                                        }
                                                    })
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        // Left empty; filepath is set by the compression
                                                        // callback above instead.
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });

                                        }
                                    })
                            .addSheetItem("拍照",
                                    ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {

                                            // The camera path mirrors the gallery one, with the
                                            // same compression settings and the same fields set
                                            // after compression.
                                            PictureSelector.create(AssetdisposalActivity.this)
                                                    .openCamera(SelectMimeType.ofImage())
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                                                                @Override
                                                                public void onStart() {

                                                                }

                                                                @Override
                                                                public void onSuccess(String source, File compressFile) {
                                                                    if (call != null) {
                                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                                        Log.e("LLLL",compressFile.getAbsolutePath());
                                                                        filepath=compressFile.getAbsolutePath();
                                                                        guanbi.setVisibility(View.VISIBLE);
                                                                        Glide.with(AssetdisposalActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);

                                                                        zhaopian.setClickable(false);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String source, Throwable e) {
                                                                    if (call != null) {
                                                                        call.onCallback(source, null);
                                                                    }
                                                                }
                                                            }).launch();
                                                        }
                                                    }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    // Only logs the first result's path; the stored path
                                                    // is the compressed one set above.
                                                    Log.e("LLLL",result.get(0).getRealPath());
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                        }
                                    })
                            .show();

                }

            }
        });

        // Shows the two disposal types built in initView. Picking one sets zhuangtai's text and
        // STATE.
        zhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AssetdisposalActivity.this)
                        .asCustom(new StatePopup(AssetdisposalActivity.this,weixiuzhuangtai)).show();
            }
        });

        // Opens the asset search sheet. Drag is disabled, and the soft keyboard is neither opened
        // nor followed, so the search field does not grab focus.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AssetdisposalActivity.this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                        .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                        .autoOpenSoftInput(false)
                        .enableDrag(false)
                        .asCustom(new GoodsPopup(AssetdisposalActivity.this))
                        .show();
            }
        });

        // Starts the QR scanner, whose result returns to onActivityResult under request code
        // 11002.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without camera permission, this tap only asks for it under code 11003 and then
                // ends. The scanner starts on a later tap, once permission has been granted.
                if (ContextCompat.checkSelfPermission(AssetdisposalActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 判断是否需要向用户解释为什么需要申请该权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetdisposalActivity.this,
                            Manifest.permission.CAMERA)) {
                        Toast.makeText(AssetdisposalActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    // 请求权限
                    ActivityCompat.requestPermissions(AssetdisposalActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            11003);
                    return;
                }
                Intent intent = new Intent(AssetdisposalActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 11002);
            }
        });

        // Opens the company picker with request code 8. Department and person are cleared right
        // away because they belong to the previous company; the division is left as it was.
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(AssetdisposalActivity.this, GongSiActivity.class);
                startActivityForResult(intent1, 8);
                //清除之前选择内容
                dept_ID=null;
                user_id=null;
                bumen.setText(null);
                guishu.setText(null);
            }
        });
        // The department picker needs a company name on screen and a non-empty department list
        // from getbumen().
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if(buMenBeans!=null&&buMenBeans.size()!=0){
                        new XPopup.Builder(AssetdisposalActivity.this)
                                .asCustom(new DepartmentPopup(AssetdisposalActivity.this,buMenBeans)).show();
                    }else {
                        ToastUtils.showShort("该公司暂无部门");
                    }

                } else {
                    ToastUtils.showShort("请先选择公司");
                }
            }
        });

        // The person picker checks, in order, the company text, the department list, the
        // department text and the person list. An empty list shows the same message at both
        // places.
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if(buMenBeans!=null&&buMenBeans.size()!=0){
                        if (!bumen.getText().toString().isEmpty()) {
                            if(guishurenbean!=null&&guishurenbean.size()!=0){
                                new XPopup.Builder(AssetdisposalActivity.this)
                                        .asCustom(new KeeperPopup(AssetdisposalActivity.this,guishurenbean)).show();
                            }else {
                                Toast.makeText(AssetdisposalActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AssetdisposalActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(AssetdisposalActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(AssetdisposalActivity.this, "请先选择公司", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the division picker with whatever shiYeBuBeans holds at that moment; the list is
        // not reloaded here.
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AssetdisposalActivity.this)
                        .asCustom(new DivisionPopup(AssetdisposalActivity.this,shiYeBuBeans)).show();
            }
        });




    }

    /**
     * Returns true when the text holds any character from the pattern's ranges. The search field
     * uses it to reject input.
     */
    public static boolean hasEmoji(String source) {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Bottom sheet that pages through the asset list from app/materiellist, 10 rows per page, with
     * keyword search. Tapping a row in state "0" makes it the only chosen asset, while button2
     * adds every checked row to queren.
     */
    public class GoodsPopup extends BottomPopupView {

        public GoodsPopup(@NonNull Context context) {
            super(context);
        }

        TextView text;
        EditText sousuo;
        Button button2;


        @Override
        protected void onCreate() {
            super.onCreate();

            text = findViewById(R.id.text);
            sousuo = findViewById(R.id.sousuo);
            button2 = findViewById(R.id.button2);
            mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
            mRecyclerView = findViewById(R.id.mRecyclerView);

            // Adds each checked row not already in queren, judged by contains(), so confirming
            // twice does not add the same entries again. The popup closes either way.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<AssetBean.VarList> list = mAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            if(!queren.contains(list.get(i))){
                                queren.add(list.get(i));
                            }
                        }
                    }
                    // The list is pushed to mAdapter1 only when something is chosen; otherwise the
                    // header keeps its current state.
                    if (queren.size() > 0) {
                        empty.setVisibility(View.GONE);
                        mAdapter1.setNewData(queren);
                    }
                    dismiss();
                }
            });

            // Search runs only on the keyboard's search action. Blank input does nothing, and
            // input with a character matched by hasEmoji() is rejected with a toast.
            sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                            if (!isNullorEmpty(sousuo.getText().toString().trim())) {
                                if (hasEmoji(sousuo.getText().toString())) {
                                    ToastUtils.showShort("请输入正确搜索内容");
                                } else {
                                    // The untrimmed text becomes the keyword. Searching restarts
                                    // from page 1 and keeps sending this keyword for later pages.
                                    keyWord = sousuo.getText().toString();
                                    ((InputMethodManager) AssetdisposalActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sousuo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    pageNum = 1;
                                    getData();
                                }
                            } else {
                                ToastUtils.showShort("请输入搜索内容");
                            }
                        }
                        // Returning true marks the search action as handled; any other action
                        // returns false.
                        return true;
                    }
                    return false;
                }
            });
            // On open, the list is set up and page 1 is loaded with no keyword.
            setAdapter();
            pageNum = 1;
            getData();
        }

        /**
         * Caps the sheet at three quarters of the app height, for example 1500 px for a 2000 px
         * tall app.
         */
        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.goodspop;
        }

        private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;

        RecyclerView mRecyclerView;

        SmartRefreshLayout mSmartRefreshLayout;

        /**
         * Null until the first search; once set, it is sent with every page request.
         */
        String keyWord = null;

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, AssetBean.VarList s) {
                    holder.setText(R.id.bianma, "资产编码："+s.getCODE());
                    holder.setText(R.id.fenlei, s.getTypeName());
                    holder.setText(R.id.mingcheng, s.getNAME());
                    holder.setText(R.id.pingpai, s.getMANU());
                    holder.setText(R.id.gongsi, s.getCompanyName());
                    // The checkbox is hidden in this list, so rows are picked by tapping them.
                    holder.setVisible(R.id.rb_check1, false);
                    if(s.getSTATE().equals("0")){
                        holder.setText(R.id.zhuangtai, "正常");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#65C466"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_liubian);
                    }else if(s.getSTATE().equals("1")){
                        holder.setText(R.id.zhuangtai, "已领用");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#FDBA4A"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_huangbian);
                    }else if(s.getSTATE().equals("2")){
                        holder.setText(R.id.zhuangtai, "已归还");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#BF82F4"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_zibian);
                    }else if(s.getSTATE().equals("3")){
                        holder.setText(R.id.zhuangtai, "维护中");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#81D4FA"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_fenbian);
                    }else if(s.getSTATE().equals("4")){
                        holder.setText(R.id.zhuangtai, "已报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#F44336"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_hongbian);
                    }
                    else if(s.getSTATE().equals("5")){
                        holder.setText(R.id.zhuangtai, "已借调");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#ffff8800"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_juanse);
                    }
                    else if(s.getSTATE().equals("6")){
                        holder.setText(R.id.zhuangtai, "已租出");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#cc66ff"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_danhuangse);
                    } else if(s.getSTATE().equals("7")){
                        holder.setText(R.id.zhuangtai, "已申请报废");
                        holder.setTextColor(R.id.zhuangtai, Color.parseColor("#A68064"));
                        holder.setBackgroundRes(R.id.zhuangtai,R.drawable.shape_qianfen);
                    }

                    // Tapping a row replaces queren with just this asset and closes the popup, but
                    // only for state "0". Any other state shows a toast and keeps the popup open.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(s.getSTATE().equals("0")){
                                queren.clear();
                                queren.add(s);
                                if (queren.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                    mAdapter1.setNewData(queren);
                                }
                                dismiss();
                            }else {
                                ToastUtils.showShort("该资产不可处置");
                            }
                        }
                    });

                    // The checkbox mirrors the row's checked flag. Toggling it flips the flag,
                    // redraws the row and updates the count text.
                    holder.getView(R.id.rb_check1).setSelected(s.isChecked());

                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            s.setChecked(!s.isChecked());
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
            RecyclerManager.LinearLayoutManager(AssetdisposalActivity.this.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
            RecyclerManager.addItemDecoration(mRecyclerView, 2, Common.getColor(R.color.common_bg));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            // Pull-to-refresh is off. Reaching the end calls getData(), which asks for the current
            // pageNum.
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        }

        /**
         * Counts the checked rows across all loaded pages and shows that count in text.
         */
        private void total() {
            int total = 0;
            List<AssetBean.VarList> list = mAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    total++;
                }
            }
            text.setText("已选中" + total + "条");
        }

        /**
         * Requests 10 rows of page pageNum and sends the value saved under SP_KEY_TOKEN as userId.
         * pageNum advances only when a page actually adds rows.
         */
        protected void getData() {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
            httpParams.put("showCount", 10);
            httpParams.put("currentPage", pageNum);
            if (keyWord != null) {
                httpParams.put("KEYWORDS", keyWord);
            }
            PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellist");
            post.params(httpParams);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The whole reply is parsed with Gson, and only a result of "success" is
                    // treated as data.
                    AssetBean assetBean = new Gson().fromJson(s, AssetBean.class);
                    if (assetBean.getResult().equals("success")) {
                        AssetBean.Page page = assetBean.getPage();
                        // The server's total row count is kept on the activity and compared with
                        // the number of rows already loaded.
                        AssetdisposalActivity.this.total = page.getTotalResult();
                        List<AssetBean.VarList> dataList = assetBean.getVarList();
                        // An empty first page still replaces the list and shows an empty view;
                        // pageNum stays 1.
                        if (!IsNull.isNotNullOrEmpty(dataList) && pageNum == 1) {
                            mAdapter.setNewData(dataList);
                            RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(AssetdisposalActivity.this.mContext);
                            recyclerEmptyView.setEmptyContent("暂无数据!");
                            mAdapter.setEmptyView(recyclerEmptyView);
                        } else {
                            if (IsNull.isNotNullOrEmpty(dataList)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(dataList);
                                    pageNum++;
                                } else {
                                    // Trace with a total of 25: page 1 gives 10 rows and pageNum
                                    // becomes 2. Page 2 is added because 25 > 10, and page 3
                                    // because 25 > 20, leaving pageNum at 4. After that, 25 > 25
                                    // fails, nothing more is added and pageNum stays 4.
                                    if (AssetdisposalActivity.this.total > mAdapter.getData().size()) {
                                        mAdapter.addData(dataList);
                                        pageNum++;
                                    }
                                }
                            }
                        }
                        // Load-more is finished on either result. Any result other than "success"
                        // is shown as the toast.
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        ToastUtils.showShort(assetBean.getResult());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            });
        }


    }

    /**
     * Treats null and "" as empty; whitespace counts as content.
     */
    private boolean isNullorEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//返回的数据
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is parsed as a URI, and its query parameter D is used as the asset ID
        // to look up. A text that is no hierarchical URI, such as "tel:123", has none.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            // Reads the scanner's text from the qr_scan_result extra.
            Bundle extras = data.getExtras();
            String code = extras.getString("qr_scan_result");
            Uri uri = Uri.parse(code);
            String ID = uri.isHierarchical() ? uri.getQueryParameter("D") : null;

            // Looks up the asset by that ID. ID may be null when the URI has no D parameter, and
            // it is sent as it is.
            PostRequest po = OkGo.post(InfoUtils.getURL() + "app/materelgoedit");
            po.params("ID", ID);
            po.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("result").equals("success")) {
                            JSONObject pd = jsonObject.optJSONObject("pd");
                            AssetBean.VarList varList = new Gson().fromJson(pd.toString(), AssetBean.VarList.class);
                            // Only state "0" is accepted. The scanned asset then becomes the only
                            // chosen one, and its company, department and person are copied into
                            // the form.
                            if(varList.getSTATE().equals("0")){//正常
                                queren.clear();
                                queren.add(varList);
                                if (queren.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                    mAdapter1.setNewData(queren);
                                }

                                // The company shown and sent comes from the asset's GS fields,
                                // replacing any earlier company pick.
                                gongsi.setText(varList.getGsCompanyName());
                                bumen.setText(varList.getDEPARTMENT_NAME());
                                guishu.setText(varList.getUsername());
                                dept_ID=varList.getDEPT_ID();
                                user_id=varList.getUSER_ID();
                                COMPANY_ID=varList.getGSCOMPANY_ID();
                                // getshiyebu() sets the shiyebu label and shiyebuid. getbumen() and
                                // getGuishuren() reload the lists behind the department and person
                                // pickers.
                                getshiyebu(varList.getGSBUSINESS_DIVSION_ID());
                                getbumen(COMPANY_ID);
                                getGuishuren(dept_ID);
                            }else {//不正常

                                ToastUtils.showShort("该资产不可处置");
                            }



                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        // Company picker result: only the name and COMPANY_ID are read, and the department list is
        // reloaded for that company.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            COMPANY_ID = data.getStringExtra("COMPANY_ID");
            gongsi.setText(companyName);
            // Until this reply arrives, buMenBeans still holds the previous company's departments.
            getbumen(COMPANY_ID);
        }

    }

    /**
     * Reloads the shiyebu list and picks the entry whose Dept_ID matches the given id. If several
     * match, the last one wins.
     */
    private void getshiyebu(String gsbusiness_divsion_id) {
        // Sends the same request as initData(), and the list is replaced before the match is
        // searched.
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielistByParentId");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK",s);
                shiYeBuBeans=new Gson().fromJson(s,new TypeToken<List<ShiYeBuBean>>(){}.getType());
                for(int i=0;i<shiYeBuBeans.size();i++){
                    // A division id with no match leaves the shiyebu text and shiyebuid unchanged.
                    if(gsbusiness_divsion_id.equals(shiYeBuBeans.get(i).getDept_ID())){
                        shiyebu.setText(shiYeBuBeans.get(i).getName());
                        shiyebuid=shiYeBuBeans.get(i).getDept_ID();
                    }

                }

            }
        });
    }

    /**
     * Loads the departments of the given company and replaces buMenBeans with the reply's list.
     */
    private void getbumen(String COMPANY_ID) {
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellistAll");
        post.params("COMPANY_ID",COMPANY_ID);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm",s);
                BuMenBean buMenBean=new Gson().fromJson(s,BuMenBean.class);
                buMenBeans=buMenBean.getListAll();
            }
        });
    }

    /**
     * Loads the people of the given department into guishurenbean, which the person picker reads.
     */
    private void getGuishuren(String department_id) {

        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materuserlistAll");
        post.params("dept_id",department_id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp",s);
                GuiShuRenBean guiShuRenBean=new Gson().fromJson(s,GuiShuRenBean.class);
                guishurenbean=guiShuRenBean.getListAll();
            }
        });
    }

    /**
     * Centered list of divisions; tapping one sets shiyebu's text and shiyebuid, then closes. It
     * keeps the list it was built with, so a reload after opening does not change the rows.
     */
    public class DivisionPopup extends CenterPopupView {

        Context context;
        List<ShiYeBuBean> dataBeans;



        public DivisionPopup(@NonNull Context context,List<ShiYeBuBean> dataBeans) {
            super(context);
            this.context=context;
            this.dataBeans=dataBeans;
        }

        RecyclerView mRecyclerView;

        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);

        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ShiYeBuBean s) {
                    holder.setText(R.id.text1,s.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shiyebu.setText(s.getName());
                            shiyebuid=s.getDept_ID();
                            dismiss();
                        }
                    });
                    // The divider is hidden on the last row only.
                    if(position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }
                }
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetdisposalActivity.this.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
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
    }

    /**
     * Centered list of departments. Picking one clears the person first, then sets the department
     * and loads its people.
     */
    public class DepartmentPopup extends CenterPopupView {

        Context context;
        List<BuMenBean.ListAll> dataBeans;



        public DepartmentPopup(@NonNull Context context,List<BuMenBean.ListAll> dataBeans) {
            super(context);
            this.context=context;
            this.dataBeans=dataBeans;
        }

        RecyclerView mRecyclerView;

        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, BuMenBean.ListAll s) {
                    holder.setText(R.id.text1,s.getDEPARTMENT_NAME());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The person choice and list are cleared before the new department is
                            // set. A person from the old department therefore cannot stay selected
                            // or be picked again while the new list loads.
                            user_id=null;
                            guishu.setText(null);
                            guishurenbean=null;


                            bumen.setText(s.getDEPARTMENT_NAME());
                            // dept_ID comes from the entry's getID(), and it is the id that
                            // getGuishuren() sends as dept_id.
                            dept_ID=s.getID();
                            dismiss();

                            // Called after dismiss with the new dept_ID. Until this reply arrives,
                            // the person picker shows its no-people toast.
                            getGuishuren(dept_ID);

                        }
                    });
                    if(position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }
                }
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetdisposalActivity.this.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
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
    }

    /**
     * Centered list of people; tapping one sets guishu's text and user_id from getUser_id(), then
     * closes.
     */
    public class KeeperPopup extends CenterPopupView {

        Context context;
        List<GuiShuRenBean.ListAll> dataBeans;



        public KeeperPopup(@NonNull Context context,List<GuiShuRenBean.ListAll> dataBeans) {
            super(context);
            this.context=context;
            this.dataBeans=dataBeans;
        }

        RecyclerView mRecyclerView;

        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<GuiShuRenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, GuiShuRenBean.ListAll s) {
                    holder.setText(R.id.text1,s.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            guishu.setText(s.getName());
                            user_id=s.getUser_id();
                            dismiss();
                        }
                    });
                    if(position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }
                }
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetdisposalActivity.this.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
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
    }

    /**
     * Centered list of the disposal types in weixiuzhuangtai. Tapping one sets zhuangtai's text
     * and sets STATE to the entry's id, "0" or "1".
     */
    public class StatePopup extends CenterPopupView {

        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;



        public StatePopup(@NonNull Context context,List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context=context;
            this.dataBeans=dataBeans;
        }

        RecyclerView mRecyclerView;

        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ZiChanZhuangTaiBean s) {
                    holder.setText(R.id.text1,s.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zhuangtai.setText(s.getName());
                            STATE=s.getId();
                            dismiss();
                        }
                    });
                    if(position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }
                }
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetdisposalActivity.this.mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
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
    }

}

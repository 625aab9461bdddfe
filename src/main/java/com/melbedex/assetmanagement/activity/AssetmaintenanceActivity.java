/*
 * Runs an asset-maintenance form: the user picks assets, a company, division, department and
 * person, a maintenance state, an optional note and an optional photo, and the form is posted to
 * the server. Popups (the inner classes) and activity results write their picks into shared fields
 * such as COMPANY_ID, shiyebuid, dept_ID, user_id, STATE and the queren list, and submit() reads
 * those fields. The picks cascade: a company result loads its departments, and a department pick
 * loads its people. Picking a company or a department clears the choices below it. A chosen photo
 * is uploaded first, and the URL the server returns is then sent with the save request.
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
 * All form views except the back and submit buttons live in a header view that setAdapter()
 * inflates, so they exist only after initView() has run setAdapter(). The inner popup classes are
 * non-static, so they write straight into this activity's fields and views.
 */
public class AssetmaintenanceActivity extends BaseActivity {

    /**
     * Shows the assets chosen for maintenance (queren), with the form header as its first row, so
     * row positions are shifted by one against list indexes.
     */
    private CommonRecyclerAdapter<AssetBean.VarList> mAdapter1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The form fields below are found in the header inflated by setAdapter(), not in the activity
     * layout, and stay null until then.
     */
    TextView gongsi;
    TextView shiyebu;
    TextView bumen;
    TextView guishu;
    TextView name;
    TextView beizhu;
    TextView zhuangtai;
    LinearLayout empty;
    /**
     * Assets chosen for maintenance. A scan or a row tap in GoodsPopup replaces its contents with
     * one asset. The GoodsPopup confirm button appends checked assets. submit() sends only the
     * first entry's ID.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();
    /**
     * Division list filled by initData()'s reply. The division field hands it to DivisionPopup as
     * it stands when tapped.
     */
    List<ShiYeBuBean> shiYeBuBeans;
    /**
     * These ids stay null until their popup or result sets them, and submit() refuses to send
     * while any of the four is null. Choosing a company sets dept_ID and user_id back to null, and
     * choosing a department sets user_id back to null.
     */
    String shiyebuid = null;
    String COMPANY_ID = null;
    String dept_ID = null;
    String user_id = null;
    /**
     * Departments of the chosen company, replaced by each getbumen() reply. The department and
     * person fields both check it before opening a popup.
     */
    List<BuMenBean.ListAll> buMenBeans;
    /**
     * People of the chosen department, filled by getGuishuren(). A department pick sets it to null
     * until the new reply arrives.
     */
    List<GuiShuRenBean.ListAll> guishurenbean;
    ImageView zhaopian;
    ImageView guanbi;
    /**
     * Id of the maintenance state picked in StatePopup, one of the ids set in initView(). It is
     * sent as MAINTENANCE_STATE.
     */
    String STATE = null;
    /**
     * Absolute path of the compressed photo, set by the compression callbacks and cleared by the
     * close icon. While it is non-null the photo tile ignores taps.
     */
    String filepath = null;
    /**
     * Record id made once in initView() and reused by every save attempt on this screen, so a
     * resubmit sends the same ID.
     */
    String uuid;
    /**
     * Fixed choices for StatePopup: id "0" for under maintenance and id "1" for maintenance
     * finished.
     */
    List<ZiChanZhuangTaiBean> weixiuzhuangtai = new ArrayList<>();
/**
 * Server URL of the uploaded photo. Once it is set, submit() sends it directly instead of
 * uploading again, until the close icon clears it.
 */
String url=null;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_assetmaintenance;
    }

    @Override
    protected void initView(Bundle mBundle) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Made once per screen instance. Every call to submit() or uploadAndSubmit() sends this
        // same value as ID.
        uuid = BaseApplication.get32UUID();

        // Builds the two maintenance states that StatePopup lists. Their ids become the
        // MAINTENANCE_STATE value.
        ZiChanZhuangTaiBean ziChanZhuangTaiBean1 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean1.setName("维修中");
        ziChanZhuangTaiBean1.setId("0");
        weixiuzhuangtai.add(ziChanZhuangTaiBean1);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("维修完毕");
        ziChanZhuangTaiBean.setId("1");
        weixiuzhuangtai.add(ziChanZhuangTaiBean);
        // Must run before any submit, because it creates the header views, such as beizhu, that
        // submit() reads.
        setAdapter();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }
    /**
     * Uploads the photo at filepath and, on a flag of "0", stores the returned url and sends the
     * same save request that submit() builds. On any other upload or save reply nothing is shown
     * and the screen stays open. Because url is now kept, a second tap on submit skips the upload.
     * It is reached only from submit(), after its checks have passed.
     */
    private void uploadAndSubmit() {
        // Sends the file as the multipart field FIMG. filepath must be non-null here, which
        // submit() ensures before calling.
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp").params("FIMG", new File(filepath));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The upload reply marks success with flag "0", while the save reply further
                    // down uses result "success".
                    if (jsonObject.optString("flag").equals("0")) {
                        // Kept in the field, so that a retry after a failed save sends this URL
                        // without uploading again.
                        url = jsonObject.optString("url");
                        HttpParams param = new HttpParams();
                        if (!beizhu.getText().toString().trim().isEmpty()) {
                            param.put("NOTES", beizhu.getText().toString().trim());
                        }
                        param.put("URL", url);
                        param.put("ID", uuid);
                        // Only the first chosen asset's ID goes to the server. submit() has
                        // already checked that queren is not empty.
                        param.put("PARENT_ID", queren.get(0).getID());
                        param.put("STATE", "0");
                        param.put("MAINTENANCE_STATE", STATE);
                        param.put("COMPANY_ID", COMPANY_ID);
                        param.put("BUSINESS_DIVSION_ID", shiyebuid);
                        param.put("DEPT_ID", dept_ID);
                        param.put("USER_ID", user_id);
                        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielMaintenanceSave").params(param);
                        post.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Closes the screen only on a "success" result. A reply that
                                    // is not JSON is logged and the form stays open.
                                    if (jsonObject.optString("result").equals("success")) {
                                        ToastUtils.showShort("资产维修提交成功");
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
     * Checks the form, then saves the record. When a photo is picked but not yet uploaded,
     * uploadAndSubmit() takes over and the save is sent from its callback instead.
     */
    private void submit() {
        HttpParams param = new HttpParams();
        // Checks run in this order and stop at the first gap, so the user is told about only one
        // missing field at a time: company, division, department, person, then the asset list.
        if (COMPANY_ID == null) {
            ToastUtils.showShort("请先选择公司");
            return;
        } else if (shiyebuid == null) {
            ToastUtils.showShort("请先选择事业部");
            return;
        } else if (dept_ID == null) {
            ToastUtils.showShort("请先选择部门");
            return;
        } else if (user_id == null) {
            ToastUtils.showShort("请先选择领用人");
            return;
        }else if(queren.size() == 0){
            ToastUtils.showShort("请先添加资产");
            return;
        }
        // The note is trimmed and left out of the request when blank, for example "   " sends no
        // NOTES at all.
        if (!beizhu.getText().toString().trim().isEmpty()) {
            param.put("NOTES", beizhu.getText().toString().trim());
        }
        // There are three cases. If url is set, the photo is already on the server. If only
        // filepath is set, the upload runs first and its callback sends the save. If neither is
        // set, the record is saved with no photo.
        if (url!=null) {
            param.put("URL", url);
        }else if(filepath!=null){
            uploadAndSubmit();
            return;
        }
        // The same uuid is reused on a resubmit, so repeated attempts from one screen carry one
        // ID.
        param.put("ID", uuid);
        param.put("PARENT_ID", queren.get(0).getID());
        param.put("STATE", "0");
        // Carries the id that StatePopup stored. This method does not check that a state was
        // chosen.
        param.put("MAINTENANCE_STATE", STATE);
        param.put("COMPANY_ID", COMPANY_ID);
        param.put("BUSINESS_DIVSION_ID", shiyebuid);
        param.put("DEPT_ID", dept_ID);
        param.put("USER_ID", user_id);
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielMaintenanceSave").params(param);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("result").equals("success")) {
                        ToastUtils.showShort("资产维修提交成功");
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
        // Loads the division list once, when the screen opens. The reply is parsed as a bare JSON
        // array of ShiYeBuBean.
        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materielistByParentId");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK", s);
                Gson gson = new Gson();
                // Overwrites shiYeBuBeans whenever the reply arrives. Until then the division
                // popup is handed whatever the field holds.
                shiYeBuBeans = gson.fromJson(s, new TypeToken<List<ShiYeBuBean>>() {
                }.getType());

            }
        });
    }

    /**
     * Builds the asset list adapter and the form header, then wires every header control: the
     * photo picker, state popup, asset search, scanner, and the company, department, person and
     * division pickers.
     */
    private void setAdapter() {
        mAdapter1 = new CommonRecyclerAdapter<AssetBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, final int position, final AssetBean.VarList item) {
                // Rows are bound only for a non-null item, which IsNull.isNotNullOrEmpty checks.
                if (IsNull.isNotNullOrEmpty(item)) {
                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    holder.setText(R.id.guishugongsi, item.getGsCompanyName());
                    holder.setVisible(R.id.shuliang, true);//数量（仪器设备）
                    holder.setVisible(R.id.shuliang, false);
                    holder.setVisible(R.id.shanchu, true);
                    // State codes: 0 normal, 1 checked out, 2 returned, 3 under maintenance, 4
                    // scrapped, 5 seconded, 6 rented out, 7 scrap requested. State 0 sets the
                    // layout's default colours again, as a reused row may hold another state's.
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
                    }
                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bound position counts the header row, so the list index is one
                            // less. For example, the first asset row is at position 1 and removes
                            // queren index 0.
                            queren.remove(position - 1);
                            notifyDataSetChanged();
                            // Shows the empty hint again once the last asset is removed, the
                            // reverse of the calls that hide it when assets are added.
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

        // The header layout holds the whole form. It is inflated with no parent and handed to the
        // adapter below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.ll, null);
        empty = inflate.findViewById(R.id.empty);
        Button button2 = inflate.findViewById(R.id.button2);
        Button button1 = inflate.findViewById(R.id.button1);
        zhaopian = inflate.findViewById(R.id.zhaopian);
        guanbi = inflate.findViewById(R.id.guanbi);
        zhuangtai = inflate.findViewById(R.id.zhuangtai);
        gongsi = inflate.findViewById(R.id.gongsi);
        shiyebu = inflate.findViewById(R.id.shiyebu);
        bumen = inflate.findViewById(R.id.bumen);
        guishu = inflate.findViewById(R.id.guishu);
        name = inflate.findViewById(R.id.name);
        // Fills the name field with the string stored under SP_KEY_NAME. This value is not part of
        // the save request.
        name.setText(SPUtil.getString("SP_KEY_NAME"));
        beizhu = inflate.findViewById(R.id.beizhu);
        // Attaching the form as the header keeps the form and the asset rows in one scrolling
        // list.
        mAdapter1.setHeaderView(inflate);
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, LinearLayout.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView1, 1, Common.getColor(R.color.common_bg));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);
        // Removes the photo. It restores the placeholder, lets the tile take taps again, and
        // clears both filepath and url, so the next photo is uploaded fresh.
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
        // Taps reach this listener only while the tile is clickable. Once a photo is set it is
        // made unclickable, and the close icon makes it clickable again.
        zhaopian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // With a photo already held, a tap does nothing. The user must close it first.
                if (filepath == null) {
                    new ActionSheetDialog(AssetmaintenanceActivity.this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Picks a single image through the system gallery. The
                                            // chosen file comes back through the compression
                                            // engine below, not through the result listener.
                                            PictureSelector.create(AssetmaintenanceActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            // Luban skips compressing images below the ignoreBy
                                                            // size in kilobytes, here 100, and compresses larger
                                                            // ones before handing back a file.
                                                            Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                                                                @Override
                                                                public void onStart() {
                                                                }

                                                                @Override
                                                                public void onSuccess(String source, File compressFile) {
                                                                    // Reports the compressed path back to the picture
                                                                    // selector, then records it as the form's photo and
                                                                    // shows it as a preview.
                                                                    if (call != null) {
                                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                                        Log.e("LLLL", compressFile.getAbsolutePath());
                                                                        // This path is what uploadAndSubmit() later posts.
                                                                        // Setting it also makes submit() take the upload
                                                                        // route.
                                                                        filepath=compressFile.getAbsolutePath();
                                                                        guanbi.setVisibility(View.VISIBLE);
                                                                        Glide.with(AssetmaintenanceActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                        // Locks the tile so that a further tap cannot
                                                                        // replace the photo without first using the close
                                                                        // icon.
                                                                        zhaopian.setClickable(false);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String source, Throwable e) {
                                                                    if (call != null) {
                                                                        // On a compression failure the selector gets a null
                                                                        // path, and filepath keeps its earlier value.
                                                                        call.onCallback(source, null);
                                                                    }
                                                                }
                                                            }).launch();
                                                        }

                                                    })
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });
                                        }
                                    })
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Takes a new photo with the camera and goes through
                                            // the same Luban compression and preview steps as the
                                            // gallery path.
                                            PictureSelector.create(AssetmaintenanceActivity.this)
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
                                                                        Log.e("LLLL", compressFile.getAbsolutePath());
                                                                        filepath=compressFile.getAbsolutePath();

                                                                        guanbi.setVisibility(View.VISIBLE);
                                                                        Glide.with(AssetmaintenanceActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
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
                                                    })
                                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            // Only logs the real path of the first result. The
                                                            // form's photo was already set by the compression
                                                            // callback.
                                                            Log.e("LLLL", result.get(0).getRealPath());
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
        // Opens the two-state chooser. The choice lands in zhuangtai's text and in STATE.
        zhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AssetmaintenanceActivity.this)
                        .asCustom(new StatePopup(AssetmaintenanceActivity.this, weixiuzhuangtai))
                        .show();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the asset search sheet with the keyboard and dragging held back, and
                // dismisses it on an outside touch.
                new XPopup.Builder(AssetmaintenanceActivity.this).dismissOnTouchOutside(true).moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false).enableDrag(false).asCustom(new GoodsPopup(AssetmaintenanceActivity.this)).show();

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the camera permission the scanner does not open on this tap. A long hint
                // is shown when the platform says a rationale is due, then the permission is
                // requested.
                if (ContextCompat.checkSelfPermission(AssetmaintenanceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetmaintenanceActivity.this, Manifest.permission.CAMERA)) {//这里就会弹框提示用户需要进行权限设置，可在setting中进行设置。
                        Toast.makeText(AssetmaintenanceActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    // Asks for the camera with request code 11003. The scanner opens only on a
                    // later tap, after the permission has been granted.
                    ActivityCompat.requestPermissions(AssetmaintenanceActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
                } else {
                    Intent intent = new Intent(AssetmaintenanceActivity.this, CaptureActivity.class);
                    // Request code 11002 is matched in onActivityResult to read the scanned text.
                    startActivityForResult(intent, 11002);
                }

            }
        });
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8 is matched in onActivityResult to read the chosen company.
                Intent intent = new Intent(AssetmaintenanceActivity.this, GongSiActivity.class);
                startActivityForResult(intent, 8);
                // Clears the department and person on the tap itself, before the picker returns,
                // so they are cleared even if no company is chosen.
                dept_ID = null;
                user_id = null;
                bumen.setText(null);
                guishu.setText(null);
            }
        });
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the department list only when a company name is shown and its department
                // list has arrived and is not empty.
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if (buMenBeans != null && buMenBeans.size() != 0) {
                        new XPopup.Builder(AssetmaintenanceActivity.this)
                                .asCustom(new DepartmentPopup(AssetmaintenanceActivity.this, buMenBeans))
                                .show();
                    } else {
                        ToastUtils.showShort("该公司暂无部门");
                    }
                } else {
                    ToastUtils.showShort("请先选择公司");
                }

            }
        });
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four checks must pass, in order: a company is shown, it has departments, a
                // department is shown, and that department's people have arrived and are not
                // empty.
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if (buMenBeans != null && buMenBeans.size() != 0) {
                        if (!bumen.getText().toString().isEmpty()) {
                            if (guishurenbean != null && guishurenbean.size() != 0) {
                                new XPopup.Builder(AssetmaintenanceActivity.this)
                                        .asCustom(new KeeperPopup(AssetmaintenanceActivity.this, guishurenbean))
                                        .show();
                            } else {
                                Toast.makeText(AssetmaintenanceActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AssetmaintenanceActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AssetmaintenanceActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(AssetmaintenanceActivity.this, "请先选择公司", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the division chooser with the list as it stands. The pick sets shiyebuid,
                // which submit() requires.
                new XPopup.Builder(AssetmaintenanceActivity.this)
                        .asCustom(new DivisionPopup(AssetmaintenanceActivity.this, shiYeBuBeans))
                        .show();
            }
        });
    }

    /**
     * Finds any char from U+2600 to U+27FF, or a surrogate pair for U+1F000 to U+1F7FF. For
     * example, "☀" (U+2600) returns true and "abc" returns false. Only the first match is needed.
     */
    public static boolean hasEmoji(String content) {
        Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]");
        Matcher m = p.matcher(content);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Only null and "" count as empty. Whitespace such as "  " does not, so callers trim first.
     */
    private boolean isNullorEmpty(String s) {
        if (s == null || "".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan result: the code text is parsed as a URI, and its "D" query parameter is the asset
        // id to look up. A text that is no hierarchical URI, such as "tel:123", has none.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            // The scanner returns its text in the extra qr_scan_result, and the extras must be
            // present.
            String result = data.getExtras().getString("qr_scan_result");
            Uri parse = Uri.parse(result);
            String ID = parse.isHierarchical() ? parse.getQueryParameter("D") : null;
            PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materelgoedit").params("ID", ID);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("result").equals("success")) {
                            JSONObject pd = jsonObject.optJSONObject("pd");
                            Gson gson = new Gson();
                            AssetBean.VarList varList = gson.fromJson(pd.toString(), AssetBean.VarList.class);

                            // Only states 0, 1, 2, 5 and 6 may go to maintenance. States 3, 4 and
                            // 7 show a refusal toast and leave the list as it was.
                            if (varList.getSTATE().equals("0") || varList.getSTATE().equals("1") || varList.getSTATE().equals("2") || varList.getSTATE().equals("5") || varList.getSTATE().equals("6")) {
                                // A scan replaces the whole list with the scanned asset. It does
                                // not add to the list.
                                queren.clear();
                                queren.add(varList);
                                if (queren.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                    mAdapter1.setNewData(queren);
                                }
                            }else{
                                ToastUtils.showShort("该资产不可维修");
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // The company picker returns the name under gongsi and the id under COMPANY_ID. The
        // department list is then fetched for that id.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            COMPANY_ID = data.getStringExtra("COMPANY_ID");
            gongsi.setText(companyName);
            getbumen(COMPANY_ID);
        }
    }

    /**
     * Fetches the chosen company's departments. The reply replaces buMenBeans, which the
     * department and person fields check before opening.
     */
    private void getbumen(String companyid) {


        PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellistAll").params("COMPANY_ID", companyid);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm", s);
                Gson gson1 = new Gson();
                BuMenBean buMenBean = gson1.fromJson(s, BuMenBean.class);
                // A later company choice overwrites this list, and a reply that arrives late
                // replaces the list from a newer choice.
                buMenBeans = buMenBean.getListAll();
            }
        });
    }

    /**
     * Fetches the people of one department, sent as dept_id, into guishurenbean for KeeperPopup.
     */
    private void getGuishuren(String deptId) {
        PostRequest post1 = OkGo.post(InfoUtils.getURL() + "app/materuserlistAll").params("dept_id", deptId);
        post1.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp", s);
                Gson gson1 = new Gson();
                GuiShuRenBean guiShuRenBean = gson1.fromJson(s, GuiShuRenBean.class);
                guishurenbean = guiShuRenBean.getListAll();
            }
        });
    }

    /**
     * Bottom sheet that searches and pages through assets, at 10 per page. A row tap picks one
     * asset and closes the sheet. The confirm button adds the checked rows to queren. The search
     * key restarts paging at page 1 with the typed keyword.
     */
    public class GoodsPopup extends BottomPopupView {
        SmartRefreshLayout mSmartRefreshLayout;
        RecyclerView mRecyclerView;
        TextView text;
        /**
         * Search keyword. While it is null, getData() sends no KEYWORDS and the server's full list
         * is paged.
         */
        String keyWord = null;
        EditText sousuo;
        Button button2;
        private CommonRecyclerAdapter<AssetBean.VarList> mAdapter;

        public GoodsPopup(Context context) {
            super(context);

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            text=findViewById(R.id.text);
            sousuo = findViewById(R.id.sousuo);
            button2 = findViewById(R.id.button2);
            mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
            mRecyclerView = findViewById(R.id.mRecyclerView);
            // Appends each checked asset not already in queren, using contains. It hides the empty
            // hint and refreshes the form list only if the result is not empty, and it closes the
            // sheet in every case.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<AssetBean.VarList> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChecked() == true) {
                            if (!queren.contains(data.get(i))) {
                                queren.add(data.get(i));
                            }
                        }

                    }
                    if (queren.size()>0){
                        empty.setVisibility(View.GONE);
                        mAdapter1.setNewData(queren);
                    }

                    dismiss();
                }
            });
            // A search runs only for non-blank text with no matching symbol. It starts again from
            // page 1 and hides the keyboard first.
            sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // The action is used up even when the text
                    // is blank, so the keyboard does nothing else with it.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                        if (!TextUtils.isEmpty(sousuo.getText().toString().trim())) {
                            if (!isNullorEmpty(sousuo.getText().toString().trim())) {
                                // Text with a char matched by hasEmoji is refused with a toast,
                                // and no request is sent.
                                boolean emoji = hasEmoji(sousuo.getText().toString());
                                if (emoji) {
                                    ToastUtils.showShort("请输入正确搜索内容");
                                } else {
                                    keyWord = sousuo.getText().toString();
                                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    im.hideSoftInputFromWindow(sousuo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // Resetting to page 1 makes the reply replace the list instead
                                    // of appending to it.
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
            // The adapter must exist before the first getData() reply arrives, because that reply
            // calls mAdapter.
            setAdapter();
            pageNum = 1;
            getData();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.goodspop;
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at three quarters of the app height. For example, 2000 px gives at
            // most 1500 px.
            return (int) (XPopupUtils.getAppHeight(getContext()) * .75f);
        }

        /**
         * Builds the result list. Pull-to-refresh is off, and scrolling to the end calls getData()
         * for the next page.
         */
        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<AssetBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final AssetBean.VarList item) {
                    holder.setText(R.id.bianma, "资产编码：" + item.getCODE());
                    holder.setText(R.id.fenlei, item.getTypeName());
                    holder.setText(R.id.mingcheng, item.getNAME());
                    holder.setText(R.id.pingpai, item.getMANU());
                    holder.setText(R.id.gongsi, item.getCompanyName());
                    // The check image is hidden in this sheet, even though its click handler is
                    // set further down.
                    holder.setVisible(R.id.rb_check1, false);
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
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same maintenance states as a scan are accepted: 0, 1, 2, 5 and
                            // 6. An accepted row replaces queren with this one asset and closes
                            // the sheet.
                            if (item.getSTATE().equals("0") || item.getSTATE().equals("1") || item.getSTATE().equals("2") || item.getSTATE().equals("5") || item.getSTATE().equals("6")) {
                                queren.clear();
                                queren.add(item);
                                if (queren.size()>0){
                                    empty.setVisibility(View.GONE);
                                    mAdapter1.setNewData(queren);
                                }
                                dismiss();
                            }else{
                                ToastUtils.showShort("该资产不可维修");
                            }
                        }
                    });
                    final ImageView imageView = holder.getView(R.id.rb_check1);
                    imageView.setSelected(item.isChecked());
                    holder.setOnClickListener(R.id.rb_check1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the item's own checked flag, which the confirm button reads
                            // later, then redraws the row and recounts.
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
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayout.VERTICAL);
            RecyclerManager.addItemDecoration(mRecyclerView, 2, Common.getColor(R.color.common_bg));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                getData();
            });
        }

        /**
         * Counts the checked items across all loaded pages and shows the count in the top text.
         */
        private void total() {
            List<AssetBean.VarList> data =mAdapter. getData();
            int i=0;
            for (int j=0;j<data.size();j++) {
                if (data.get(j).isChecked()==true){
                    i++;
                }

            }
            text.setText("已选中"+i+"条");
        }
        /**
         * Loads page pageNum. For example, with a total of 25: page 1 replaces the list with 10
         * rows and moves to page 2. Page 2 appends 10, since 25 > 10, and page 3 appends 5, since
         * 25 > 20. After that, 25 > 25 fails, so nothing more is appended.
         */
        protected void getData() {

            HttpParams param = new HttpParams();
            // The userId parameter carries the string stored under SP_KEY_TOKEN.
            param.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
            param.put("showCount", 10);
            param.put("currentPage", pageNum);
            // The keyword stays set across load-more calls, so later pages keep the same filter.
            if (keyWord != null) {
                param.put("KEYWORDS", keyWord);
            }


            PostRequest post = OkGo.post(InfoUtils.getURL() + "app/materiellist").params(param);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    AssetBean assetBean = gson.fromJson(s, AssetBean.class);

                    if (assetBean.getResult().equals("success")) {
                        AssetBean.Page page = assetBean.getPage();
                        total = page.getTotalResult();
                        List<AssetBean.VarList> varList = assetBean.getVarList();
                        // A first page with no rows clears the list and shows a no-data view. An
                        // empty later page changes nothing.
                        if (!IsNull.isNotNullOrEmpty(varList) && pageNum == 1) {

                            mAdapter.setNewData(varList);
                            RecyclerEmptyView view = new RecyclerEmptyView(mContext);
                            view.setEmptyContent("暂无数据!");
                            mAdapter.setEmptyView(view);
                        } else {
                            if (IsNull.isNotNullOrEmpty(varList)) {
                                if (pageNum == 1) {//刷新
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                } else {//加载
                                    // Appends only while the server total is above the number of
                                    // rows held. The page counter advances only when rows are
                                    // added.
                                    if (total > mAdapter.getData().size()) {
                                        mAdapter.addData(varList);
                                        pageNum++;
                                    }
                                }
                            }
                        }

                        // Ends the load-more spinner on every "success" reply, even when no rows
                        // were added, and on a failure below.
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
     * Centred list of divisions. A tap copies the name into the division field and its dept ID
     * into shiyebuid, then closes the list.
     */
    public class DivisionPopup extends CenterPopupView {
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;
        RecyclerView mRecyclerView;
        Context context;
        List<ShiYeBuBean> dataBeans;

        public DivisionPopup(Context context, List<ShiYeBuBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            // Shows the list passed in at construction. It is not reloaded while open.
            mAdapter.setNewData(dataBeans);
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

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final ShiYeBuBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shiyebu.setText(item.getName());
                            // The division id comes from the item's Dept_ID getter and is sent as
                            // BUSINESS_DIVSION_ID.
                            shiyebuid = item.getDept_ID();

                            dismiss();
                        }
                    });
                    // Hides the separator under the last row, so the list ends without a trailing
                    // line.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }

                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayout.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);

        }
    }

    /**
     * Centred list of the chosen company's departments. A tap sets the department and starts
     * loading its people.
     */
    public class DepartmentPopup extends CenterPopupView {
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;
        RecyclerView mRecyclerView;
        Context context;
        List<BuMenBean.ListAll> dataBeans;

        public DepartmentPopup(Context context, List<BuMenBean.ListAll> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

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

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final BuMenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the person and the old people list first, so a person from
                            // another department cannot stay selected.
                            user_id=null;
                            guishu.setText(null);
                            guishurenbean=null;
                            bumen.setText(item.getDEPARTMENT_NAME());
                            dept_ID = item.getID();
                            dismiss();
                            // The person list is filled again only when this reply arrives. A quick
                            // tap on the person field shows no list until then.
                            getGuishuren(dept_ID);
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
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayout.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);

        }
    }

    /**
     * Centred list of the chosen department's people. A tap sets the person field and user_id.
     */
    public class KeeperPopup extends CenterPopupView {
        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;
        RecyclerView mRecyclerView;
        Context context;
        List<GuiShuRenBean.ListAll> dataBeans;

        public KeeperPopup(Context context, List<GuiShuRenBean.ListAll> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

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

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<GuiShuRenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final GuiShuRenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guishu.setText(item.getName());
                            // Sent as USER_ID, and it must be non-null for submit() to proceed.
                            user_id = item.getUser_id();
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
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayout.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);

        }
    }
    /**
     * Centred list of the two maintenance states from weixiuzhuangtai. A tap shows the name and
     * keeps its id.
     */
    public class StatePopup extends CenterPopupView {
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;
        RecyclerView mRecyclerView;
        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;

        public StatePopup(Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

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

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final ZiChanZhuangTaiBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zhuangtai.setText(item.getName());
                            // Stores "0" or "1", the ids set in initView(), and submit() sends it
                            // as MAINTENANCE_STATE.
                            STATE =item.getId();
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
            RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayout.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);

        }
    }
}

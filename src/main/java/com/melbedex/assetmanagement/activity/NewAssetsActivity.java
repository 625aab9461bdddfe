/*
 * Collects the details of a new asset in a form and posts them to the server's materieladd
 * endpoint, uploading an optional photo first. Text inputs are read only when the user submits.
 * Each picker field instead stores the id of its chosen option in a String field that starts as
 * null, and the label shows the option's name. Picking a company calls getbumen to load that
 * company's departments, and picking a department calls getGuishuren to load its keepers; the type
 * and division lists come from getData. subxinxi checks the required ids, then either posts the
 * record directly or hands off to submit, which uploads the photo and posts a rebuilt parameter
 * set.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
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
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.BaseApplication;
import com.melbedex.assetmanagement.base.BuMenBean;
import com.melbedex.assetmanagement.base.GuiShuRenBean;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
import com.melbedex.assetmanagement.base.ZiChanLeixingBean;
import com.melbedex.assetmanagement.base.ZiChanZhuangTaiBean;
import com.melbedex.assetmanagement.util.ActionSheetDialog;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The form state lives in fields shared by the click listeners, the network callbacks and the
 * inner popup classes. The popups are non-static inner classes, so a pick in any of them writes
 * straight into these fields and into the activity's labels.
 */
public class NewAssetsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.guishu)
    TextView guishu;
    @BindView(R.id.fenlei)
    TextView fenlei;
    @BindView(R.id.mingcheng)
    EditText mingcheng;
    @BindView(R.id.xinghao)
    EditText xinghao;
    @BindView(R.id.changshang)
    EditText changshang;
    @BindView(R.id.xiajiangdu)
    EditText xiajiangdu;
    @BindView(R.id.jiage)
    EditText jiage;
    @BindView(R.id.xianzaijiage)
    EditText xianzaijiage;
    @BindView(R.id.xiajiangjiage)
    EditText xiajiangjiage;
    @BindView(R.id.goumaitime)
    TextView goumaitime;
    @BindView(R.id.daoqishijian)
    TextView daoqishijian;
    @BindView(R.id.guiqishijian)
    TextView guiqishijian;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.zhaopian)
    ImageView zhaopian;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.button)
    Button button;
    /**
     * Departments of the company in COMPANY_ID, as set by getbumen's response. It stays null until
     * that first response arrives, and each later response replaces the list rather than adding to
     * it.
     */
    List<BuMenBean.ListAll> buMenBeans;
    /**
     * Keepers of the department in dept_ID, as set by getGuishuren. DepartmentPopup sets it back
     * to null before each new fetch, so the keeper picker refuses to open until the new list has
     * arrived.
     */
    List<GuiShuRenBean.ListAll> guishurenbean;
    /**
     * URL that the server returns for an uploaded photo. Once it is non-null, subxinxi sends it as
     * URL and skips the upload, so a repeated submit does not upload the same file again.
     */
    String url;
    /**
     * Record ID sent by both submit paths. It is set once in initView, so every attempt from this
     * activity instance carries the same ID.
     */
    String uuid;
    /**
     * Absolute path of the compressed photo, set by the compress callbacks. Non-null means a photo
     * is selected: the photo slot then ignores taps, and subxinxi uploads the file when no url
     * exists yet.
     */
    String filepath = null;
    /**
     * Set only by DivisionPopup when its flag is 1. It is required by subxinxi, but submit adds it
     * only when it is non-null.
     */
    String shiyebuid = null;
    /**
     * Comes from the COMPANY_ID extra of the request-8 result. It drives getbumen and is required
     * before submitting.
     */
    String COMPANY_ID = null;
    /**
     * Set by a DepartmentPopup pick. It is cleared whenever a company pick is started or returns,
     * so a department of an earlier company is never kept.
     */
    String dept_ID = null;
    /**
     * Set by a KeeperPopup pick and cleared on every company or department change, because the
     * keeper list depends on both.
     */
    String user_id = null;//保管人
    /**
     * Takes the id of a wupinlaiyuan entry, "0" to "3", never its display name.
     */
    String source_id = null;//来源id
    /**
     * Takes the id of a yongtuzhuangtai entry, "1" to "4", and is sent under the key USE_TYPE.
     */
    String USER_TYPE = null;//使用用途
    /**
     * Takes item.getID() from the server-loaded type list shown by TypePopup.
     */
    String TYPE_ID = null;//分类id
    /**
     * Comes from the request-9 result. It is independent of COMPANY_ID and does not reload
     * departments.
     */
    String GSCOMPANY_ID = null;//归属公司id
    /**
     * Set by DivisionPopup whenever its flag is not 1, which is the case for the guishubumen
     * picker.
     */
    String GSBUSINESS_DIVSION_ID=null;//归属事业部id
    /**
     * Takes the id of a zichanxingtai entry, "1" to "5", and is sent under the key TYPE_NUMBER.
     */
    String TYPE_NUMBER = null;//资产实物形态id
    @BindView(R.id.laiyuan)
    TextView laiyuan;
    @BindView(R.id.xingtai)
    TextView xingtai;
    @BindView(R.id.yongtu)
    TextView yongtu;
    /**
     * Fixed option lists filled in initView. The popups show the names, but only the ids reach the
     * request, so changing an id changes what the server receives.
     */
    List<ZiChanZhuangTaiBean> wupinlaiyuan = new ArrayList<>();
    List<ZiChanZhuangTaiBean> yongtuzhuangtai = new ArrayList<>();
    List<ZiChanZhuangTaiBean> zichanxingtai = new ArrayList<>();
    @BindView(R.id.shiyebu)
    TextView shiyebu;
    @BindView(R.id.guishugongsi)
    TextView guishugongsi;
    @BindView(R.id.guishubumen)
    TextView guishubumen;
    /**
     * Division list loaded once by getData. Both division pickers share it, so they always offer
     * the same entries.
     */
    List<ShiYeBuBean> shiYeBuBeans;
    /**
     * Wires every field listener and fills the three fixed option lists. Each picker tap builds a
     * new popup around the list reference held at that moment, so data that arrives later appears
     * on the next tap.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ID is generated here rather than per submit. After a failed request, the next button
        // tap resends the same ID.
        uuid = BaseApplication.get32UUID();
        fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                // dataBeans is read at tap time. Before getData's type request returns it is still
                // null, and that null is what the popup receives.
                builder.asCustom(new TypePopup(NewAssetsActivity.this, dataBeans))
                        .show();
            }
        });

        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择公司

                Intent intent = new Intent(NewAssetsActivity.this, GongSiActivity.class);
                // Request code 8 is matched in onActivityResult. The department and keeper resets
                // below run at launch, before any result comes back.
                startActivityForResult(intent, 8);
                dept_ID = null;
                user_id = null;
                bumen.setText(null);
                guishu.setText(null);
            }
        });
        guishugongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //归属公司
                Intent intent = new Intent(NewAssetsActivity.this, GongSi1Activity.class);
                // Request code 9 only fills GSCOMPANY_ID and its label. It leaves the department
                // and keeper choices untouched.
                startActivityForResult(intent, 9);
            }
        });
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择事业部
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                // Flag 1 makes DivisionPopup write the pick into shiyebu and shiyebuid. Any other
                // value, as in the 2 below, writes guishubumen and GSBUSINESS_DIVSION_ID.
                builder.asCustom(new DivisionPopup(NewAssetsActivity.this, shiYeBuBeans,1))
                        .show();
            }
        });
        // Uses the same shiYeBuBeans list as the shiyebu picker. Flag 2 routes the pick to
        // guishubumen and GSBUSINESS_DIVSION_ID.
        guishubumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //归属事业部
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                builder.asCustom(new DivisionPopup(NewAssetsActivity.this, shiYeBuBeans,2))
                        .show();
            }
        });
        // The checks run in order: first the company label, then whether a department list exists.
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择部门
                if (gongsi.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请先选择公司");
                } else {
                    // buMenBeans is also null while getbumen's response is still pending, so a
                    // quick tap after choosing a company gets the same message as a company with
                    // no departments.
                    if (buMenBeans == null || buMenBeans.size() == 0) {
                        ToastUtils.showShort("该公司暂无部门");
                    } else {
                        XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                        builder.asCustom(new DepartmentPopup(NewAssetsActivity.this, buMenBeans))
                                .show();
                    }
                }
            }
        });
        // Opening the keeper picker needs four things in turn: a company label, a non-empty
        // department list, a department label and a non-empty keeper list. The first one missing
        // produces a toast.
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择归属人
                if (gongsi.getText().toString().trim().isEmpty()) {
                    Toast.makeText(NewAssetsActivity.this, "请先选择公司", Toast.LENGTH_SHORT).show();
                } else {
                    // At this step the department list is checked, not the keeper list. That test
                    // comes after the department label check.
                    if (buMenBeans == null || buMenBeans.size() == 0) {
                        Toast.makeText(NewAssetsActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                    } else {
                        // guishurenbean is filled by getGuishuren once a department is picked in
                        // DepartmentPopup, so a department must be chosen first.
                        if (bumen.getText().toString().isEmpty()) {
                            Toast.makeText(NewAssetsActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
                        } else {
                            // guishurenbean is null both while getGuishuren is pending and right
                            // after a department pick has cleared it.
                            if (guishurenbean == null || guishurenbean.size() == 0) {
                                Toast.makeText(NewAssetsActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                            } else {
                                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                                builder.asCustom(new KeeperPopup(NewAssetsActivity.this, guishurenbean))
                                        .show();
                            }

                        }

                    }
                }

            }
        });
        // All three date fields share onYearMonthDay, which writes the chosen date back into the
        // TextView that was tapped. Both submit paths later read those labels as plain text.
        goumaitime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择购买时间

                onYearMonthDay(goumaitime);
            }
        });
        daoqishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //选择到期时间
                onYearMonthDay(daoqishijian);
            }
        });
        guiqishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择归期时间
                onYearMonthDay(guiqishijian);
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the photo slot back to its empty state. Clearing filepath and restoring
                // clickability lets the next tap open the source sheet again; clearing url keeps
                // an earlier upload of the removed photo from being sent.
                zhaopian.setImageResource(R.mipmap.tupiantianjia);
                zhaopian.setClickable(true);
                guanbi.setVisibility(View.GONE);
                filepath = null;
                url = null;
            }
        });
        // Validation and the choice between the two submit paths both happen in subxinxi. The
        // button only starts it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subxinxi();
            }
        });
        // Taps act only while no photo is selected. After a successful compression, filepath is
        // set and the view is made unclickable, so the sheet stays shut until guanbi resets both.
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filepath == null) {
                    // Offers two sources, gallery and camera. Their compression code is the same,
                    // and all state changes happen in the compress listener, not in the result
                    // callbacks.
                    new ActionSheetDialog(NewAssetsActivity.this)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Single-image pick from the system gallery.
                                            // PictureSelector hands the chosen Uri to the compress
                                            // engine below before it delivers the result.
                                            PictureSelector.create(NewAssetsActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            // Luban compresses the chosen image. With
                                                            // ignoreBy(100), files of 100 KB or less are passed
                                                            // through without compression.
                                                            Luban.with(context)
                                                                    .load(source)
                                                                    .ignoreBy(100)
                                                                    .setCompressListener(new OnNewCompressListener() {
                                                                        @Override
                                                                        public void onStart() {
                                                                        }

                                                                        @Override
                                                                        public void onSuccess(String source, File compressFile) {
                                                                            // The form is updated only when PictureSelector
                                                                            // supplied a callback. onCallback gives it the
                                                                            // compressed path, and the same path then becomes
                                                                            // filepath and the preview.
                                                                            if (call != null) {
                                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                                                Log.e("LLLL", compressFile.getAbsolutePath());
                                                                                // This is the value subxinxi tests to decide whether
                                                                                // a photo must be uploaded.
                                                                                filepath = compressFile.getAbsolutePath();
                                                                                guanbi.setVisibility(View.VISIBLE);
                                                                                Glide.with(NewAssetsActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);

                                                                                // Makes later taps on the preview do nothing. The
                                                                                // close icon made visible above is the only way back
                                                                                // to an empty slot.
                                                                                zhaopian.setClickable(false);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(String source, Throwable e) {
                                                                            // On failure a null path is reported and filepath is
                                                                            // left alone. The slot stays empty and tappable, so
                                                                            // the user can try again.
                                                                            if (call != null) {
                                                                                call.onCallback(source, null);
                                                                            }
                                                                        }
                                                                    }).launch();
                                                        }
                                                    })
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onCancel() {
                                                        }

                                                        // Left empty because the compress listener has
                                                        // already stored the path and shown the preview.
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {

                                                        }
                                                    });
                                        }
                                    })
                            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Camera capture follows the same compress-and-store
                                            // steps as the gallery branch. Only the launch call
                                            // and the forResult callback differ.
                                            PictureSelector.create(NewAssetsActivity.this)
                                                    .openCamera(SelectMimeType.ofImage())
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            Luban.with(context)
                                                                    .load(source)
                                                                    .ignoreBy(100)
                                                                    .setCompressListener(new OnNewCompressListener() {
                                                                        @Override
                                                                        public void onStart() {
                                                                        }

                                                                        @Override
                                                                        public void onSuccess(String source, File compressFile) {
                                                                            if (call != null) {
                                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                                                Log.e("LLLL", compressFile.getAbsolutePath());
                                                                                filepath = compressFile.getAbsolutePath();
                                                                                guanbi.setVisibility(View.VISIBLE);
                                                                                Glide.with(NewAssetsActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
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
                                                        //结果回调
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            // Logs the real path of the first result. This
                                                            // relies on the result list holding at least one
                                                            // item.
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
        // Source options. Their ids start at "0", unlike the other two fixed lists, and
        // SourcePopup sends the id as SOURCE.
        ZiChanZhuangTaiBean ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("新购入");
        ziChanZhuangTaiBean.setId("0");
        wupinlaiyuan.add(ziChanZhuangTaiBean);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean1 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean1.setName("老物录入");
        ziChanZhuangTaiBean1.setId("1");
        wupinlaiyuan.add(ziChanZhuangTaiBean1);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean2 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean2.setName("借用");
        ziChanZhuangTaiBean2.setId("2");
        wupinlaiyuan.add(ziChanZhuangTaiBean2);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean3 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean3.setName("租用");
        ziChanZhuangTaiBean3.setId("3");
        wupinlaiyuan.add(ziChanZhuangTaiBean3);
        //物品来源
        laiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                builder.asCustom(new SourcePopup(NewAssetsActivity.this, wupinlaiyuan))
                        .show();
            }
        });
        // Use options with ids "1" to "4". UsePopup copies the chosen id into USER_TYPE.
        ZiChanZhuangTaiBean ziChanZhuangTaiBean4 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean4.setName("生产经营用固定资产");
        ziChanZhuangTaiBean4.setId("1");
        yongtuzhuangtai.add(ziChanZhuangTaiBean4);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean5 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean5.setName("非生产经营用固定资产");
        ziChanZhuangTaiBean5.setId("2");
        yongtuzhuangtai.add(ziChanZhuangTaiBean5);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean6 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean6.setName("未使用固定资产");
        ziChanZhuangTaiBean6.setId("3");
        yongtuzhuangtai.add(ziChanZhuangTaiBean6);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean7 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean7.setName("不需用固定资产");
        ziChanZhuangTaiBean7.setId("4");
        yongtuzhuangtai.add(ziChanZhuangTaiBean7);
        //使用用途
        yongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                builder.asCustom(new UsePopup(NewAssetsActivity.this, yongtuzhuangtai))
                        .show();
            }
        });
        // Physical-form options with ids "1" to "5". FormPopup copies the chosen id into
        // TYPE_NUMBER.
        ZiChanZhuangTaiBean ziChanZhuangTaiBean8 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean8.setName("房屋、建筑物及附属设施");
        ziChanZhuangTaiBean8.setId("1");
        zichanxingtai.add(ziChanZhuangTaiBean8);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean9 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean9.setName("机器、机械和其他生产工具");
        ziChanZhuangTaiBean9.setId("2");
        zichanxingtai.add(ziChanZhuangTaiBean9);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean10 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean10.setName("与生产经营活动有关的器具、工具、家具等");
        ziChanZhuangTaiBean10.setId("3");
        zichanxingtai.add(ziChanZhuangTaiBean10);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean11 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean11.setName("交通工具");
        ziChanZhuangTaiBean11.setId("4");
        zichanxingtai.add(ziChanZhuangTaiBean11);
        ZiChanZhuangTaiBean ziChanZhuangTaiBean12 = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean12.setName("电子设备");
        ziChanZhuangTaiBean12.setId("5");
        zichanxingtai.add(ziChanZhuangTaiBean12);
        xingtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(NewAssetsActivity.this);
                builder.asCustom(new FormPopup(NewAssetsActivity.this, zichanxingtai))
                        .show();
            }
        });
    }

    /**
     * Upload path, reached only from subxinxi after every required id has passed its checks and a
     * photo exists without a url. It sends the file as FIMG. On flag "0" it keeps the returned
     * url, rebuilds the full parameter set from the current fields and posts it to materieladd.
     * Any other flag, or a body that is not valid JSON, ends the chain with no second request and
     * no message to the user.
     */
    private void submit() {
        PostRequest stringPostRequest = OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp");
        // new File(filepath) needs a non-null path. subxinxi only calls submit after it has
        // checked filepath.
        stringPostRequest.params("FIMG", new File(filepath)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // optString returns an empty string for a missing key, so a reply without flag
                    // is handled like a failed upload.
                    if (jsonObject.optString("flag").equals("0")) {
                        // url is stored before the second request. If materieladd then fails, the
                        // next button tap finds url set and posts directly without uploading
                        // again.
                        url = jsonObject.optString("url");
                        //上传图片成功后提交资产信息
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("ID", uuid);
                        httpParams.put("GSCOMPANY_ID", GSCOMPANY_ID);
                        httpParams.put("GSBUSINESS_DIVSION_ID", GSBUSINESS_DIVSION_ID);
                        httpParams.put("COMPANY_ID", COMPANY_ID);
                        // Here the ids are only null-guarded, not validated. The validation
                        // already ran in subxinxi before this method was called.
                        if (shiyebuid != null) {
                            httpParams.put("BUSINESS_DIVSION_ID", shiyebuid);
                        }
                        httpParams.put("DEPT_ID", dept_ID);//部门ID
                        httpParams.put("USER_ID", user_id);//管理人ID
                        if (TYPE_ID != null) {
                            httpParams.put("TYPE_ID", TYPE_ID);//分类ID
                        }
                        if (TYPE_NUMBER != null) {
                            httpParams.put("TYPE_NUMBER", TYPE_NUMBER);//类型
                        }
                        if (!mingcheng.getText().toString().trim().isEmpty()) {
                            httpParams.put("NAME", mingcheng.getText().toString().trim());//名称
                        }
                        if (!xinghao.getText().toString().trim().isEmpty()) {
                            httpParams.put("ITEM_MODEL", xinghao.getText().toString().trim());//型号
                        }
                        if (!changshang.getText().toString().trim().isEmpty()) {
                            httpParams.put("MANU", changshang.getText().toString().trim());//生产商
                        }
                        if (source_id != null) {
                            httpParams.put("SOURCE", source_id);//来源
                        }
                        if (!xiajiangdu.getText().toString().trim().isEmpty()) {
                            httpParams.put("XJD", xiajiangdu.getText().toString().trim());//下降率
                        }
                        if (!jiage.getText().toString().trim().isEmpty()) {
                            httpParams.put("PRICE", jiage.getText().toString().trim());//价格
                        }
                        if (!xianzaijiage.getText().toString().trim().isEmpty()) {
                            httpParams.put("NOW_PRICE", xianzaijiage.getText().toString().trim());//现在价格
                        }
                        if (!xiajiangjiage.getText().toString().trim().isEmpty()) {
                            httpParams.put("XJ_PRICE", xiajiangjiage.getText().toString().trim());//下降价格
                        }
                        if (USER_TYPE != null) {
                            httpParams.put("USE_TYPE", USER_TYPE);//用途
                        }
                        if (!goumaitime.getText().toString().trim().isEmpty()) {
                            httpParams.put("PAY_DATE", goumaitime.getText().toString().trim());//购买时间
                        }
                        if (!daoqishijian.getText().toString().trim().isEmpty()) {
                            httpParams.put("END_DATE", daoqishijian.getText().toString().trim());//到期时间
                        }
                        if (!guiqishijian.getText().toString().trim().isEmpty()) {
                            httpParams.put("GQ_DATE", guiqishijian.getText().toString().trim());//归期时间
                        }
                        if (!beizhu.getText().toString().trim().isEmpty()) {
                            httpParams.put("NOTE", beizhu.getText().toString().trim());//备注
                        }
                        // url was just set from the upload reply. This path therefore always sends
                        // the URL key.
                        httpParams.put("URL", url);//url地址
                        httpParams.put("CREATE_BY", SPUtil.getString("SP_KEY_TOKEN"));//创建者
                        PostRequest stringPostRequest = OkGo.post(InfoUtils.getURL() + "app/materieladd");
                        stringPostRequest.params(httpParams).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(s);
                                    String result = jsonObject1.optString("result");
                                    // Only a result of "success" shows the toast and closes the
                                    // screen. Any other result leaves the form open with its
                                    // values intact.
                                    if (result.equals("success")) {
                                        ToastUtils.showShort("新增资产成功");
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
     * Validates the form and sends it. Required ids are checked in a fixed order: GSCOMPANY_ID,
     * GSBUSINESS_DIVSION_ID, COMPANY_ID, shiyebuid, dept_ID, user_id, TYPE_ID, TYPE_NUMBER,
     * source_id, USER_TYPE. The first null one shows a toast and returns before anything is sent.
     * For example, with everything chosen except the source, the toast for the source appears
     * after NAME and the other text fields have already been added, and no request is made.
     */
    private void subxinxi() {
        HttpParams httpParams = new HttpParams();
        // ID goes into every request whatever the other fields hold.
        httpParams.put("ID", uuid);
        if (GSCOMPANY_ID == null) {
            ToastUtils.showShort("请先选择归属公司");
            return;
        } else {
            httpParams.put("GSCOMPANY_ID", GSCOMPANY_ID);
        }
        if (GSBUSINESS_DIVSION_ID == null) {
            ToastUtils.showShort("请先选择归属事业部");
            return;
        } else {
            httpParams.put("GSBUSINESS_DIVSION_ID", GSBUSINESS_DIVSION_ID);
        }
        if (COMPANY_ID == null) {
            ToastUtils.showShort("请先选择公司");
            return;
        } else {
            httpParams.put("COMPANY_ID", COMPANY_ID);

        }
        // The direct path requires a division. This is also why submit's null guard for it never
        // skips the value.
        if(shiyebuid==null){
            ToastUtils.showShort("请先选择事业部");
            return;
        }else{
            httpParams.put("BUSINESS_DIVSION_ID", shiyebuid);

        }

        if (dept_ID != null) {
            httpParams.put("DEPT_ID", dept_ID);//部门ID
        } else {
            ToastUtils.showShort("请选择部门");
            return;
        }
        if (user_id != null) {
            httpParams.put("USER_ID", user_id);//管理人ID
        } else {
            ToastUtils.showShort("请选择保管人");
            return;
        }
        if (TYPE_ID != null) {
            httpParams.put("TYPE_ID", TYPE_ID);//分类ID
        } else {
            ToastUtils.showShort("请选择资产类型");
            return;
        }
        if (TYPE_NUMBER != null) {
            httpParams.put("TYPE_NUMBER", TYPE_NUMBER);//类型
        } else {
            ToastUtils.showShort("请选择资产实物形态");
            return;
        }
        // The optional text fields are trimmed, and a blank one is left out of the request rather
        // than sent empty. A name of "  " sends no NAME key.
        if (!mingcheng.getText().toString().trim().isEmpty()) {
            httpParams.put("NAME", mingcheng.getText().toString().trim());//名称
        }
        if (!xinghao.getText().toString().trim().isEmpty()) {
            httpParams.put("ITEM_MODEL", xinghao.getText().toString().trim());//型号
        }
        if (!changshang.getText().toString().trim().isEmpty()) {
            httpParams.put("MANU", changshang.getText().toString().trim());//生产商
        }

        // The source is required even though it is checked after the optional text fields, so its
        // toast appears only once every earlier id is set.
        if (source_id != null) {
            httpParams.put("SOURCE", source_id);//来源
        } else {
            ToastUtils.showShort("请选择物品来源");
            return;
        }
        if (!xiajiangdu.getText().toString().trim().isEmpty()) {
            httpParams.put("XJD", xiajiangdu.getText().toString().trim());//下降率
        }
        if (!jiage.getText().toString().trim().isEmpty()) {
            httpParams.put("PRICE", jiage.getText().toString().trim());//价格
        }
        if (!xianzaijiage.getText().toString().trim().isEmpty()) {
            httpParams.put("NOW_PRICE", xianzaijiage.getText().toString().trim());//现在价格
        }
        if (!xiajiangjiage.getText().toString().trim().isEmpty()) {
            httpParams.put("XJ_PRICE", xiajiangjiage.getText().toString().trim());//下降价格
        }
        // USER_TYPE is the last required check. Every line after it adds data and never rejects
        // the form.
        if (USER_TYPE != null) {
            httpParams.put("USE_TYPE", USER_TYPE);//用途
        } else {
            ToastUtils.showShort("请选择物品用途和状态");
            return;
        }
        if (!goumaitime.getText().toString().trim().isEmpty()) {
            httpParams.put("PAY_DATE", goumaitime.getText().toString().trim());//购买时间
        }
        if (!daoqishijian.getText().toString().trim().isEmpty()) {
            httpParams.put("END_DATE", daoqishijian.getText().toString().trim());//到期时间
        }
        if (!guiqishijian.getText().toString().trim().isEmpty()) {
            httpParams.put("GQ_DATE", guiqishijian.getText().toString().trim());//归期时间
        }
        if (!beizhu.getText().toString().trim().isEmpty()) {
            httpParams.put("NOTE", beizhu.getText().toString().trim());//备注
        }
        // CREATE_BY is whatever string is stored under SP_KEY_TOKEN.
        httpParams.put("CREATE_BY", SPUtil.getString("SP_KEY_TOKEN"));//创建者

        // There are three outcomes. If url is set, it is sent as URL and the post goes ahead. If
        // url is null and filepath is set, the work passes to submit. If both are null, the post
        // goes ahead with no URL key.
        if (url != null) {
            httpParams.put("URL", url);//url地址
        } else {
            //有图片未上传时先上传图片
            if (filepath != null) {
                // submit builds its own parameters, so the httpParams assembled above are dropped
                // on this branch.
                submit();
                return;

            }
        }

        // Direct post for the cases with no pending upload. The success handling matches the
        // second request in submit.
        PostRequest stringPostRequest = OkGo.post(InfoUtils.getURL() + "app/materieladd");
        stringPostRequest.params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    String result = jsonObject1.optString("result");
                    // Only "success" closes the screen. Other results or a body that cannot be
                    // parsed leave the form as it was.
                    if (result.equals("success")) {
                        ToastUtils.showShort("新增资产成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a year-month-day wheel limited to the bounds given to setRange, opening on today. The
     * picked value is written into textView as year-MM-dd, so month 3 and day 7 become "-03-07"
     * after the year.
     */
    public void onYearMonthDay(TextView textView) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.target(1990, 1, 1), DateEntity.target(2050, 12, 31), DateEntity.today());
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.WHITE);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(Color.parseColor("#699FEF"));
        // Converts sizes from dp and sp to pixels: a 2 dp indicator at density 3.0 becomes 6 px,
        // and 14 sp text at scaledDensity 3.0 becomes 42 px.
        wheelLayout.setIndicatorSize(2 * textView.getResources().getDisplayMetrics().density);
        wheelLayout.setTextColor(Color.parseColor("#699FEF"));
        wheelLayout.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextColor(Color.parseColor("#699FEF"));
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String m = "";
                String d = "";
                // The picker gives months and days starting at 1, as the setRange bounds show.
                // Values below 10 get a leading zero, so 9 becomes "09" and 12 stays "12".
                if (month < 10) {
                    m = "0" + month;
                } else {
                    m = month + "";
                }
                if (day < 10) {
                    d = "0" + day;
                } else {
                    d = day + "";
                }
                // Writes the date into the TextView that was passed in. This single callback
                // serves all three date fields.
                textView.setText(year + "-" + m + "-" + d);
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }
    /**
     * Filled by getData's first request and handed to TypePopup when the type field is tapped.
     */
    List<ZiChanLeixingBean.VarList> dataBeans;

    /**
     * Starts the list requests. The three fixed lists need no network and are built in initView.
     */
    @Override
    protected void initData() {
        getData();

    }

    /**
     * Sends two independent requests with no ordering between them. Each one simply overwrites its
     * own field when its response arrives, and until then the matching picker receives null.
     */
    @Override
    protected void getData() {
        super.getData();
        //分类下拉
        OkGo.post(InfoUtils.getURL() + "app/materieltypeList").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The type list sits under the varList of a wrapper object, so the whole body is
                // parsed as ZiChanLeixingBean.
                ZiChanLeixingBean ziChanLeixingBean = new Gson().fromJson(s, ZiChanLeixingBean.class);
                dataBeans = ziChanLeixingBean.getVarList();

            }
        });
        //获取事业部
        OkGo.post(InfoUtils.getURL() + "app/materielistByParentId").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK",s);
             // The division response is a top-level JSON array. Gson needs the TypeToken to know
             // the element type of the generic List, because of type erasure.
             shiYeBuBeans=new Gson().fromJson(s,new TypeToken<List<ShiYeBuBean>>(){}.getType());
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_new_assets;
    }

    /**
     * Loads the keepers of department ID, posting it as dept_id, and replaces guishurenbean with
     * the parsed listAll. DepartmentPopup calls it right after setting dept_ID.
     */
    private void getGuishuren(String ID) {
        PostRequest stringPostRequest = OkGo.post(InfoUtils.getURL() + "app/materuserlistAll");
        stringPostRequest.params("dept_id", ID).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp", s);
                GuiShuRenBean guiShuRenBean = new Gson().fromJson(s, GuiShuRenBean.class);
                guishurenbean = guiShuRenBean.getListAll();
            }
        });
    }

    /**
     * Handles both company pickers. They use the same extras, "gongsi" for the label and
     * "COMPANY_ID" for the id, but write different fields. Results without RESULT_OK are ignored,
     * which leaves the old company id in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            COMPANY_ID = data.getStringExtra("COMPANY_ID");
            // Clears the department and keeper again in case the new company differs. getbumen
            // then loads the new company's departments.
            dept_ID = null;
            user_id = null;
            bumen.setText(null);
            guishu.setText(null);
            gongsi.setText(companyName);
            getbumen(COMPANY_ID);
        }
        if (requestCode == 9 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            GSCOMPANY_ID = data.getStringExtra("COMPANY_ID");
            guishugongsi.setText(companyName);
        }

    }

    /**
     * Posts the company id and replaces buMenBeans with the parsed listAll. The department picker
     * reads this list.
     */
    private void getbumen(String COMPANY_ID) {
        PostRequest stringPostRequest = OkGo.post(InfoUtils.getURL() + "app/materiellistAll");
        stringPostRequest.params("COMPANY_ID", COMPANY_ID).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm", s);
                BuMenBean buMenBean = new Gson().fromJson(s, BuMenBean.class);
                buMenBeans = buMenBean.getListAll();
            }
        });
    }

    /**
     * Centered popup listing the server-loaded asset types. A tap writes the type name into fenlei
     * and its id into TYPE_ID, then closes. The other popups below follow the same layout, adapter
     * and click pattern and differ only in the list they show and the fields they fill.
     */
    public class TypePopup extends CenterPopupView {
        Context context;
        List<ZiChanLeixingBean.VarList> dataBeans;

        public TypePopup(Context context, List<ZiChanLeixingBean.VarList> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanLeixingBean.VarList> mAdapter;

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);


            setAdapter();
            // setAdapter has to run first, because it creates mAdapter and attaches it to
            // mRecyclerView.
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

        /**
         * These overrides only return the superclass values, so XPopup's default size limits and
         * animation apply.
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
            mAdapter = new CommonRecyclerAdapter<ZiChanLeixingBean.VarList>() {
                @Override
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final ZiChanLeixingBean.VarList item) {
                    //bind data
                    holder.setText(R.id.text1, item.getTYPE_NAME());
                    // The click writes straight into activity fields. Outer names such as fenlei
                    // and TYPE_ID resolve because the popup is an inner class.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fenlei.setText(item.getTYPE_NAME());
                            TYPE_ID = item.getID();
                            dismiss();

                        }
                    });
                    // Hides the divider view under the last row so that the list does not end with
                    // a line.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            // Gives the list a vertical linear layout before the adapter is attached. The list is
            // not focusable in touch mode.
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Division list popup shared by two fields. Its flag, fixed at construction, decides which
     * label and id field a pick fills.
     */
    public class DivisionPopup extends CenterPopupView {
        Context context;
        List<ShiYeBuBean> dataBeans;
        int flag;

        public DivisionPopup(Context context, List<ShiYeBuBean> dataBeans,int flag) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
            this.flag=flag;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);


            setAdapter();
            // Shows the list passed in at tap time. This is shiYeBuBeans, which stays null until
            // getData's division response arrives.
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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final ShiYeBuBean item) {
                    //bind data
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //1：事业部，其他：归属事业部
                            if(flag==1){
                                shiyebu.setText(item.getName());
                                shiyebuid=item.getDept_ID();
                            }else{
                                guishubumen.setText(item.getName());
                                GSBUSINESS_DIVSION_ID=item.getDept_ID();

                            }

                            dismiss();

                        }
                    });
                    // Same divider rule as the other popups: the last row gets no line under it.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Department popup. A pick clears the old keeper state, records the department and then starts
     * loading that department's keepers.
     */
    public class DepartmentPopup extends CenterPopupView {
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

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;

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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final BuMenBean.ListAll item) {
                    //bind data
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears the keeper state before recording the new department. A
                            // keeper tap made before getGuishuren answers then finds a null list
                            // and shows a toast, instead of offering the previous department's
                            // people.
                            user_id = null;
                            guishu.setText(null);
                            guishurenbean = null;
                            bumen.setText(item.getDEPARTMENT_NAME());
                            dept_ID = item.getID();
                            dismiss();
                            // Runs after dismiss. The keeper list is filled later, when the
                            // response arrives.
                            getGuishuren(dept_ID);
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Keeper popup. A pick writes the keeper's name into guishu and their id into user_id.
     */
    public class KeeperPopup extends CenterPopupView {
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

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);


            setAdapter();
            // Receives guishurenbean, which the guishu listener has already checked is non-null
            // and non-empty.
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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final GuiShuRenBean.ListAll item) {
                    //bind data
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            guishu.setText(item.getName());
                            // user_id is what subxinxi sends as USER_ID. The guishu label is only
                            // what the user sees.
                            user_id = item.getUser_id();
                            dismiss();


                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Source popup over the fixed wupinlaiyuan list. A pick writes the label into laiyuan and the
     * id into source_id.
     */
    public class SourcePopup extends CenterPopupView {
        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;

        public SourcePopup(Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final ZiChanZhuangTaiBean item) {
                    //bind data
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            laiyuan.setText(item.getName());
                            // The id sent is the one fixed in initView, "0" to "3", not the name
                            // shown.
                            source_id = item.getId();
                            dismiss();

                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Use popup over the fixed yongtuzhuangtai list. A pick writes the label into yongtu and the
     * id into USER_TYPE.
     */
    public class UsePopup extends CenterPopupView {
        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;

        public UsePopup(Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final ZiChanZhuangTaiBean item) {
                    //bind data
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            yongtu.setText(item.getName());
                            // This id is what clears the last required check in subxinxi.
                            USER_TYPE = item.getId();
                            dismiss();

                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Physical-form popup over the fixed zichanxingtai list. A pick writes the label into xingtai
     * and the id into TYPE_NUMBER.
     */
    public class FormPopup extends CenterPopupView {
        Context context;
        List<ZiChanZhuangTaiBean> dataBeans;

        public FormPopup(Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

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
                public int setLayoutId(int position) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, final ZiChanZhuangTaiBean item) {
                    //bind data
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            xingtai.setText(item.getName());
                            // TYPE_NUMBER takes ids "1" to "5". subxinxi needs it before any
                            // request is sent.
                            TYPE_NUMBER = item.getId();
                            dismiss();

                        }
                    });
                    // The last row gets no divider, the same as in every other picker popup.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }

                }
            };
            RecyclerManager
                    .LinearLayoutManager(NewAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }
}

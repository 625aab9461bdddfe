/*
 * Edits an existing asset record and saves it back to the server. initView fills the form from the
 * AssetBean.VarList in the "data" extra, and getData loads the type, division, department and
 * keeper lists over HTTP. The inner CenterPopupView classes, the two company screens and the date
 * picker each write a visible label plus an id field, and only the id fields and text inputs are
 * posted. subxinxi checks the required ids in a fixed order, then either posts to app/matereledit
 * at once or, while a new photo waits in filepath, hands off to submit, which uploads the file
 * first and posts the edit from the upload callback. Department and keeper lists depend on earlier
 * choices: a new company clears both and reloads departments, and a new department clears the
 * keeper and reloads people.
 */
package com.melbedex.assetmanagement.activity;

import android.app.Activity;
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
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.BuMenBean;
import com.melbedex.assetmanagement.base.GuiShuRenBean;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
import com.melbedex.assetmanagement.base.ZiChanLeixingBean;
import com.melbedex.assetmanagement.base.ZiChanZhuangTaiBean;
import com.melbedex.assetmanagement.util.ActionSheetDialog;
import com.melbedex.assetmanagement.util.ActivityManager;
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
 * Edit screen for one existing asset. It is filled from the AssetBean.VarList passed as the
 * "data" extra and saves to app/matereledit. A newly picked photo is uploaded first through
 * submit().
 */
public class UpdateAssetsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Owning-company label; tapping it starts GongSi1Activity with request code 9, and only the
     * result's COMPANY_ID extra ends up in GSCOMPANY_ID.
     */
    @BindView(R.id.guishugongsi)
    TextView guishugongsi;
    /**
     * Owning-division label; its text comes from the name lookup in getData or from DivisionPopup
     * opened with flag 2.
     */
    @BindView(R.id.guishubumen)
    TextView guishubumen;
    /**
     * Company label; the department and keeper pickers check that its trimmed text is non-empty
     * before they open anything.
     */
    @BindView(R.id.gongsi)
    TextView gongsi;
    /**
     * Division label, filled by the getData lookup of shiyebuid or by DivisionPopup opened with
     * flag 1.
     */
    @BindView(R.id.shiyebu)
    TextView shiyebu;
    /**
     * Department label; the keeper picker only opens while this text is non-empty.
     */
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
    @BindView(R.id.laiyuan)
    TextView laiyuan;
    /**
     * These four amount fields are read as trimmed text and posted as typed, with no number
     * parsing anywhere in this class.
     */
    @BindView(R.id.xiajiangdu)
    EditText xiajiangdu;
    @BindView(R.id.jiage)
    EditText jiage;
    @BindView(R.id.xianzaijiage)
    EditText xianzaijiage;
    @BindView(R.id.xiajiangjiage)
    EditText xiajiangjiage;
    /**
     * The three date labels are plain TextViews, written only by onYearMonthDay as year-month-day
     * text and posted as that text.
     */
    @BindView(R.id.goumaitime)
    TextView goumaitime;
    @BindView(R.id.xingtai)
    TextView xingtai;
    @BindView(R.id.yongtu)
    TextView yongtu;
    @BindView(R.id.daoqishijian)
    TextView daoqishijian;
    @BindView(R.id.guiqishijian)
    TextView guiqishijian;
    @BindView(R.id.beizhu)
    EditText beizhu;
    /**
     * Photo preview; its tap handler opens the gallery/camera sheet only while filepath is null.
     */
    @BindView(R.id.zhaopian)
    ImageView zhaopian;
    /**
     * Remove control shown whenever an image is on screen; its handler clears both url and
     * filepath so neither old nor new image is sent.
     */
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.button)
    Button button;
    /**
     * ID of the asset being edited, taken from the intent item and sent as ID by both save paths.
     */
    String uuid;
    /**
     * Remote image address posted as URL; it starts as the item's URL, is cleared by the remove
     * control and is replaced by the upload reply in submit.
     */
    String url;
    AssetBean.VarList item;
    /**
     * Absolute path of the compressed photo picked here; non-null means that file still has to go
     * through submit before the edit can be posted.
     */
    String filepath = null;
    /**
     * Selected ids posted with the edit; null means nothing chosen, and subxinxi stops with a
     * message while any one of these ids is null.
     */
    String shiyebuid = null;
    String COMPANY_ID = null;
    String dept_ID = null;
    String user_id = null;
    String source_id = null;
    /**
     * Holds the asset's USE_TYPE code, one of the ids in yongtuzhuangtai.
     */
    String USER_TYPE = null;
    String TYPE_ID = null;
    /**
     * Holds one of the ids in zichanxingtai and is posted as TYPE_NUMBER.
     */
    String TYPE_NUMBER = null;
    /**
     * Lists loaded by getData, getbumen and getGuishuren; each stays null until its response is
     * parsed, and a popup opened before then receives that null.
     */
    List<ZiChanLeixingBean.VarList> dataBeans;
    List<ShiYeBuBean> shiYeBuBeans;
    List<BuMenBean.ListAll> buMenBeans;
    List<GuiShuRenBean.ListAll> guishurenbean;
    /**
     * Fixed option lists built in initView; an item's name is what its label shows and its id is
     * what gets posted.
     */
    List<ZiChanZhuangTaiBean> wupinlaiyuan = new ArrayList<>();
    List<ZiChanZhuangTaiBean> yongtuzhuangtai = new ArrayList<>();
    List<ZiChanZhuangTaiBean> zichanxingtai = new ArrayList<>();
    /**
     * Owning company and owning division ids, set separately from COMPANY_ID and shiyebuid by
     * their own pickers.
     */
    String GSCOMPANY_ID = null;
    String GSBUSINESS_DIVSION_ID = null;

    /**
     * Copies every field of the passed item into labels and id fields, wires each tap handler, and
     * builds the three fixed option lists that the source, use and form popups show.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getSerializableExtra returns null when the extra is missing, so starting this screen
        // without a "data" item fails on the very next line.
        item = (AssetBean.VarList) getIntent().getSerializableExtra("data");
        uuid = item.getID();
        GSCOMPANY_ID = item.getGSCOMPANY_ID();
        GSBUSINESS_DIVSION_ID = item.getGSBUSINESS_DIVSION_ID();
        // Division names are not set here; getData fills them by matching these ids against the
        // division list once it arrives.
        guishugongsi.setText(item.getGsCompanyName());
        gongsi.setText(item.getCompanyName());
        COMPANY_ID = item.getCOMPANY_ID();
        shiyebuid = item.getBUSINESS_DIVSION_ID();
        bumen.setText(item.getDEPARTMENT_NAME());
        dept_ID = item.getDEPT_ID();
        guishu.setText(item.getUsername());
        user_id = item.getUSER_ID();
        fenlei.setText(item.getTypeName());
        TYPE_ID = item.getTYPE_ID();
        mingcheng.setText(item.getNAME());
        xinghao.setText(item.getITEM_MODEL());
        changshang.setText(item.getMANU());
        // source_id keeps the stored code even when none of the branches below matches, in which
        // case the label is left as it is.
        source_id = item.getSOURCE();
        // These SOURCE codes and labels repeat the ids and names of the wupinlaiyuan list built
        // below, so a saved code reopens with the same label the popup would show.
        if (source_id != null) {
            if (source_id.equals("0")) {
                laiyuan.setText("新购入");
            } else if (source_id.equals("1")) {
                laiyuan.setText("老物录入");
            } else if (source_id.equals("2")) {
                laiyuan.setText("借用");
            } else if (source_id.equals("3")) {
                laiyuan.setText("租用");
            }
        }
        // The labels here must stay in step with the zichanxingtai list below, because
        // FormPopup writes back the ids from that list.
        if (item.getTYPE_NUMBER() != null) {
            if (item.getTYPE_NUMBER().equals("1")) {
                xingtai.setText("房屋、建筑物及附属设施");
            } else if (item.getTYPE_NUMBER().equals("2")) {
                xingtai.setText("机器、机械和其他生产工具");
            } else if (item.getTYPE_NUMBER().equals("3")) {
                xingtai.setText("与生产经营活动有关的器具、工具、家具等");
            } else if (item.getTYPE_NUMBER().equals("4")) {
                xingtai.setText("交通工具");
            } else if (item.getTYPE_NUMBER().equals("5")) {
                xingtai.setText("电子设备");
            }
            // TYPE_NUMBER is only taken when the item has one, so an asset without a form keeps it
            // null and subxinxi asks for a choice before saving.
            TYPE_NUMBER = item.getTYPE_NUMBER();
        }


        // String concatenation turns each getter's value into text; a null reference would appear
        // in the field as the word null.
        xiajiangdu.setText(item.getXJD() + "");
        jiage.setText(item.getPRICE() + "");
        xianzaijiage.setText(item.getNOW_PRICE() + "");
        xiajiangjiage.setText(item.getXJ_PRICE() + "");

        // USE_TYPE codes map onto the same labels as the yongtuzhuangtai list built below.
        USER_TYPE = item.getUSE_TYPE();
        if (USER_TYPE != null) {
            if (USER_TYPE.equals("1")) {
                yongtu.setText("生产经营用固定资产");
            } else if (USER_TYPE.equals("2")) {
                yongtu.setText("非生产经营用固定资产");
            } else if (USER_TYPE.equals("3")) {
                yongtu.setText("未使用固定资产");
            } else if (USER_TYPE.equals("4")) {
                yongtu.setText("不需用固定资产");
            }
        }

        // Dates are shown exactly as the item holds them; onYearMonthDay only rewrites a label
        // after the user picks a new date.
        goumaitime.setText(item.getPAY_DATE());
        daoqishijian.setText(item.getEND_DATE());
        guiqishijian.setText(item.getGQ_DATE());
        beizhu.setText(item.getNOTE());
        // An existing image is displayed and kept in url, so saving without touching the photo
        // resends the same address and needs no upload.
        if (item.getURL() != null) {
            Glide.with(this).load(item.getURL()).error(R.mipmap.ic_error).into(zhaopian);
            guanbi.setVisibility(View.VISIBLE);
            zhaopian.setClickable(false);
            url = item.getURL();
        }
        // Passes the type list as it stands at tap time; TypePopup keeps that reference, so a tap
        // before the type response yields a popup built on null.
        fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new TypePopup(UpdateAssetsActivity.this, dataBeans)).show();
            }
        });

        // Request code 9 is routed in onActivityResult to GSCOMPANY_ID and the owning-company
        // label only.
        guishugongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateAssetsActivity.this, GongSi1Activity.class);
                startActivityForResult(intent, 9);
            }
        });
        // guishubumen opens the same division list as shiyebu, so both pickers wait on the single
        // division response in getData.
        guishubumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 2 makes DivisionPopup write the owning division (GSBUSINESS_DIVSION_ID).
                // Flag 1 at shiyebu writes shiyebuid. Both use the same shiYeBuBeans list.
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new DivisionPopup(UpdateAssetsActivity.this, shiYeBuBeans, 2)).show();
            }
        });

        // Request code 8 is routed in onActivityResult, where a new company also clears department
        // and keeper and reloads departments.
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateAssetsActivity.this, GongSiActivity.class);
                startActivityForResult(intent, 8);
            }
        });
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new DivisionPopup(UpdateAssetsActivity.this, shiYeBuBeans, 1)).show();
            }
        });
        // Two checks in order: a company label must be present, then getbumen must have returned
        // at least one department; each failure has its own toast.
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if (buMenBeans != null && buMenBeans.size() != 0) {
                        new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new DepartmentPopup(UpdateAssetsActivity.this, buMenBeans)).show();
                    } else {
                        ToastUtils.showShort("该公司暂无部门");
                    }
                } else {
                    ToastUtils.showShort("请先选择公司");
                }

            }
        });
        // Keeper choice checks company label, department list, department label and the people
        // list for that department, in that order, and shows a toast at the first one that fails.
        guishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!gongsi.getText().toString().trim().isEmpty()) {
                    if (buMenBeans != null && buMenBeans.size() != 0) {
                        if (!bumen.getText().toString().isEmpty()) {
                            if (guishurenbean != null && guishurenbean.size() != 0) {
                                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new KeeperPopup(UpdateAssetsActivity.this, guishurenbean)).show();
                            } else {
                                Toast.makeText(UpdateAssetsActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(UpdateAssetsActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(UpdateAssetsActivity.this, "该公司暂无人员", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(UpdateAssetsActivity.this, "请先选择公司", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Each date label opens the same picker, which writes the chosen date back into the label
        // it was given.
        goumaitime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDay(goumaitime);
            }
        });
        daoqishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDay(daoqishijian);
            }
        });
        guiqishijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDay(guiqishijian);
            }
        });
        // Restores the placeholder image and clears both url and filepath, so the next save sends
        // no URL key unless a new photo is picked.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhaopian.setImageResource(R.mipmap.tupiantianjia);
                zhaopian.setClickable(true);
                guanbi.setVisibility(View.GONE);
                filepath = null;
                url = null;
            }
        });
        // Saving always starts in subxinxi; submit is only reached from there.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subxinxi();
            }
        });
        // Photo picking: the sheet offers gallery or camera, both run the picked image through
        // Luban, and the compressed path is recorded in the compress listener rather than in the
        // result callback.
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a photo has been picked, taps do nothing until the remove control resets
                // filepath to null.
                if (filepath == null) {
                    new ActionSheetDialog(UpdateAssetsActivity.this).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Gallery route: one image from the system gallery,
                                            // compressed by the engine below before it is handed
                                            // back.
                                            PictureSelector.create(UpdateAssetsActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCompressEngine(new CompressFileEngine() {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            // ignoreBy(100) sets the Luban size threshold in
                                                            // kilobytes below which a file is passed through
                                                            // uncompressed; the listener below receives the
                                                            // resulting file either way.
                                                            Luban.with(context)
                                                                    .load(source)
                                                                    .ignoreBy(100)
                                                                    .setCompressListener(new OnNewCompressListener() {
                                                                        @Override
                                                                        public void onStart() {
                                                                        }

                                                                        @Override
                                                                        public void onSuccess(String source, File compressFile) {
                                                                            // The chosen path is only recorded when
                                                                            // PictureSelector supplied a callback, so filepath,
                                                                            // preview and remove button change together or not
                                                                            // at all.
                                                                            if (call != null) {
                                                                                // Reports the compressed path back to
                                                                                // PictureSelector before this screen stores the same
                                                                                // path for upload.
                                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                                                Log.e("LLLL", compressFile.getAbsolutePath());
                                                                                //上传图片路径
                                                                                filepath = compressFile.getAbsolutePath();
                                                                                // Shows the remove control and previews the local
                                                                                // file, so the photo area reflects the picked image
                                                                                // right away.
                                                                                guanbi.setVisibility(View.VISIBLE);
                                                                                Glide.with(UpdateAssetsActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                                zhaopian.setClickable(false);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(String source, Throwable e) {
                                                                            // On a compression failure PictureSelector gets a
                                                                            // null path and filepath stays null, so the photo
                                                                            // area still accepts a new pick.
                                                                            if (call != null) {
                                                                                call.onCallback(source, null);
                                                                            }
                                                                        }
                                                                    }).launch();
                                                        }
                                                    }).forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                // Left empty because the path for upload was already
                                                // stored by the compress listener.
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    // Camera route: same compression and bookkeeping as
                                                    // the gallery route, but the image comes from a
                                                    // fresh capture.
                                                    PictureSelector.create(UpdateAssetsActivity.this)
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
                                                                                        //上传图片路径
                                                                                        filepath = compressFile.getAbsolutePath();
                                                                                        guanbi.setVisibility(View.VISIBLE);
                                                                                        Glide.with(UpdateAssetsActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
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
                                                            // Only logs the first result's real path; the upload
                                                            // uses the compressed path stored earlier.
                                                            Log.e("LLLL", result.get(0).getRealPath());
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                                }
                                            }).show();
                }
            }
        });
        // The ids given below match the SOURCE codes decoded near the top of initView, so
        // SourcePopup writes back codes the label mapping understands.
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
        laiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new SourcePopup(UpdateAssetsActivity.this, wupinlaiyuan)).show();
            }
        });

        // Ids here are the USE_TYPE codes decoded earlier in initView.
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
        yongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new UsePopup(UpdateAssetsActivity.this, yongtuzhuangtai)).show();
            }
        });

        // Ids here are the TYPE_NUMBER codes decoded earlier in initView, which is why the note
        // there ties the two together.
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
            public void onClick(View view) {
                // FormPopup writes both the xingtai label and TYPE_NUMBER, keeping label and
                // posted code from the same list item.
                new XPopup.Builder(UpdateAssetsActivity.this).asCustom(new FormPopup(UpdateAssetsActivity.this, zichanxingtai)).show();
            }
        });
    }

    /**
     * Uploads the picked photo, then builds and posts the edit from the upload callback; subxinxi
     * has already run every required check before calling this.
     */
    private void submit() {
        // Handing a File to params makes OkGo send a multipart request with the image under FIMG.
        PostRequest postRequest = OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp")
                .params("FIMG", new File(filepath));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // Only a flag of "0" continues; any other flag, or a body that is not JSON,
                    // ends the save with no message to the user.
                    if (jsonObject.optString("flag").equals("0")) {
                        // url is stored before the checks below, so if one of them stops the save,
                        // the next tap finds url set and goes through subxinxi's direct path
                        // without a second upload.
                        url = jsonObject.optString("url");
                        HttpParams params = new HttpParams();
                        params.put("ID", uuid);
                        params.put("COMPANY_ID", COMPANY_ID);
                        // Owning company and owning division are checked again here; as in
                        // subxinxi a missing one shows a toast and posts nothing.
                        if (GSCOMPANY_ID == null) {
                            ToastUtils.showShort("请先选择归属公司");
                            return;
                        }
                        params.put("GSCOMPANY_ID", GSCOMPANY_ID);
                        if (GSBUSINESS_DIVSION_ID == null) {
                            ToastUtils.showShort("请先选择归属事业部");
                            return;
                        }
                        params.put("GSBUSINESS_DIVSION_ID", GSBUSINESS_DIVSION_ID);
                        // On this path the division, type, source and use codes are added only
                        // when set; subxinxi has already made sure they were set when it called
                        // submit.
                        if (shiyebuid != null) {
                            params.put("BUSINESS_DIVSION_ID", shiyebuid);
                        }
                        params.put("DEPT_ID", dept_ID);
                        params.put("USER_ID", user_id);
                        if (TYPE_ID != null) {
                            params.put("TYPE_ID", TYPE_ID);
                        }
                        // The form code is required here as well, matching the order of checks in
                        // subxinxi.
                        if (TYPE_NUMBER == null) {
                            ToastUtils.showShort("请选择资产实物形态");
                            return;
                        }
                        params.put("TYPE_NUMBER", TYPE_NUMBER);
                        // Text inputs are sent only when non-empty after trimming, so a blanked
                        // field is left out of the request rather than sent empty.
                        if (!mingcheng.getText().toString().trim().isEmpty()) {
                            params.put("NAME", mingcheng.getText().toString().trim());
                        }
                        if (!xinghao.getText().toString().trim().isEmpty()) {
                            params.put("ITEM_MODEL", xinghao.getText().toString().trim());
                        }
                        if (!changshang.getText().toString().trim().isEmpty()) {
                            params.put("MANU", changshang.getText().toString().trim());
                        }
                        if (source_id != null) {
                            params.put("SOURCE", source_id);
                        }

                        if (!xiajiangdu.getText().toString().trim().isEmpty()) {
                            params.put("XJD", xiajiangdu.getText().toString().trim());
                        }
                        if (!jiage.getText().toString().trim().isEmpty()) {
                            params.put("PRICE", jiage.getText().toString().trim());
                        }
                        if (!xianzaijiage.getText().toString().trim().isEmpty()) {
                            params.put("NOW_PRICE", xianzaijiage.getText().toString().trim());
                        }
                        if (!xiajiangjiage.getText().toString().trim().isEmpty()) {
                            params.put("XJ_PRICE", xiajiangjiage.getText().toString().trim());
                        }
                        if (USER_TYPE != null) {
                            params.put("USE_TYPE", USER_TYPE);
                        }
                        if (!goumaitime.getText().toString().trim().isEmpty()) {
                            params.put("PAY_DATE", goumaitime.getText().toString().trim());
                        }
                        if (!daoqishijian.getText().toString().trim().isEmpty()) {
                            params.put("END_DATE", daoqishijian.getText().toString().trim());
                        }
                        if (!guiqishijian.getText().toString().trim().isEmpty()) {
                            params.put("GQ_DATE", guiqishijian.getText().toString().trim());
                        }
                        if (!beizhu.getText().toString().trim().isEmpty()) {
                            params.put("NOTE", beizhu.getText().toString().trim());
                        }
                        // URL here is always the address just returned by the upload.
                        params.put("URL", url);
                        // UPDATE_BY is the string saved under SP_KEY_TOKEN in SPUtil.
                        params.put("UPDATE_BY", SPUtil.getString("SP_KEY_TOKEN"));
                        // Same endpoint and parameter names as the direct path in subxinxi.
                        PostRequest request = OkGo.post(InfoUtils.getURL() + "app/matereledit").params(params);
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Only a result of "success" closes anything; any other reply
                                    // leaves the form open without a message.
                                    if (jsonObject.optString("result").equals("success")) {
                                        ToastUtils.showShort("修改资产成功");
                                        // The detail screen for this asset is closed as well, so
                                        // going back does not land on the values shown before the
                                        // edit.
                                        Activity thisActivity = ActivityManager.getInstance().findActivity(AssetDetailActivity.class);
                                        if (thisActivity != null) {
                                            thisActivity.finish();
                                        }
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
     * Validates the selections in a fixed order and posts the edit, or defers to submit when a new
     * photo still has to be uploaded. Each required check shows one toast and returns, so a tap
     * reports only the first missing choice.
     */
    private void subxinxi() {
        HttpParams params = new HttpParams();
        // The asset ID goes in first because every path out of this method that posts needs it.
        params.put("ID", uuid);
        // Owning company first, then owning division, company, division, department, keeper, type
        // and form: that is the order in which missing choices are reported.
        if (GSCOMPANY_ID == null) {
            ToastUtils.showShort("请先选择归属公司");
            return;
        }
        params.put("GSCOMPANY_ID", GSCOMPANY_ID);
        if (GSBUSINESS_DIVSION_ID == null) {
            ToastUtils.showShort("请先选择归属事业部");
            return;
        }
        params.put("GSBUSINESS_DIVSION_ID", GSBUSINESS_DIVSION_ID);
        if (COMPANY_ID == null) {
            ToastUtils.showShort("请先选择公司");
            return;
        }
        params.put("COMPANY_ID", COMPANY_ID);
        if (shiyebuid == null) {
            ToastUtils.showShort("请先选择事业部");
            return;
        }
        params.put("BUSINESS_DIVSION_ID", shiyebuid);
        if (dept_ID == null) {
            ToastUtils.showShort("请选择部门");
            return;
        }
        params.put("DEPT_ID", dept_ID);
        if (user_id == null) {
            ToastUtils.showShort("请选择保管人");
            return;
        }
        params.put("USER_ID", user_id);
        if (TYPE_ID == null) {
            ToastUtils.showShort("请选择资产类型");
            return;
        }
        params.put("TYPE_ID", TYPE_ID);
        if (TYPE_NUMBER == null) {
            ToastUtils.showShort("请选择资产实物形态");
            return;
        }
        params.put("TYPE_NUMBER", TYPE_NUMBER);
        // Name, model and maker are optional; each is added only when its trimmed text is
        // non-empty.
        if (!mingcheng.getText().toString().trim().isEmpty()) {
            params.put("NAME", mingcheng.getText().toString().trim());
        }
        if (!xinghao.getText().toString().trim().isEmpty()) {
            params.put("ITEM_MODEL", xinghao.getText().toString().trim());
        }
        if (!changshang.getText().toString().trim().isEmpty()) {
            params.put("MANU", changshang.getText().toString().trim());
        }
        // Source is required here, unlike in submit's own checks, but it is always set by the time
        // submit runs because submit is only called from below.
        if (source_id == null) {
            ToastUtils.showShort("请选择物品来源");
            return;
        }
        params.put("SOURCE", source_id);
        // Amount fields are optional and go out as trimmed text.
        if (!xiajiangdu.getText().toString().trim().isEmpty()) {
            params.put("XJD", xiajiangdu.getText().toString().trim());
        }
        if (!jiage.getText().toString().trim().isEmpty()) {
            params.put("PRICE", jiage.getText().toString().trim());
        }
        if (!xianzaijiage.getText().toString().trim().isEmpty()) {
            params.put("NOW_PRICE", xianzaijiage.getText().toString().trim());
        }
        if (!xiajiangjiage.getText().toString().trim().isEmpty()) {
            params.put("XJ_PRICE", xiajiangjiage.getText().toString().trim());
        }
        // Use code is the last required choice; every check after it only decides whether to add
        // an optional field.
        if (USER_TYPE == null) {
            ToastUtils.showShort("请选择物品用途和状态");
            return;
        }
        params.put("USE_TYPE", USER_TYPE);
        // Dates are optional; an empty label is simply not sent.
        if (!goumaitime.getText().toString().trim().isEmpty()) {
            params.put("PAY_DATE", goumaitime.getText().toString().trim());
        }
        if (!daoqishijian.getText().toString().trim().isEmpty()) {
            params.put("END_DATE", daoqishijian.getText().toString().trim());
        }
        if (!guiqishijian.getText().toString().trim().isEmpty()) {
            params.put("GQ_DATE", guiqishijian.getText().toString().trim());
        }
        if (!beizhu.getText().toString().trim().isEmpty()) {
            params.put("NOTE", beizhu.getText().toString().trim());
        }
        // Put before the photo branch so both the direct path and submit send the same UPDATE_BY
        // value.
        params.put("UPDATE_BY", SPUtil.getString("SP_KEY_TOKEN"));
        // Three cases: url set means the current remote image is resent; url null with filepath
        // set means a new local photo, so submit uploads it and posts; both null means no URL key
        // is sent at all.
        if (url != null) {
            params.put("URL", url);
        } else if (filepath != null) {
            // 新选的图片需先上传，由 submit() 完成提交
            submit();
            return;
        }
        // Direct path used when there is no local photo to upload.
        PostRequest request = OkGo.post(InfoUtils.getURL() + "app/matereledit").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // As in submit, only a "success" result shows the toast and closes both this
                    // screen and any open AssetDetailActivity.
                    if (jsonObject.optString("result").equals("success")) {
                        ToastUtils.showShort("修改资产成功");
                        Activity thisActivity = ActivityManager.getInstance().findActivity(AssetDetailActivity.class);
                        if (thisActivity != null) {
                            thisActivity.finish();
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Asset-type picker; tapping a row writes the type name into fenlei and the type ID into
     * TYPE_ID, then closes the popup.
     */
    public class TypePopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanLeixingBean.VarList> mAdapter;
        Context context;
        /**
         * This list shadows the activity's dataBeans, so code inside the popup sees only the list
         * passed in at construction.
         */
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

        /**
         * The popup's RecyclerView comes from item_chang, and the adapter must exist before
         * setNewData is called on it.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        /**
         * The size and animator overrides below either defer to CenterPopupView or return 0; the
         * other five popups repeat them unchanged.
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * Builds the row adapter; rows use item_changtext, and each row's click handler writes
         * straight into the enclosing activity's fields.
         */
        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanLeixingBean.VarList>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, ZiChanLeixingBean.VarList item) {
                    holder.setText(R.id.text1, item.getTYPE_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Label and id are written together from the same row, so the shown
                            // type and the posted TYPE_ID always match.
                            fenlei.setText(item.getTYPE_NAME());
                            TYPE_ID = item.getID();
                            dismiss();
                        }
                    });
                    // Hides the divider view on the last row, so the list does not end with a
                    // separator line.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            // The layout manager is set up with the activity's mContext before the adapter is
            // attached.
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Division picker shared by two labels; the flag picks which label and id a tap writes, so one
     * division list serves both.
     */
    public class DivisionPopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;
        Context context;
        List<ShiYeBuBean> dataBeans;
        /**
         * 1 writes shiyebu and shiyebuid; any other value, 2 in this class, writes guishubumen and
         * GSBUSINESS_DIVSION_ID.
         */
        int flag;

        public DivisionPopup(Context context, List<ShiYeBuBean> dataBeans, int flag) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
            this.flag = flag;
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
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, ShiYeBuBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches store the row's Dept_ID, since division ids and
                            // department ids share that getter on ShiYeBuBean.
                            if (flag == 1) {
                                shiyebu.setText(item.getName());
                                shiyebuid = item.getDept_ID();
                            } else {
                                guishubumen.setText(item.getName());
                                GSBUSINESS_DIVSION_ID = item.getDept_ID();
                            }

                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }


    /**
     * Department picker fed by getbumen's list for the current company; a choice also starts
     * loading that department's people.
     */
    public class DepartmentPopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;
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
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, BuMenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the keeper and the old department's people before loading the
                            // new department's people, so a keeper from another department cannot
                            // be saved.
                            user_id = null;
                            guishurenbean = null;
                            guishu.setText(null);
                            // Label and dept_ID come from the same row, after the keeper state has
                            // been cleared.
                            bumen.setText(item.getDEPARTMENT_NAME());
                            dept_ID = item.getID();
                            // The popup closes before the people request is sent; the request runs
                            // asynchronously either way.
                            dismiss();
                            // guishurenbean stays null until this response arrives, so the keeper
                            // picker reports no people for that short window.
                            getGuishuren(dept_ID);
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Keeper picker over the people of the chosen department; a tap writes the name into guishu
     * and the person's user_id into user_id.
     */
    public class KeeperPopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<GuiShuRenBean.ListAll> mAdapter;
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
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<GuiShuRenBean.ListAll>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, GuiShuRenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guishu.setText(item.getName());
                            // user_id is what subxinxi requires before it will save.
                            user_id = item.getUser_id();
                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Source picker over wupinlaiyuan; a tap writes the label and sets source_id to one of the
     * codes "0" to "3".
     */
    public class SourcePopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, ZiChanZhuangTaiBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            laiyuan.setText(item.getName());
                            // source_id changes only here and in initView.
                            source_id = item.getId();
                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Use picker over yongtuzhuangtai; a tap updates the yongtu label and USER_TYPE together.
     */
    public class UsePopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, ZiChanZhuangTaiBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            yongtu.setText(item.getName());
                            // USER_TYPE is posted as USE_TYPE by both save paths.
                            USER_TYPE = item.getId();
                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Form picker over zichanxingtai; a tap updates xingtai and TYPE_NUMBER together.
     */
    public class FormPopup extends CenterPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ZiChanZhuangTaiBean>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, ZiChanZhuangTaiBean item) {
                    holder.setText(R.id.text1, item.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xingtai.setText(item.getName());
                            // TYPE_NUMBER is the form code that subxinxi and submit both require.
                            TYPE_NUMBER = item.getId();
                            dismiss();
                        }
                    });
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }
            };
            RecyclerManager.LinearLayoutManager(UpdateAssetsActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Opens a wheel date picker starting at today and writes the picked date into the given label
     * as year-month-day with two-digit month and day.
     */
    public void onYearMonthDay(TextView view) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        // Selection is limited to the fixed range given here, with today as the initial position.
        wheelLayout.setRange(DateEntity.target(1990, 1, 1), DateEntity.target(2050, 12, 31), DateEntity.today());
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.WHITE);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(Color.parseColor("#699FEF"));
        // Sizes are converted to pixels: with a density of 3 the indicator becomes 2 × 3 = 6 px.
        float density = view.getResources().getDisplayMetrics().density;
        wheelLayout.setIndicatorSize(2 * density);
        wheelLayout.setTextColor(Color.parseColor("#699FEF"));
        // Text size uses scaledDensity so the user's font scale applies; at a scaledDensity of 3,
        // 14 becomes 42 px.
        float scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
        wheelLayout.setTextSize(14 * scaledDensity);
        wheelLayout.setSelectedTextColor(Color.parseColor("#699FEF"));
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String mm, dd;
                // Single digits get a leading zero: month 3 becomes "03" and day 17 stays "17", so
                // the label reads year-03-17.
                if (month < 10) {
                    mm = "0" + month;
                } else {
                    mm = month + "";
                }
                if (day < 10) {
                    dd = "0" + day;
                } else {
                    dd = day + "";
                }
                view.setText(year + "-" + mm + "-" + dd);
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    /**
     * Data loading is just getData; it relies on initView having already set item, COMPANY_ID and
     * dept_ID.
     */
    @Override
    protected void initData() {
        getData();
    }

    /**
     * Starts four independent requests with no ordering between their replies; each callback fills
     * one list, and only the division callback touches any labels.
     */
    @Override
    protected void getData() {
        super.getData();
        // The type list arrives as an object whose VarList becomes dataBeans for TypePopup.
        PostRequest typeRequest = OkGo.post(InfoUtils.getURL() + "app/materieltypeList");
        typeRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ZiChanLeixingBean ziChanLeixingBean = new Gson().fromJson(s, ZiChanLeixingBean.class);
                dataBeans = ziChanLeixingBean.getVarList();
            }
        });
        // This reply is a top-level JSON array, hence the TypeToken for List<ShiYeBuBean> instead
        // of a wrapper class.
        PostRequest divisionRequest = OkGo.post(InfoUtils.getURL() + "app/materielistByParentId");
        divisionRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("KKK", s);
                shiYeBuBeans = new Gson().fromJson(s, new TypeToken<List<ShiYeBuBean>>() {
                }.getType());
                // Fills the owning-division and division labels by matching the item's two stored
                // ids against Dept_ID, since the item passed in supplies no division names to
                // initView.
                for (int i = 0; i < shiYeBuBeans.size(); i++) {
                    if (item.getGSBUSINESS_DIVSION_ID() != null
                            && item.getGSBUSINESS_DIVSION_ID().equals(shiYeBuBeans.get(i).getDept_ID())) {
                        guishubumen.setText(shiYeBuBeans.get(i).getName());
                    }
                    if (item.getBUSINESS_DIVSION_ID() != null
                            && item.getBUSINESS_DIVSION_ID().equals(shiYeBuBeans.get(i).getDept_ID())) {
                        shiyebu.setText(shiYeBuBeans.get(i).getName());
                    }
                }
            }
        });
        // Preloads departments for the item's company and people for its department, so both
        // pickers work without choosing the company or department again.
        getbumen(COMPANY_ID);
        getGuishuren(dept_ID);

    }

    /**
     * Replaces guishurenbean with the people of the given department from app/materuserlistAll,
     * sent as dept_id.
     */
    private void getGuishuren(String depId) {
        PostRequest request = OkGo.post(InfoUtils.getURL() + "app/materuserlistAll").params("dept_id", depId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ppp", s);
                GuiShuRenBean guiShuRenBean = new Gson().fromJson(s, GuiShuRenBean.class);
                // A later reply overwrites an earlier one, so the keeper list ends up matching
                // whichever request finished last.
                guishurenbean = guiShuRenBean.getListAll();
            }
        });
    }

    /**
     * Applies results from the two company screens: request code 8 changes the asset's company,
     * code 9 the owning company.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new company invalidates department and keeper, so both ids and labels are cleared
        // before the department list for the new company is requested.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            COMPANY_ID = data.getStringExtra("COMPANY_ID");
            dept_ID = null;
            user_id = null;
            bumen.setText(null);
            guishu.setText(null);
            gongsi.setText(companyName);
            // buMenBeans keeps the old company's departments until this response replaces them.
            getbumen(COMPANY_ID);
        }
        // The owning company is independent of department and keeper, so nothing else is cleared
        // here.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            GSCOMPANY_ID = data.getStringExtra("COMPANY_ID");
            guishugongsi.setText(companyName);
        }
    }

    /**
     * Replaces buMenBeans with the departments of the given company, sent to app/materiellistAll
     * as COMPANY_ID.
     */
    private void getbumen(String companyId) {
        PostRequest request = OkGo.post(InfoUtils.getURL() + "app/materiellistAll").params("COMPANY_ID", companyId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("mmm", s);
                BuMenBean buMenBean = new Gson().fromJson(s, BuMenBean.class);
                buMenBeans = buMenBean.getListAll();
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_new_assets;
    }
}

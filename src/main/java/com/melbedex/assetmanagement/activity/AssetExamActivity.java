/*
 * Runs an asset check screen: the user scans an asset, picks one of four fixed check statuses,
 * picks a year from the current one and the two before it, and may add up to six notes, each with
 * text and an uploaded photo. submit sends all of this in one post. A scan result fills queren
 * with the single fetched asset and shows its fields in the list header. Each note bean is added
 * to both list and mAdapter2, and its row writes typed text and the uploaded photo URL back into
 * that bean. STATE is set only by StatePopup, and the year text only at start or by YearPopup,
 * which opens from YearConfirmPopup. A successful submit clears the asset, the status and the
 * notes but keeps the year.
 */
package com.melbedex.assetmanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.ShuoMingBean;
import com.melbedex.assetmanagement.base.ZiChanZhuangTaiBean;
import com.melbedex.assetmanagement.util.ActionSheetDialog;
import com.melbedex.assetmanagement.util.Common;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.GsonUtil;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.ToastUtils;
import com.melbedex.assetmanagement.util.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 *  资产盘点
 */

public class AssetExamActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView1;

    /**
     * Holds the scanned asset. onActivityResult clears it before adding, so it has at most one
     * entry, and submit sends entry 0's ID as PARENT_ID. While it is empty, submit only shows a
     * toast.
     */
    List<AssetBean.VarList> queren = new ArrayList<>();
    /**
     * The four check statuses offered by StatePopup, built once in initView. The chosen entry's id
     * becomes STATE and is sent both on the request and on every note.
     */
    List<ZiChanZhuangTaiBean> panchazhuangtai = new ArrayList<>();
    /**
     * Year strings offered by YearPopup. If initView runs in year Y, this holds "Y", "Y-1" and
     * "Y-2" in that order.
     */
    List<String> years = new ArrayList<>();
    /**
     * Status id picked in StatePopup. It is null until a choice is made, and submit will not
     * send while it is null. It is cleared again after a successful submit.
     */
    String STATE = null;
    /**
     * Shows the chosen check status name. Tapping it opens StatePopup, and a successful submit
     * empties it.
     */
    TextView zhuangtai;
    @BindView(R.id.button)
    Button button;

    /**
     * Note list view, looked up in setAdapter by the same id as mRecyclerView1. It shows the asset
     * header above the note rows of mAdapter2.
     */
    RecyclerView mRecyclerView2;
    TextView bianma, zhuangtai1, fenlei, mingcheng, pingpai, gongsi, guishugongsi;
    /**
     * Note beans that submit validates and sends as JSON. Each bean sits at index p - 1 here and
     * at adapter row p, because row 0 is the header. Rows write NOTE and URL back through that
     * offset. The add button caps it at six entries.
     */
    List<ShuoMingBean> list = new ArrayList<>();
    /**
     * Current calendar year, read in initView before setAdapter so that shijian can start with it.
     */
    int year;
    /**
     * Selected year text, which submit sends as YEAR_DATE. It starts as year and is replaced only
     * by a tap in YearPopup.
     */
    TextView shijian;
    /**
     * Header placeholder shown while no asset is loaded. It swaps visibility with card_bag_details
     * when a scan succeeds and again when a submit succeeds.
     */
    LinearLayout empty;
    RelativeLayout card_bag_details;

    /**
     * Builds the fixed status and year lists, then wires the back, list and submit controls. year
     * must be set before setAdapter runs, because setAdapter writes it into shijian.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //正常、建议更换、有磨损、损坏
        ZiChanZhuangTaiBean ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("正常");
        ziChanZhuangTaiBean.setId("0");
        panchazhuangtai.add(ziChanZhuangTaiBean);
        ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("建议更换");
        ziChanZhuangTaiBean.setId("1");
        panchazhuangtai.add(ziChanZhuangTaiBean);
        ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("有磨损");
        ziChanZhuangTaiBean.setId("2");
        panchazhuangtai.add(ziChanZhuangTaiBean);
        ziChanZhuangTaiBean = new ZiChanZhuangTaiBean();
        ziChanZhuangTaiBean.setName("损坏");
        // The fourth choice carries id "4", not "3". StatePopup copies whatever id is set here
        // into STATE unchanged.
        ziChanZhuangTaiBean.setId("4");
        panchazhuangtai.add(ziChanZhuangTaiBean);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Adds the current year and the two before it, newest first, as strings.
        for (int i = 0; i < 3; i++) {
            years.add(year - i + "");
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setAdapter();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Checks, in order, that an asset is loaded, a status is chosen, and every note has text and
     * an uploaded photo URL. The first failed check shows a toast and nothing is sent. Otherwise
     * it posts the status, the stored token, the year, the asset id and, when notes exist, the
     * notes as JSON.
     */
    private void submit() {
        HttpParams params = new HttpParams();
        if (queren.size() == 0) {
            ToastUtils.showShort("请先添加资产");
            return;
        }
        if (STATE == null) {
            ToastUtils.showShort("请选择盘查状态");
            return;
        }
        params.put("STATE", STATE);
        // Each note is stamped with STATE before it is checked, so an early return leaves the
        // earlier notes already stamped. Example: with three notes and a null URL on the second,
        // indexes 0 and 1 get STATE and the loop returns at index 1.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSTATE(STATE);
                // NOTE stays null until NoteWatcher writes to it. After text is typed and then
                // deleted, it holds an empty string, which passes this check.
                if (list.get(i).getNOTE() == null) {
                    ToastUtils.showShort("请输入说明备注");
                    return;
                }
                // URL is set only by a successful upload reply, so a photo whose upload failed or
                // has not answered yet stops submit here.
                if (list.get(i).getURL() == null) {
                    ToastUtils.showShort("请选择说明图片");
                    return;
                }
            }
        }
        // CREATE_BY carries the value stored under SP_KEY_TOKEN in SPUtil.
        params.put("CREATE_BY", SPUtil.getString("SP_KEY_TOKEN"));
        params.put("YEAR_DATE", shijian.getText().toString().trim());
        params.put("PARENT_ID", queren.get(0).getID());
        // The list parameter is left out entirely when there are no notes.
        if (list.size() > 0)
            params.put("list", GsonUtil.GsonString(list));
        Log.e("SSSS", GsonUtil.GsonString(list));
        // OkGo posts asynchronously and hands the body to onSuccess. A reply whose result is not
        // "success", or a body that is not JSON, changes nothing and shows no message.
        OkGo.<String>post(InfoUtils.getURL() + "app/materielpachaAdd")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On success the screen returns to its empty state: the status and its
                            // label are cleared, the header placeholder is shown, and the asset
                            // and notes are removed.
                            if (jsonObject.optString("result").equals("success")) {
                                ToastUtils.showShort("盘点资产成功");
                                STATE = null;
                                zhuangtai.setText(null);
                                empty.setVisibility(View.VISIBLE);
                                card_bag_details.setVisibility(View.GONE);
                                queren.clear();
                                list.clear();
                                // Each gets its own fresh list, as at the start, so an added note
                                // is not held twice. The selected year in shijian is kept.
                                list = new ArrayList<>();
                                mAdapter2.setNewData(new ArrayList<>());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Note adapter with the asset header view at row 0. Its row at position p shows list entry p -
     * 1.
     */
    private CommonRecyclerAdapter<ShuoMingBean> mAdapter2;

    @Override
    protected void initData() {

    }

    /**
     * Creates the note adapter, attaches the header, finds the activity's views, and wires the
     * scan, add-note, status and year buttons. It must run before any click or scan result,
     * because those handlers use the views found here.
     */
    private void setAdapter() {
        mAdapter2 = new CommonRecyclerAdapter<ShuoMingBean>() {
            // Binds one note row. Its listeners capture this call's position and dataBean and
            // index list by position - 1, since position 0 is the header. The label shows position
            // itself, so the first note reads as item 1.
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, ShuoMingBean dataBean) {
                // Holders are kept out of the recycle pool, so each one keeps the listeners set at
                // its last bind.
                holder.setIsRecyclable(false);
                ImageView zhaopian = holder.getView(R.id.zhaopian);
                EditText beizhu = holder.getView(R.id.beizhu);
                ImageView guanbi = holder.getView(R.id.guanbi);
                TextView shuliang = holder.getView(R.id.shuliang);
                shuliang.setText("第" + position + "条");
                // Text, image and listeners are set only when IsNull reports the bean as not
                // empty.
                if (IsNull.isNotNullOrEmpty(dataBean)) {
                    holder.setText(R.id.beizhu, dataBean.getNOTE());
                    // A row with an uploaded URL shows that image with the close icon and ignores
                    // taps on the photo. Otherwise the photo takes taps and the icon is hidden.
                    if (dataBean.getURL() != null) {
                        holder.setImageByUrl(R.id.zhaopian, dataBean.getURL());
                        holder.setVisible(R.id.guanbi, true);
                        zhaopian.setClickable(false);
                    } else {
                        zhaopian.setClickable(true);
                        holder.setVisible(R.id.guanbi, false);
                    }

                    // The close icon drops the URL of this row's bean in list and restores the
                    // add-photo image. submit will then ask for a photo again.
                    guanbi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            list.get(position - 1).setURL(null);
                            zhaopian.setImageResource(R.mipmap.tupiantianjia);
                            zhaopian.setClickable(true);
                            guanbi.setVisibility(View.GONE);
                        }
                    });
                    // A watcher is attached only while the note field has focus. noteWatcher is
                    // one field shared by all rows, and the watcher created on focus gain is the
                    // one removed on focus loss.
                    beizhu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if (b) {
                                Log.e("pppp", position + "");
                                noteWatcher = new NoteWatcher(holder, position);
                                beizhu.addTextChangedListener(noteWatcher);
                            } else {
                                beizhu.removeTextChangedListener(noteWatcher);
                            }
                        }
                    });
                    // Tapping the photo opens a sheet with gallery and camera choices, but only
                    // while the bean's file path is null.
                    zhaopian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dataBean.getFilepath() == null) {
                                new ActionSheetDialog(AssetExamActivity.this)
                                        .builder()
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(true)
                                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        // Gallery route: one image is picked from the system
                                                        // gallery, compressed by Luban, then previewed and
                                                        // uploaded.
                                                        PictureSelector.create(AssetExamActivity.this)
                                                                .openSystemGallery(SelectMimeType.ofImage())
                                                                .setSelectionMode(SelectModeConfig.SINGLE)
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
                                                                                        // After compression the path goes back to
                                                                                        // PictureSelector. The close icon and a preview
                                                                                        // appear at once, and the file is posted as FIMG, so
                                                                                        // the preview is shown before the upload has
                                                                                        // answered.
                                                                                        if (call != null) {
                                                                                            call.onCallback(source, compressFile.getAbsolutePath());
                                                                                            Log.e("LLLL", compressFile.getAbsolutePath());
                                                                                            guanbi.setVisibility(View.VISIBLE);
                                                                                            Glide.with(AssetExamActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                                            OkGo.<String>post(InfoUtils.getURL() + "app/materielOssVideoUp")
                                                                                                    .params("FIMG", new File(compressFile.getAbsolutePath()))
                                                                                                    .execute(new StringCallback() {
                                                                                                        @Override
                                                                                                        public void onSuccess(String s, Call call, Response response) {
                                                                                                            try {
                                                                                                                JSONObject jsonObject = new JSONObject(s);
                                                                                                                // A flag of "0" marks a good upload. The returned
                                                                                                                // url is stored on the bean, which is the value
                                                                                                                // submit checks, and the photo stops taking taps.
                                                                                                                // Any other flag leaves URL null while the preview
                                                                                                                // stays visible.
                                                                                                                if (jsonObject.optString("flag").equals("0")) {
                                                                                                                    zhaopian.setClickable(false);
                                                                                                                    dataBean.setURL(jsonObject.optString("url"));
                                                                                                                }
                                                                                                            } catch (JSONException e) {
                                                                                                                e.printStackTrace();
                                                                                                            }
                                                                                                        }
                                                                                                    });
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
                                                                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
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
                                                // Camera route: the same compression, preview and
                                                // upload as the gallery route. Only the capture
                                                // source and the result listener differ.
                                                PictureSelector.create(AssetExamActivity.this)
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
                                                                                    Glide.with(AssetExamActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                                    guanbi.setVisibility(View.VISIBLE);
                                                                                    OkGo.<String>post(InfoUtils.getURL() + "app/materielOssVideoUp")
                                                                                            .params("FIMG", new File(compressFile.getAbsolutePath()))
                                                                                            .execute(new StringCallback() {
                                                                                                @Override
                                                                                                public void onSuccess(String s, Call call, Response response) {
                                                                                                    try {
                                                                                                        JSONObject jsonObject = new JSONObject(s);
                                                                                                        // Same rule as the gallery route: only a flag of "0"
                                                                                                        // stores the url that submit requires.
                                                                                                        if (jsonObject.optString("flag").equals("0")) {
                                                                                                            zhaopian.setClickable(false);
                                                                                                            dataBean.setURL(jsonObject.optString("url"));
                                                                                                        }
                                                                                                    } catch (JSONException e) {
                                                                                                        e.printStackTrace();
                                                                                                    }
                                                                                                }
                                                                                            });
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

                    // Delete removes the same index from list and from the adapter, then refreshes
                    // all rows. The rebinding gives each row a new label and new listeners with
                    // the shifted positions.
                    holder.setOnClickListener(R.id.shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            list.remove(position - 1);
                            mAdapter2.remove(position - 1);
                            mAdapter2.notifyDataSetChanged();
                        }
                    });
                }

            }

            @Override
            public int setLayoutId(int type) {
                return R.layout.item_shuoming;
            }
        };
        Button saomiao = findViewById(R.id.button1);
        Button shuoming = findViewById(R.id.button2);
        mRecyclerView2 = findViewById(R.id.mRecyclerView);
        // The header layout holds the empty placeholder and the asset card. Its views are found
        // through view rather than the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.ll9, null);
        mAdapter2.setHeaderView(view);
        empty = view.findViewById(R.id.empty);
        card_bag_details = view.findViewById(R.id.card_bag_details);
        bianma = view.findViewById(R.id.bianma);
        zhuangtai1 = view.findViewById(R.id.zhuangtai1);
        fenlei = view.findViewById(R.id.fenlei);
        mingcheng = view.findViewById(R.id.mingcheng);
        pingpai = view.findViewById(R.id.pingpai);
        gongsi = view.findViewById(R.id.gongsi);
        guishugongsi = view.findViewById(R.id.guishugongsi);


        // zhuangtai and shijian are found on the activity layout, outside the list.
        zhuangtai = findViewById(R.id.zhuangtai);
        shijian = findViewById(R.id.shijian);
        shijian.setText(year + "");

        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView2, RecyclerView.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView2, 1, Common.getColor(R.color.common_bg));
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView2.setFocusableInTouchMode(false);

        saomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission, a toast is shown when a rationale is due, and the
                // permission is requested with code 11003. The scanner opens only when permission
                // is already held, using code 11002, which onActivityResult matches.
                if (ContextCompat.checkSelfPermission(AssetExamActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AssetExamActivity.this, Manifest.permission.CAMERA)) {
                        Toast.makeText(AssetExamActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(AssetExamActivity.this, new String[]{Manifest.permission.CAMERA}, 11003);
                } else {
                    Intent intent = new Intent(AssetExamActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 11002);
                }

            }
        });

        shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new empty bean is added to both list and the adapter, up to six notes. A
                // seventh tap shows a toast instead.
                if (list.size() < 6) {
                    ShuoMingBean shuoMingBean = new ShuoMingBean();
                    list.add(shuoMingBean);
                    mAdapter2.addData(shuoMingBean);
                } else {
                    ToastUtils.showShort("最多添加6条");
                }
            }
        });

        zhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StatePopup lists panchazhuangtai and, on a tap, sets STATE and this label.
                new XPopup.Builder(AssetExamActivity.this)
                        .asCustom(new StatePopup(AssetExamActivity.this, panchazhuangtai))
                        .show();
            }
        });
        shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The year choice goes through YearConfirmPopup first. Only its second button
                // opens YearPopup.
                new XPopup.Builder(AssetExamActivity.this)
                        .asCustom(new YearConfirmPopup(AssetExamActivity.this))
                        .show();
            }
        });

    }

    /**
     * Handles a successful scan. The scanned text is read as a URI, and its D query parameter is
     * posted as ID to fetch that asset (none for a text that is no hierarchical URI).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results with RESULT_OK are handled, so a cancelled scan leaves the loaded
        // asset as it was.
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("qr_scan_result");
            Uri url = Uri.parse(result);
            // getQueryParameter throws on an opaque URI, so such text posts a null ID instead.
            // Example: text ending in ?D=57 posts ID 57, and text without a D parameter posts
            // null.
            String D = url.isHierarchical() ? url.getQueryParameter("D") : null;
            OkGo.<String>post(InfoUtils.getURL() + "app/materelgoedit")
                    .params("ID", D)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // On success, pd is read into a single asset that replaces any
                                // earlier one, and the header card replaces the placeholder.
                                if (jsonObject.optString("result").equals("success")) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("pd");
                                    AssetBean.VarList varList = new Gson().fromJson(jsonObject1.toString(), AssetBean.VarList.class);
                                    queren.clear();
                                    queren.add(varList);
                                    if (queren.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                        card_bag_details.setVisibility(View.VISIBLE);
                                        // These header fields come straight from the asset.
                                        // zhuangtai1 is styled below by the asset's own STATE, a
                                        // code set separate from the check status ids. A code
                                        // outside "0" to "7" leaves zhuangtai1 as the previous
                                        // asset left it.
                                        bianma.setText("资产编码：" + queren.get(0).getCODE());
                                        fenlei.setText(queren.get(0).getTypeName());
                                        mingcheng.setText(queren.get(0).getNAME());
                                        pingpai.setText(queren.get(0).getMANU());
                                        gongsi.setText(queren.get(0).getCompanyName());
                                        guishugongsi.setText(queren.get(0).getGsCompanyName());
                                        // Asset STATE codes "0" to "7" each map to a label, a text
                                        // color and a border drawable.
                                        if (queren.get(0).getSTATE().equals("0")) {
                                            zhuangtai1.setText("正常");
                                            zhuangtai1.setTextColor(Color.parseColor("#65C466"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_liubian);
                                        } else if (queren.get(0).getSTATE().equals("1")) {
                                            zhuangtai1.setText("已领用");
                                            zhuangtai1.setTextColor(Color.parseColor("#FDBA4A"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_huangbian);
                                        } else if (queren.get(0).getSTATE().equals("2")) {
                                            zhuangtai1.setText("已归还");
                                            zhuangtai1.setTextColor(Color.parseColor("#BF82F4"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_zibian);
                                        } else if (queren.get(0).getSTATE().equals("3")) {
                                            zhuangtai1.setText("维护中");
                                            zhuangtai1.setTextColor(Color.parseColor("#81D4FA"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_fenbian);
                                        } else if (queren.get(0).getSTATE().equals("4")) {
                                            zhuangtai1.setText("已报废");
                                            zhuangtai1.setTextColor(Color.parseColor("#F44336"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_hongbian);
                                        } else if (queren.get(0).getSTATE().equals("5")) {
                                            zhuangtai1.setText("已借调");
                                            zhuangtai1.setTextColor(Color.parseColor("#ffff8800"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_juanse);
                                        } else if (queren.get(0).getSTATE().equals("6")) {
                                            zhuangtai1.setText("已租出");
                                            zhuangtai1.setTextColor(Color.parseColor("#cc66ff"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_danhuangse);
                                        } else if (queren.get(0).getSTATE().equals("7")) {
                                            zhuangtai1.setText("已申请报废");
                                            zhuangtai1.setTextColor(Color.parseColor("#A68064"));
                                            zhuangtai1.setBackgroundResource(R.drawable.shape_qianfen);
                                        }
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
     * Watcher of the note field that currently has focus. The focus listener in onBind sets it and
     * detaches it.
     */
    NoteWatcher noteWatcher;

    /**
     * Writes the typed text of one note row into its entry in list. position is the adapter
     * position it was created with, so the index it writes is position - 1.
     */
    class NoteWatcher implements TextWatcher {
        private RecyclerViewHolder mHolder;
        int position;

        public NoteWatcher(RecyclerViewHolder holder, int position) {
            mHolder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Runs after every edit, so the bean always holds the field's whole current text, which
         * becomes an empty string once the field is cleared.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            Log.e("KKK", position + "");
            list.get(position - 1).setNOTE(editable.toString());
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_asset_exam;
    }

    /**
     * Centered popup listing check statuses. A tap shows the name in zhuangtai, sets the
     * activity's STATE to that entry's id, and closes the popup.
     */
    public class StatePopup extends CenterPopupView {
        List<ZiChanZhuangTaiBean> dataBeans;
        RecyclerView mRecyclerView;
        Context context;
        private CommonRecyclerAdapter<ZiChanZhuangTaiBean> mAdapter;

        public StatePopup(Context context, List<ZiChanZhuangTaiBean> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

        /**
         * Finds the list in the popup layout, builds its adapter, and shows dataBeans.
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
            // item_chang must contain the mRecyclerView id that onCreate looks up.
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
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
                protected void onBind(RecyclerViewHolder holder, int position, ZiChanZhuangTaiBean dataBean) {
                    holder.setText(R.id.text1, dataBean.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zhuangtai.setText(dataBean.getName());
                            STATE = dataBean.getId();
                            dismiss();
                        }
                    });
                    // The last row hides its divider view.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }

                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetExamActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * The same list popup as StatePopup, over year strings. A tap writes the year into shijian,
     * which submit later sends as YEAR_DATE.
     */
    public class YearPopup extends CenterPopupView {
        List<String> dataBeans;
        RecyclerView mRecyclerView;
        Context context;
        private CommonRecyclerAdapter<String> mAdapter;

        public YearPopup(Context context, List<String> dataBeans) {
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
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
            mAdapter = new CommonRecyclerAdapter<String>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, String dataBean) {
                    holder.setText(R.id.text1, dataBean);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shijian.setText(dataBean);
                            dismiss();
                        }
                    });
                    // The last year row hides its divider view.
                    if (position == dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    }
                }

                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(AssetExamActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Prompt shown before the year list. Its first button only closes it, and its second closes it
     * and then opens YearPopup over years.
     */
    public class YearConfirmPopup extends CenterPopupView {
        Context context;
        Button button, button2;

        public YearConfirmPopup(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            button = findViewById(R.id.button);
            button2 = findViewById(R.id.button2);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The prompt is dismissed first, then a new YearPopup is built and shown.
                    dismiss();
                    new XPopup.Builder(AssetExamActivity.this)
                            .asCustom(new YearPopup(AssetExamActivity.this, years))
                            .show();
                }
            });

        }

        @Override
        protected int getImplLayoutId() {
            // tishipop must contain the button and button2 ids that onCreate looks up.
            return R.layout.tishipop;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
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

/*
 * Shows one record passed in the launching intent and lets the user add a title, a note and one
 * picture from the gallery or camera, then sends them to the server. initView reads PARENT_ID and
 * item from the intent, fills the read-only views and wires the click handlers, which share the
 * fields filepath and params. A picked picture is compressed with Luban and its path lands in
 * filepath; the guanbi icon clears it again. The submit button checks title, note and picture in
 * that order, builds params and only then calls submit, which uploads the file and, if that
 * succeeds, posts params plus the returned picture URL before closing the screen.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.Zichanpanchabean;
import com.melbedex.assetmanagement.util.ActionSheetDialog;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ZichanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.zhaopian)
    ImageView zhaopian;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.button)
    Button button;
    /**
     * Record taken from the intent extra "item"; its YEAR_DATE, STATE and ID are sent back
     * unchanged with the submission.
     */
    Zichanpanchabean.VarList item;
    /**
     * Absolute path of the compressed picture, or null when none is attached. Both the picture
     * click handler and the submit check test for null, so every path that removes the picture
     * must reset this field.
     */
    String filepath = null;
    /**
     * Read once from the intent and sent as the PARENT_ID parameter.
     */
    String PARENT_ID = null;
    /**
     * Filled by the submit button's click handler before submit() runs. submit() adds URL to this
     * same object, so submit() depends on that handler having built it first.
     */
    HttpParams params;
    /**
     * Picture URL from the upload response, kept after it is copied into params.
     */
    String url;
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_zichan_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are read here, and item's getters are used immediately below, so the
        // launching intent has to supply "item".
        PARENT_ID = getIntent().getStringExtra("PARENT_ID");
        item = (Zichanpanchabean.VarList) getIntent().getSerializableExtra("item");

        // Maps the STATE code to one of five fixed labels; for example "3" reaches the fourth
        // branch. Any other code leaves zhuangtai with the text it has in the layout.
        if (item.getSTATE().equals("0")) {
            zhuangtai.setText("正常");
        } else if (item.getSTATE().equals("1")) {
            zhuangtai.setText("建议更换");
        } else if (item.getSTATE().equals("2")) {
            zhuangtai.setText("有磨损");
        } else if (item.getSTATE().equals("3")) {
            zhuangtai.setText("丢失");
        } else if (item.getSTATE().equals("4")) {
            zhuangtai.setText("损坏");
        }

        shijian.setText(item.getYEAR_DATE());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Removes the attached picture: restores the placeholder image, makes zhaopian clickable
        // again and hides this icon. Setting filepath to null makes the submit check fail until a
        // new picture arrives.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhaopian.setImageResource(R.mipmap.tupiantianjia);
                zhaopian.setClickable(true);
                guanbi.setVisibility(View.GONE);
                filepath = null;
            }
        });
        // Checks title, then note, then picture; the first empty one shows a toast and stops, so
        // at most one message appears per tap. params is rebuilt on every tap, so a URL left from
        // an earlier failed attempt is not carried into the new request.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PPP", "ASASDA");
                params = new HttpParams();
                Log.e("PARENT_ID",PARENT_ID);
                params.put("YEAR_DATE", item.getYEAR_DATE());
                params.put("STATE", item.getSTATE());
                // CREATE_BY carries whatever SPUtil has stored under SP_KEY_TOKEN.
                params.put("CREATE_BY", SPUtil.getString("SP_KEY_TOKEN"));
                params.put("PARENT_ID", PARENT_ID);
                params.put("PANCHA_ID", item.getID());
                // Because of trim(), input made only of spaces counts as empty, and the trimmed
                // text is what gets sent.
                if (biaoti.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ZichanDetailActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                } else {
                    params.put("TITLE", biaoti.getText().toString().trim());
                    if (beizhu.getText().toString().trim().isEmpty()) {
                        Toast.makeText(ZichanDetailActivity.this, "请输入备注", Toast.LENGTH_SHORT).show();
                    } else {
                        params.put("NOTE", beizhu.getText().toString().trim());
                        if (filepath == null) {
                            Toast.makeText(ZichanDetailActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                        } else {
                            submit();

                        }
                    }
                }

            }
        });

        // The picker opens only while no picture is attached. After a pick zhaopian is also made
        // unclickable, so guanbi has to be used before another picture can be chosen.
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filepath == null) {
                    // Action sheet with two items, system gallery or camera; both select a single
                    // image and compress it through the same kind of Luban engine.
                    new ActionSheetDialog(ZichanDetailActivity.this).builder().setCancelable(true)
                            .setCanceledOnTouchOutside(true).addSheetItem("相册",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    PictureSelector.create(ZichanDetailActivity.this)
                                            .openSystemGallery(SelectMimeType.ofImage())
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Luban compresses each source; ignoreBy(100) leaves
                                                    // files under about 100 KB uncompressed. The
                                                    // resulting path is handed back to the selector
                                                    // through call and also stored in this activity.
                                                    Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(String source, File compressFile) {
                                                            // The picture state is updated only when the
                                                            // selector supplied a callback; with a null call the
                                                            // compressed file is not attached.
                                                            if (null != call) {
                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                                Log.e("LLLL", compressFile.getAbsolutePath());
                                                                // This is where filepath gets its value. The result
                                                                // listener below does not read the pick, so this
                                                                // callback is the only source of the attached path.
                                                                filepath = (compressFile.getAbsolutePath());
                                                                guanbi.setVisibility(View.VISIBLE);
                                                                Glide.with(ZichanDetailActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                // Made unclickable so another tap cannot replace the
                                                                // picture without clearing it through guanbi first.
                                                                zhaopian.setClickable(false);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String source, Throwable e) {
                                                            // On failure the selector receives null for this
                                                            // source and filepath keeps its previous value,
                                                            // which is null here because picking is offered only
                                                            // while it is null.
                                                            if (null != call) call.onCallback(source, null);
                                                        }
                                                    }).launch();
                                                }
                                            }).forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                // Gallery results are not used; the attached picture
                                                // comes from the compression callback above.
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
                                    // Camera route with the same compression handling as the
                                    // gallery, but finished through forResult instead of
                                    // forSystemResult.
                                    PictureSelector.create(ZichanDetailActivity.this)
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
                                                            if (null != call) {
                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                                Log.e("LLLL", compressFile.getAbsolutePath());
                                                                filepath = (compressFile.getAbsolutePath());
                                                                guanbi.setVisibility(View.VISIBLE);
                                                                Glide.with(ZichanDetailActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                zhaopian.setClickable(false);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String source, Throwable e) {
                                                            if (null != call) call.onCallback(source, null);
                                                        }
                                                    }).launch();
                                                }
                                            }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    // Only logs the first item's real path; the attached
                                                    // picture is still set by the compression callback.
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
    }

    // Uploads the picture first, then submits the record with the returned picture URL.
    private void submit() {
        // Sends the compressed file as the multipart field FIMG. A "flag" of "0" in the JSON reply
        // marks success and carries "url"; any other flag stops here without a message, and a
        // reply that is not JSON is only printed.
        OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp").params("FIMG", new File(filepath)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optString("flag").equals("0")) {

                        url = object.optString("url");
                        // Adds the uploaded picture's URL to the fields collected by the button
                        // handler, so the record refers to that picture.
                        params.put("URL", url);
                        // Second request posts every collected field. Only a "result" of "success"
                        // shows the toast and closes the activity; otherwise the screen stays
                        // open, and tapping submit again uploads the picture again.
                        OkGo.post(InfoUtils.getURL() + "app/materielpachaPcMsAdd").params(params).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    if (object.optString("result").equals("success")) {
                                        ToastUtils.showShort("新增盘查详情成功");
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
}

/*
 * Screen where a repair amount and one image are collected and sent for a maintenance record
 * identified by intent extras. The image comes from the system gallery or the camera through
 * PictureSelector, is compressed with Luban, and the compressed file path is kept in filepath,
 * which also decides whether the picker can open again. Submitting uploads that file first and,
 * only after the server answers with flag "0", posts the returned url together with the amount and
 * the extras to the update endpoint. A successful update closes the screen. The views are filled
 * by WeiXiuPingJuActivity_ViewBinding.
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
import com.melbedex.assetmanagement.util.ActionSheetDialog;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Single-image repair submission screen; its state is the chosen image path, the uploaded image
 * url and three values passed in by the caller.
 */
public class WeiXiuPingJuActivity extends BaseActivity
{
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Amount field; its text is read both for the empty check and, later, inside the upload
     * callback when the update is built.
     */
    @BindView(R.id.jiage)
    EditText jiage;

    @BindView(R.id.button)
    Button button;

    /**
     * Shows the placeholder or the chosen image; tapping it opens the source picker only while no
     * image is held.
     */
    @BindView(R.id.zhaopian)
    ImageView zhaopian;

    /**
     * Remove control, visible only while an image is held.
     */
    @BindView(R.id.guanbi)
    ImageView guanbi;


    /**
     * Absolute path of the compressed image; null means no image is chosen, which keeps the picker
     * available and makes submit refuse to send.
     */
    String filepath=null;
    /**
     * Server url returned by the upload, set just before the update request that sends it.
     */
    String url=null;

    /**
     * Record values taken from the launching intent and forwarded unchanged as ID,
     * MAINTENANCE_STATE and PARENT_ID; getStringExtra gives null for any extra the caller did not
     * set.
     */
    String id;
    String MAINTENANCE_STATE;
    String PARENT_ID;


    @Override
    protected void initView(Bundle savedInstanceState)
    {
        id=getIntent().getStringExtra("id");
        MAINTENANCE_STATE=getIntent().getStringExtra("MAINTENANCE_STATE");
        PARENT_ID=getIntent().getStringExtra("PARENT_ID");

        iv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                submit();
            }
        });

        // Returns the screen to its no-image state: placeholder shown, picker tappable again,
        // remove control hidden and both stored values cleared, so the next submit asks for an
        // image.
        guanbi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                zhaopian.setImageResource(R.mipmap.tupiantianjia);
                zhaopian.setClickable(true);
                guanbi.setVisibility(View.GONE);
                filepath=null;
                url=null;
            }
        });



        zhaopian.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Guard against opening the picker while an image is already held; zhaopian is
                // also made unclickable after a successful compression.
                if(filepath==null)
                {
                    new ActionSheetDialog(WeiXiuPingJuActivity.this)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener()
                                    {
                                        @Override
                                        public void onClick(int which)
                                        {

                                            // Gallery entry: opens the system gallery for a single
                                            // image; the result is taken from the compression
                                            // engine below, not from the empty result callback.
                                            PictureSelector.create(WeiXiuPingJuActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCompressEngine(new CompressFileEngine()
                                                    {
                                                        @Override
                                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                            // Luban compresses the picked files; ignoreBy(100)
                                                            // sets its size threshold in kilobytes, below which
                                                            // a file is passed through uncompressed.
                                                            Luban.with(context)
                                                                    .load(source)
                                                                    .ignoreBy(100)
                                                                    .setCompressListener(new OnNewCompressListener() {
                                                                        @Override
                                                                        public void onStart() {

                                                                        }
                                                                        @Override
                                                                        public void onSuccess(String source, File compressFile) {
                                                                            // All screen updates sit inside this check, so they
                                                                            // happen only when PictureSelector supplied a result
                                                                            // listener.
                                                                            if (call != null) {
                                                                                // Reports the original-to-compressed path pair back
                                                                                // to PictureSelector before the screen uses the
                                                                                // compressed file.
                                                                                call.onCallback(source, compressFile.getAbsolutePath());

                                                                                Log.e("LLLL",compressFile.getAbsolutePath());
                                                                                // Storing the path is what switches the screen into
                                                                                // the image-held state and lets submit proceed.
                                                                                filepath=compressFile.getAbsolutePath();
                                                                                guanbi.setVisibility(View.VISIBLE);
                                                                                Glide.with(WeiXiuPingJuActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
                                                                                zhaopian.setClickable(false);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(String source, Throwable e) {
                                                                            if (call != null) {
                                                                                // A null path tells PictureSelector this source has
                                                                                // no compressed file; filepath is left unchanged, so
                                                                                // the screen stays in its no-image state.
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
                                    new ActionSheetDialog.OnSheetItemClickListener()
                                    {
                                        @Override
                                        public void onClick(int which)
                                        {
                                            // Camera entry: same compression and screen update as
                                            // the gallery entry, so a change to one path should be
                                            // made in the other as well.
                                            PictureSelector.create(WeiXiuPingJuActivity.this)
                                                    .openCamera(SelectMimeType.ofImage())
                                                    .setCompressEngine(new CompressFileEngine()
                                                    {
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

                                                                                Log.e("LLLL",compressFile.getAbsolutePath());
                                                                                filepath=compressFile.getAbsolutePath();
                                                                                guanbi.setVisibility(View.VISIBLE);
                                                                                Glide.with(WeiXiuPingJuActivity.this).load(compressFile.getAbsolutePath()).into(zhaopian);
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
    }

    /**
     * Validates, then chains two requests: the image upload, and inside its success callback the
     * maintenance update that needs the uploaded url.
     */
    private void submit()
    {

        // Only emptiness is checked; the text goes to the server as typed in AMOUNT.
        if(jiage.getText().toString().isEmpty())
        {
            ToastUtils.showShort("请输入维修金额");
            return ;
        }


        // Without a held image nothing is sent and a prompt is shown instead.
        if(filepath!=null)
        {
            // Multipart upload of the compressed file under the FIMG field to a path under
            // InfoUtils.getURL().
            OkGo.post(InfoUtils.getURL() + "app/materielOssVideoUp")
                    .params("FIMG",new File(filepath))

                    .execute(new StringCallback()
                    {
                        @Override
                        public void onSuccess(String s, Call call, Response response)
                        {

                            try
                            {
                                JSONObject jsonObject1=new JSONObject(s);
                                // optString returns an empty string for a missing key, so the
                                // equals call below cannot fail on null; any value other than "0"
                                // ends the flow here with no message.
                                String flag=jsonObject1.optString("flag");
                                if(flag.equals("0"))
                                {
                                    // The url is read only after a "0" flag and sent straight on
                                    // as URL.
                                    url=jsonObject1.optString("url");
                                    HttpParams params=new HttpParams();
                                    params.put("ID",id);
                                    params.put("URL",url);
                                    params.put("MAINTENANCE_STATE",MAINTENANCE_STATE);
                                    params.put("PARENT_ID",PARENT_ID);
                                    // STATE is always sent as "1" from this screen.
                                    params.put("STATE","1");
                                    // The amount is read when the upload answers, not when submit
                                    // was tapped, so edits made meanwhile are what get sent.
                                    params.put("AMOUNT",jiage.getText().toString());
                                    OkGo.post(InfoUtils.getURL() + "app/materielMaintenanceUpdate")
                                            .params(params)
                                            .execute(new StringCallback()
                                            {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response)
                                                {
                                                    try
                                                    {
                                                        JSONObject jsonObject=new JSONObject(s);
                                                        // Only a result of "success" shows the confirmation
                                                        // and closes the screen; other replies leave it open
                                                        // for another attempt.
                                                        if(jsonObject.optString("result").equals("success"))
                                                        {
                                                            ToastUtils.showShort("资产维修提交成功");
                                                            finish();
                                                        }
                                                    }
                                                    catch (JSONException e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    });
        }
        else
        {
            ToastUtils.showShort("请选择维修凭据");
        }

    }

    /**
     * Nothing is loaded up front; all data arrives through the intent in initView.
     */
    @Override
    protected void initData()
    {

    }

    @Override
    protected int setLayoutContent()
    {
        return R.layout.activity_wei_xiu_ping_ju;
    }
}

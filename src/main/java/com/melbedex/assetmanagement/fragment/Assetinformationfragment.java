/*
 * Shows the details of one asset record in a fragment and lets the user open its photo in a larger
 * popup. The record comes in through the constructor, travels in the fragment arguments, and is
 * read back in initView, which fills most text fields straight from it. Several coded fields are
 * turned into fixed labels here. getData then asks the server for a list of units and fills the
 * two remaining unit fields once the reply arrives. PhotoPopup is the full-size photo viewer that
 * a tap on the thumbnail opens.
 */
package com.melbedex.assetmanagement.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
import com.melbedex.assetmanagement.util.GlideUtil;
import com.melbedex.assetmanagement.util.InfoUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Assetinformationfragment extends BaseFragment {
    @BindView(R.id.fenlei)
    TextView fenlei;
    @BindView(R.id.mingcheng)
    TextView mingcheng;
    @BindView(R.id.bianma)
    TextView bianma;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.laiyuan)
    TextView laiyuan;
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.gouzhitime)
    TextView gouzhitime;
    @BindView(R.id.daoqitime)
    TextView daoqitime;
    @BindView(R.id.guiqitime)
    TextView guiqitime;
    @BindView(R.id.zhaopian)
    ImageView zhaopian;
    @BindView(R.id.shiyebu)
    TextView shiyebu;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.suoshuren)
    TextView suoshuren;
    @BindView(R.id.changshang)
    TextView changshang;
    @BindView(R.id.xiajiadu)
    TextView xiajiadu;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.xianzaijiage)
    TextView xianzaijiage;
    @BindView(R.id.xiajiangjiage)
    TextView xiajiangjiage;
    @BindView(R.id.yongtu)
    TextView yongtu;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.xingtai)
    TextView xingtai;
    @BindView(R.id.guishugongsi)
    TextView guishugongsi;
    @BindView(R.id.guishubumen)
    TextView guishubumen;
    /**
     * Holds the record that every field is filled from; initView sets it again from the arguments
     * before any view reads it.
     */
    private AssetBean.VarList mData;

    public Assetinformationfragment() {
    }

    /**
     * data must not be null, because initView and the getData callback read it without checks.
     * It is kept in the arguments too, so a fragment that the system re-creates reads it back.
     */
    public Assetinformationfragment(AssetBean.VarList data) {
        mData = data;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.assetinformationfragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        // Reading from the arguments rather than the field gives the same record whether the
        // fragment was built with data or re-created by the system through the no-arg constructor.
        mData = (AssetBean.VarList) getArguments().getSerializable("data");
        gongsi.setText(mData.getCompanyName());
        bumen.setText(mData.getDEPARTMENT_NAME());
        suoshuren.setText(mData.getUsername());
        fenlei.setText(mData.getTypeName());
        mingcheng.setText(mData.getNAME());
        bianma.setText(mData.getCODE());
        xinghao.setText(mData.getITEM_MODEL());
        changshang.setText(mData.getMANU());
        guishugongsi.setText(mData.getGsCompanyName());


        // Only the codes "0" to "3" get a label; any other code, or null, leaves laiyuan with
        // whatever text the layout gives it. For example, SOURCE "2" shows the third label.
        if (mData.getSOURCE() != null) {
            if (mData.getSOURCE().equals("0")) {
                laiyuan.setText("新购入");
            } else if (mData.getSOURCE().equals("1")) {
                laiyuan.setText("老物录入");
            } else if (mData.getSOURCE().equals("2")) {
                laiyuan.setText("借用");
            } else if (mData.getSOURCE().equals("3")) {
                laiyuan.setText("租用");
            }
        }

        // Same pattern for codes "1" to "5"; an unknown or null TYPE_NUMBER leaves xingtai
        // untouched.
        if (mData.getTYPE_NUMBER() != null) {
            if (mData.getTYPE_NUMBER().equals("1")) {
                xingtai.setText("房屋、建筑物及附属设施");
            } else if (mData.getTYPE_NUMBER().equals("2")) {
                xingtai.setText("机器、机械和其他生产工具");
            } else if (mData.getTYPE_NUMBER().equals("3")) {
                xingtai.setText("与生产经营活动有关的器具、工具、家具等");
            } else if (mData.getTYPE_NUMBER().equals("4")) {
                xingtai.setText("交通工具");
            } else if (mData.getTYPE_NUMBER().equals("5")) {
                xingtai.setText("电子设备");
            }
        }

        // The +"" turns each value into its String.valueOf form whatever its type, so a null
        // object shows as the word null.
        xiajiadu.setText(mData.getXJD()+"");
        jiage.setText(mData.getPRICE()+"");
        xianzaijiage.setText(mData.getNOW_PRICE()+"");
        xiajiangjiage.setText(mData.getXJ_PRICE()+"");


        // Codes "1" to "4" map to a label; any other value leaves yongtu as it was.
        if (mData.getUSE_TYPE() != null) {
            if (mData.getUSE_TYPE().equals("1")) {
                yongtu.setText("生产经营用固定资产");
            } else if (mData.getUSE_TYPE().equals("2")) {
                yongtu.setText("非生产经营用固定资产");
            } else if (mData.getUSE_TYPE().equals("3")) {
                yongtu.setText("未使用固定资产");
            } else if (mData.getUSE_TYPE().equals("4")) {
                yongtu.setText("不需用固定资产");
            }
        }

        gouzhitime.setText(mData.getPAY_DATE());
        daoqitime.setText(mData.getEND_DATE());
        guiqitime.setText(mData.getGQ_DATE());
        beizhu.setText(mData.getNOTE());
        // If the load fails, ic_error is shown instead. DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk, and the other two options allow memory-cache and
        // network fetches.
        Glide.with(getContext()).load(mData.getURL()).error(R.mipmap.ic_error).apply(new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)).into(zhaopian);
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the same URL full size in PhotoPopup, which closes on a touch
                // outside or through its close button.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new PhotoPopup(getContext(), mData.getURL()))//传递第二个参数值
                        .show();
            }
        });
        // Runs last because its callback compares IDs from mData, which must already be set.
        getData();

    }

    /**
     * Replaced by each server reply and read only inside that reply's callback.
     */
    List<ShiYeBuBean> shiYeBuBeans;

    /**
     * Sends a POST with no parameters and expects a JSON array of units in reply. For each unit,
     * its Dept_ID is checked against both of the record's division IDs. If several units match,
     * the last match wins. If none match, shiyebu and guishubumen keep their layout text.
     */
    @Override
    protected void getData() {
        //获取事业部
        OkGo.post(InfoUtils.getURL() + "app/materielistByParentId")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("KKK", s);
                        // The anonymous TypeToken subclass keeps the generic List<ShiYeBuBean>
                        // type so Gson builds typed elements.
                        shiYeBuBeans = new Gson().fromJson(s, new TypeToken<List<ShiYeBuBean>>() {
                        }.getType());
                        for (int i = 0; i < shiYeBuBeans.size(); i++) {
                            if (mData.getBUSINESS_DIVSION_ID().equals(shiYeBuBeans.get(i).getDept_ID())) {
                                shiyebu.setText(shiYeBuBeans.get(i).getName());
                            }
                            // This is a separate if, not an else, because one unit can be both the
                            // record's division and its owning unit.
                            if (mData.getGSBUSINESS_DIVSION_ID().equals(shiYeBuBeans.get(i).getDept_ID())) {
                                guishubumen.setText(shiYeBuBeans.get(i).getName());
                            }
                        }
                    }

                });
    }

    /**
     * 查看大图
     */
    public class PhotoPopup extends CenterPopupView {
        /**
         * These are null until onCreate looks them up in item_zhaopian.
         */
        ImageView image, guanbi;
        String url;

        /**
         * Only the URL is stored here; the image loads in onCreate, once the layout exists.
         */
        public PhotoPopup(Context context, String urlimage) {
            super(context);
            this.url = urlimage;
        }


        /**
         * Both size overrides return 0, and the other three overrides only hand back the
         * CenterPopupView result.
         */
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

        @Override
        protected void onCreate() {
            // super.onCreate runs first so that the layout from getImplLayoutId is inflated before
            // findViewById.
            super.onCreate();
            image = findViewById(R.id.image);
            guanbi = findViewById(R.id.guanbi);
            // This goes through GlideUtil, not the thumbnail's explicit cache and error options.
            GlideUtil.loadImage(url, image);

            guanbi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only this popup; the fragment behind it stays as it is.
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_zhaopian;
        }

    }
}

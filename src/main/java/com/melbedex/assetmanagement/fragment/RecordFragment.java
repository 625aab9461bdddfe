/*
 * Shows three record lists for one asset, identified by PARENT_ID, each in its own RecyclerView
 * backed by a CommonRecyclerAdapter. initView reads PARENT_ID and builds the three adapters.
 * initData posts PARENT_ID to the lifecycle and BaoFei list endpoints, and onResume posts it to
 * the maintenance list endpoint, so that list reloads every time the fragment returns to the
 * foreground. Each response is parsed with Gson and written into the matching adapter in its
 * callback, so the adapters must exist before any response arrives. PhotoPopup shows the photo of
 * a tapped row in a centered popup.
 */
package com.melbedex.assetmanagement.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.WeiXiuPingJuActivity;
import com.melbedex.assetmanagement.base.BaoFeiBean;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.base.CompanyBean;
import com.melbedex.assetmanagement.base.ShiYongJiluBean;
import com.melbedex.assetmanagement.base.WeiXiuBean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.GlideUtil;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.IsNull;
import com.melbedex.assetmanagement.util.RecyclerEmptyView;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on its superclass chain for mContext, pageNum, total, startActivity helpers and the
 * setLayoutContent, initView, initData and getData hooks it overrides.
 */
public class RecordFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Asset id sent as the PARENT_ID parameter of all three list requests. The one-argument
     * constructor sets it, and initView reads it again from the arguments.
     */
    String PARENT_ID;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;

    @Override
    protected int setLayoutContent() {
        // The layout must contain mRecyclerView, mRecyclerView1 and mRecyclerView2, because the
        // view binding requires all three ids.
        return R.layout.recordfragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        super.initView(savedInstanceState, v);
        // getArguments() is null for an instance built with the no-argument constructor and given
        // no arguments, so this line needs the "PARENT_ID" entry that the other constructor
        // stores.
        PARENT_ID = getArguments().getString("PARENT_ID");
        // The adapters are created here because every request callback below writes into them. A
        // response that reached an adapter field before this point would find it null.
        setAdapter();
        setAdapter1();
        setAdapter2();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the maintenance list is fetched again after the user comes back
        // from WeiXiuPingJuActivity, which the row button starts.
        getData1();

    }

    /**
     * The system uses this constructor when it re-creates the fragment. That instance then depends
     * on the arguments saved from the earlier one.
     */
    public RecordFragment() {
    }

    /** The id is kept in the arguments too, so a fragment that the system re-creates reads it back. */
    public RecordFragment(String parent_id) {
        this.PARENT_ID = parent_id;
        Bundle bundle = new Bundle();
        bundle.putString("PARENT_ID", parent_id);
        setArguments(bundle);
    }

    /**
     * Builds the BaoFei list in mRecyclerView2. Each row maps STATE "0", "1" and "2" and
     * BAOFEI_TYPE "0" and "1" to fixed labels, and sets no label text for any other value.
     */
    private void setAdapter2() {
        mAdapter2 = new CommonRecyclerAdapter<BaoFeiBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, BaoFeiBean.VarList item) {
                // equals is called on getSTATE() directly, so each row needs a non-null STATE.
                if (item.getSTATE().equals("0")) {
                    holder.setText(R.id.zhuangtai, "已申请");
                } else if (item.getSTATE().equals("1")) {
                    holder.setText(R.id.zhuangtai, "已通过");
                } else if (item.getSTATE().equals("2")) {
                    holder.setText(R.id.zhuangtai, "已驳回");
                }

                // BAOFEI_TYPE must also be non-null for the same reason. A type other than "0" or
                // "1" leaves the leixing text unset by this call.
                if (item.getBAOFEI_TYPE().equals("0")) {
                    holder.setText(R.id.leixing, "金额收入");
                } else if (item.getBAOFEI_TYPE().equals("1")) {
                    holder.setText(R.id.leixing, "金额支出");
                }
                holder.setText(R.id.name, item.getUsername());
                holder.setText(R.id.bumen, item.getDEPARTMENT_NAME());
                holder.setText(R.id.gongsi, item.getCompanyName());
                holder.setImageByUrl(R.id.zhaopian, item.getURL());
                holder.setText(R.id.time, item.getCREATE_DATE());
                // Appending "" turns the amount into a String, whatever type getAMOUNT returns.
                holder.setText(R.id.jine, item.getAMOUNT()+"");


                // Tapping the photo opens it enlarged in PhotoPopup. The popup closes on a tap
                // outside it or on its close icon.
                holder.setOnClickListener(R.id.zhaopian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(true)
                                .asCustom(new PhotoPopup(getActivity(), item.getURL()))
                                .show();
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_baofei;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView2, RecyclerView.VERTICAL);
        mRecyclerView2.setAdapter(mAdapter2);
        // Stops the list from taking focus when touched. The same call ends the other two setup
        // methods.
        mRecyclerView2.setFocusableInTouchMode(false);

    }

    /**
     * Adapter for the maintenance list in mRecyclerView1. setAdapter1 creates it and the getData1
     * callback fills it.
     */
    private CommonRecyclerAdapter<WeiXiuBean.VarList> mAdapter1;

    private void setAdapter1() {
        mAdapter1 = new CommonRecyclerAdapter<WeiXiuBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, WeiXiuBean.VarList item) {

                holder.setText(R.id.name, item.getUsername());
                holder.setText(R.id.bumen, item.getDEPARTMENT_NAME());
                holder.setText(R.id.gongsi, item.getCompanyName());
                holder.setText(R.id.time, item.getCREATE_DATE());
                // STATE "1" marks a record whose cost WeiXiuPingJuActivity has entered.
                if (!"1".equals(item.getSTATE())) {
                    // Any STATE other than "1", including null (which "1".equals tolerates), takes
                    // this branch. It shows bottom and button and binds neither amount nor photo.
                    holder.setVisible(R.id.bottom, true);
                    holder.setVisible(R.id.button, true);
                    holder.setGone(R.id.re9, false);
                    holder.setGone(R.id.re10, false);
                } else {
                    holder.setGone(R.id.bottom, false);
                    holder.setGone(R.id.button, false);
                    holder.setText(R.id.amount, item.getAMOUNT()+"");
                    holder.setImageByUrl(R.id.zhaopian, item.getURL());
                    holder.setVisible(R.id.re9, true);
                    holder.setVisible(R.id.re10, true);

                }

                holder.setOnClickListener(R.id.zhaopian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(true)
                                .asCustom(new PhotoPopup(getActivity(), item.getURL()))
                                .show();
                    }
                });

                // Sends the row's ID, MAINTENANCE_STATE and PARENT_ID under these extra keys. When
                // the user returns, onResume calls getData1, which reloads this list.
                holder.setOnClickListener(R.id.button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WeiXiuPingJuActivity.class);
                        intent.putExtra("id", item.getID());
                        intent.putExtra("MAINTENANCE_STATE", item.getMAINTENANCE_STATE());
                        intent.putExtra("PARENT_ID", item.getPARENT_ID());

                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {

                return R.layout.item_weixiu;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView1, RecyclerView.VERTICAL);
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView1.setFocusableInTouchMode(false);

    }

    @Override
    protected void initData() {
        super.initData();
        getData();
        getData2();
    }

    /**
     * Posts PARENT_ID to materielBaoFeiList and parses the whole body as BaoFeiBean. A result
     * other than "success" is shown as a short toast, and the list is left as it was.
     */
    private void getData2() {
        HttpParams params = new HttpParams();
        params.put("PARENT_ID", PARENT_ID);

        OkGo.post(InfoUtils.getURL() + "app/materielBaoFeiList").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BaoFeiBean baoFeiBean = new Gson().fromJson(s, BaoFeiBean.class);
                        String result = baoFeiBean.getResult();
                        if (result.equals("success")) {
                            List<BaoFeiBean.VarList> varList = baoFeiBean.getVarList();
                            // Branches on the value IsNull.isNotNullOrEmpty returns. When it is
                            // false and pageNum is 1, the list goes to setNewData and a "暂无数据!"
                            // empty view is attached. When it is true, the list replaces the
                            // adapter data without any page check.
                            if (!IsNull.isNotNullOrEmpty(varList)) {
                                if (pageNum==1){
                                    mAdapter2.setNewData(varList);

                                    RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                    recyclerEmptyView.setEmptyContent("暂无数据!");

                                    mAdapter2.setEmptyView(recyclerEmptyView);
                                }
                            } else {

                               if (IsNull.isNotNullOrEmpty(varList)){
                                   mAdapter2.setNewData(varList);

                               }
                            }
                        } else {
                            ToastUtils.showShort(result);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getData2, but against materielmaintenanceList with WeiXiuBean, and
     * writes into mAdapter1. Because it runs on every onResume, each resume posts again and each
     * response replaces the rows again.
     */
    private void getData1() {
        HttpParams params = new HttpParams();
        params.put("PARENT_ID", PARENT_ID);

        OkGo.post(InfoUtils.getURL() + "app/materielmaintenanceList").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WeiXiuBean weiXiuBean = new Gson().fromJson(s, WeiXiuBean.class);
                        String result = weiXiuBean.getResult();
                        if (result.equals("success")) {
                            List<WeiXiuBean.VarList> varList = weiXiuBean.getVarList();
                            if (!IsNull.isNotNullOrEmpty(varList)) {
                                if (pageNum==1){
                                    mAdapter1.setNewData(varList);
                                    RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                    recyclerEmptyView.setEmptyContent("暂无数据!");

                                    mAdapter1.setEmptyView(recyclerEmptyView);
                                }
                            } else {

                                if (IsNull.isNotNullOrEmpty(varList)){
                                    mAdapter1.setNewData(varList);

                                }

                            }
                        } else {
                            ToastUtils.showShort(result);
                        }
                    }
                });
    }

    /**
     * Adapter for the lifecycle list in mRecyclerView, filled by getData.
     */
    private CommonRecyclerAdapter<ShiYongJiluBean.VarList> mAdapter;
    /**
     * Adapter for the BaoFei list in mRecyclerView2, filled by getData2.
     */
    private CommonRecyclerAdapter<BaoFeiBean.VarList> mAdapter2;

    /**
     * Builds the lifecycle list. Its rows read the plural getters of ShiYongJiluBean.VarList and
     * map STATE to a label.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<ShiYongJiluBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, ShiYongJiluBean.VarList item) {

                holder.setText(R.id.name, item.getUsernames());
                holder.setText(R.id.bumen, item.getDEPARTMENT_NAMES());
                holder.setText(R.id.gongsi, item.getCompanyNames());
                holder.setText(R.id.time, item.getCREATE_DATE());

                // The chain compares STATE with "0" through "7" in turn. Any value outside that
                // range sets no text on R.id.state, and a null STATE throws.
                if (item.getSTATE().equals("0")) {
                    holder.setText(R.id.state, "正常");

                } else if (item.getSTATE().equals("1")) {
                    holder.setText(R.id.state, "已领用");

                } else if (item.getSTATE().equals("2")) {
                    holder.setText(R.id.state, "已归还");

                } else if (item.getSTATE().equals("3")) {
                    holder.setText(R.id.state, "维护中");

                } else if (item.getSTATE().equals("4")) {
                    holder.setText(R.id.state, "已报废");

                } else if (item.getSTATE().equals("5")) {
                    holder.setText(R.id.state, "已借调");

                } else if (item.getSTATE().equals("6")) {
                    holder.setText(R.id.state, "已租出");

                } else if (item.getSTATE().equals("7")) {
                    holder.setText(R.id.state, "已申请报废");

                }


            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_shiyongjilu;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

    }

    /**
     * Lifecycle list request. Non-empty rows replace the adapter data and attach the "暂无数据!"
     * placeholder only while pageNum is 1.
     */
    @Override
    protected void getData() {
        // Of the three list requests, this is the only one that pages through results.
        HttpParams params = new HttpParams();
        params.put("PARENT_ID", PARENT_ID);

        OkGo.post(InfoUtils.getURL() + "app/materiellifecycleList").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ShiYongJiluBean shiYongJiluBean = new Gson().fromJson(s, ShiYongJiluBean.class);
                        String result = shiYongJiluBean.getResult();

                        if (result.equals("success")) {

                            List<ShiYongJiluBean.VarList> varList = shiYongJiluBean.getVarList();

                            if (!IsNull.isNotNullOrEmpty(varList)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(varList);

                                    RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                                    recyclerEmptyView.setEmptyContent("暂无数据!");

                                    mAdapter.setEmptyView(recyclerEmptyView);
                                }

                            } else {

                                // With pageNum 1 the rows replace the data. Otherwise the rows are
                                // appended only while total exceeds the current row count, and
                                // pageNum then advances. Example: total 25, 10 rows held, pageNum
                                // 2 gives an append, and pageNum becomes 3.
                                if (IsNull.isNotNullOrEmpty(varList)) {

                                    if (pageNum == 1) {

                                        mAdapter.setNewData(varList);
                                    } else {

                                        if (total > mAdapter.getData().size()) {
                                            mAdapter.addData(varList);
                                            pageNum = pageNum + 1;
                                        }

                                    }

                                }

                            }
                        } else {
                            // Shows the server's result string as a short toast and leaves the
                            // lifecycle rows unchanged.
                            ToastUtils.showShort(result);
                        }
                    }
                });
    }

    //获取公司
    protected void GongsiData() {

        // Posts to componList with no parameters and parses the zTreeNodes field as a list of
        // CompanyBean. A body that is not valid JSON is caught as JSONException and its stack
        // trace is printed.
        OkGo.post(InfoUtils.getURL() + "app/componList").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The "[]" default makes a missing zTreeNodes field parse to an empty list
                    // instead of reaching Gson with an empty string.
                    String zTreeNodes = jsonObject.optString("zTreeNodes", "[]");
                    Log.e("kkk", zTreeNodes);
                    Gson gson = new Gson();
                    List<CompanyBean> companyBeans = gson.fromJson(zTreeNodes, new TypeToken<List<CompanyBean>>() {
                    }.getType());
                    for (int i = 0; i < companyBeans.size(); i++) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Centered XPopup that loads one image URL into its layout and closes from a close icon or, as
     * the callers configure it, from a touch outside. As a non-static inner class, it keeps a
     * reference to the enclosing fragment.
     */
    public class PhotoPopup extends CenterPopupView {
        ImageView image;
        ImageView guanbi;
        String url;

        public PhotoPopup(Context context, String url) {
            super(context);
            this.url = url;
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

        /**
         * This layout is inflated as the popup content, and onCreate looks up R.id.image and
         * R.id.guanbi inside it.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.item_zhaopian;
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
        protected void onCreate() {
            // super.onCreate runs first, so the content layout is in place before the views are
            // looked up.
            super.onCreate();
            image = findViewById(R.id.image);
            guanbi = findViewById(R.id.guanbi);
            // url is the one from the tapped row, passed to the constructor. GlideUtil loads it
            // into image.
            GlideUtil.loadImage(url, image);

            guanbi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();

                }
            });

        }

    }
}

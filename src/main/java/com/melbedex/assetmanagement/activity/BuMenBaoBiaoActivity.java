/*
 * Shows asset-state statistics for one department of the company stored in SPUtil. initData
 * fetches the company's departments into buMenBeans. Tapping the department label opens
 * DepartmentPopup over that list, and picking a row puts its name in the label and calls getData
 * with its ID. getData requests nine counts for that department and writes each to its numberN
 * view. When their total is non-zero, it also writes each count's share to the matching numberNN
 * view and hands the nine counts to roundRateView; otherwise it hides those shares and hands it
 * nine zeros.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.BuMenBean;
import com.melbedex.assetmanagement.base.StateBean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.RoundRateView;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BuMenBaoBiaoActivity extends BaseActivity {

    /**
     * Label showing the chosen department; tapping it opens the department picker.
     */
    @BindView(R.id.bumen)
    TextView bumen;
    /**
     * Each numberN shows raw count N from the statistics response, and its twin numberNN shows
     * that count's percentage of the total; the numberNN views are hidden whenever the total is
     * zero.
     */
    @BindView(R.id.number0)
    TextView number0;
    @BindView(R.id.number00)
    TextView number00;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number11)
    TextView number11;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.number22)
    TextView number22;
    @BindView(R.id.number3)
    TextView number3;
    @BindView(R.id.number33)
    TextView number33;
    @BindView(R.id.number4)
    TextView number4;
    @BindView(R.id.number44)
    TextView number44;
    @BindView(R.id.number5)
    TextView number5;
    @BindView(R.id.number55)
    TextView number55;
    @BindView(R.id.number6)
    TextView number6;
    @BindView(R.id.number66)
    TextView number66;
    @BindView(R.id.number7)
    TextView number7;
    @BindView(R.id.number77)
    TextView number77;
    @BindView(R.id.number8)
    TextView number8;
    @BindView(R.id.number88)
    TextView number88;
    /**
     * Receives a list of nine values, in the order number0 to number8, each time getData answers.
     */
    @BindView(R.id.rrv_view)
    RoundRateView roundRateView;
    /**
     * Shows the sum of the nine counts.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_bu_men_bao_biao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The picker opens only after getbumen's response has filled buMenBeans with at least one
        // department; before that response arrives, or when the list is empty, a short toast
        // appears instead.
        bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buMenBeans != null && buMenBeans.size()!=0){
                    new XPopup.Builder(BuMenBaoBiaoActivity.this)
                            .asCustom(new BuMenBaoBiaoActivity.DepartmentPopup(BuMenBaoBiaoActivity.this, buMenBeans))
                            .show();
                }else {
                    ToastUtils.showShort("该公司暂无部门");
                }

            }
        });
    }


    @Override
    protected void initData() {
        // No statistics are requested here; getData runs only once a department is picked from the
        // popup.
        getbumen();
    }

    /**
     * Null until the department request succeeds; read by the bumen click handler and passed to
     * each new popup.
     */
    List<BuMenBean.ListAll> buMenBeans;

    /**
     * Posts the stored COMPANY_ID and replaces buMenBeans with the parsed list. Only onSuccess is
     * overridden, so after a failed request buMenBeans keeps its previous value, which is null on
     * first load.
     */
    private void getbumen() {
        OkGo.<String>post(InfoUtils.getURL() + "app/materiellistAll")
                .params("COMPANY_ID", SPUtil.getString("COMPANY_ID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("mmm", s);
                        BuMenBean buMenBean = new Gson().fromJson(s, BuMenBean.class);
                        buMenBeans = buMenBean.getListAll();
                    }
                });

    }

    /**
     * Centered popup listing the departments it is given; picking a row fills the activity's bumen
     * label, requests that department's statistics through getData and closes the popup.
     */
    public class DepartmentPopup extends CenterPopupView {


        Context context;
        RecyclerView mRecyclerView;
        List<BuMenBean.ListAll> dataBeans;

        public DepartmentPopup(Context context, List<BuMenBean.ListAll> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // mRecyclerView comes from the item_chang layout returned by getImplLayoutId.
            mRecyclerView = findViewById(R.id.mRecyclerView);
            // setAdapter must run first, because it creates the mAdapter that the next line fills.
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        private CommonRecyclerAdapter<BuMenBean.ListAll> mAdapter;

        /**
         * Builds the row adapter, passes mRecyclerView to RecyclerManager with VERTICAL
         * orientation, then attaches the adapter.
         */
        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<BuMenBean.ListAll>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, BuMenBean.ListAll item) {
                    holder.setText(R.id.text1, item.getDEPARTMENT_NAME());
                    // A fresh listener is set on every bind, so a recycled row always acts on the
                    // item it now shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            bumen.setText(item.getDEPARTMENT_NAME());
                            // OkGo's execute returns without waiting, so the popup closes at once
                            // and the numbers change when the response arrives.
                            BuMenBaoBiaoActivity.this.getData(item.getID());
                            DepartmentPopup.this.dismiss();
                        }
                    });
                    // Only the row at the last index of dataBeans hides R.id.view. Every other row
                    // shows it, also when its reused view was the last row before.
                    if (position == DepartmentPopup.this.dataBeans.size() - 1) {
                        holder.setVisible(R.id.view, false);
                    } else {
                        holder.setVisible(R.id.view, true);
                    }
                }

                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_changtext;
                }
            };
            RecyclerManager.LinearLayoutManager(BuMenBaoBiaoActivity.this.mContext, mRecyclerView, OrientationHelper.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }

    }

    /**
     * Posts the department ID together with the value stored under SP_KEY_TOKEN as userId, then
     * fills the report from the nine counts in objDate. Each count must parse as an int, since it
     * is both shown as text and summed through Integer.valueOf.
     */
    private void getData(String DEPT_ID) {
        HttpParams params = new HttpParams();
        params.put("DEPT_ID", DEPT_ID);
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));

        OkGo.<String>post(InfoUtils.getURL() + "app/dataTjAndMaterielStateType")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StateBean stateBean = new Gson().fromJson(s, StateBean.class);

                        // Counts are written as the server sends them, before their total is
                        // checked.
                        number0.setText(stateBean.getObjDate().getNumber0() + "");
                        number1.setText(stateBean.getObjDate().getNumber1() + "");
                        number2.setText(stateBean.getObjDate().getNumber2() + "");
                        number3.setText(stateBean.getObjDate().getNumber3() + "");
                        number4.setText(stateBean.getObjDate().getNumber4() + "");
                        number5.setText(stateBean.getObjDate().getNumber5() + "");
                        number6.setText(stateBean.getObjDate().getNumber6() + "");
                        number7.setText(stateBean.getObjDate().getNumber7() + "");
                        number8.setText(stateBean.getObjDate().getNumber8() + "");

                        // Total of the nine counts; it chooses between the percentage branch and
                        // the empty branch, and the non-zero test keeps the divisions below from
                        // dividing by zero.
                        int i = Integer.valueOf(stateBean.getObjDate().getNumber0()) + Integer.valueOf(stateBean.getObjDate().getNumber1()) + Integer.valueOf(stateBean.getObjDate().getNumber2()) + Integer.valueOf(stateBean.getObjDate().getNumber3()) + Integer.valueOf(stateBean.getObjDate().getNumber4()) + Integer.valueOf(stateBean.getObjDate().getNumber5()) + Integer.valueOf(stateBean.getObjDate().getNumber6()) + Integer.valueOf(stateBean.getObjDate().getNumber7()) + Integer.valueOf(stateBean.getObjDate().getNumber8());
                        if (i != 0) {
                            // the percentages may have been hidden by an earlier empty result
                            number00.setVisibility(View.VISIBLE);
                            number11.setVisibility(View.VISIBLE);
                            number22.setVisibility(View.VISIBLE);
                            number33.setVisibility(View.VISIBLE);
                            number44.setVisibility(View.VISIBLE);
                            number55.setVisibility(View.VISIBLE);
                            number66.setVisibility(View.VISIBLE);
                            number77.setVisibility(View.VISIBLE);
                            number88.setVisibility(View.VISIBLE);
                            // Each share is rounded half-up to two places. With counts 1 and 2 and
                            // the rest 0, i is 3, so 1/3*100 = 33.333... becomes 33.33 and 2/3*100
                            // = 66.666... becomes 66.67. Converting back to double drops trailing
                            // zeros, so a count of 1 out of 2 shows 50.0% rather than 50.00%.
                            Double d0d = Double.valueOf(stateBean.getObjDate().getNumber0()) / Double.valueOf(i) * 100;
                            BigDecimal bg = new BigDecimal(d0d);
                            double f1d0 = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number00.setText(f1d0 + "%");
                            // The same rounding repeats for each remaining count, one percentage
                            // view per index.
                            Double d1d = Double.valueOf(stateBean.getObjDate().getNumber1()) / Double.valueOf(i) * 100;
                            BigDecimal bg1 = new BigDecimal(d1d);
                            double f1d1 = bg1.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number11.setText(f1d1 + "%");

                            Double d2d = Double.valueOf(stateBean.getObjDate().getNumber2()) / Double.valueOf(i) * 100;
                            BigDecimal bg2 = new BigDecimal(d2d);
                            double f1d2 = bg2.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number22.setText(f1d2 + "%");

                            Double d3d = Double.valueOf(stateBean.getObjDate().getNumber3()) / Double.valueOf(i) * 100;
                            BigDecimal bg3 = new BigDecimal(d3d);
                            double f1d3 = bg3.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number33.setText(f1d3 + "%");

                            Double d4d = Double.valueOf(stateBean.getObjDate().getNumber4()) / Double.valueOf(i) * 100;
                            BigDecimal bg4 = new BigDecimal(d4d);
                            double f1d4 = bg4.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number44.setText(f1d4 + "%");

                            Double d5d = Double.valueOf(stateBean.getObjDate().getNumber5()) / Double.valueOf(i) * 100;
                            BigDecimal bg5 = new BigDecimal(d5d);
                            double f1d5 = bg5.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number55.setText(f1d5 + "%");

                            Double d6d = Double.valueOf(stateBean.getObjDate().getNumber6()) / Double.valueOf(i) * 100;
                            BigDecimal bg6 = new BigDecimal(d6d);
                            double f1d6 = bg6.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number66.setText(f1d6 + "%");

                            Double d7d = Double.valueOf(stateBean.getObjDate().getNumber7()) / Double.valueOf(i) * 100;
                            BigDecimal bg7 = new BigDecimal(d7d);
                            double f1d7 = bg7.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number77.setText(f1d7 + "%");

                            Double d8d = Double.valueOf(stateBean.getObjDate().getNumber8()) / Double.valueOf(i) * 100;
                            BigDecimal bg8 = new BigDecimal(d8d);
                            double f1d8 = bg8.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number88.setText(f1d8 + "%");
                            // roundRateView gets the raw counts, not the percentages, in index
                            // order 0 to 8.
                            List<Double> list = new ArrayList<>();
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber0()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber1()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber2()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber3()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber4()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber5()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber6()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber7()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber8()));
                            roundRateView.setList(list);
                            // The Integer additions run left to right before the final + "", so
                            // text1 shows the numeric sum. For counts 1 and 2 it shows 3, not the
                            // digits joined together.
                            text1.setText(Integer.valueOf(stateBean.getObjDate().getNumber0()) + Integer.valueOf(stateBean.getObjDate().getNumber1()) + Integer.valueOf(stateBean.getObjDate().getNumber2()) + Integer.valueOf(stateBean.getObjDate().getNumber3()) + Integer.valueOf(stateBean.getObjDate().getNumber4()) + Integer.valueOf(stateBean.getObjDate().getNumber5()) + Integer.valueOf(stateBean.getObjDate().getNumber6()) + Integer.valueOf(stateBean.getObjDate().getNumber7()) + Integer.valueOf(stateBean.getObjDate().getNumber8()) + "");
                        } else {
                            // With a zero total no shares are shown, including any left from the
                            // previously picked department.
                            number00.setVisibility(View.GONE);
                            number11.setVisibility(View.GONE);
                            number22.setVisibility(View.GONE);
                            number33.setVisibility(View.GONE);
                            number44.setVisibility(View.GONE);
                            number55.setVisibility(View.GONE);
                            number66.setVisibility(View.GONE);
                            number77.setVisibility(View.GONE);
                            number88.setVisibility(View.GONE);
                            // Nine zeros keep the list the same length as in the non-zero branch.
                            List<Double> list = new ArrayList<>();
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            list.add(0.0);
                            roundRateView.setList(list);
                            // Always 0 here, since this branch runs only when the sum is zero.
                            text1.setText(Integer.valueOf(stateBean.getObjDate().getNumber0()) + Integer.valueOf(stateBean.getObjDate().getNumber1()) + Integer.valueOf(stateBean.getObjDate().getNumber2()) + Integer.valueOf(stateBean.getObjDate().getNumber3()) + Integer.valueOf(stateBean.getObjDate().getNumber4()) + Integer.valueOf(stateBean.getObjDate().getNumber5()) + Integer.valueOf(stateBean.getObjDate().getNumber6()) + Integer.valueOf(stateBean.getObjDate().getNumber7()) + Integer.valueOf(stateBean.getObjDate().getNumber8()) + "");
                        }


                    }
                });
    }
}

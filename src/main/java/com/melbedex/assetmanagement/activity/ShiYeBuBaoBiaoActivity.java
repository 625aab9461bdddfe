/*
 * Shows nine counts for a chosen division, each with its share of the total, together with the
 * total and a round chart. initData fetches the list of divisions into shiYeBuBeans. Tapping
 * shiyebu opens a DivisionPopup over that list, and picking a row sets the label and calls
 * getData(id). getData(id) posts the division id and the stored token, then fills number0 to
 * number8 with the counts, number00 to number88 with percentages, text1 with the sum and
 * roundRateView with the nine values. When the sum is zero, the percentage labels are hidden and
 * the chart gets an empty list.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.ShiYeBuBean;
import com.melbedex.assetmanagement.base.StateBean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.RecyclerManager;
import com.melbedex.assetmanagement.util.RecyclerViewHolder;
import com.melbedex.assetmanagement.util.RoundRateView;
import com.melbedex.assetmanagement.util.SPUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShiYeBuBaoBiaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.shiyebu)
    TextView shiyebu;

    @BindView(R.id.rrv_view)
    RoundRateView roundRateView;


    /**
     * This is null until the parameterless getData response arrives; each new DivisionPopup
     * receives whatever it holds at tap time.
     */
    List<ShiYeBuBean> shiYeBuBeans;

    /**
     * Each numberN label shows a raw count, and the matching numberNN label shows that count's
     * percentage of the total.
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
     * This shows the sum of the nine counts.
     */
    @BindView(R.id.text1)
    TextView text1;

    @Override
    protected void initView(Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The flag value 1 makes a row tap in the popup update this label and reload the counts.
        shiyebu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ShiYeBuBaoBiaoActivity.this)
                        .asCustom(new DivisionPopup(ShiYeBuBaoBiaoActivity.this,shiYeBuBeans,1))
                        .show();
            }
        });

    }

    @Override
    protected void initData() {
        // Only the division list loads at start; no counts appear until a division is picked.
        getData();
    }

    @Override
    protected void getData() {
        super.getData();
        // This request sends no parameters, and its body is parsed as a JSON array. The TypeToken
        // carries the List<ShiYeBuBean> element type to Gson, which a plain List.class could not.
        OkGo.post(InfoUtils.getURL()+"app/materielistByParentId")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("KKK",s);
                        Gson gson = new Gson();
                        shiYeBuBeans = gson.fromJson(s, new TypeToken<List<ShiYeBuBean>>(){}.getType());
                    }

                });
    }

    /**
     * Loads the counts for one division, sending the id as BUSINESS_DIVSION_ID and the value
     * stored under SP_KEY_TOKEN as userId.
     */
    private void getData(String id) {
        HttpParams  params = new HttpParams ();
        params.put("BUSINESS_DIVSION_ID",id);
        params.put("userId",SPUtil.getString("SP_KEY_TOKEN"));
        OkGo.post(InfoUtils.getURL()+"app/dataTjAndMaterielStateType")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // All nine counts are read from the response's getObjDate() object.
                        StateBean stateBean = new Gson().fromJson(s,StateBean.class);
                        // Appending "" makes each value a CharSequence, so setText never treats a
                        // number as a string resource id.
                        number0.setText(stateBean.getObjDate().getNumber0()+"");
                        number1.setText(stateBean.getObjDate().getNumber1()+"");
                        number2.setText(stateBean.getObjDate().getNumber2()+"");
                        number3.setText(stateBean.getObjDate().getNumber3()+"");
                        number4.setText(stateBean.getObjDate().getNumber4()+"");
                        number5.setText(stateBean.getObjDate().getNumber5()+"");
                        number6.setText(stateBean.getObjDate().getNumber6()+"");
                        number7.setText(stateBean.getObjDate().getNumber7()+"");
                        number8.setText(stateBean.getObjDate().getNumber8()+"");

                        //百分比
                        int a = Integer.valueOf(stateBean.getObjDate().getNumber0())+
                                Integer.valueOf(stateBean.getObjDate().getNumber1())+
                                Integer.valueOf(stateBean.getObjDate().getNumber2())+
                                Integer.valueOf(stateBean.getObjDate().getNumber3())+
                                Integer.valueOf(stateBean.getObjDate().getNumber4())+
                                Integer.valueOf(stateBean.getObjDate().getNumber5())+
                                Integer.valueOf(stateBean.getObjDate().getNumber6())+
                                Integer.valueOf(stateBean.getObjDate().getNumber7())+
                                Integer.valueOf(stateBean.getObjDate().getNumber8());

                        // a is the sum of the nine counts, each parsed with Integer.valueOf; for
                        // example, counts 3, 1 and seven zeros give a = 4. Checking it against
                        // zero keeps every division below from having a zero denominator.
                        if (a != 0){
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

                            // Share in percent, rounded half up to two places: 1 of 3
                            // gives 33.333… → 33.33, 2 of 3 gives 66.67. doubleValue() drops
                            // trailing zeros, so 1 of 2 shows "50.0%".
                            Double b = Double.valueOf(stateBean.getObjDate().getNumber0())/Double.valueOf(a)*100.00;
                            // new BigDecimal(double) takes the exact binary value of b, so
                            // rounding acts on that value; for example, 12.345 is stored a little
                            // below itself and rounds to 12.34.
                            BigDecimal just = new BigDecimal(b);
                            double lbl = just.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number00.setText(lbl+"%");

                            // This repeats the same computation for number1 into number11, and the
                            // blocks that follow do the same for number2 to number8. After
                            // rounding, the nine shares can miss 100; for example, three equal
                            // counts give 33.33 each, which totals 99.99.
                            Double c = Double.valueOf(stateBean.getObjDate().getNumber1())/Double.valueOf(a)*100.00;
                            BigDecimal just2 = new BigDecimal(c);
                            double lbl2 = just2.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number11.setText(lbl2+"%");

                            Double d = Double.valueOf(stateBean.getObjDate().getNumber2())/Double.valueOf(a)*100.00;
                            BigDecimal just3 = new BigDecimal(d);
                            double lbl3 = just3.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number22.setText(lbl3+"%");

                            Double e = Double.valueOf(stateBean.getObjDate().getNumber3())/Double.valueOf(a)*100.00;
                            BigDecimal just4 = new BigDecimal(e);
                            double lbl4 = just4.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number33.setText(lbl4+"%");

                            Double f = Double.valueOf(stateBean.getObjDate().getNumber4())/Double.valueOf(a)*100.00;
                            BigDecimal just5 = new BigDecimal(f);
                            double lbl5 = just5.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number44.setText(lbl5+"%");

                            Double g = Double.valueOf(stateBean.getObjDate().getNumber5())/Double.valueOf(a)*100.00;
                            BigDecimal just6 = new BigDecimal(g);
                            double lbl6 = just6.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number55.setText(lbl6+"%");

                            Double h = Double.valueOf(stateBean.getObjDate().getNumber6())/Double.valueOf(a)*100.00;
                            BigDecimal just7 = new BigDecimal(h);
                            double lbl7 = just7.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number66.setText(lbl7+"%");

                            Double i = Double.valueOf(stateBean.getObjDate().getNumber7())/Double.valueOf(a)*100.00;
                            BigDecimal just8 = new BigDecimal(i);
                            double lbl8 = just8.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number77.setText(lbl8+"%");

                            Double k = Double.valueOf(stateBean.getObjDate().getNumber8())/Double.valueOf(a)*100.00;
                            BigDecimal just9 = new BigDecimal(k);
                            double lbl9 = just9.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            number88.setText(lbl9+"%");

                            // The chart receives the raw counts as doubles, in the same order as
                            // the labels, not the percentages.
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


                            // i1 is the same sum as a; text1 shows it as text.
                            int i1 = Integer.valueOf(stateBean.getObjDate().getNumber0())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber1())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber2())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber3())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber4())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber5())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber6())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber7())+
                                    Integer.valueOf(stateBean.getObjDate().getNumber8());
                            text1.setText(i1+"");
                        }else{
                            // With a total of zero, the percentage labels are hidden instead of
                            // being computed, text1 shows "0", and the chart is given an empty
                            // list.
                            number00.setVisibility(View.GONE);
                            number11.setVisibility(View.GONE);
                            number22.setVisibility(View.GONE);
                            number33.setVisibility(View.GONE);
                            number44.setVisibility(View.GONE);
                            number55.setVisibility(View.GONE);
                            number66.setVisibility(View.GONE);
                            number77.setVisibility(View.GONE);
                            number88.setVisibility(View.GONE);

                            text1.setText("0");
                            List<Double> list = new ArrayList<>();
                            roundRateView.setList(list);
                        }

                    }
                });
        }




    /**
     * A centred popup listing division names, one per row. With flag 1, tapping a row updates the
     * activity's label and reloads its counts; any other flag only closes the popup.
     */
    public class DivisionPopup extends CenterPopupView {

        Context context;
        List<ShiYeBuBean> dataBeans;
        int flag;
        RecyclerView mRecyclerView;

        public DivisionPopup(Context context, List<ShiYeBuBean> dataBeans, int flag) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
            this.flag =flag;
        }

        /**
         * The adapter is created in setAdapter during onCreate and is null before that.
         */
        private CommonRecyclerAdapter<ShiYeBuBean> mAdapter;

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            // The RecyclerView must be found before setAdapter, which attaches the adapter to it.
            mRecyclerView = findViewById(R.id.mRecyclerView);
            setAdapter();
            // The rows are filled only after the adapter is attached, using the list reference
            // given to the constructor.
            mAdapter.setNewData(dataBeans);
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<ShiYeBuBean>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, final int position, final ShiYeBuBean item) {
                    // Each row shows only the division name.
                    holder.setText(R.id.text1,item.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ShiYeBuBaoBiaoActivity.this selects the activity's getData(String)
                            // from inside the inner class and passes it the row's Dept_ID. The
                            // popup is dismissed whatever the flag.
                            if (flag == 1){
                                shiyebu.setText(item.getName());
                                ShiYeBuBaoBiaoActivity.this.getData(item.getDept_ID());
                            }
                            dismiss();
                        }
                    });

                    // The last row hides its R.id.view; the others show it, as a reused view may
                    // have been the last row.
                    if (position==dataBeans.size()-1){
                        holder.setVisible(R.id.view,false);
                    }else {
                        holder.setVisible(R.id.view,true);
                    }
                }
            };
            // The rows are laid out vertically through RecyclerManager before the adapter is
            // attached.
            RecyclerManager.LinearLayoutManager(ShiYeBuBaoBiaoActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            // This keeps the list from taking focus on touch.
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        /**
         * The width and height overrides return 0, while the animator and the maximum sizes keep
         * the base class values.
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
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shi_ye_bu_bao_biao;
    }

}

/*
 * Fetches nine counts from the server and shows each one, its percentage of their sum, the sum
 * itself and the list of counts in a RoundRateView, next to a back icon and three buttons that
 * open other report activities. initView attaches the listeners and hides buttons according to the
 * stored "dataAccess" value, then calls getData as its last step. getData posts the stored token
 * as "userId", and its success callback does all parsing, arithmetic and view updates. When the
 * counts sum to zero, only the raw counts are shown and the percentage views are hidden.
 */
package com.melbedex.assetmanagement.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.activity.BuMenBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.GongsiBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.ShiYeBuBaoBiaoActivity;
import com.melbedex.assetmanagement.base.BaseFragment;
import com.melbedex.assetmanagement.base.StateBean;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.RoundRateView;
import com.melbedex.assetmanagement.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fragment whose view fields are filled by BaoBiaoFragment_ViewBinding from the layout returned by
 * setLayoutContent.
 */
public class BaoBiaoFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rrv_view)
    RoundRateView roundRateView;

    @BindView(R.id.button1)
    Button button1;

    @BindView(R.id.button2)
    Button button2;

    @BindView(R.id.button3)
    Button button3;

    @BindView(R.id.text1)
    TextView text1;

    /**
     * Fields number0 to number8 show the raw counts; the fields with a doubled digit, number00 to
     * number88, show the matching percentage of the total.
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
     * Every id bound in this class must exist in this layout, or binding fails when the view is
     * created.
     */
    @Override
    protected int setLayoutContent() {
        return R.layout.baobiaofragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // The back icon finishes the host activity rather than removing only this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // A "dataAccess" of "2" hides only button2, "3" hides button1 and button2 and leaves
        // button3, and any other value leaves all three visible; the value is read once per check.
        if (SPUtil.getString("dataAccess").equals("2")){
            button2.setVisibility(View.GONE);
        }

        if (SPUtil.getString("dataAccess").equals("3")){
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
        }


        // Each button passes a target activity class to the Class overload of startActivity
        // inherited from the base; buttons hidden above keep their listeners but, being GONE,
        // cannot be tapped.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GongsiBaoBiaoActivity.class);
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShiYeBuBaoBiaoActivity.class);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BuMenBaoBiaoActivity.class);
            }
        });

        // Called last, after the listeners and visibility are set, so the asynchronous reply only
        // writes into views that are already configured.
        getData();

    }

    /**
     * No error handler is overridden here, so when the request fails none of the views below are
     * updated and they keep what the layout defines.
     */
    @Override
    protected void getData() {
        HttpParams params = new HttpParams();
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));
        OkGo.post(InfoUtils.getURL() + "app/dataTjAndMaterielStateType").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                StateBean stateBean = new Gson().fromJson(s, StateBean.class);
                // Each count is read again through getObjDate() wherever it is used; the
                // concatenation with "" turns it into display text.
                number0.setText(stateBean.getObjDate().getNumber0() + "");
                number1.setText(stateBean.getObjDate().getNumber1() + "");
                number2.setText(stateBean.getObjDate().getNumber2() + "");
                number3.setText(stateBean.getObjDate().getNumber3() + "");
                number4.setText(stateBean.getObjDate().getNumber4() + "");
                number5.setText(stateBean.getObjDate().getNumber5() + "");
                number6.setText(stateBean.getObjDate().getNumber6() + "");
                number7.setText(stateBean.getObjDate().getNumber7() + "");
                number8.setText(stateBean.getObjDate().getNumber8() + "");

                // Sum of the nine counts, used as the denominator of every percentage; with counts
                // 1 and 2 and zero for the rest it is 3.
                int a = Integer.valueOf(stateBean.getObjDate().getNumber0()) + Integer.valueOf(stateBean.getObjDate().getNumber1())
                        + Integer.valueOf(stateBean.getObjDate().getNumber2()) + Integer.valueOf(stateBean.getObjDate().getNumber3())
                        + Integer.valueOf(stateBean.getObjDate().getNumber4()) + Integer.valueOf(stateBean.getObjDate().getNumber5())
                        + Integer.valueOf(stateBean.getObjDate().getNumber6()) + Integer.valueOf(stateBean.getObjDate().getNumber7())
                        + Integer.valueOf(stateBean.getObjDate().getNumber8());
                // A zero total would make each division 0.0 / 0.0, which is NaN, and new
                // BigDecimal throws on NaN, so percentages are only computed for a non-zero total.
                if (a != 0) {
                    // Each share is count / total * 100, rounded half-up to two decimals: with
                    // counts 1 and 2 of a total of 3, 33.333... becomes 33.33 and 66.666...
                    // becomes 66.67. new BigDecimal(double) takes the double's exact binary value,
                    // so rounding works on that value. The same four steps repeat for the other
                    // eight counts.
                    Double s0 = (Double.valueOf(stateBean.getObjDate().getNumber0()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_0 = new BigDecimal(s0);
                    bd2_0 = bd2_0.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s0_12 = bd2_0.doubleValue(); // 变成double

                    // Double's string form does not pad to two decimals, so a share of 1 in 2
                    // shows as "50.0%" and 1 in 8 as "12.5%".
                    number00.setText(s0_12 + "%");

                    Double s1 = (Double.valueOf(stateBean.getObjDate().getNumber1()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_1 = new BigDecimal(s1);
                    bd2_1 = bd2_1.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s1_12 = bd2_1.doubleValue(); // 变成double

                    number11.setText(s1_12 + "%");

                    Double s2 = (Double.valueOf(stateBean.getObjDate().getNumber2()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_2 = new BigDecimal(s2);
                    bd2_2 = bd2_2.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s2_12 = bd2_2.doubleValue(); // 变成double

                    number22.setText(s2_12 + "%");

                    Double s3 = (Double.valueOf(stateBean.getObjDate().getNumber3()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_3 = new BigDecimal(s3);
                    bd2_3 = bd2_3.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s3_12 = bd2_3.doubleValue(); // 变成double

                    number33.setText(s3_12 + "%");

                    Double s4 = (Double.valueOf(stateBean.getObjDate().getNumber4()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_4 = new BigDecimal(s4);
                    bd2_4 = bd2_4.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s4_12 = bd2_4.doubleValue(); // 变成double

                    number44.setText(s4_12 + "%");

                    Double s5 = (Double.valueOf(stateBean.getObjDate().getNumber5()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_5 = new BigDecimal(s5);
                    bd2_5 = bd2_5.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s5_12 = bd2_5.doubleValue(); // 变成double

                    number55.setText(s5_12 + "%");

                    Double s6 = (Double.valueOf(stateBean.getObjDate().getNumber6()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_6 = new BigDecimal(s6);
                    bd2_6 = bd2_6.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s6_12 = bd2_6.doubleValue(); // 变成double

                    number66.setText(s6_12 + "%");

                    Double s7 = (Double.valueOf(stateBean.getObjDate().getNumber7()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_7 = new BigDecimal(s7);
                    bd2_7 = bd2_7.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s7_12 = bd2_7.doubleValue(); // 变成double

                    number77.setText(s7_12 + "%");

                    Double s8 = (Double.valueOf(stateBean.getObjDate().getNumber8()) / Double.valueOf(a)) * 100;
                    BigDecimal bd2_8 = new BigDecimal(s8);
                    bd2_8 = bd2_8.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留2位小数
                    double s8_12 = bd2_8.doubleValue(); // 变成double

                    number88.setText(s8_12 + "%");


                    // The raw counts, not the percentages, go to roundRateView, in the same order
                    // as number0 to number8.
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
                    // The total is computed again from the same nine terms as a and shown in
                    // text1.
                    text1.setText((Integer.valueOf(stateBean.getObjDate().getNumber0()) + Integer.valueOf(stateBean.getObjDate().getNumber1())
                            + Integer.valueOf(stateBean.getObjDate().getNumber2()) + Integer.valueOf(stateBean.getObjDate().getNumber3())
                            + Integer.valueOf(stateBean.getObjDate().getNumber4()) + Integer.valueOf(stateBean.getObjDate().getNumber5())
                            + Integer.valueOf(stateBean.getObjDate().getNumber6()) + Integer.valueOf(stateBean.getObjDate().getNumber7())
                            + Integer.valueOf(stateBean.getObjDate().getNumber8())) + "");

                }else {
                    // With a zero total only the percentage views are hidden; text1 and
                    // roundRateView are left as they were, while the raw counts set above stay
                    // visible.
                    number00.setVisibility(View.GONE);
                    number11.setVisibility(View.GONE);
                    number22.setVisibility(View.GONE);
                    number33.setVisibility(View.GONE);
                    number44.setVisibility(View.GONE);
                    number55.setVisibility(View.GONE);
                    number66.setVisibility(View.GONE);
                    number77.setVisibility(View.GONE);
                    number88.setVisibility(View.GONE);
                }
            }
        });


    }

}

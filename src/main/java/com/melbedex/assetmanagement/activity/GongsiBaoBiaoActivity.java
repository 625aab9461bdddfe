/*
 * Shows nine counts and each one's percentage share for a company the user picks, filtered either
 * as a company or as an owning company. The two labels start a picker activity for a result, using
 * request code 8 or 9. The picker is chosen by the stored "dataAccess" value. onActivityResult
 * reads the returned name and id, fills the tapped label, clears the other, and calls getData or
 * getDataByGsCompany. Both POST to the same endpoint and parse the reply with Gson into a
 * StateBean. They then fill the same count views, percentage views, total and roundRateView, so
 * the most recent response overwrites everything the earlier one showed.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.base.StateBean;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.RoundRateView;
import com.melbedex.assetmanagement.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GongsiBaoBiaoActivity extends BaseActivity {

    /**
     * Receives the nine counts as a List of Double in index order 0 to 8 on a non-zero total, and
     * an empty list when the total is zero.
     */
    @BindView(R.id.rrv_view)
    RoundRateView roundRateView;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * number0 to number8 show the raw counts from getNumber0() to getNumber8() of the parsed
     * response, in matching order.
     */
    @BindView(R.id.number0)
    TextView number0;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.number3)
    TextView number3;
    @BindView(R.id.number4)
    TextView number4;
    @BindView(R.id.number5)
    TextView number5;
    @BindView(R.id.number6)
    TextView number6;
    @BindView(R.id.number7)
    TextView number7;
    @BindView(R.id.number8)
    TextView number8;

    /**
     * number00 to number88 show each count's share of the total as a percentage with at most two
     * decimals, and are set to GONE when the total is zero.
     */
    @BindView(R.id.number00)
    TextView number00;
    @BindView(R.id.number11)
    TextView number11;
    @BindView(R.id.number22)
    TextView number22;
    @BindView(R.id.number33)
    TextView number33;
    @BindView(R.id.number44)
    TextView number44;
    @BindView(R.id.number55)
    TextView number55;
    @BindView(R.id.number66)
    TextView number66;
    @BindView(R.id.number77)
    TextView number77;
    @BindView(R.id.number88)
    TextView number88;

    /**
     * Shows the sum of all nine counts, or "0" when that sum is zero.
     */
    @BindView(R.id.text1)
    TextView text1;

    /**
     * gongsi and guishugongsi are each both a picker button and a label; picking through one
     * blanks the other, so only the label that drove the latest query shows a name.
     */
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.guishugongsi)
    TextView guishugongsi;
    /**
     * Only ever made visible here, never hidden again, so its initial visibility comes from the
     * layout.
     */
    @BindView(R.id.re19)
    RelativeLayout re19;

    @Override
    protected int setLayoutContent() {

        return R.layout.activity_gongsi_bao_biao;
    }

    /**
     * Nothing is loaded on start: all counts, percentages and the total keep their layout values
     * until a company is picked.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Back arrow closes the screen without setting a result.
        iv_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The stored "dataAccess" value is read once here for re19, but the click listeners below
        // read it again on every tap. A later change to it alters which picker opens, but not
        // re19.
        if (SPUtil.getString("dataAccess").equals("1")) {
            re19.setVisibility(View.VISIBLE);
        }

        // Request code 8 marks the result as a company pick. When "dataAccess" equals "1"
        // GongSiActivity opens, otherwise Gongsi2Activity, and either must return extras that
        // onActivityResult reads.
        gongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getString("dataAccess").equals("1")) {
                    Intent intent0 = new Intent(GongsiBaoBiaoActivity.this, GongSiActivity.class);
                    startActivityForResult(intent0, 8);
                } else {
                    Intent intent0 = new Intent(GongsiBaoBiaoActivity.this, Gongsi2Activity.class);
                    startActivityForResult(intent0, 8);
                }
            }
        });
        // Same pickers as above, but request code 9 routes the result to getDataByGsCompany, which
        // sends the id as GSCOMPANY_ID instead of COMPANY_ID.
        guishugongsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getString("dataAccess").equals("1")) {
                    Intent intent0 = new Intent(GongsiBaoBiaoActivity.this, GongSiActivity.class);
                    startActivityForResult(intent0, 9);
                } else {
                    Intent intent0 = new Intent(GongsiBaoBiaoActivity.this, Gongsi2Activity.class);
                    startActivityForResult(intent0, 9);
                }
            }
        });

    }

    /**
     * Handles only request codes 8 and 9 with RESULT_OK. A cancelled pick or any other code leaves
     * the labels and figures unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches expect the result Intent to carry "gongsi" for the display name and
        // "COMPANY_ID" for the id.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            String companyId = data.getStringExtra("COMPANY_ID");
            gongsi.setText(companyName);
            // Blanked so the screen never shows both a company and an owning company as if both
            // filtered the same figures.
            guishugongsi.setText("");
            // Starts the asynchronous request. The figures update later in the callback, not
            // before this method returns.
            getData(companyId);

        }
        // The id is still read from the "COMPANY_ID" extra here; getDataByGsCompany only changes
        // the request parameter name it is sent under.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            String companyName = data.getStringExtra("gongsi");
            String companyId = data.getStringExtra("COMPANY_ID");
            guishugongsi.setText(companyName);
            gongsi.setText("");
            // Same flow as code 8, with the roles of the two labels swapped.
            getDataByGsCompany(companyId);
        }
    }

    /**
     * Posts the company id and the stored user value, then renders the reply in onSuccess. Only a
     * success callback is overridden, so a failed request leaves the previous figures on screen.
     */
    protected void getData(String companyId) {
        HttpParams params = new HttpParams();
        params.put("COMPANY_ID", companyId);
        // The userId parameter takes whatever is stored under the SP_KEY_TOKEN key.
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));

        // Uses the same endpoint as getDataByGsCompany. Only the name of the id parameter differs
        // between the two.
        OkGo.post(InfoUtils.getURL() + "app/dataTjAndMaterielStateType")
                .params(params)
                .execute(new StringCallback() {

                    // Gson maps the JSON body onto StateBean. All nine counts are read through
                    // getObjDate(), so every step below depends on that object being present in
                    // the reply.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        StateBean stateBean = gson.fromJson(s, StateBean.class);
                        // The "" prefix turns each getter's value into text, whatever its type,
                        // before it goes to the TextView.
                        number0.setText("" + stateBean.getObjDate().getNumber0());
                        number1.setText("" + stateBean.getObjDate().getNumber1());
                        number2.setText("" + stateBean.getObjDate().getNumber2());
                        number3.setText("" + stateBean.getObjDate().getNumber3());
                        number4.setText("" + stateBean.getObjDate().getNumber4());
                        number5.setText("" + stateBean.getObjDate().getNumber5());
                        number6.setText("" + stateBean.getObjDate().getNumber6());
                        number7.setText("" + stateBean.getObjDate().getNumber7());
                        number8.setText("" + stateBean.getObjDate().getNumber8());

                        // The total is the integer sum of the nine counts. It is the denominator
                        // for every percentage and decides which branch below runs.
                        int number = Integer.valueOf(stateBean.getObjDate().getNumber0()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber1()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber2()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber3()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber4()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber5()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber6()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber7()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber8());

                        // A zero total takes the else branch. Without this check each share would
                        // be 0.0 / 0.0, which is NaN in double arithmetic and would print as
                        // "NaN%".
                        if (number != 0) {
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
                            // From here to the end of this block, the local doubles named number0
                            // to number8 shadow the TextView fields of the same names. Counts of 3
                            // and 1 with seven zeros give a total of 4, so this share is 3 / 4 *
                            // 100 = 75.0.
                            double number0 = Double.valueOf(stateBean.getObjDate().getNumber0()) / Double.valueOf(number) * 100;
                            BigDecimal b = new BigDecimal(number0);
                            // setScale(2, ROUND_HALF_UP) rounds to two places: 1 of 3 gives
                            // 33.333… and becomes 33.33, 2 of 3 gives 66.666… and becomes 66.67.
                            // Going back to double drops trailing zeros, so 75.00 prints as
                            // "75.0%".
                            double f0 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number00.setText(f0 + "%");

                            // Same divide, scale and print steps for index 1. Because each share
                            // is rounded on its own, three equal counts show 33.33% each and sum
                            // to 99.99, not 100.
                            double number1 = Double.valueOf(stateBean.getObjDate().getNumber1()) / Double.valueOf(number) * 100;
                            BigDecimal b1 = new BigDecimal(number1);
                            double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number11.setText(f1 + "%");

                            // Index 2; the shared total keeps all nine shares on the same base.
                            double number2 = Double.valueOf(stateBean.getObjDate().getNumber2()) / Double.valueOf(number) * 100;
                            BigDecimal b2 = new BigDecimal(number2);
                            double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number22.setText(f2 + "%");

                            // Index 3 follows the same rounding as index 0.
                            double number3 = Double.valueOf(stateBean.getObjDate().getNumber3()) / Double.valueOf(number) * 100;
                            BigDecimal b3 = new BigDecimal(number3);
                            double f3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number33.setText(f3 + "%");

                            // Index 4 follows the same rounding as index 0.
                            double number4 = Double.valueOf(stateBean.getObjDate().getNumber4()) / Double.valueOf(number) * 100;
                            BigDecimal b4 = new BigDecimal(number4);
                            double f4 = b4.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number44.setText(f4 + "%");

                            // Index 5 follows the same rounding as index 0.
                            double number5 = Double.valueOf(stateBean.getObjDate().getNumber5()) / Double.valueOf(number) * 100;
                            BigDecimal b5 = new BigDecimal(number5);
                            double f5 = b5.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number55.setText(f5 + "%");

                            // Index 6 follows the same rounding as index 0.
                            double number6 = Double.valueOf(stateBean.getObjDate().getNumber6()) / Double.valueOf(number) * 100;
                            BigDecimal b6 = new BigDecimal(number6);
                            double f6 = b6.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number66.setText(f6 + "%");

                            // Index 7 follows the same rounding as index 0.
                            double number7 = Double.valueOf(stateBean.getObjDate().getNumber7()) / Double.valueOf(number) * 100;
                            BigDecimal b7 = new BigDecimal(number7);
                            double f7 = b7.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number77.setText(f7 + "%");

                            // Index 8, the last of the nine shares.
                            double number8 = Double.valueOf(stateBean.getObjDate().getNumber8()) / Double.valueOf(number) * 100;
                            BigDecimal b8 = new BigDecimal(number8);
                            double f8 = b8.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number88.setText(f8 + "%");

                            // The raw counts, not the rounded percentages, are passed on, in the
                            // same 0 to 8 order as the text views.
                            List<Double> list = new ArrayList<Double>();
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber0()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber1()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber2()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber3()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber4()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber5()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber6()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber7()));
                            list.add(Double.valueOf(stateBean.getObjDate().getNumber8()));
                            // Called only after the list holds all nine values.
                            roundRateView.setList(list);

                            // Recomputes the same sum held in number, so text1 always matches the
                            // denominator used for the percentages above.
                            text1.setText("" + (Integer.valueOf(stateBean.getObjDate().getNumber0())
                                    + Integer.valueOf(stateBean.getObjDate().getNumber1()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber2()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber3()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber4()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber5()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber6()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber7()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber8())));
                        } else {
                            // Zero-total case: the raw count views were already filled above the
                            // branch, so only the percentages are hidden.
                            number00.setVisibility(View.GONE);
                            number11.setVisibility(View.GONE);
                            number22.setVisibility(View.GONE);
                            number33.setVisibility(View.GONE);
                            number44.setVisibility(View.GONE);
                            number55.setVisibility(View.GONE);
                            number66.setVisibility(View.GONE);
                            number77.setVisibility(View.GONE);
                            number88.setVisibility(View.GONE);
                            // Shown literally because the total is known to be zero on this path.
                            text1.setText("0");
                            List<Double> list = new ArrayList<Double>();
                            // An empty list, rather than nine zeros, is what roundRateView gets
                            // when there is nothing to split.
                            roundRateView.setList(list);
                        }
                    }
                });
    }

    /**
     * Same request and rendering as getData, except the id goes out under GSCOMPANY_ID. Any change
     * to the display logic must be made in both callbacks to keep the two filters showing the same
     * layout.
     */
    protected void getDataByGsCompany(String gsCompanyId) {
        HttpParams params = new HttpParams();
        params.put("GSCOMPANY_ID", gsCompanyId);//所属公司id
        // The same stored SP_KEY_TOKEN value is sent as userId, as in getData.
        params.put("userId", SPUtil.getString("SP_KEY_TOKEN"));

        OkGo.post(InfoUtils.getURL() + "app/dataTjAndMaterielStateType")
                .params(params)
                .execute(new StringCallback() {

                    // Parses and renders the response exactly as getData's callback does.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        StateBean stateBean = gson.fromJson(s, StateBean.class);
                        number0.setText("" + stateBean.getObjDate().getNumber0());
                        number1.setText("" + stateBean.getObjDate().getNumber1());
                        number2.setText("" + stateBean.getObjDate().getNumber2());
                        number3.setText("" + stateBean.getObjDate().getNumber3());
                        number4.setText("" + stateBean.getObjDate().getNumber4());
                        number5.setText("" + stateBean.getObjDate().getNumber5());
                        number6.setText("" + stateBean.getObjDate().getNumber6());
                        number7.setText("" + stateBean.getObjDate().getNumber7());
                        number8.setText("" + stateBean.getObjDate().getNumber8());

                        // Integer total of the nine counts, used as the denominator and as the
                        // branch test.
                        int number = Integer.valueOf(stateBean.getObjDate().getNumber0()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber1()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber2()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber3()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber4()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber5()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber6()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber7()) +
                                Integer.valueOf(stateBean.getObjDate().getNumber8());

                        // Guards the divisions below against a zero total.
                        if (number != 0) {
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
                            // The local number0 to number8 again shadow the fields inside this
                            // block. Rounding is half-up to two places, as in getData.
                            double number0 = Double.valueOf(stateBean.getObjDate().getNumber0()) / Double.valueOf(number) * 100;
                            BigDecimal b = new BigDecimal(number0);
                            double f0 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number00.setText(f0 + "%");

                            double number1 = Double.valueOf(stateBean.getObjDate().getNumber1()) / Double.valueOf(number) * 100;
                            BigDecimal b1 = new BigDecimal(number1);
                            double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number11.setText(f1 + "%");

                            double number2 = Double.valueOf(stateBean.getObjDate().getNumber2()) / Double.valueOf(number) * 100;
                            BigDecimal b2 = new BigDecimal(number2);
                            double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number22.setText(f2 + "%");

                            double number3 = Double.valueOf(stateBean.getObjDate().getNumber3()) / Double.valueOf(number) * 100;
                            BigDecimal b3 = new BigDecimal(number3);
                            double f3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number33.setText(f3 + "%");

                            double number4 = Double.valueOf(stateBean.getObjDate().getNumber4()) / Double.valueOf(number) * 100;
                            BigDecimal b4 = new BigDecimal(number4);
                            double f4 = b4.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number44.setText(f4 + "%");

                            double number5 = Double.valueOf(stateBean.getObjDate().getNumber5()) / Double.valueOf(number) * 100;
                            BigDecimal b5 = new BigDecimal(number5);
                            double f5 = b5.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number55.setText(f5 + "%");

                            double number6 = Double.valueOf(stateBean.getObjDate().getNumber6()) / Double.valueOf(number) * 100;
                            BigDecimal b6 = new BigDecimal(number6);
                            double f6 = b6.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number66.setText(f6 + "%");

                            double number7 = Double.valueOf(stateBean.getObjDate().getNumber7()) / Double.valueOf(number) * 100;
                            BigDecimal b7 = new BigDecimal(number7);
                            double f7 = b7.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number77.setText(f7 + "%");

                            double number8 = Double.valueOf(stateBean.getObjDate().getNumber8()) / Double.valueOf(number) * 100;
                            BigDecimal b8 = new BigDecimal(number8);
                            double f8 = b8.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            number88.setText(f8 + "%");

                            // Raw counts in index order, as in getData.
                            List<Double> list = new ArrayList<Double>();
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

                            // Equals number, so the shown total and the percentage base agree.
                            text1.setText("" + (Integer.valueOf(stateBean.getObjDate().getNumber0())
                                    + Integer.valueOf(stateBean.getObjDate().getNumber1()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber2()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber3()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber4()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber5()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber6()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber7()) +
                                    Integer.valueOf(stateBean.getObjDate().getNumber8())));
                        } else {
                            // Hides the shares and shows a zero total with an empty list, matching
                            // getData's empty case.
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
                            List<Double> list = new ArrayList<Double>();
                            roundRateView.setList(list);
                        }
                    }
                });
    }


}

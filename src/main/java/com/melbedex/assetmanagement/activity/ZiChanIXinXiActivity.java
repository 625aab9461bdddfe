/*
 * Reads a record ID from the "data" extra and posts it as "ID" to the materelgoedit endpoint. On a
 * "success" result, the response's "pd" object is converted to an AssetBean.VarList and
 * AssetDetailActivity is opened with it under "data". initData relies on initView having already
 * read the extra.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.BaseActivity;
import com.melbedex.assetmanagement.util.InfoUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiChanIXinXiActivity extends BaseActivity{
    /**
     * The intent's "data" value; it is logged, then sent as the request's ID parameter.
     */
    String data;
    @Override
    protected void initView(Bundle savedInstanceState) {
        data = getIntent().getStringExtra("data");
        Log.e("data",data);
    }

    @Override
    protected void initData() {
        OkGo.post(InfoUtils.getURL()+"app/materelgoedit")
                .params("ID",data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Any other result opens nothing and leaves the user on this screen.
                            if (object.optString("result").equals("success")){
                                JSONObject pd = object.optJSONObject("pd");
                                // Gson fills the VarList from pd's JSON text, so field names in
                                // the response decide which values arrive.
                                AssetBean.VarList varList = new Gson().fromJson(pd.toString(), AssetBean.VarList.class);
                                Intent intent = new Intent(ZiChanIXinXiActivity.this, AssetDetailActivity.class);
                                intent.putExtra("data",varList);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            // Malformed response text only prints a stack trace; no message
                            // reaches the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_zi_chan_ixin_xi;
    }
}

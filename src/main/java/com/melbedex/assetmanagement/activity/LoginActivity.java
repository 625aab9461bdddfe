/*
 * Drives sign-in: a stored token skips straight to MainActivity. Otherwise the user must accept
 * the policy dialog once, tick the consent button and fill both fields before the credentials are
 * posted. The server's JSON is parsed with Gson; a failing flag or a missing access field stops
 * the flow with a message. A complete answer is written into SPUtil and InfoUtils, and a message
 * to handler then triggers save(), which stores the name and opens MainActivity. showPopuWindow
 * dims the window and restores it when the popup closes.
 */
package com.melbedex.assetmanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melbedex.assetmanagement.MainActivity;
import com.melbedex.assetmanagement.R;
import com.melbedex.assetmanagement.util.ActivityManager;
import com.melbedex.assetmanagement.util.AgreeDialog;
import com.melbedex.assetmanagement.util.DialogTool;
import com.melbedex.assetmanagement.util.InfoUtils;
import com.melbedex.assetmanagement.util.LoginInfor;
import com.melbedex.assetmanagement.util.SPUtil;
import com.melbedex.assetmanagement.util.StatusBarUtil;
import com.melbedex.assetmanagement.util.ToastUtils;
import com.melbedex.assetmanagement.util.WindowUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Kept in a field so that the button callback, which is built before the dialog exists, can
     * dismiss it.
     */
    AgreeDialog agreeDialog;
    @BindView(R.id.et_username)
    EditText loginUsername;
    @BindView(R.id.et_psd)
    EditText loginPsd;
    @BindView(R.id.bt_login)
    TextView loginLogin;
    @BindView(R.id.rb_check1)
    RadioButton rb_check1;

    /**
     * Replaced on each valid button press; the network callbacks dismiss whichever instance was
     * stored last.
     */
    ZLoadingDialog loadingDialog;

    /**
     * Only message code 1 is handled. It is sent once the login response has been stored, and it
     * routes control from the network callback to save().
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                save();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // Any non-empty value under SP_KEY_TOKEN, written by an earlier successful login, sends
        // the user straight on to MainActivity.
        if (!token.equals("")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);

        ActivityManager.getInstance().add(this);

        // The policy prompt appears on every start until the dialog's accept choice stores "agree"
        // as true.
        if (!SPUtil.getSP().getBoolean("agree", false)) {
            showAgreeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    private void showAgreeDialog() {
        agreeDialog = new AgreeDialog(LoginActivity.this, new AgreeDialog.OnClickBtn() {
            @Override
            public void onClick(int index) {
                // Indexes 0 and 1 open the two policy pages and leave the dialog up; 2 closes the
                // dialog and this screen; 3 records acceptance and closes only the dialog.
                switch (index) {
                    case 0:
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                        break;
                    case 1:
                        Log.e("lll", "kkkk");
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                        break;
                    case 2:
                        agreeDialog.dismiss();
                        LoginActivity.this.finish();
                        break;
                    case 3:
                        // commit() writes synchronously, so the flag is stored before the dialog
                        // goes away.
                        SPUtil.getSP().edit().putBoolean("agree", true).commit();
                        agreeDialog.dismiss();
                        break;
                }
            }
        });
        Window dialogWindow = agreeDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = this.getWindowManager().getDefaultDisplay();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;// 宽度
        // The height is 40% of the display: a display 2000 pixels tall gives 800. The width fills
        // the screen.
        lp.height = (int) (d.getHeight() * 0.4); // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        agreeDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hands over to ActivityManager.exit() before the normal key handling runs.
            ActivityManager.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.bt_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Consent is checked first, so neither the fields nor the network are touched
                // without it.
                if (!rb_check1.isChecked()) {
                    DialogTool.showToastDialog(LoginActivity.this, "请同意用户政策和隐私协议");
                    return;
                }
                // Emptiness is tested on the raw text, while login() sends trimmed text, so input
                // of only spaces passes here and is sent as empty strings.
                if (!TextUtils.isEmpty(loginUsername.getText().toString()) && !TextUtils.isEmpty(loginPsd.getText().toString())) {
                    loadingDialog = new ZLoadingDialog(LoginActivity.this);
                    loadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                            .setLoadingColor(Color.RED)//颜色
                            .setHintText("正在登录中...")
                            .setCanceledOnTouchOutside(false)
                            .setHintTextSize(16) // 设置字体大小
                            .setHintTextColor(Color.WHITE)  // 设置字体颜色
                            .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                            .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                            .show();
                    login();
                } else {
                    // A missing username or password shows the failure popup instead of sending a
                    // request.
                    showPopuWindow(getResources().getString(R.string.fail), getResources().getString(R.string.perfect_information));
                }
                break;
            default:
        }
    }

    private void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //这里采用最基本的SharedPreferences 方法
                SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                // Only the username is kept in the "user" file, and remove clears any password
                // left there, so no password is stored.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("name", loginUsername.getText().toString());
                editor.remove("password");
                editor.commit();//提交修改
                // The next screen opens only after the commit has returned.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                LoginActivity.this.finish();
            }
        }).start();
    }

    private void login() {
        // Posts to the app/appLogin path under InfoUtils.getURL(), with both fields trimmed.
        OkGo.post(InfoUtils.getURL() + "app/appLogin")
                .params("username", loginUsername.getText().toString().trim())
                .params("userPassword", loginPsd.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        LoginInfor infor = gson.fromJson(s, LoginInfor.class);
                        // Any flag other than "0" counts as rejected credentials.
                        if (!infor.getFlag().equals("0")) {
                            showPopuWindow(getResources().getString(R.string.fail), getResources().getString(R.string.wrong));
                            loadingDialog.dismiss();
                            return;
                        }
                        // Set before the access checks, so it changes even when the login is then
                        // refused.
                        InfoUtils.mphonenumber = infor.getData().getUsername();

                        // dataAccess, WORD_SSSYB_COM, COMPANY_ID and DEPT_ID are checked in this
                        // order, and each is saved as soon as it passes. A null later in the chain
                        // therefore leaves the earlier values stored, while the token is never
                        // written.
                        if (infor.getData().getDataAccess() == null) {
                            ToastUtils.showShort("暂无权限,信息不完善");
                            loadingDialog.dismiss();
                            return;
                        }
                        SPUtil.saveString("dataAccess", infor.getData().getDataAccess());

                        if (infor.getData().getWORD_SSSYB_COM() == null) {
                            ToastUtils.showShort("暂无权限,信息不完善");
                            loadingDialog.dismiss();
                            return;
                        }
                        SPUtil.saveString("WORD_SSSYB_COM", infor.getData().getWORD_SSSYB_COM());

                        if (infor.getData().getCOMPANY_ID() == null) {
                            ToastUtils.showShort("暂无权限,信息不完善");
                            loadingDialog.dismiss();
                            return;
                        }
                        SPUtil.saveString("COMPANY_ID", infor.getData().getCOMPANY_ID());

                        if (infor.getData().getDEPT_ID() == null) {
                            ToastUtils.showShort("暂无权限,信息不完善");
                            loadingDialog.dismiss();
                            return;
                        }
                        SPUtil.saveString("DEPT_ID", infor.getData().getDEPT_ID());

                        // The user id serves as the token, so the next onCreate skips this screen.
                        InfoUtils.token = infor.getData().getUserId();
                        SPUtil.saveString("SP_KEY_TOKEN", InfoUtils.token);
                        SPUtil.saveString("SP_KEY_PHONE", InfoUtils.mphonenumber);
                        SPUtil.saveString("SP_KEY_NAME", infor.getData().getName());

                        // Storing the name and switching screens go through handler rather than
                        // happening here; the dialog is dismissed right after the message is
                        // queued.
                        handler.sendEmptyMessage(1);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the exception's message and closes the loading dialog, so the
                        // button can be pressed again.
                        DialogTool.showToastDialog(LoginActivity.this, e.getMessage());
                        loadingDialog.dismiss();
                    }

                });
    }

    /**
     * 调暗背景并在屏幕中央弹出提示窗
     */
    private void showPopuWindow(String title, String content) {
        LayoutInflater lay = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half alpha on the activity window gives the dimmed look; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        final PopupWindow popupWindow = new PopupWindow(loginLogin, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = lay.inflate(R.layout.layout_login_fail, null);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);//允许获取焦点
        popupWindow.setOutsideTouchable(true);//点击其他布局消失
        // Together with the focusable and outside-touchable settings, this lets a tap outside
        // close the popup, which runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//点击其他布局消失
        popupWindow.showAtLocation(loginLogin, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The title and message are written into the inflated layout after it is shown; the sure
        // button only dismisses the popup.
        TextView titleView = view.findViewById(R.id.title);
        TextView contentView = view.findViewById(R.id.content);
        TextView sureView = view.findViewById(R.id.sure);
        titleView.setText(title);
        contentView.setText(content);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}

/*
 * Signs in with a phone number and an SMS code. Tapping the button while the code field is empty
 * requests a code and starts a 60-second cooldown. During the cooldown the button is unclickable
 * and shows the seconds left, ticked by a Handler that onDestroy clears. Typing in the code field
 * sends Login as soon as it holds six characters. A "true" Status stores isLogin, UserId and
 * nickname in shared preferences and has EMClient load groups and conversations. countDown is
 * shared between the ticking runnable and the error callback of the code request.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hyphenate.chat.EMClient;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerificationActivity extends BaseActivity {


    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.lt_cancel)
    TextView ltCancel;
    @BindView(R.id.pva_phoneNumber)
    EditText pvaPhoneNumber;
    @BindView(R.id.pva_password)
    EditText pvaPassword;
    @BindView(R.id.pva_login)
    Button pvaLogin;

    /**
     * Seconds left in the cooldown. startCountDown resets it to 60, each tick lowers it by one,
     * and a failed code request cuts it to 1.
     */
    int countDown = 60;

    /**
     * A single Handler is kept in a field so onDestroy can cancel whichever tick is queued.
     */
    private final Handler handler = new Handler();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_phone_verification);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A cancel control replaces back; its click finishes through AppManager.
        ltCancel.setVisibility(View.VISIBLE);
        ltBack.setVisibility(View.GONE);
        ltTitle.setText("验证码登录");

    }

    @OnTextChanged(value = R.id.pva_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // This fires after every edit. Login is sent once the 6-digit code is complete.
        if (s.length() == 6) {
            showToast("登录中");
            // Both fields are read when the sixth character arrives, and the code is passed as
            // Login's password argument.
            RCANetUtils.getInstance().Login(this, String.valueOf(pvaPhoneNumber.getText()),
                    String.valueOf(pvaPassword.getText()), new RCANetUtils.CallBack() {
                        @Override
                        public void onResponse(String result) {
                            showLog("Login = " + result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A missing "Status" or "Infos" key throws JSONException, which is
                                // only printed.
                                if (jsonObject.getString("Status").equals("true")) {
                                    showToast("登录成功");
                                    putSharedPreferences("isLogin", "true");
                                    // UserId comes from Infos.username and nickname from
                                    // Infos.nickname; both are stored as strings beside isLogin =
                                    // "true".
                                    putSharedPreferences("UserId", jsonObject.getJSONObject("Infos").getString("username"));
                                    putSharedPreferences("nickname", jsonObject.getJSONObject("Infos").getString("nickname"));

                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                } else {
                                    // ErrorCode "-1", "-2" and "-3" each get their own toast:
                                    // generic failure, wrong SMS code, and number already logged
                                    // in. Any other code shows nothing.
                                    if (jsonObject.getJSONObject("Infos").getString("ErrorCode").equals("-1")) {
                                        showToast("登录失败");
                                    } else if (jsonObject.getJSONObject("Infos").getString("ErrorCode").equals("-2")) {
                                        showToast("登录失败,短信验证码错误");
                                    } else if (jsonObject.getJSONObject("Infos").getString("ErrorCode").equals("-3")) {
                                        showToast("登录失败,手机号码已经被登录");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(String result) {
                            showToast("登录失败，请检查网络是否通畅");
                        }
                    });

        }
    }

    @OnClick({R.id.lt_cancel, R.id.pva_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_cancel:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.pva_login:
                login();
                break;
        }
    }

    /**
     * The button only requests a code and never calls Login, which only the text watcher sends.
     * With a code already typed, the method ends after the checks without doing anything.
     */
    private void login() {
        String username = String.valueOf(pvaPhoneNumber.getText());
        String pwd = String.valueOf(pvaPassword.getText());
        if ("".equals(username)) {
            showToast("请输入完整手机号");
            return;
        }
        // The button's clickable flag doubles as the cooldown marker. It is checked after the
        // empty-number test, so a missing number is reported even during a cooldown.
        if (!pvaLogin.isClickable()) {
            showToast("请等待");
            return;
        }
        if ("".equals(pwd)) {
            RCANetUtils.getInstance().GetVerifyCode(this, username, new RCANetUtils.CallBack() {
                @Override
                public void onResponse(String result) {
                    showLog("GetVerifyCode = " + result);
                }

                @Override
                public void onError(String result) {
                    showToast("获取验证码失败，请检查网络是否通畅");
                    // The next tick ends the cooldown.
                    countDown = 1;
                }
            });
            // The button is locked as soon as the request is sent, not on response; a failed
            // request unlocks it at the next tick.
            pvaLogin.setClickable(false);
            startCountDown();
        }
    }

    /**
     * The first tick comes after 1 s and shows "(60)", then countDown drops to 59. The tick that
     * shows "(1)" drops it to 0 and unlocks the button, so a full cooldown is 60 ticks. After a
     * failed request sets countDown to 1, the next tick shows "(1)" and unlocks at once.
     */
    private void startCountDown() {
        countDown = 60;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder text = new StringBuilder();
                text.append("获取手机验证码");
                text.append("(");
                text.append(countDown);
                text.append(")");
                pvaLogin.setText(text);
                countDown--;
                if (countDown == 0) {
                    pvaLogin.setClickable(true);
                    pvaLogin.setText("获取手机验证码");
                } else {
                    // The Handler is bound to the main looper, so later ticks stay on the UI thread.
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /** Stops the cooldown ticks, which would otherwise go on updating this finished screen. */
    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message of this Handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

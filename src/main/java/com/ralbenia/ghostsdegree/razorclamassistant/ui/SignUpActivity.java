/*
 * Registers a new chat account. The sign-up button calls newSignUp, which shows a progress dialog,
 * reads the phone number and password on the UI thread, and calls EMClient.createAccount on a new
 * worker thread. The outcome is posted back with runOnUiThread, which dismisses the dialog and
 * shows a toast; a success also finishes the activity. A second path, signup, requests a
 * verification code through RCANetUtils when the password is empty. It then locks the button and
 * runs a 60-second countdown on the button label, driven by secondsLeft and posted Handler
 * runnables.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.sua_phoneNumber)
    EditText suaPhoneNumber;
    @BindView(R.id.sua_password)
    EditText suaPassword;
    @BindView(R.id.sua_signUp)
    Button suaSignUp;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign_up);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("注册");
        suaSignUp.setText("注册");
    }

    @OnTextChanged(value = R.id.sua_phoneNumber, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        if (s.length() > 3) {
        }
    }

    @OnClick({R.id.lt_back, R.id.sua_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.sua_signUp:
                newSignUp();
                break;
        }
    }

    private void newSignUp() {
        // Declared final so the runnables posted back to the UI thread can dismiss it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.Is_the_registered));
        pd.show();
        // Both values are read on the UI thread before the worker starts, because the views are
        // not touched off that thread. Unlike sign-in, the text is not trimmed.
        final String username = String.valueOf(suaPhoneNumber.getText());
        final String pwd = String.valueOf(suaPassword.getText());

        // createAccount is a blocking SDK call that throws HyphenateException, so it runs on a
        // plain thread instead of the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, pwd);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The isFinishing check skips dismissing a dialog whose activity is
                            // already closing. The toast uses the application context, so it still
                            // shows after finish().
                            if (!SignUpActivity.this.isFinishing()) pd.dismiss();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registered_successfully), Toast.LENGTH_SHORT).show();
                            // Plain finish() closes this screen directly rather than going through
                            // AppManager as the back button does.
                            finish();
                        }
                    });
                } catch (final HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (!SignUpActivity.this.isFinishing()) pd.dismiss();
                            // SDK error codes: 2 network, 203 user exists, 202 no permission, 205 illegal user name
                            int errorCode = e.getErrorCode();
                            // Any code other than the four checked here falls through to the
                            // generic failure toast.
                            if (errorCode == 2) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 203) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 202) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 205) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Checks run in order. An empty phone number brings up a prompt. A non-clickable button means
     * a countdown is running, so the user is asked to wait. Otherwise the code is requested only
     * when the password is empty, and a non-empty password does nothing here. The response is only
     * logged and the error callback ignores its result.
     */
    private void signup() {
        String username = String.valueOf(suaPhoneNumber.getText());
        String pwd = String.valueOf(suaPassword.getText());
        if ("".equals(username)) {
            showToast("请输入完整手机号");
        } else if (!suaSignUp.isClickable()) {
            showToast("请等待");
        } else {
            if ("".equals(pwd)) {
                RCANetUtils.getInstance().GetVerifyCode(this, username, new RCANetUtils.CallBack() {
                    @Override
                    public void onResponse(String result) {
                        showLog("GetVerifyCode = " + result);
                    }

                    @Override
                    public void onError(String result) {

                    }
                });
                // Clickability doubles as the "countdown running" marker that is tested above, so
                // it must be set before the countdown starts.
                suaSignUp.setClickable(false);
                startCountDown();
            }
        }
    }

    /**
     * Remaining seconds shown on the button label, shared by the countdown ticks and decremented
     * by them.
     */
    int secondsLeft = 60;
    Handler handler = new Handler();
    /**
     * Checks that both fields are non-empty, then calls createAccount synchronously on whatever
     * thread runs it. A failure is only printed and never shown to the user.
     */
    Runnable signUp = new Runnable() {
        @Override
        public void run() {
            String username = String.valueOf(suaPhoneNumber.getText());
            String pwd = String.valueOf(suaPassword.getText());
            if ("".equals(username) || "".equals(pwd)) {
                showToast("请输入完整手机号");
            } else {
                try {
                    EMClient.getInstance().createAccount(username, pwd);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The first tick comes after one second. Each tick writes secondsLeft into the label,
     * decrements it, and reschedules itself one second later until it reaches 0. Starting from 60,
     * the label shows (60) at 1s and (1) at 60s; at that tick the value drops to 0, so the button
     * is re-enabled and its label reset. Each new Handler() binds to the looper of the thread that
     * creates it, so every tick stays on the starting thread.
     */
    private void startCountDown() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("获取手机验证码(").append(secondsLeft).append(")");
                suaSignUp.setText(stringBuilder);
                secondsLeft--;
                if (secondsLeft == 0) {
                    suaSignUp.setClickable(true);
                    suaSignUp.setText("获取手机验证码");
                } else {
                    new Handler().postDelayed(this, 1000);
                }
            }
        };
        new Handler().postDelayed(runnable, 1000);
    }

}

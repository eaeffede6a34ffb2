/*
 * Runs the sign-in screen for an existing chat account, with one ButterKnife click handler for the
 * title-bar back button, the password visibility toggle, the phone-code link and the login button.
 * Login sends the trimmed phone number and password to EMClient. On success it loads groups and
 * conversations, saves a login flag and the phone number as the user id, opens OfficeWorkActivity
 * and closes this screen. On failure it shows a toast with the SDK's message.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.lt_cancel)
    TextView ltCancel;
    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.sia_phoneNumber)
    EditText siaPhoneNumber;
    @BindView(R.id.sia_password)
    EditText siaPassword;
    @BindView(R.id.sia_passShow)
    ImageView siaPassShow;
    @BindView(R.id.sia_shoujiyanzhenma)
    TextView siaShoujiyanzhenma;
    @BindView(R.id.sia_forgetPass)
    TextView siaForgetPass;
    @BindView(R.id.sia_login)
    Button siaLogin;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("登录已有账户");
    }

    /**
     * Picks the action by the id of the clicked view. Every id named in the annotation has a case,
     * so no click falls through unhandled.
     */
    @OnClick({R.id.lt_back, R.id.lt_cancel, R.id.sia_login, R.id.sia_passShow, R.id.sia_shoujiyanzhenma, R.id.sia_forgetPass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.lt_cancel:
                break;
            case R.id.sia_login:
                // The same trimmed phone-number text is the chat user name here and is stored as
                // UserId on success, so the two always match.
                EMClient.getInstance().login(siaPhoneNumber.getText().toString().trim(), siaPassword.getText().toString().trim(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Groups and conversations are loaded before navigating, so they are
                        // already in place when OfficeWorkActivity starts.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");
                        // The flag is stored as the string "true", not as a boolean, so anything
                        // reading it has to compare strings.
                        putSharedPreferences("isLogin", "true");
                        putSharedPreferences("UserId", siaPhoneNumber.getText().toString().trim());
                        // The next screen is started first, and then the same AppManager call that
                        // the back button uses closes the login screen.
                        intent2Activity(OfficeWorkActivity.class);
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登录聊天服务器失败！ " + code);
                        // The SDK message is joined straight onto the toast text with no
                        // separator. The numeric code only goes to the log.
                        showToast("登录失败"+message);
                    }
                });
                break;
            case R.id.sia_passShow:
                SwitchPass();
                break;
            case R.id.sia_shoujiyanzhenma:
                intent2Activity(PhoneVerificationActivity.class);
                break;
            case R.id.sia_forgetPass:
                break;
        }
    }

    /**
     * Decides by an identity check against the shared PasswordTransformationMethod instance. If
     * the field is masked, it switches to plain text through HideReturnsTransformationMethod and
     * sets the kaiyan icon. Any other state, including no transformation set, falls to the else
     * branch, which masks the field and sets the biyan icon.
     */
    private void SwitchPass() {
        if (PasswordTransformationMethod.getInstance() == siaPassword.getTransformationMethod()) {
            siaPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            siaPassShow.setImageResource(R.mipmap.kaiyan);
        } else {
            siaPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            siaPassShow.setImageResource(R.mipmap.biyan);
        }
    }
}

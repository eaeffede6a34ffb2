/*
 * Entry screen that offers sign-up and sign-in. processLogic sets the title. One click handler
 * opens SignUpActivity or SignInActivity, or for the back view finishes through AppManager.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

public class SignActivity extends BaseActivity {


    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.sa_signIn)
    Button saSignIn;
    @BindView(R.id.sa_signUp)
    Button saSignUp;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        ltTitle.setText("蛏子助理");

    }

    @OnClick({R.id.sa_signUp, R.id.sa_signIn, R.id.lt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sa_signUp:
                intent2Activity(SignUpActivity.class);
                break;
            case R.id.sa_signIn:
                intent2Activity(SignInActivity.class);
                break;
            case R.id.lt_back:
                // Last case of the switch; nothing follows it, so leaving out break changes
                // nothing.
                AppManager.getAppManager().finishActivity();
        }
    }
}

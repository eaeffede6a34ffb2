/*
 * Sends a friend request from a screen with one text field. The confirm button passes the trimmed
 * text to EMHelper.addFriend with an empty string as the third argument and shows a toast for
 * success or failure. The back control closes the screen through AppManager.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.callback.EMHelperCallBack;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.EMHelper;

public class AddFriendActivity extends BaseActivity {
    /*框架绑定*/
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.lt_title)
    TextView ltTitle;

    @BindView(R.id.aaf_id)
    EditText aafId;
    @BindView(R.id.aaf_confirm)
    Button aafConfirm;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_friend);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("添加好友");
    }

    @OnClick({R.id.lt_back, R.id.aaf_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aaf_confirm:
                // A new, unstarted Thread object is passed along with the ID; an empty ID is still
                // passed on, since nothing here checks it.
                EMHelper.getHelper().addFriend(new Thread(), aafId.getText().toString().trim(), "", new EMHelperCallBack<String>() {
                    @Override
                    public void onFinished(String data) {
                        // Both callbacks post through runOnUiThread, so the toast runs on the main
                        // thread whichever thread EMHelper calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failure while showing the toast is caught and printed, so the
                                // log line after it still runs.
                                try {
                                    showToast("请求发送成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.d("TAG", "onFinished: ");
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showToast("请求发送失败");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.d("TAG", "onError: " + error);

                            }
                        });
                    }
                });
                break;
            case R.id.lt_back:
                // Back uses AppManager's no-argument finishActivity rather than this activity's
                // own finish().
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}

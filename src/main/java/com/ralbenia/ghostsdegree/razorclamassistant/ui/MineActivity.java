/*
 * Shows the signed-in user's profile screen with a row of shortcuts to other screens. processLogic
 * sets up the shared title bar, then asks RCANetUtils for the user list for getUserid(). When the
 * callback returns, it fills the nickname and user-id labels. Taps on the rows open other
 * activities through intent2Activity. A long press on the account row opens a popup: its button
 * sends UpdateUser and, when Status is "true", copies the typed nickname into the label. Every
 * handler dereferences the @BindView fields, so they all depend on the views having been bound
 * first.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.PopUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MineActivity extends BaseActivity {


    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.am_liantian)
    LinearLayout amLiantian;
    @BindView(R.id.am_liaotianguanli)
    LinearLayout amLiaotianguanli;
    @BindView(R.id.am_tongxinlu)
    LinearLayout amTongxinlu;
    @BindView(R.id.am_tongziguanli)
    LinearLayout amTongziguanli;
    @BindView(R.id.am_zixun)
    LinearLayout amZixun;
    @BindView(R.id.am_bangong)
    LinearLayout amBangong;
    @BindView(R.id.am_wode)
    LinearLayout amWode;
    @BindView(R.id.am_zhanghaoanquan)
    LinearLayout amZhanghaoanquan;
    @BindView(R.id.am_setting)
    LinearLayout amSetting;
    @BindView(R.id.am_nickname)
    TextView amNickName;
    @BindView(R.id.am_username)
    TextView amUserName;

    /**
     * Takes the nickname of the first "Infos" entry from the load response. It stays null when the
     * array is empty or parsing throws, and it is written into amNickName either way.
     */
    private String nickname;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The title bar hides back and shows the more icon, which is the anchor for the top-menu
        // popup.
        ltBack.setVisibility(View.GONE);
        ltMore.setVisibility(View.VISIBLE);
        ltTitle.setText("我的");
        // The labels change only inside this callback, after the response arrives. The same
        // getUserid() value is both the request key and the text of amUserName.
        RCANetUtils.getInstance().GetUserList(this, getUserid(), new RCANetUtils.CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only the first "Infos" entry supplies the nickname. An empty array hides the
                    // nickname label, but its text is still set below.
                    if (new JSONObject(result).getJSONArray("Infos").length() > 0) {
                        getRandom(new JSONObject(result).getJSONArray("Infos").length(), 0);
                        // Each access parses result into a fresh JSONObject. A missing "nickname"
                        // key throws JSONException, which is handled by the catch below.
                        nickname = new JSONObject(result).getJSONArray("Infos").getJSONObject(0).getString("nickname");
                    } else {
                        amNickName.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // After a parse failure, control falls through to the label updates, so
                    // amUserName is set on every onResponse path.
                    e.printStackTrace();
                    showToast("获取用户信息失败");
                }
                amNickName.setText(nickname);
                amUserName.setText(getUserid());
            }

            @Override
            public void onError(String result) {
                // A transport error leaves both labels with whatever text the layout gave them.
                showToast("");
            }
        });
    }

    /**
     * One handler serves all ten listed ids by switching on the view id. The four rows with empty
     * cases do nothing when tapped.
     */
    @OnClick({R.id.am_liantian, R.id.am_bangong, R.id.am_tongxinlu, R.id.am_zixun, R.id.lt_more, R.id.am_liaotianguanli, R.id.am_tongziguanli, R.id.am_account, R.id.am_zhanghaoanquan, R.id.am_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_more:
                // The popup wraps its content and is anchored to ltMore with right gravity and no
                // offset.
                PopUtils.PopBuilder.createPopupWindow(this, R.layout.pop_top_menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ltMore, Gravity.RIGHT, 0, 0, new PopUtils.ClickListener() {
                    @Override
                    public void setUplistener(PopUtils.PopBuilder builder) {

                    }
                });
                break;
            case R.id.am_liantian:
                intent2Activity(ConversationsActivity.class);
                break;
            case R.id.am_bangong:
                intent2Activity(OfficeWorkActivity.class);
                break;
            case R.id.am_tongxinlu:
                // Passes "type" = "1" as a String extra; FriendListActivity is the only
                // destination here that gets an extra.
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent2Activity(FriendListActivity.class, intent);
                break;
            case R.id.am_zixun:
                intent2Activity(InformationActivity.class);
                break;
            case R.id.am_zhanghaoanquan:
                break;
            case R.id.am_setting:
                break;
            case R.id.am_tongziguanli:
                break;
            case R.id.am_liaotianguanli:
                break;
            case R.id.am_account:
                // A short tap on the account row only tells the user that the nickname is changed
                // by long press.
                showToast("长按修改昵称");
                break;
        }
    }

    /**
     * Returning true consumes the long press, so the am_account click toast does not also fire for
     * the same gesture.
     */
    @OnLongClick(R.id.am_account)
    public boolean onViewLongClicked(View v) {
        PopUtils.PopBuilder.createPopupWindowC(this, R.layout.pop_mod_nick, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, v, Gravity.CENTER, 0, 0, false, new PopUtils.ClickListener() {
            @Override
            public void setUplistener(final PopUtils.PopBuilder builder) {

                // The button's listener is attached inside setUplistener because that is where the
                // builder is handed over to look up pop_mod_nick's views.
                builder.getView(R.id.pmn_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = (EditText) builder.getView(R.id.pmn_nickname);
                        // With an empty field nothing happens: no request, no toast, and the popup
                        // stays open.
                        if (!"".equals(editText.getText().toString())) {
                            showLoading("修改中");
                            RCANetUtils.getInstance().UpdateUser(getApplicationContext(), getUserid(), editText.getText().toString(), new RCANetUtils.CallBack() {
                                @Override
                                public void onResponse(String result) {
                                    // stopLoading runs first on both callback paths, matching the
                                    // showLoading above.
                                    stopLoading();
                                    try {
                                        if ("true".equals(new JSONObject(result).getString("Status"))) {
                                            // The label takes the text from the EditText, not from
                                            // the response. The popup is dismissed only on
                                            // success, so after an error the user can retry with
                                            // the text still there.
                                            amNickName.setText(editText.getText().toString());
                                            builder.dismiss();
                                        } else {
                                            showToast("修改出错");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showToast("修改出错");
                                    }
                                }

                                @Override
                                public void onError(String result) {
                                    stopLoading();
                                    showToast("修改出错");
                                }
                            });
                        }
                    }
                });
            }
        });

        return true;
    }

    /**
     * 取随机数
     *
     * @param MAX
     * @param MIN
     * @return int 随机数
     */
    private int getRandom(int MAX, int MIN) {
        Random rand = new Random();
        // Both bounds are inclusive: MAX 3 and MIN 0 give nextInt(4), which is 0 to 3. If MAX -
        // MIN + 1 is zero or less, nextInt throws IllegalArgumentException.
        return rand.nextInt(MAX - MIN + 1) + MIN;
    }
}

/*
 * Shows a news screen: it sets the title, hides the back button, and loads the address from a
 * string resource into a WebView. The bottom tabs open the other main screens through
 * onViewClicked.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.ac_liantian)
    LinearLayout acLiantian;
    @BindView(R.id.ac_tongxinlu)
    LinearLayout acTongxinlu;
    @BindView(R.id.ac_bangong)
    LinearLayout acBangong;
    @BindView(R.id.ac_zixun)
    LinearLayout acZixun;
    @BindView(R.id.ac_wode)
    LinearLayout acWode;
    @BindView(R.id.ai_web)
    WebView aiWeb;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_information);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("资讯");
        ltBack.setVisibility(View.GONE);
        // The address comes from the string resource news_address, so it can change without
        // editing this code.
        aiWeb.loadUrl(getString(R.string.news_address));
    }

    /**
     * lt_more and ac_zixun are bound, but their cases are empty; from other screens ac_zixun opens
     * this same activity.
     */
    @OnClick({R.id.lt_more, R.id.ac_wode, R.id.ac_zixun,R.id.ac_liantian, R.id.ac_bangong, R.id.ac_tongxinlu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_more:
                break;
            case R.id.ac_wode:
                intent2Activity(MineActivity.class);
                break;
            case R.id.ac_zixun:

                break;
            case R.id.ac_liantian:
                intent2Activity(ConversationsActivity.class);
                break;
            case R.id.ac_bangong:
                intent2Activity(OfficeWorkActivity.class);
                break;
            case R.id.ac_tongxinlu:
                Intent intent =new Intent();
                // Sends "type" = "1" to FriendListActivity, as the conversations screen does from
                // its contacts tab.
                intent.putExtra("type","1");
                intent2Activity(FriendListActivity.class,intent);
                break;
        }
    }

}

/*
 * Landing office screen: sets its title, hides the back control, registers the contact listener
 * through EMHelper, and turns taps on four entries into navigation to the matching screens.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.EMHelper;

/**
 * Office tab, the screen a sign-in lands on. It registers the contact listener, so contact events
 * toast from here on.
 */
public class OfficeWorkActivity extends BaseActivity {

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_back)
    TextView ltBack;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_office_work);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("办公");
        ltBack.setVisibility(View.GONE);
        // The application context is passed rather than the activity; the application context
        // outlives this screen.
        EMHelper.getHelper().setContactListener(getApplicationContext());
    }

    @OnClick({R.id.aow_liantian, R.id.aow_tongxinlu, R.id.aow_zixun, R.id.aow_wode})
    public void onViewClicked(View view) {
        // Only the four ids in the @OnClick list reach this method; any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.aow_liantian:
                intent2Activity(ConversationsActivity.class);
                break;
            case R.id.aow_tongxinlu:
                // The "type" extra is sent as the string "1", not an int, so FriendListActivity
                // must read it with getStringExtra.
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent2Activity(FriendListActivity.class, intent);
                break;
            case R.id.aow_zixun:
                intent2Activity(InformationActivity.class);
                break;
            case R.id.aow_wode:
                intent2Activity(MineActivity.class);
                break;
        }
    }
}

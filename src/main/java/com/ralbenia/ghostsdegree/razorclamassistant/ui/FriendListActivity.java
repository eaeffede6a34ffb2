/*
 * Shows the signed-in user's contacts in one of two modes, chosen by the type extra. As the
 * contacts tab, a tap opens ChatActivity and the bottom bar switches screens; as a picker, a tap
 * returns the username to the caller. loadFriends fills the usernames list from EMHelper, then
 * loadNickname asks the server for each contact's nickname and stores it in NickDao.
 * FriendListAdapter reads NickDao on every bind, and pull to refresh repeats the whole load.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.adapter.FriendListAdapter;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.callback.EMHelperCallBack;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.EMHelper;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.NickDao;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.PopUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts. With type "1" it is the contacts tab: a tap opens the chat. With any other type it
 * picks a contact for the chat's card: the bottom bar is hidden and a tap returns the username.
 */
public class FriendListActivity extends BaseActivity {

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.lt_cancel)
    TextView ltCancel;
    @BindView(R.id.afl_recycler)
    RecyclerView aflRecycler;
    @BindView(R.id.afl_swipeRefresh)
    SwipeRefreshLayout aflSwipeRefresh;
    @BindView(R.id.afl_liantian)
    LinearLayout aflLiantian;
    @BindView(R.id.afl_tongxinlu)
    LinearLayout aflTongxinlu;
    @BindView(R.id.afl_bangong)
    LinearLayout aflBangong;
    @BindView(R.id.afl_zixun)
    LinearLayout aflZixun;
    @BindView(R.id.afl_wode)
    LinearLayout aflWode;
    @BindView(R.id.afl_bottom)
    LinearLayout aflBottom;

    /**
     * Backs the adapter directly, so it is changed only on the main thread and followed by
     * notifyDataSetChanged.
     */
    private final List<String> usernames = new ArrayList<String>();
    private FriendListAdapter adapter;
    /**
     * Writes the nicknames that the adapter's own NickDao, opened for the same user id, reads
     * back.
     */
    private NickDao nickDao;
    /**
     * True only when the type extra equals 1. A missing extra, or the 2 that ChatActivity sends,
     * selects picker mode.
     */
    private boolean isTab;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_friend_list);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        isTab = "1".equals(getIntent().getStringExtra("type"));
        if (isTab) {
            ltTitle.setText("通讯录");
            ltMore.setVisibility(View.VISIBLE);
        } else {
            ltTitle.setText("选择联系人");
            // In picker mode, back is swapped for a cancel that calls AppManager.finishActivity
            // without setting a result, so ChatActivity's RESULT_OK check ignores it. The bottom
            // bar is hidden as well.
            ltBack.setVisibility(View.GONE);
            ltCancel.setVisibility(View.VISIBLE);
            ltCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppManager.getAppManager().finishActivity();
                }
            });
            aflBottom.setVisibility(View.GONE);
        }
        nickDao = new NickDao(this, getUserid());
        adapter = new FriendListAdapter(this, getUserid(), R.layout.item_friend_list, usernames);
        aflRecycler.setLayoutManager(new LinearLayoutManager(this));
        aflRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In picker mode, the username goes back under the username extra with RESULT_OK,
                // and ChatActivity's PICK_CARD branch reads it.
                Intent intent = new Intent();
                if (isTab) {
                    intent.putExtra("other", usernames.get(position));
                    intent2Activity(ChatActivity.class, intent);
                } else {
                    intent.putExtra("username", usernames.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        aflSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFriends();
            }
        });
        // The first load runs at once; later loads come from pull to refresh.
        loadFriends();
    }

    /**
     * Lists the contacts, then asks the server for each one's nickname and keeps it in NickDao.
     */
    private void loadFriends() {
        // Both outcomes post to the main thread to stop the spinner. On success the list is
        // cleared before it is refilled, so a refresh replaces the rows instead of repeating them.
        EMHelper.getHelper().getFriendList(new Thread(), new EMHelperCallBack<List<String>>() {
            @Override
            public void onFinished(final List<String> data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aflSwipeRefresh.setRefreshing(false);
                        usernames.clear();
                        usernames.addAll(data);
                        adapter.notifyDataSetChanged();
                        // One server request goes out per contact: e.g. 12 contacts start 12
                        // nickname lookups, and each one that answers redraws the whole list.
                        for (String friend : data) {
                            loadNickname(friend);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                showLog("getFriendList: " + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aflSwipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void loadNickname(final String friend) {
        RCANetUtils.getInstance().GetUserList(this, friend, new RCANetUtils.CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only the first entry of the Infos array is used, and an empty array changes
                    // nothing.
                    JSONArray infos = new JSONObject(result).getJSONArray("Infos");
                    if (infos.length() > 0) {
                        String nickname = infos.getJSONObject(0).getString("nickname");
                        // A null query result means there is no row for this contact yet, so one
                        // is inserted; otherwise the stored nickname is updated.
                        if (nickDao.queryUsername(friend) == null) {
                            nickDao.insertData(friend, nickname);
                        } else {
                            nickDao.updateNick(friend, nickname);
                        }
                        // The adapter reads NickDao on each bind, so this redraw is what shows the
                        // new nickname.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A malformed or unexpected answer is only printed, and the contact keeps any
                    // nickname already stored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                // Request errors are only logged, so the row keeps its previous nickname.
                showLog("GetUserList: " + result);
            }
        });
    }

    @OnClick({R.id.lt_more, R.id.lt_back, R.id.afl_liantian, R.id.afl_bangong, R.id.afl_zixun, R.id.afl_wode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_more:
                // Opens the top menu anchored to the more button; its add-friend item opens
                // AddFriendActivity.
                PopUtils.PopBuilder.createPopupWindow(this, R.layout.pop_top_menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ltMore, Gravity.RIGHT, 0, 0, new PopUtils.ClickListener() {
                            @Override
                            public void setUplistener(PopUtils.PopBuilder popBuilder) {
                                popBuilder.getView(R.id.ptm_addFriend).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent2Activity(AddFriendActivity.class);
                                    }
                                });
                            }
                        });
                break;
            case R.id.lt_back:
                AppManager.getAppManager().finishActivity();
                break;
            // Each bottom bar item opens another main screen.
            case R.id.afl_liantian:
                intent2Activity(ConversationsActivity.class);
                break;
            case R.id.afl_bangong:
                intent2Activity(OfficeWorkActivity.class);
                break;
            case R.id.afl_zixun:
                intent2Activity(InformationActivity.class);
                break;
            case R.id.afl_wode:
                intent2Activity(MineActivity.class);
                break;
        }
    }
}

/*
 * Shows the recent-chat screen: a list of conversation partners, plus a top menu and bottom tabs
 * that open other screens. processLogic sets up the title bar, builds the adapter over the shared
 * usernames list, and attaches item-click and pull-to-refresh handlers. It then starts a
 * background thread that reads every conversation from the EMClient chat manager and posts each
 * key back to the UI thread, where it is appended to usernames. Because the adapter and the click
 * handler read the same list, a tapped row's position picks the partner id passed to ChatActivity.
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.adapter.FriendListAdapter;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.PopUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationsActivity extends BaseActivity {

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_more)
    ImageView ltMore;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.ac1_recycler)
    RecyclerView ac1Recycler;
    @BindView(R.id.ac1_swipe)
    SwipeRefreshLayout ac1Swipe;
    @BindView(R.id.ac1_liantian)
    LinearLayout ac1Liantian;
    @BindView(R.id.ac1_tongxinlu)
    LinearLayout ac1Tongxinlu;
    @BindView(R.id.ac1_bangong)
    LinearLayout ac1Bangong;
    @BindView(R.id.ac1_zixun)
    LinearLayout ac1Zixun;
    @BindView(R.id.ac1_wode)
    LinearLayout ac1Wode;
    /**
     * Handed to the adapter and indexed by position in the item click handler. Entries are
     * appended only on the UI thread, one per conversation, in the map's iteration order.
     */
    private List<String> usernames = new ArrayList<String>();//最近聊天用户列表
    private FriendListAdapter adapter;
    /**
     * Written by the loader thread in processLogic and not read anywhere else in this class.
     */
    private Map<String, EMConversation> conversations;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_conversations);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //1.设置标题
        ltBack.setVisibility(View.GONE);
        ltMore.setVisibility(View.VISIBLE);
        ltTitle.setText("聊天");
        //2.初始化最近聊天RecyclerView
        adapter = new FriendListAdapter(this, getUserid(), R.layout.item_friend_list, usernames);
        ac1Recycler.setLayoutManager(new LinearLayoutManager(this));
        ac1Recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the same usernames list the adapter draws, so row n opens the
                // chat for key n under the "other" extra.
                intent.putExtra("other", usernames.get(position));
                intent2Activity(ChatActivity.class, intent);
            }
        });
        ac1Swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once and the existing rows are only redrawn.
                // Conversations are not re-read, so the list changes only when the loader in
                // processLogic runs again.
                ac1Swipe.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
        //3.加载最近联系人
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so the UI is not blocked while all conversations are
                // fetched.
                conversations = EMClient.getInstance().chatManager().getAllConversations();
                for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
                    entry.getValue().getUnreadMsgCount();
                    showLog("Key = " + entry.getKey() + ", Value = " + entry.getValue().conversationId());
                    // Copied into a final local so the posted Runnable can capture this entry's
                    // key.
                    final String key = entry.getKey();
                    // 列表和适配器只在主线程中修改
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // One Runnable is posted per conversation, so five conversations mean
                            // five adds and five full adapter refreshes.
                            usernames.add(key);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The chat tab ac1_liantian is not in this list, so tapping it on this screen has no effect.
     */
    @OnClick({R.id.lt_more, R.id.ac1_wode, R.id.ac1_zixun, R.id.ac1_bangong,R.id.ac1_tongxinlu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_more:
                // The popup is anchored to the ltMore icon at right gravity with zero offsets. Any
                // exception while wiring the add-friend entry is only printed, and the popup still
                // shows.
                PopUtils.PopBuilder.createPopupWindow(this, R.layout.pop_top_menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ltMore, Gravity.RIGHT, 0, 0, new PopUtils.ClickListener() {
                            @Override
                            public void setUplistener(PopUtils.PopBuilder popBuilder) {
                                try {
                                    popBuilder.getView(R.id.ptm_addFriend).setOnClickListener(menuClickListener());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.ac1_tongxinlu:
                Intent intent =new Intent();
                // FriendListActivity receives "type" = "1", the same value InformationActivity
                // sends from its own tab.
                intent.putExtra("type","1");
                intent2Activity(FriendListActivity.class,intent);
                break;
            case R.id.ac1_bangong:
                intent2Activity(OfficeWorkActivity.class);
                break;
            case R.id.ac1_zixun:
                intent2Activity(InformationActivity.class);
                break;
            case R.id.ac1_wode:
                intent2Activity(MineActivity.class);
                break;
        }
    }

    /**
     * Each call builds a new listener. Only the add-friend id is handled; any other view id falls
     * through and does nothing.
     */
    private View.OnClickListener menuClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ptm_addFriend:
                        intent2Activity(AddFriendActivity.class);
                        break;
                }
            }
        };
    }

}

package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.chat.EMMessage;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.AddFriendActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ChatActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ConversationsActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.FriendListActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.InformationActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.MineActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.OfficeWorkActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.EMHelper;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.LenthUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.NickDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Covers the tab screens and contact features. Bottom-bar links must reach every tab, and adding a
 * friend must list them with their server nickname. A received message must list its conversation,
 * and the Mine screen must show and edit the nickname through a popup. NickDao keeps separate
 * tables per user, and two utility results are checked. Popups are read through Robolectric's
 * latest popup window, and friend events are raised through the contact manager's stored listener.
 */
public class TabsTest extends AppTest {

    /**
     * Returns the most recently shown popup anywhere in the app, so it always refers to the popup
     * opened just before the call.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void bottomBarsReachEveryTab() throws Exception {
        OfficeWorkActivity office = signIn(newUser());
        assertEquals("办公", ((TextView) office.findViewById(R.id.lt_title)).getText().toString());
        // Robolectric keeps earlier screens alive, so later clicks reuse them as starting points,
        // each with its own queue of started activities.
        ConversationsActivity chats = click(office, R.id.aow_liantian, ConversationsActivity.class);
        FriendListActivity friends = click(chats, R.id.ac1_tongxinlu, FriendListActivity.class);
        assertEquals("通讯录", ((TextView) friends.findViewById(R.id.lt_title)).getText().toString());
        InformationActivity news = click(friends, R.id.afl_zixun, InformationActivity.class);
        // The news tab loads this page into its WebView.
        assertEquals("http://127.0.0.1:1790/", shadowOf((WebView) news.findViewById(R.id.ai_web)).getLastLoadedUrl());
        MineActivity mine = click(news, R.id.ac_wode, MineActivity.class);
        click(mine, R.id.am_bangong, OfficeWorkActivity.class);
        click(mine, R.id.am_tongxinlu, FriendListActivity.class);
        click(news, R.id.ac_liantian, ConversationsActivity.class);
        click(friends, R.id.afl_wode, MineActivity.class);
        click(office, R.id.aow_zixun, InformationActivity.class);
    }

    @Test
    public void addFriendThenListedWithNickname() throws Exception {
        String bob = newUser();
        EMClient.getInstance().createAccount(bob, "pw");
        // Bob's nickname is set on the interface server before he is added, so the friend list can
        // show "Bob" rather than his id.
        register(bob, "Bob");
        OfficeWorkActivity office = signIn(newUser());
        FriendListActivity friends = click(office, R.id.aow_tongxinlu, FriendListActivity.class);
        tap(friends, R.id.lt_more);
        tap(popup().getContentView(), R.id.ptm_addFriend);
        AddFriendActivity add = next(friends, AddFriendActivity.class);
        ((TextView) add.findViewById(R.id.aaf_id)).setText("nobody" + bob);
        // An id with no chat account must make the request fail with a toast.
        tap(add, R.id.aaf_confirm);
        waitForToast("请求发送失败");
        ((TextView) add.findViewById(R.id.aaf_id)).setText(bob);
        tap(add, R.id.aaf_confirm);
        // showedToast checks every toast shown, not just the latest, since two toasts follow one
        // confirm.
        waitFor(() -> ShadowToast.showedToast("请求发送成功") && ShadowToast.showedToast("已添加 " + bob + " 为好友"));
        // The chat service delivers contact events on its own thread.
        Field field = EMContactManager.class.getDeclaredField("listener");
        // Reads the listener the app registered with the contact manager so the invitation can be
        // raised by hand.
        field.setAccessible(true);
        EMContactListener listener = (EMContactListener) field.get(EMClient.getInstance().contactManager());
        Thread service = new Thread(() -> listener.onContactInvited(bob, ""));
        service.start();
        // Joining makes sure the callback has returned before waitForToast starts running the main
        // looper.
        service.join();
        waitForToast("收到来自 " + bob + " 的好友邀请");

        // The new friend appears only after a pull refresh, with the nickname and id in separate
        // fields of the row.
        pull(friends.findViewById(R.id.afl_swipeRefresh));
        RecyclerView list = friends.findViewById(R.id.afl_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Bob".equals(text(row(list, 0), R.id.ifl_nickname)));
        assertEquals(bob, text(row(list, 0), R.id.ifl_username));
        row(list, 0).performClick();
        assertEquals(bob, next(friends, ChatActivity.class).getIntent().getStringExtra("other"));
    }

    @Test
    public void conversationListedAndOpened() throws Exception {
        String amy = newUser();
        String bob = newUser();
        EMClient phone = phone(bob);
        OfficeWorkActivity office = signIn(amy);
        // Bob's message is sent after amy signs in, so it reaches her as a new conversation.
        phone.chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", amy));
        ConversationsActivity chats = click(office, R.id.aow_liantian, ConversationsActivity.class);
        RecyclerView list = chats.findViewById(R.id.ac1_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(bob, text(row(list, 0), R.id.ifl_username));
        row(list, 0).performClick();
        assertEquals(bob, next(chats, ChatActivity.class).getIntent().getStringExtra("other"));
    }

    @Test
    public void meShowsAndEditsNickname() throws Exception {
        String amy = newUser();
        OfficeWorkActivity office = signIn(amy);
        // The nickname is set after sign-in but before Mine opens, so Mine must fetch it from the
        // server.
        register(amy, "Amy");
        MineActivity mine = click(office, R.id.aow_wode, MineActivity.class);
        waitFor(() -> "Amy".equals(text(mine.getWindow().getDecorView(), R.id.am_nickname)));
        assertEquals(amy, text(mine.getWindow().getDecorView(), R.id.am_username));

        assertTrue(mine.findViewById(R.id.am_account).performLongClick());
        View edit = popup().getContentView();
        // With an empty nickname, confirming shows no loading dialog and leaves the popup open.
        tap(edit, R.id.pmn_button);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(popup().isShowing());
        ((TextView) edit.findViewById(R.id.pmn_nickname)).setText("Ann");
        // With a nickname entered, a loading dialog appears, and both the popup and the dialog
        // close once the update finishes.
        tap(edit, R.id.pmn_button);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !popup().isShowing());
        assertFalse(loading.isShowing());
        // A freshly opened Mine screen must show the new nickname from the server.
        MineActivity again = click(office, R.id.aow_wode, MineActivity.class);
        waitFor(() -> "Ann".equals(text(again.getWindow().getDecorView(), R.id.am_nickname)));
    }

    @Test
    public void nickTablesPerUser() {
        Context context = RuntimeEnvironment.getApplication();
        // Each NickDao works on its own user's table, so amy's rows are invisible to bob, and a
        // query with no match returns null rather than an empty list.
        NickDao amy = new NickDao(context, "amy");
        NickDao bob = new NickDao(context, "bob");
        assertFalse(amy.isDataExist());
        assertTrue(amy.insertData("x", "X"));
        assertTrue(amy.isDataExist());
        assertNull(bob.queryUsername("x"));
        assertTrue(amy.updateNick("x", "Y"));
        assertEquals("Y", amy.queryUsername("x").get(0).nickname);
        assertTrue(amy.deleteNick("x"));
        assertNull(amy.queryUsername("x"));
        // After initTable, bob's table has a row for username "null" whose nickname is "null".
        bob.initTable();
        assertEquals("null", bob.queryUsername("null").get(0).nickname);
    }

    @Test
    public void distanceAndUserInfo() {
        // " 1250 " is accepted despite the padding and gives exactly 1.3, not 1.25, with a
        // tolerance of zero.
        assertEquals(1.3, LenthUtils.MiToGongli(" 1250 "), 0);
        // getUserInfo must give a user whose nick equals the name passed in.
        assertEquals("bob", EMHelper.getHelper().getUserInfo("bob").getNick());
    }
}

package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ChatActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ConversationsActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.FriendListActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.OfficeWorkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Covers the chat screen: the first page of history and older messages on pull, sending and
 * receiving text, and the bottom menu's picture, file, photo, location and card entries. Most
 * tests sign bob in on a separate EMClient and open amy's chat with him through AppTest.openChat.
 * Rows are checked through the RecyclerView, and every picker the chat starts is answered with a
 * prepared result intent.
 */
public class ChatTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets new user names and
     * accounts.
     */
    private final String amy = newUser();
    private final String bob = newUser();

    /**
     * Waits for exactly count rows and then checks only the last one, so the newest message must
     * be the one appended at the bottom.
     */
    static void waitForRow(ChatActivity chat, int count, String content) {
        RecyclerView list = chat.findViewById(R.id.ac_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(content, text(row(list, count - 1), R.id.ic_content));
    }

    /** Answers the screen the chat asked for with the given result. */
    static Intent answer(Activity chat, String action, Intent result) {
        // Consumes the pending request, so each later picker in the same test is read from the
        // next entry in the queue.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, result);
        // Returns the request so callers can check its type or extras.
        return asked;
    }

    @Test
    public void historyThenOlderOnPull() throws Exception {
        EMClient bobPhone = phone(bob);
        // Bob sends 25 messages, m0 to m24, before amy signs in, so all of them are history when
        // the chat opens.
        for (int i = 0; i < 25; i++) bobPhone.chatManager().sendMessage(EMMessage.createTxtSendMessage("m" + i, amy));
        OfficeWorkActivity office = signIn(amy);
        ConversationsActivity chats = click(office, R.id.aow_liantian, ConversationsActivity.class);
        RecyclerView conversations = chats.findViewById(R.id.ac1_recycler);
        waitFor(() -> conversations.getAdapter().getItemCount() == 1);
        row(conversations, 0).performClick();
        ChatActivity chat = next(chats, ChatActivity.class);
        assertEquals(bob, ((TextView) chat.findViewById(R.id.lt_title)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.ac_recycler);
        // Only the newest 20 are loaded at first: 25 minus 20 leaves m5 to m24, so row 0 is m5.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("m5", text(row(list, 0), R.id.ic_content));
        assertEquals(bob, text(row(list, 0), R.id.ic_from));
        // The pull loads the remaining 5 older messages in front, so there are 25 rows and row 0
        // becomes m0.
        pull(chat.findViewById(R.id.ac_swipe));
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("m0", text(row(list, 0), R.id.ic_content));
    }

    @Test
    public void sendAndReceiveText() throws Exception {
        EMClient bobPhone = phone(bob);
        ChatActivity chat = openChat(amy, bob);
        TextView pad = chat.findViewById(R.id.ac_textPad);
        // Sending with an empty pad must add no row and send nothing, which the count of 1 below
        // confirms.
        pad.onEditorAction(EditorInfo.IME_ACTION_SEND);
        pad.setText("hello");
        pad.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForRow(chat, 1, "hello");
        assertEquals("", pad.getText().toString());
        // Bob's side must hold exactly the one "hello" message, sent from amy.
        List<EMMessage> received = bobPhone.chatManager().getConversation(amy).getAllMessages();
        assertEquals(1, received.size());
        assertEquals(amy, received.get(0).getFrom());
        // A message arriving while the chat is open is appended live as the second row.
        bobPhone.chatManager().sendMessage(EMMessage.createTxtSendMessage("live", amy));
        waitForRow(chat, 2, "live");
    }

    @Test
    public void pictureFileAndPhoto() throws Exception {
        phone(bob);
        ChatActivity chat = openChat(amy, bob);
        View menu = chat.findViewById(R.id.ac_bottom_menu);
        // The more button shows the bottom menu, and the same button hides it again at the end of
        // the test.
        tap(chat, R.id.ac_more);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(chat, R.id.ac_b_pic);
        assertEquals("image/*", answer(chat, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(file("pic.png")))).getType());
        waitForRow(chat, 1, "[图片] pic.png");
        tap(chat, R.id.ac_t_file);
        answer(chat, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(file("doc.txt"))));
        waitForRow(chat, 2, "[文件] doc.txt");
        tap(chat, R.id.ac_t_file);
        // A file that does not exist makes the send fail with a toast and no row, so the photo
        // below becomes row 3.
        answer(chat, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(new File("/missing.txt"))));
        waitForToast("发送失败");
        tap(chat, R.id.ac_b_photo);
        // Peeks without consuming the capture request, so answer can still consume it below.
        Intent capture = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes bytes where the output Uri points inside the files directory, so the capture
        // looks successful even though the result intent is null.
        Files.write(new File(chat.getFilesDir(), photo.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        answer(chat, MediaStore.ACTION_IMAGE_CAPTURE, null);
        RecyclerView list = chat.findViewById(R.id.ac_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Photo names follow "photo_" plus digits plus ".jpg".
        assertTrue(text(row(list, 2), R.id.ic_content).matches("\\[图片] photo_\\d+\\.jpg"));
        tap(chat, R.id.ac_more);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void locationAndCard() throws Exception {
        EMClient bobPhone = phone(bob);
        ChatActivity chat = openChat(amy, bob);
        // Permission is granted but no location is known yet, so the first tap fails with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(chat, R.id.ac_b_location);
        waitForToast("无法获取当前位置");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(120.25);
        // After a simulated fix, the row shows latitude and longitude joined by a comma.
        shadowOf((LocationManager) chat.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(location);
        tap(chat, R.id.ac_b_location);
        waitForRow(chat, 1, "[位置] 30.5,120.25");

        tap(chat, R.id.ac_b_card);
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The card picker is the contacts screen built from the chat's request, shown with its
        // bottom bar hidden and a cancel button visible.
        FriendListActivity pick = Robolectric.buildActivity(FriendListActivity.class, asked).setup().get();
        assertEquals(View.GONE, pick.findViewById(R.id.afl_bottom).getVisibility());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.lt_cancel).getVisibility());
        RecyclerView list = pick.findViewById(R.id.afl_recycler);
        // The only contact is bob, the one openChat added.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertTrue(pick.isFinishing());
        // Passes the picker's result code and intent back to the chat, as the platform would when
        // the picker finishes.
        shadowOf(chat).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitForRow(chat, 2, "[名片] " + bob);
        // Bob's second received message carries a "card" attribute naming the shared contact.
        assertEquals(bob, bobPhone.chatManager().getConversation(amy).getAllMessages().get(1).getStringAttribute("card", null));
    }
}

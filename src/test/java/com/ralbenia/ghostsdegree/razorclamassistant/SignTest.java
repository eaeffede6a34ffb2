package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ChatActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignFileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Covers document signing from end to end, plus two server checks. Amy sends a two-page sign
 * request from chat, and bob opens it from his own chat and stamps it with a picture. An unknown
 * sign-info id must fail with a toast and keep the document hidden. A file uploaded through
 * UploadFile must be served back unchanged from the server address.
 */
public class SignTest extends AppTest {

    @Test
    public void documentSentFromChatSignedByPeer() throws Exception {
        String amy = newUser();
        String bob = newUser();
        // Bob needs a chat account before openChat adds him as amy's contact, and signIn later
        // accepts that the account already exists.
        EMClient.getInstance().createAccount(bob, "pw");
        ChatActivity chat = openChat(amy, bob);
        tap(chat, R.id.ac_b_sign);
        Intent pages = new Intent();
        // The two pages arrive as ClipData items, the way a multi-select picker returns them.
        pages.setClipData(ClipData.newRawUri("", Uri.fromFile(file("p1.png"))));
        pages.getClipData().addItem(new ClipData.Item(Uri.fromFile(file("p2.png"))));
        // The sign picker must ask for multiple selection.
        assertTrue(ChatTest.answer(chat, Intent.ACTION_GET_CONTENT, pages).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ChatTest.waitForRow(chat, 1, "[签章] 请签署文档");

        // Signs in as bob on the same client, so amy's request is row 0 of his chat.
        ChatActivity peer = openChat(bob, amy);
        RecyclerView list = peer.findViewById(R.id.ac_recycler);
        row(list, 0).performClick();
        SignFileActivity sign = next(peer, SignFileActivity.class);
        waitFor(() -> sign.findViewById(R.id.asf_show).getVisibility() == View.VISIBLE);
        // The third image stays hidden until a signature picture has been stamped.
        assertEquals(View.GONE, sign.findViewById(R.id.asf_image_3).getVisibility());
        tap(sign, R.id.asf_sign_button);
        ChatTest.answer(sign, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(file("sign.png"))));
        waitForToast("签章成功");
        ImageView signImage = sign.findViewById(R.id.asf_image_3);
        assertEquals(View.VISIBLE, signImage.getVisibility());
        waitFor(() -> signImage.getDrawable() != null);
    }

    @Test
    public void unknownSignInfoFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignFileActivity.class).putExtra("signInfoId", "unknown");
        SignFileActivity sign = Robolectric.buildActivity(SignFileActivity.class, intent).setup().get();
        waitForToast("获取签章信息失败");
        assertEquals(View.GONE, sign.findViewById(R.id.asf_show).getVisibility());
    }

    @Test
    public void uploadedFileIsServed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = file("avatar.png");
        JSONObject answer = answer(callBack -> RCANetUtils.getInstance().UploadFile(context, newUser(), "avatar", file, callBack));
        String path = answer.getJSONObject("Infos").getString("FilePath");
        assertTrue(path.startsWith("Upload/avatar/"));
        try (InputStream in = new URL(context.getString(R.string.server_address) + path).openStream()) {
            // The buffer is one byte longer than the file, so any extra byte served would push n
            // past the file length. When the buffer fills, read is called with length 0 and
            // returns 0, which ends the loop.
            byte[] served = new byte[(int) file.length() + 1];
            int n = 0;
            for (int read; (read = in.read(served, n, served.length - n)) > 0; ) n += read;
            assertEquals(file.length(), n);
            assertArrayEquals(Files.readAllBytes(file.toPath()), java.util.Arrays.copyOf(served, n));
        }
    }
}

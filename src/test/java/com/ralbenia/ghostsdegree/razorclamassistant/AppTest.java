package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.ChatActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.FriendListActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.OfficeWorkActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignInActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;

/** Shared steps of the screen tests: the stand-in server, waiting, moving between screens, signing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Lets ButterKnife's posted re-enabling of clicks run before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String newUser() {
        return "u" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** A picture file in the app's cache, as a picker would hand it over. */
    static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.copy(new File("src/main/res/mipmap/kaiyan.png").toPath(), file.toPath());
        return file;
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen that the given one started, opened the way the app asked. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A click, once ButterKnife's debouncing lets clicks through again. */
    static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The JSON answer to a request made through RCANetUtils. */
    static JSONObject answer(Consumer<RCANetUtils.CallBack> request) throws Exception {
        String[] answer = new String[1];
        request.accept(new RCANetUtils.CallBack() {
            public void onResponse(String result) {
                answer[0] = result;
            }

            public void onError(String result) {
                throw new AssertionError(result);
            }
        });
        waitFor(() -> answer[0] != null);
        return new JSONObject(answer[0]);
    }

    /** Gives the user the nickname on the interface server, as 我的 does. */
    static void register(String phone, String nickname) throws Exception {
        answer(callBack -> RCANetUtils.getInstance().UpdateUser(RuntimeEnvironment.getApplication(), phone, nickname, callBack));
    }

    /** The row at the position, once the list is laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull on the list, as the user's swipe calls it. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Another user's phone, signed in to the chat service. */
    static EMClient phone(String user) throws Exception {
        EMClient phone = new EMClient();
        phone.createAccount(user, "pw");
        phone.login(user, "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
        return phone;
    }

    /** The chat with peer, opened from the contacts list of me, newly signed in. */
    static ChatActivity openChat(String me, String peer) throws Exception {
        OfficeWorkActivity office = signIn(me);
        EMClient.getInstance().contactManager().addContact(peer, "");
        FriendListActivity friends = click(office, R.id.aow_tongxinlu, FriendListActivity.class);
        RecyclerView list = friends.findViewById(R.id.afl_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        return next(friends, ChatActivity.class);
    }

    /** Makes an account with the chat service, unless it is there, and signs in with it from the launcher screen. */
    static OfficeWorkActivity signIn(String user) throws Exception {
        try {
            EMClient.getInstance().createAccount(user, "pw");
        } catch (HyphenateException e) {
            assertEquals(203, e.getErrorCode());
        }
        SignActivity start = Robolectric.buildActivity(SignActivity.class).setup().get();
        SignInActivity signIn = click(start, R.id.sa_signIn, SignInActivity.class);
        ((TextView) signIn.findViewById(R.id.sia_phoneNumber)).setText(user);
        ((TextView) signIn.findViewById(R.id.sia_password)).setText("pw");
        tap(signIn, R.id.sia_login);
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertTrue(signIn.isFinishing());
        return next(signIn, OfficeWorkActivity.class);
    }
}

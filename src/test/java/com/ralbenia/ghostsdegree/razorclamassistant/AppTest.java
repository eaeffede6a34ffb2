package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.OfficeWorkActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignInActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared steps of the screen tests: the stand-in server, waiting, moving between screens, signing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static String newUser() {
        return "u" + UUID.randomUUID().toString().substring(0, 8);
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

    /** Makes an account with the chat service and signs in with it from the launcher screen. */
    static OfficeWorkActivity signIn(String user) throws Exception {
        EMClient.getInstance().createAccount(user, "pw");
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

/*
 * Drives the account screens inside Robolectric: sign-up and its error toasts, password sign-in,
 * the password eye toggle, SMS-code login with its countdown, and the register request's code
 * check. Screens are reached through AppTest's click and next, and fields are filled by setting
 * their text directly. Results are read from the latest toast, the activity's finishing state, or
 * the "user" shared preferences the app writes. SMS codes are read from StandInServer.codes, which
 * fills in only after a code has been requested for that phone.
 */
package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.PhoneVerificationActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignInActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignUpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

public class AccountTest extends AppTest {

    /**
     * Mode 0 is private mode, and this is the same "user" file where the app stores isLogin,
     * UserId and nickname.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Starts from the launcher screen each time, so every attempt gets a fresh sign-up screen with
     * empty fields.
     */
    private static void signUp(String user, String password, String toast) {
        SignActivity start = Robolectric.buildActivity(SignActivity.class).setup().get();
        SignUpActivity signUp = click(start, R.id.sa_signUp, SignUpActivity.class);
        type(signUp, R.id.sua_phoneNumber, user);
        type(signUp, R.id.sua_password, password);
        tap(signUp, R.id.sua_signUp);
        waitForToast(toast);
        // Only the success toast may leave the sign-up screen finishing, and every error toast
        // must keep it open for another try.
        assertEquals(toast.equals("注册成功"), signUp.isFinishing());
    }

    @Test
    public void signUpAndItsErrors() {
        String user = newUser();
        signUp(user, "pw", "注册成功");
        // Reusing the name from the line above must be refused as an existing user.
        signUp(user, "pw", "用户已存在");
        signUp("bad name!", "pw", "用户名不合法");
        signUp(newUser(), "", "注册失败");
    }

    @Test
    public void signInRightAndWrongPassword() throws Exception {
        String user = newUser();
        signIn(user);
        assertEquals("true", prefs().getString("isLogin", null));
        assertEquals(user, prefs().getString("UserId", null));

        // Failed sign-in starts on a fresh launcher screen, because the screen used by signIn has
        // already finished.
        SignInActivity signIn = click(Robolectric.buildActivity(SignActivity.class).setup().get(), R.id.sa_signIn, SignInActivity.class);
        type(signIn, R.id.sia_phoneNumber, user);
        type(signIn, R.id.sia_password, "wrong");
        tap(signIn, R.id.sia_login);
        // The failure toast ends with the server's error text appended directly to the local
        // prefix.
        waitForToast("登录失败invalid user or password");
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void eyeIconAndCodeLoginLink() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText password = signIn.findViewById(R.id.sia_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(signIn, R.id.sia_passShow);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(signIn, R.id.sia_passShow);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(signIn, R.id.sia_shoujiyanzhenma, PhoneVerificationActivity.class);
    }

    @Test
    public void smsCodeLogin() {
        // Builds a phone number from the nanosecond clock, for example remainder 56789012 gives
        // "13856789012". A remainder below 10000000 drops leading zeros and gives a shorter
        // number, such as 1234 giving "1381234".
        String phone = "138" + System.nanoTime() % 100000000;
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        PhoneVerificationActivity sms = click(signIn, R.id.sia_shoujiyanzhenma, PhoneVerificationActivity.class);
        TextView button = sms.findViewById(R.id.pva_login);
        // With an empty number the tap is rejected at once, so the toast is checked without
        // waiting.
        tap(sms, R.id.pva_login);
        assertEquals("请输入完整手机号", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.pva_phoneNumber, phone);
        // Filling the code field is enough to trigger a login attempt, and with no code requested
        // for this phone it fails.
        type(sms, R.id.pva_password, "123456");
        waitForToast("登录失败");
        // Clearing the field makes the next typed code count as a new entry.
        type(sms, R.id.pva_password, "");

        tap(sms, R.id.pva_login);
        // A valid request disables the button at once, and one second of looper time later it
        // shows the countdown starting at 60.
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取手机验证码(60)", button.getText().toString());
        // A tap during the countdown only shows the wait toast and sends no second request.
        tap(sms, R.id.pva_login);
        assertEquals("请等待", ShadowToast.getTextOfLatestToast());
        waitFor(() -> StandInServer.codes.containsKey(phone));
        String code = StandInServer.codes.get(phone);

        // Picks a six-digit code that differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(sms, R.id.pva_password, code.equals("000000") ? "111111" : "000000");
        waitForToast("登录失败,短信验证码错误");
        ShadowToast.reset();
        // Prefixes of length 1 to 5 must not trigger any attempt or toast, so login fires only at
        // six characters.
        for (int length = 1; length < 6; length++) type(sms, R.id.pva_password, code.substring(0, length));
        assertEquals(0, ShadowToast.shownToastCount());
        type(sms, R.id.pva_password, code);
        waitForToast("登录成功");
        // No log line may contain the code.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(code));
        assertEquals(phone, prefs().getString("UserId", null));
        assertEquals(phone, prefs().getString("nickname", null));

        // Advancing the looper 60 more seconds lets the countdown finish, so the button is
        // clickable again with its plain label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isClickable());
        assertEquals("获取手机验证码", button.getText().toString());
    }

    @Test
    public void registerChecksTheCode() throws Exception {
        String phone = "139" + System.nanoTime() % 100000000;
        Context context = RuntimeEnvironment.getApplication();
        // A code must be requested first so that StandInServer.codes holds one for this phone
        // before Register runs.
        answer(callBack -> RCANetUtils.getInstance().GetVerifyCode(context, phone, callBack));
        JSONObject wrong = answer(callBack -> RCANetUtils.getInstance().Register(context, phone, "x", callBack));
        // A wrong code makes the server answer with ErrorCode "-2" instead of calling onError.
        assertEquals("-2", wrong.getJSONObject("Infos").getString("ErrorCode"));
        JSONObject right = answer(callBack -> RCANetUtils.getInstance().Register(context, phone, StandInServer.codes.get(phone), callBack));
        assertEquals(phone, right.getJSONObject("Infos").getString("username"));
    }
}

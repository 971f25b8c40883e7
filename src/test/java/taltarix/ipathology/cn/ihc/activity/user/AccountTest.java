/*
 * Exercises login, registration, forgotten-password and change-password flows end to end against
 * the backend that ApiServerRule provides. start resets the token stored through TokenUtil,
 * optionally stores a given one, builds MainActivity and selects the My tab. Robolectric records
 * started activities instead of launching them, so next waits for a recorded intent, checks its
 * target class and builds that screen from the intent, keeping its extras. clickForToast and logIn
 * drive the forms and read each outcome from the newest toast or from whether the screen is
 * finishing. TokenUtil state written by one screen is read back directly in the assertions.
 */
package taltarix.ipathology.cn.ihc.activity.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static taltarix.ipathology.cn.ihc.ApiServerRule.waitFor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import taltarix.ipathology.cn.ihc.ApiServerRule;
import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.MainActivity;
import taltarix.ipathology.cn.ihc.activity.user.forgetPassword.*;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    private ActivityController<MainActivity> app;
    private MainActivity main;

    /** The app's start with the given stored token (null: logged out), on the My tab. */
    private void start(String token) {
        // Clearing first ensures that only the given token, or none, is stored when MainActivity
        // starts.
        new TokenUtil().clearToken();
        if (token != null) new TokenUtil().setToken(token);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        main.findViewById(R.id.my_relativeLayout).performClick();
        // The condition is already true, so this call only gives waitFor its own processing once
        // after the tab click.
        waitFor(() -> true);
    }

    private LoginActivity openLogin() {
        main.findViewById(R.id.my_login).performClick();
        return next(main, LoginActivity.class);
    }

    /** The screen that `from` started (waiting for it), created from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // The start can happen after a server reply, so this waits for it. peek leaves the intent
        // in place; the get on the next line consumes it, so a later call sees the following
        // start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Built from the recorded intent so any extras the caller put in reach the new screen.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the toast that answers it. */
    private static String clickForToast(Activity a, int id) {
        // The count is taken before the click and the wait is for a new toast, not a new text,
        // because the same message can repeat (for example after two failed logins).
        int n = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean logIn(LoginActivity a, String name, String pwd) {
        set(a, R.id.login_username, name);
        set(a, R.id.login_password, pwd);
        clickForToast(a, R.id.login_submit);
        // The login screen finishes only on success, so isFinishing serves as the result.
        return a.isFinishing();
    }

    @Test
    public void loginStoresUserBroadcastsAndLinks() {
        // createUser takes the user name, password and phone number.
        api.createUser("zhang", "pw1", "13800000001");
        start(null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_register).performClick();
        next(login, RegisterActivity.class);
        // Each link click leaves the login screen, so it is opened again from the My tab before
        // the next step.
        login = openLogin();
        login.findViewById(R.id.login_forget_password).performClick();
        next(login, InputPhoneActivity.class);

        List<String> got = new ArrayList<>();
        // Collects the actions of every "login" broadcast sent through the application, so the
        // failed attempt can be shown to send none.
        main.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                got.add(i.getAction());
            }
        }, new IntentFilter("login"));
        login = openLogin();
        assertFalse(logIn(login, "zhang", "wrong"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
        assertTrue(logIn(login, "zhang", "pw1"));
        TokenUtil t = new TokenUtil();
        assertTrue(t.isLogin());
        assertEquals("zhang", t.getUserName());
        assertEquals("13800000001", t.getUserPhoneNumber());
        assertNotNull(t.getUserId());
        // A freshly created user reads back "0" for both the verification state and the email.
        assertEquals("0", t.getTrueState());
        assertEquals("0", t.getUserEmail());
        assertEquals(List.of("login"), got);
        // Pausing and resuming MainActivity makes the My tab reload, after which the stored user
        // name appears.
        app.pause().resume(); // back from the login screen
        waitFor(() -> text(main, R.id.my_name).equals("zhang"));
    }

    @Test
    public void needLoginClearsTokenAndOpensLogin() {
        // An entry is seeded in the "IHCContact" preferences so the 401 handling can be seen to
        // clear them as well as the token.
        SharedPreferences contacts = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("IHCContact", Context.MODE_PRIVATE);
        contacts.edit().putString("u1", "x").commit();
        start("expired");   // the My tab asks for the user's details: code 401
        waitFor(() -> !new TokenUtil().isLogin());
        next(main, LoginActivity.class);
        assertTrue(contacts.getAll().isEmpty());
    }

    @Test
    public void registerWithCodeLandsOnLoginPrefilled() {
        start(null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity reg = next(login, RegisterActivity.class);
        set(reg, R.id.phone, "13800000002");
        assertEquals("验证码已发送", clickForToast(reg, R.id.getCode));
        TextView getCode = reg.findViewById(R.id.getCode);
        // The countdown text must be "5", one digit and 秒, i.e. 50 to 59 seconds remaining, and
        // the server must have issued a code for the phone. The same second argument, 1, is used
        // when the code is read below.
        waitFor(() -> getCode.getText().toString().matches("5\\d秒") && api.server.codeFor("13800000002", 1) != null);
        assertFalse(getCode.isClickable());
        reg.findViewById(R.id.userdegree).performClick();
        // Item 1 of the degree dialog is the one whose label is checked next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("医学从医人员", text(reg, R.id.userdegree));
        set(reg, R.id.username, "wang");
        set(reg, R.id.password, "pw2");
        set(reg, R.id.code, api.server.codeFor("13800000002", 1));
        reg.findViewById(R.id.register).performClick();
        // A successful registration opens login with the new name and password filled in, so
        // submitting it at once logs in.
        login = next(reg, LoginActivity.class);
        assertEquals("wang", text(login, R.id.login_username));
        assertEquals("pw2", text(login, R.id.login_password));
        clickForToast(login, R.id.login_submit);
        assertTrue(login.isFinishing());
        // 医学从医人员 is userdegree 1: the personal info screen shows 医学人员
        ((ListView) main.findViewById(R.id.my_listView)).performItemClick(null, 0, 0);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.identity).equals("医学人员"));
    }

    @Test
    public void forgotPasswordResetsIt() {
        api.createUser("li", "old1", "13800000003");
        start(null);
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_forget_password).performClick();
        InputPhoneActivity in = next(login, InputPhoneActivity.class);
        set(in, R.id.input_forget_phone, "13800000003");
        in.findViewById(R.id.input_forget_go).performClick();
        CheckCodeActivity check = next(in, CheckCodeActivity.class);
        TextView getCode = check.findViewById(R.id.code_forget_getCode);
        // The forgotten-password screen starts its countdown on its own after the phone step, with
        // text ending in this suffix.
        waitFor(() -> getCode.getText().toString().endsWith("秒后重试"));
        assertFalse(getCode.isClickable());
        set(check, R.id.code_forget_code, api.server.codeFor("13800000003", 2));
        check.findViewById(R.id.code_forget_go).performClick();
        ResetActivity reset = next(check, ResetActivity.class);
        set(reset, R.id.reset_new_password, "new1");
        set(reset, R.id.reset_news_password2, "new1");
        assertEquals("密码修改成功", clickForToast(reset, R.id.reset_password_sure));
        login = next(reset, LoginActivity.class);
        // After the reset, the old password is refused and the new one accepted.
        assertFalse(logIn(login, "li", "old1"));
        assertTrue(logIn(login, "li", "new1"));
    }

    @Test
    public void changePassword() {
        // createUser returns a token, which becomes the stored login.
        start(api.createUser("zhao", "pw1", "13800000004"));
        String old = new TokenUtil().getToken();
        ((ListView) main.findViewById(R.id.my_listView)).performItemClick(null, 3, 0);
        ChangePasswordActivity cp = next(main, ChangePasswordActivity.class);
        set(cp, R.id.old_password, "wrong");
        set(cp, R.id.new_password, "pw9");
        assertEquals("原密码错误", clickForToast(cp, R.id.pwd_update));
        assertFalse(cp.isFinishing());
        // A refused change leaves the stored token unchanged.
        assertEquals(old, new TokenUtil().getToken());
        set(cp, R.id.old_password, "pw1");
        assertEquals("密码修改成功", clickForToast(cp, R.id.pwd_update));
        LoginActivity login = next(cp, LoginActivity.class);
        assertTrue(cp.isFinishing());
        // A successful change replaces the stored token but keeps the user logged in.
        assertNotEquals(old, new TokenUtil().getToken());
        assertTrue(new TokenUtil().isLogin());
        assertTrue(logIn(login, "zhao", "pw9"));
    }

    @Test
    public void registerRefusesEmptyFieldsBadPhoneAndWrongCode() {
        // Built directly, without MainActivity, since only local validation and the code check are
        // exercised.
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        assertEquals("电话号码不能为空", clickForToast(reg, R.id.getCode));
        set(reg, R.id.phone, "1380000000");
        assertEquals("电话号码格式错误", clickForToast(reg, R.id.getCode));
        // The button label stays the same, showing that no countdown started after the refused
        // requests.
        assertEquals("获取验证码", text(reg, R.id.getCode));
        set(reg, R.id.userdegree, "医学从医人员");
        set(reg, R.id.username, "wu");
        set(reg, R.id.password, "pw");
        // With the code field still empty, registering is refused as having empty fields.
        assertEquals("不能为空", clickForToast(reg, R.id.register));
        set(reg, R.id.code, "1234");
        // "1234" was never issued by the server, so it is refused as a wrong code and nothing is
        // started.
        assertEquals("验证码错误", clickForToast(reg, R.id.register));
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void resetRefusesEmptyAndMismatchedPasswords() {
        // ResetActivity reads the verification token and user name from these extras. A token the
        // server never issued makes the final step fail after the local checks pass.
        Intent i = new Intent().putExtra("CheckPasswordToken", "stale").putExtra("CheckUserName", "li");
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, i).setup().get();
        assertEquals("密码不能为空", clickForToast(reset, R.id.reset_password_sure));
        set(reset, R.id.reset_new_password, "a1");
        set(reset, R.id.reset_news_password2, "a2");
        assertEquals("密码输入不一致，请重新输入", clickForToast(reset, R.id.reset_password_sure));
        set(reset, R.id.reset_news_password2, "a1");
        assertEquals("验证已失效，请重新获取验证码", clickForToast(reset, R.id.reset_password_sure));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}

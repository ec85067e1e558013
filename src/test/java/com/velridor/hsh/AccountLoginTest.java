/*
 * Robolectric tests for password login, third-party login, registration, three-step password
 * recovery and one-time SMS login. The class also holds the static helpers the other account tests
 * import: random phone numbers, users registered and logged in directly against the test server,
 * and filling, clicking and reading views. SMS codes are read back from the test server with
 * lastCode, so flows that need a code can finish. Each test starts as a guest with no user info.
 */
package com.velridor.hsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velridor.api.ApiClient2;
import com.velridor.database.FavoriteDao;
import com.velridor.database.UserOperation;
import com.velridor.hsh.view.ForgetPass;
import com.velridor.hsh.view.Register;
import com.velridor.hsh.view.RetrievePassWord;
import com.velridor.hsh.view.RetrievePassWord2;
import com.velridor.hsh.view.RetrievePassWord3;
import com.velridor.hsh.view.UserLogin;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.RegisteRequstModel;
import com.velridor.model.UserLoginModel;
import com.velridor.model.UserRegistModel;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Before
    public void setUp() {
        // Resets the statically held user to a logged-out guest so no login carries over from
        // another test.
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
    }

    // --- helpers shared by the account tests ---

    static String freshPhone() {
        // Pads a number from 0 to 99999999 to eight digits after "139", so the result always has
        // 11 digits; for example, 42 gives "13900000042".
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers a new user through the app's own request code; its password is "pw1234". */
    static String freshUser() {
        String phone = freshPhone();
        // The client instance is fetched before the static postEncrypted call.
        ApiClient2.getInstance();
        RegisteRequstModel code = new RegisteRequstModel();
        code.telno = phone;
        ApiClient2.postEncrypted("http://portal.example/HttpAPI/CheckCodeAPI.ashx?act=getcheckcodeforuserregist&sign=sign", code);
        UserRegistModel u = new UserRegistModel();
        u.setUserno(phone);
        u.setUsermobileno(phone);
        u.setUserpwd("pw1234");
        u.CheckCode = TestSupport.server().lastCode(phone);
        // Registration goes through the app's encrypted request path and must report success.
        assertTrue(ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=regist", u).getSuccess());
        return phone;
    }

    static boolean login(String no, String pwd) {
        UserLoginModel m = new UserLoginModel();
        m.setUserno(no);
        m.setUserpwd(pwd);
        // Logs in through the app's own network service, so prefs, the user table and AppState are
        // updated just as on a real login.
        return AppState.getNetworkService().login(TestSupport.context(), m).getSuccess();
    }

    /** A fresh user, logged in as the app does it (prefs, user table, app state). */
    static String freshMember() {
        String phone = freshUser();
        assertTrue(login(phone, "pw1234"));
        return phone;
    }

    static void waitToast(final String text) {
        // Polls until the latest toast equals the text. Because only the latest toast is checked,
        // an identical toast left from an earlier step would match at once, which is why some
        // tests reset toasts before a repeat.
        TestSupport.waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void set(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(android.app.Activity a, int id) {
        // performClick returns true only when a click listener ran, so the assertion fails on a
        // view with no handler.
        assertTrue(a.findViewById(id).performClick());
    }

    static String text(android.app.Activity a, int id) {
        // Works for EditText and Button as well, since both are TextViews.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String nextStartedName() {
        Intent i = TestSupport.nextStarted();
        // Returns null when no activity was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    // --- tests ---

    static UserLogin open() {
        // Starts the login activity with the extra noLogin set to -1 and runs its setup.
        Intent i = new Intent(TestSupport.context(), UserLogin.class).putExtra("noLogin", -1);
        return Robolectric.buildActivity(UserLogin.class, i).setup().get();
    }

    static void type(UserLogin a, String phone, String pwd) {
        set(a, R.id.tv_userphone, phone);
        set(a, R.id.tv_password, pwd);
        click(a, R.id.btnUserLogin);
    }

    @Test
    public void loginWithPhoneAndPasswordMakesMember() {
        UserLogin a = open();
        // Uses the test server's existing account. The assertions expect username "demo", id 1 and
        // a preset nickname.
        type(a, "13800000001", "123456");
        waitToast("登录成功");
        assertTrue(a.isFinishing());
        assertEquals("demo", PrefsUtil.getString(a, "username"));
        assertEquals(1, PrefsUtil.getInt(a, "id"));
        assertEquals(AppState.TYPE_MEMBER, AppState.userType);
        UserOperation.getInstance(a);
        assertEquals("衡水小明", UserOperation.getUser().getUserNiChen());
        // A successful login here opens the personal centre next.
        assertEquals(PersonalCenterActivity.class.getName(), nextStartedName());
    }

    @Test
    public void guestFavouritesMoveToTheMemberOnLogin() {
        String phone = freshUser();
        FavoriteDao.getInstance(TestSupport.context());
        ADInfoModelForList deal = new ADInfoModelForList();
        deal.DID = "D1001";
        // Stores the favourite under user id -1 while still a guest.
        FavoriteDao.insertFavorite(deal, -1);
        UserLogin a = open();
        type(a, phone, "pw1234");
        waitToast("登录成功");
        // After login the guest list is empty and the favourite sits under the member's id.
        assertEquals("", FavoriteDao.getDidList());
        assertEquals("D1001", FavoriteDao.queryFavorites(AppState.getUserId(a)).get(0).DID);
    }

    @Test
    public void loginRefusesWrongPasswordBadFieldsAndNoNetwork() {
        UserLogin a = open();
        type(a, "13800000001", "bad");
        // A wrong password is a server answer, so the test waits for it; the field checks that
        // follow toast at once.
        waitToast("用户名或密码错误");
        assertEquals(AppState.TYPE_GUEST, AppState.userType);
        type(a, "", "123456");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, "1380000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, NetworkUtil.isNetworkAvailable returns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(a, "13800000001", "123456");
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginWithQZoneOrWeiboThroughLoginRegist() {
        try {
            UserLogin a = open();
            a.findViewById(R.id.tv_qqlogin).performClick();
            TestSupport.waitFor("cancel", () -> true);
            assertEquals(AppState.TYPE_GUEST, AppState.userType);   // no account chosen: cancelled
            // The property names the account the sign-in picks. It is cleared in finally so other
            // tests start without one.
            System.setProperty("hsh.sharesdk.account.QZone", "qq_friend");
            a.findViewById(R.id.tv_qqlogin).performClick();
            waitToast("登录成功");
            assertTrue(PrefsUtil.getString(a, "username").startsWith("qzone_"));
            assertEquals(AppState.TYPE_MEMBER, AppState.userType);
            assertEquals("qq_friend", AppState.loadUserInfo(a).getUserNiChen());

            System.setProperty("hsh.sharesdk.account.SinaWeibo", "weibo_friend");
            UserLogin b = open();
            // Clears the earlier success toast so waitToast waits for the second login.
            ShadowToast.reset();
            b.findViewById(R.id.tv_sinalogin).performClick();
            waitToast("登录成功");
            assertTrue(PrefsUtil.getString(b, "username").startsWith("weibo_sina_"));
        } finally {
            System.clearProperty("hsh.sharesdk.account.QZone");
            System.clearProperty("hsh.sharesdk.account.SinaWeibo");
        }
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() {
        click(open(), R.id.tv_register);
        Register r = TestSupport.follow(Register.class);
        String phone = freshPhone();
        set(r, R.id.setting_index_u_name, phone);
        set(r, R.id.setting_index_pw, "secret1");
        click(r, R.id.get_code);
        waitToast("验证码已发送");
        // Requesting a code disables the button while the countdown runs.
        assertFalse(r.findViewById(R.id.get_code).isEnabled());
        // Each one-second idle advances the countdown by one tick; the first tick shows 60, the
        // next 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("倒计60秒", text(r, R.id.get_code));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("倒计59秒", text(r, R.id.get_code));
        set(r, R.id.setting_index_code, TestSupport.server().lastCode(phone));
        click(r, R.id.register);
        waitToast("登录成功");
        assertEquals(phone, PrefsUtil.getString(r, "username"));
        assertEquals(AppState.TYPE_MEMBER, AppState.userType);
        assertEquals(HSHMainActivity.class.getName(), nextStartedName());
        assertTrue(r.isFinishing());
    }

    @Test
    public void registerRefusesEmptyFieldsAndWrongCode() {
        Register r = Robolectric.buildActivity(Register.class).setup().get();
        click(r, R.id.register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        set(r, R.id.setting_index_u_name, "123");
        set(r, R.id.setting_index_pw, "secret1");
        click(r, R.id.register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Requesting a code also checks the phone format first.
        click(r, R.id.get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        set(r, R.id.setting_index_u_name, freshPhone());
        click(r, R.id.register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        set(r, R.id.setting_index_code, "000000");
        click(r, R.id.register);
        waitToast("验证码错误或已过期");
        assertFalse(r.isFinishing());
    }

    @Test
    public void forgottenPasswordInThreeSteps() {
        String phone = freshUser();
        click(open(), R.id.tv_forgetpassword);
        RetrievePassWord s1 = TestSupport.follow(RetrievePassWord.class);
        set(s1, R.id.MRetrievePassWord_Phone_Input, phone);
        click(s1, R.id.MRetrievePassWord_Confirm_Button);
        RetrievePassWord2 s2 = TestSupport.follow(RetrievePassWord2.class);
        set(s2, R.id.MRetrievePassWord2_CheckCode_input, "000000");
        click(s2, R.id.MRetrievePassWord2_Submit_Button);
        waitToast("验证失败");
        set(s2, R.id.MRetrievePassWord2_CheckCode_input, TestSupport.server().lastCode(phone));
        click(s2, R.id.MRetrievePassWord2_Submit_Button);
        RetrievePassWord3 s3 = TestSupport.follow(RetrievePassWord3.class);
        // A user registered through freshUser shows the phone number as the nickname.
        assertEquals("您的昵称：" + phone, text(s3, R.id.MRetrievePassWord3_Nick_Input));
        set(s3, R.id.MRetrievePassWord3_newPwd_input, "newpw9");
        set(s3, R.id.MRetrievePassWord3_confirmPwd_input, "newpw8");
        // Mismatched passwords are refused on the device before any request is sent.
        click(s3, R.id.MRetrievePassWord3_Submit_Button);
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        set(s3, R.id.MRetrievePassWord3_confirmPwd_input, "newpw9");
        click(s3, R.id.MRetrievePassWord3_Submit_Button);
        waitToast("修改密码成功");
        assertEquals(UserLogin.class.getName(), nextStartedName());
        // After the reset, the old password no longer works and the new one does.
        assertFalse(login(phone, "pw1234"));
        assertTrue(login(phone, "newpw9"));
    }

    @Test
    public void forgottenPasswordRefusesBadAndUnknownNumbers() {
        RetrievePassWord s1 = Robolectric.buildActivity(RetrievePassWord.class).setup().get();
        click(s1, R.id.MRetrievePassWord_Confirm_Button);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        set(s1, R.id.MRetrievePassWord_Phone_Input, "12345");
        click(s1, R.id.MRetrievePassWord_Confirm_Button);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        set(s1, R.id.MRetrievePassWord_Phone_Input, freshPhone());
        click(s1, R.id.MRetrievePassWord_Confirm_Button);
        // A valid number with no account gets the server's refusal, and no next step is started.
        waitToast("验证码已无效");
        assertEquals(null, TestSupport.nextStarted());
    }

    @Test
    public void smsOneTimeLogin() {
        String phone = freshUser();
        ForgetPass f = Robolectric.buildActivity(ForgetPass.class).setup().get();
        // An empty phone is refused before any request is made.
        click(f, R.id.btn_get_code);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        set(f, R.id.text_phone, phone);
        click(f, R.id.btn_get_code);
        waitToast("密码已发送到您的手机,请登录");
        // Once the password is sent, the code form appears and the send button is hidden.
        assertEquals(View.VISIBLE, f.findViewById(R.id.form).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.btn_get_code).getVisibility());
        set(f, R.id.text_code, "000000");
        click(f, R.id.btn_login);
        waitToast("动态密码错误或已过期");
        set(f, R.id.text_code, TestSupport.server().lastCode(phone));
        click(f, R.id.btn_login);
        waitToast("登录成功");
        assertEquals(AppState.TYPE_MEMBER, AppState.userType);
        assertEquals(phone, PrefsUtil.getString(f, "username"));
        // The one-time login stores the phone as the user's mobile number.
        assertEquals(phone, AppState.loadUserInfo(f).getUserMobileNo());
        assertEquals(HSHMainActivity.class.getName(), nextStartedName());
    }
}

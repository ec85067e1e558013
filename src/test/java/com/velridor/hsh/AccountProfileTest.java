/*
 * Drives the account screens for changing the password, binding a second phone, editing the
 * profile and uploading an avatar, each through a Robolectric-built activity signed in as a member
 * made by freshMember. Each test has the same shape: it triggers validation toasts with bad input,
 * submits valid input, waits for the success toast and checks that PersonalCenterActivity starts
 * next. It then logs in again and reads the saved user info to show the change persisted. setUp
 * puts AppState back to a guest with no user info, so no test inherits a session.
 */
package com.velridor.hsh;

import static com.velridor.hsh.AccountLoginTest.click;
import static com.velridor.hsh.AccountLoginTest.freshMember;
import static com.velridor.hsh.AccountLoginTest.freshPhone;
import static com.velridor.hsh.AccountLoginTest.login;
import static com.velridor.hsh.AccountLoginTest.nextStartedName;
import static com.velridor.hsh.AccountLoginTest.set;
import static com.velridor.hsh.AccountLoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velridor.database.UserOperation;
import com.velridor.hsh.view.BindPhoneNumber;
import com.velridor.hsh.view.PassManager;
import com.velridor.hsh.view.PersonInfoModify;
import com.velridor.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @Before
    public void setUp() {
        // TestSupport.server() is called before the state reset; the bind test later reads SMS
        // codes from the same object.
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
    }

    @Test
    public void changePassword() {
        String phone = freshMember();
        PassManager p = Robolectric.buildActivity(PassManager.class).setup().get();
        click(p, R.id.btn_title);
        // Empty-field checks are asserted at once, while answers that come back from the server
        // are awaited with waitToast.
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        set(p, R.id.pass_manage_old_pass, "wrong1");
        set(p, R.id.pass_manage_new_pass, "fresh77");
        click(p, R.id.btn_title);
        waitToast("原密码错误");
        set(p, R.id.pass_manage_old_pass, "pw1234");
        click(p, R.id.btn_title);
        waitToast("修改成功");
        assertEquals(PersonalCenterActivity.class.getName(), nextStartedName());
        // Logging in with the new password confirms it was stored; these tests expect
        // freshMember's account to start with pw1234.
        assertTrue(login(phone, "fresh77"));
    }

    @Test
    public void bindAnotherPhoneWithSmsCode() {
        String phone = freshMember();
        // The bind screen gets the saved user info as an extra, read after freshMember has signed
        // in.
        Intent i = new Intent(TestSupport.context(), BindPhoneNumber.class)
                .putExtra("UserInfoModel", AppState.loadUserInfo(TestSupport.context()));
        BindPhoneNumber b = Robolectric.buildActivity(BindPhoneNumber.class, i).setup().get();
        assertEquals(View.VISIBLE, b.findViewById(R.id.binding_oldphone).getVisibility());
        set(b, R.id.binding_oldphone, phone);
        // The old phone is filled but the new number is left empty, which must give the
        // empty-number toast.
        click(b, R.id.binding_submitButton);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        String newPhone = freshPhone();
        set(b, R.id.binding_editnumber, newPhone);
        click(b, R.id.binding_submitButton);
        // A valid new number triggers an SMS code and reveals the layout where the code is
        // entered.
        waitToast("已发送，请留意短信");
        assertEquals(View.VISIBLE, b.findViewById(R.id.binding_phone_layout).getVisibility());
        set(b, R.id.binding_checkcode, "000000");
        click(b, R.id.binding_check_submit);
        waitToast("验证码错误或已过期");
        set(b, R.id.binding_checkcode, TestSupport.server().lastCode(newPhone));
        click(b, R.id.binding_check_submit);
        waitToast("绑定成功");
        // getInstance is called with the activity before the static getUser read, and its result
        // is discarded.
        UserOperation.getInstance(b);
        assertEquals(newPhone, UserOperation.getUser().getBindMobileNo());
        assertEquals(PersonalCenterActivity.class.getName(), nextStartedName());
        assertTrue(login(phone, "pw1234"));
        // The bound number is checked twice: in the local user record above and, after a fresh
        // login, in the saved user info.
        assertEquals(newPhone, AppState.loadUserInfo(b).getBindMobileNo());
    }

    @Test
    public void editProfile() {
        String phone = freshMember();
        PersonInfoModify m = Robolectric.buildActivity(PersonInfoModify.class).setup().get();
        // A fresh member's nickname starts out equal to its phone number.
        assertEquals(phone, ((EditText) m.findViewById(R.id.setting_index_nickname)).getText().toString());
        set(m, R.id.setting_index_nickname, "");
        click(m, R.id.btn_title);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        set(m, R.id.setting_index_nickname, "小王");
        set(m, R.id.setting_index_email, "w@example.com");
        set(m, R.id.setting_index_qq, "12345");
        click(m, R.id.btn_title);
        waitToast("修改成功");
        assertEquals(PersonalCenterActivity.class.getName(), nextStartedName());
        UserOperation.getInstance(m);
        assertEquals("小王", UserOperation.getUser().getUserNiChen());
        assertTrue(login(phone, "pw1234"));
        // Email and QQ are checked only after a new login, from the saved user info.
        assertEquals("w@example.com", AppState.loadUserInfo(m).getEmail());
        assertEquals("12345", AppState.loadUserInfo(m).getQQ());
    }

    @Test
    public void uploadAvatarFromCameraOrGallery() {
        String phone = freshMember();
        PersonInfoModify m = Robolectric.buildActivity(PersonInfoModify.class).setup().get();
        click(m, R.id.avatar);
        // Robolectric records popups on the application's shadow; the latest one is the picker the
        // avatar click opened.
        PopupWindow popup = ((org.robolectric.shadows.ShadowApplication) org.robolectric.shadow.api.Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication())).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_select_pic_popup_window_take_photo).performClick();
        assertFalse(popup.isShowing());
        // The camera is started for a result, so it is taken from the for-result queue and
        // answered with a thumbnail bitmap in the data extra.
        Intent camera = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        shadowOf(m).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitToast("头像上传成功");
        assertTrue(login(phone, "pw1234"));
        String first = AppState.loadUserInfo(m).getPicSrc();
        // Uploaded avatars are stored under a path starting with upload/avatar/.
        assertTrue(first.startsWith("upload/avatar/"));

        // Clears the toasts recorded by the first upload, whose success text is the same one the
        // second wait looks for.
        ShadowToast.reset();
        click(m, R.id.avatar);
        popup = ((org.robolectric.shadows.ShadowApplication) org.robolectric.shadow.api.Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication())).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_select_pic_popup_window_pick_photo).performClick();
        Intent gallery = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answer carries only a content URI; registering PNG bytes of the same bitmap
        // on the shadow resolver lets the activity read an image from it.
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(m.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(m).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        waitToast("头像上传成功");
        assertTrue(login(phone, "pw1234"));
        // The second upload must store a different path than the first.
        assertFalse(first.equals(AppState.loadUserInfo(m).getPicSrc()));
    }
}

/*
 * Robolectric tests for the remaining member screens: the message list and detail, the about page,
 * feedback, the in-app web page, QR scanning from camera preview frames, and the QZone sign-in
 * screen reached from the WeChat entry activity. Server-side effects are checked through the test
 * server's stored collections and local ones through the DAOs. Helpers from AccountLoginTest fill,
 * click, read views and wait for toasts.
 */
package com.velridor.hsh;

import static com.velridor.hsh.AccountLoginTest.click;
import static com.velridor.hsh.AccountLoginTest.freshMember;
import static com.velridor.hsh.AccountLoginTest.set;
import static com.velridor.hsh.AccountLoginTest.text;
import static com.velridor.hsh.AccountLoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velridor.database.NotificationDao;
import com.velridor.hsh.view.AboutActivity;
import com.velridor.hsh.view.FeedBackActivity;
import com.velridor.hsh.view.NotifactionActivity;
import com.velridor.hsh.view.NotifactionDetial;
import com.velridor.hsh.view.WebViewActivity;
import com.velridor.hsh.wxapi.WXEntryActivity;
import com.velridor.model.NotifactionModel;
import com.velridor.qrzxing.CaptureActivity;
import com.velridor.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountMiscTest {

    @Before
    public void setUp() {
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
    }

    /** This user's messages as the server holds them. */
    static List<com.google.gson.JsonObject> serverNotices() {
        List<com.google.gson.JsonObject> mine = new java.util.ArrayList<>();
        // The stored collection holds every user's notices, so it is filtered by the current
        // user's id.
        for (com.google.gson.JsonObject n : TestSupport.server().stored("notices"))
            if (n.get("UserID").getAsInt() == AppState.getUserId(TestSupport.context())) mine.add(n);
        return mine;
    }

    static int localNotices() {
        NotificationDao.getInstance(TestSupport.context());
        List<NotifactionModel> l = NotificationDao.queryNotifications(AppState.getUserId(TestSupport.context()));
        // A null query result counts as zero messages.
        return l == null ? 0 : l.size();
    }

    @Test
    public void messagesListOpenMarkReadAndDelete() {
        freshMember();
        org.robolectric.android.controller.ActivityController<NotifactionActivity> first =
                Robolectric.buildActivity(NotifactionActivity.class).setup();
        final ListView lv = (ListView) first.get().findViewById(R.id.notification_list);
        // A new member receives a welcome message from the server.
        TestSupport.waitFor("welcome message", () -> TestSupport.texts(lv).contains("欢迎使用衡水生活汇"));
        // Tears the first list down completely, so the second instance has to load the messages
        // again.
        first.pause().stop().destroy();
        NotifactionActivity again = Robolectric.buildActivity(NotifactionActivity.class).setup().get();
        TestSupport.waitFor("reloaded", () -> localNotices() > 0 && !again.isFinishing()
                && TestSupport.texts(again.findViewById(R.id.notification_list)).contains("欢迎"));
        assertEquals(1, localNotices());
        ListView lv2 = (ListView) again.findViewById(R.id.notification_list);
        // Opens the row at position 1.
        lv2.performItemClick(lv2.getChildAt(1), 1, 0);
        NotifactionDetial d = TestSupport.follow(NotifactionDetial.class);
        assertEquals("欢迎使用衡水生活汇", text(d, R.id.notification_title_tv));
        assertTrue(text(d, R.id.notification_content_tv).startsWith("注册即送10积分"));
        // Opening a message marks it read on the server, stored as the string "true".
        TestSupport.waitFor("read on server", () -> "true".equals(serverNotices().get(0).get("IsRead").getAsString()));

        click(d, R.id.btn_title);
        // Cancel in the confirm dialog keeps the message and the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel).performClick();
        assertFalse(d.isFinishing());
        click(d, R.id.btn_title);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        waitToast("删除成功");
        assertEquals(0, localNotices());
        // OK removes the message both locally and on the server.
        assertTrue(serverNotices().isEmpty());
        NotifactionActivity empty = TestSupport.follow(NotifactionActivity.class);
        // Allows at most one row in the emptied list.
        TestSupport.waitFor("empty list", () -> localNotices() == 0 && ((ListView) empty.findViewById(R.id.notification_list)).getCount() <= 1);
    }

    @Test
    public void aboutShowsTextPhoneAndWebsiteAndIsCached() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The first about page fills from the server, so the test waits for it.
        TestSupport.waitFor("about", () -> text(a, R.id.phone).startsWith("电话:"));
        assertTrue(text(a, R.id.hsh_content).startsWith("衡水生活汇是衡水本地生活服务平台"));
        assertEquals("官网:http://coupons.example/wap/", text(a, R.id.website));
        click(a, R.id.hsh_website);
        Intent web = TestSupport.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The website link opens the web activity with the site in its url extra.
        assertEquals("http://coupons.example/wap/", web.getStringExtra("url"));
        click(a, R.id.hsh_phone);
        // The phone link starts a dial intent.
        assertEquals(Intent.ACTION_DIAL, TestSupport.nextStarted().getAction());
        click(a, R.id.hsh_content);
        assertTrue(TestSupport.nextStarted().getStringExtra("content").startsWith("衡水生活汇"));
        AboutActivity cached = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(cached, R.id.phone).startsWith("电话:"));   // filled at once from the local table
    }

    @Test
    public void feedbackSentOnce() {
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(f, R.id.btn_55);
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        set(f, R.id.text_notice, "希望增加更多商户 " + System.nanoTime());
        // The feedback store is shared between tests, so the test counts the increase rather than
        // an absolute size.
        int before = TestSupport.server().stored("feedback").size();
        click(f, R.id.btn_55);
        waitToast("添加成功,感谢你的参与");
        assertTrue(f.isFinishing());
        assertEquals(before + 1, TestSupport.server().stored("feedback").size());
    }

    @Test
    public void webPageShowsTitleUrlAndProgress() {
        Intent i = new Intent(TestSupport.context(), WebViewActivity.class)
                .putExtra("url", "http://coupons.example/wap/").putExtra("title", "使用帮助");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertTrue(TestSupport.texts(w.findViewById(R.id.titleViewBar)).contains("使用帮助"));
        WebView web = (WebView) w.findViewById(R.id.web);
        assertEquals("http://coupons.example/wap/", shadowOf(web).getLastLoadedUrl());
        // The web page runs with JavaScript enabled.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        View bar = w.findViewById(R.id.progressBar1);
        // Progress 40 shows the bar at that value, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((android.widget.ProgressBar) bar).getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void scanQrCodeFromCameraFrames() throws Exception {
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The camera sits in a private field, reached by reflection.
        Camera camera = ReflectionHelpers.getField(c, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized as a YUV 4:2:0 frame: a width×height luma plane plus half as much again for
        // chroma; a 640×480 preview gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // An all-white frame carries no code, so the result stays empty.
        java.util.Arrays.fill(frame, (byte) 255);
        shadowOf(camera).invokePreviewCallback(frame);     // nothing to read yet
        assertEquals("", text(c, R.id.capture_result));
        // The QR side is 20 pixels smaller than the frame's short side, leaving a 10-pixel margin;
        // dark modules are written as 0 into the luma plane at offset (10, 10).
        int side = Math.min(size.width, size.height) - 20;
        BitMatrix qr = new QRCodeWriter().encode("HSH_HUIQUAN_UDNO:12345678", BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (qr.get(x, y)) frame[(y + 10) * size.width + x + 10] = 0;
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("HSH_HUIQUAN_UDNO:12345678", text(c, R.id.capture_result));
    }

    @Test
    public void qzonePartnerAccountFromWeChat() {
        try {
            // Starting the WeChat entry activity with command type 3 is expected to lead to the QQ
            // connection screen.
            Intent wx = new Intent(TestSupport.context(), WXEntryActivity.class).putExtra("_wxapi_command_type", 3);
            Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
            QQConnection q = TestSupport.follow(QQConnection.class);
            assertEquals("登录", text(q, R.id.edit_save));
            System.setProperty("hsh.sharesdk.account.QZone", "qq_partner");
            click(q, R.id.edit_save);
            // The button text switches between the sign-in and sign-out labels as the session
            // changes.
            TestSupport.waitFor("signed in", () -> text(q, R.id.edit_save).equals("退出帐号"));
            assertTrue(text(q, R.id.status_text).contains("qq_partner"));
            click(q, R.id.edit_save);
            assertEquals("登录", text(q, R.id.edit_save));
            click(q, R.id.edit_save);
            TestSupport.waitFor("signed in again", () -> text(q, R.id.edit_save).equals("退出帐号"));
            QQConnection reopened = Robolectric.buildActivity(QQConnection.class).setup().get();
            assertEquals("退出帐号", text(reopened, R.id.edit_save));   // the stored session is kept
        } finally {
            // Clears the account property so no other test signs in with it.
            System.clearProperty("hsh.sharesdk.account.QZone");
        }
    }
}

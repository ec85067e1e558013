/*
 * Drives the app through Robolectric from its launcher activity onward and checks what each screen
 * shows and which screens it opens. setUp resets the static AppState before each test. Each test
 * then starts AppStartActivity and reaches the guide, the tab frame or the older activity frame
 * through TestSupport.follow, or checks started intents through TestSupport.nextStarted. The
 * helpers stack: firstStart runs a first launch, startTabs adds a second launch as a guest, and
 * memberTabs registers and logs in a new member before that second launch. Background work is
 * awaited with TestSupport.waitFor, and the main looper is advanced with idle or idleFor where
 * timing matters.
 */
package com.velridor.hsh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.velridor.api.ApiClient2;
import com.velridor.application.HSHApplication;
import com.velridor.config.AppConstants;
import com.velridor.database.AboutDao;
import com.velridor.database.AreaDao;
import com.velridor.database.NotificationDao;
import com.velridor.database.ServeClassOperation;
import com.velridor.database.UserOperation;
import com.velridor.hsh.fragment.FragMainPage;
import com.velridor.hsh.view.AboutActivity;
import com.velridor.hsh.view.ActivityList;
import com.velridor.hsh.view.ActivityListForComm;
import com.velridor.hsh.view.CommList;
import com.velridor.hsh.view.EnshrineActivityList;
import com.velridor.hsh.view.FeedBackActivity;
import com.velridor.hsh.view.InfoListActivity;
import com.velridor.hsh.view.MyIntegralShowActivity;
import com.velridor.hsh.view.NotifactionActivity;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.hsh.view.ShowImageZoomActivity;
import com.velridor.hsh.view.UserLogin;
import com.velridor.hsh.view.WebViewActivity;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.AboutModel;
import com.velridor.model.CityModel;
import com.velridor.model.ClassModel;
import com.velridor.model.NotifactionModel;
import com.velridor.model.RegisteRequstModel;
import com.velridor.model.UserInfoModel;
import com.velridor.model.UserLoginModel;
import com.velridor.model.UserRegistModel;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

/** Start and main frames: the app from its launcher onward, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartFrameTest {
    /**
     * One application context shared by the preference, DAO and AppState calls of every test, so
     * what the app stores is read back through the same context.
     */
    private final Context ctx = TestSupport.context();
    /**
     * Set only by memberTabs. It stays null in tests that never log a member in, so only member
     * tests may read it.
     */
    private String phone;
    /**
     * Kept by memberTabs so laterStartAutoLogsInAndOpensTabs can inspect the splash image of the
     * second launch after the tab frame has opened.
     */
    private AppStartActivity splash;

    /**
     * AppState holds its user type, user, main images and selected area in static fields that
     * outlive a single test in the same JVM. Resetting them here to a guest with no user, no
     * images and no area keeps one test's login or city choice from leaking into the next.
     */
    @Before
    public void setUp() {
        // Called before any activity is built, so the server is in place before the first screen
        // sends a request.
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
        AppState.setMainImages(null);
        AppState.setSelectedArea(null);
    }

    /** Splash, bundled database copied, the guide (pages, indicator, skip), then the main frame. */
    @Test
    public void firstStartShowsGuideThenMainFrame() {
        // setup() takes the splash through create, start and resume; on this first launch it is
        // expected to open the guide rather than the tab frame.
        Robolectric.buildActivity(AppStartActivity.class).setup();
        HowHSHActivity guide = TestSupport.follow(HowHSHActivity.class);
        // The launch counter under "count" is 1 after a single start; later starts see a higher
        // count and skip the guide.
        assertEquals(1, ctx.getSharedPreferences("count", 0).getInt("count", 0));
        // Each DAO in this file is first given the context through getInstance before its static
        // queries are used; calling the statics first would skip that step.
        ServeClassOperation.getInstance(ctx);
        // Class 136 comes from the bundled database copied at first start, before any server
        // refresh.
        assertNotNull(ServeClassOperation.getClassById("136"));
        assertEquals(View.GONE, guide.findViewById(R.id.top_container).getVisibility());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.way_list_indicators);
        View skip = guide.findViewById(R.id.skip_button);
        // Four guide pages. On the guide the current page's dot is the disabled one, so page 0
        // shows dot 0 disabled.
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertEquals(View.GONE, skip.getVisibility());
        // Moving to the last page (index 3) moves the disabled dot from 0 to 3 and makes the skip
        // button visible.
        pager.setCurrentItem(3);
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(3).isEnabled());
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Skip must both open the main frame and finish the guide, so Back from the main frame
        // cannot return to it.
        skip.performClick();
        HSHMainActivity main = TestSupport.follow(HSHMainActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("衡水市"));
    }

    /** Without network: the guide still opens and the bundled classes are there. */
    @Test
    public void firstStartOfflineUsesBundledDatabase() {
        // Clears the active network before the splash starts, so the app sees no connection from
        // its first check onward.
        offline();
        Robolectric.buildActivity(AppStartActivity.class).setup();
        TestSupport.follow(HowHSHActivity.class);
        ServeClassOperation.getInstance(ctx);
        ClassModel other = ServeClassOperation.getClassById("136");
        // The bundled name of class 136. startRefreshesReferenceData expects a different name once
        // the server refresh has run, which shows that this value did not come from the server.
        assertEquals("其他", other.getClassName());
        assertTrue(ShadowToast.showedToast("当前网络不可用！"));
    }

    /** About text, site URL and phone, the classes and the areas stored at start. */
    @Test
    public void startRefreshesReferenceData() {
        // firstStart returns only after the start-page URL is stored; the areas are written
        // separately and may arrive later, hence the poll below.
        firstStart();
        AreaDao.getInstance(ctx);
        TestSupport.waitFor("areas stored", new Callable<Boolean>() {
            public Boolean call() {
                return AreaDao.getAreaByName("桃城区") != null;
            }
        });
        AboutDao.getInstance(ctx);
        AboutModel about = AboutDao.getAbout();
        // The stored about text must match what the network service returns, so the comparison
        // does not depend on a fixed string.
        assertEquals(AppState.getNetworkService().getAboutText(), about.getAboutContent());
        assertEquals("http://coupons.example/wap/", about.getHshUrl());
        assertEquals("0318-2100000", about.getHshPhone());
        ServeClassOperation.getInstance(ctx);
        // After the refresh, class 136 carries the server's name and class 101 exists too, so the
        // bundled rows have been updated or extended.
        assertEquals("便民信息", ServeClassOperation.getClassById("136").getClassName());
        assertNotNull(ServeClassOperation.getClassById("101"));
        // The default city's area row has ID 3.
        assertEquals(3, AreaDao.getAreaByName("衡水市").getAreaID());
    }

    /** The server's splash image, auto-login with the stored parameter, then the four tabs. */
    @Test
    public void laterStartAutoLogsInAndOpensTabs() {
        TabParentActivity tabs = memberTabs();
        // The splash of the second launch shows the bitmap the server supplied at first start; the
        // test checks that it is 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) splash.splashView.getDrawable()).getBitmap().getWidth());
        assertTrue(ShadowToast.showedToast("自动登录成功"));
        assertEquals(AppState.TYPE_MEMBER, AppState.userType);
        // Auto-login restores the member's username from the stored parameter.
        assertEquals(phone, AppState.getUsername(ctx));
        // tabLabels adds each indicator's text followed by a newline, in tabNames order, so four
        // tabs give four lines.
        assertEquals("首页\n附近\n我的\n更多\n", tabLabels(tabs));
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("main") instanceof FragMainPage);
    }

    /** Error path: a stale auto-login parameter is cleared and the user stays a guest. */
    @Test
    public void laterStartWithStaleAutoLoginBecomesGuest() {
        firstStart();
        // An auto-login parameter the server does not accept, together with a stored username, as
        // if from an earlier session.
        PrefsUtil.putString(ctx, "autologinparamer", "stale");
        PrefsUtil.putString(ctx, "username", "demo");
        Robolectric.buildActivity(AppStartActivity.class).setup();
        TestSupport.follow(TabParentActivity.class);
        // A failed auto-login clears the parameter to an empty string, so the next start does not
        // try it again.
        assertEquals("", AppState.getAutoLoginParam(ctx));
        assertEquals(AppState.TYPE_GUEST, AppState.userType);
    }

    /** The home tab's banner carousel and its taps, the promoted deals and a row's tap, the category tiles. */
    @Test
    public void homeShowsBannersDealsAndCategories() {
        TabParentActivity tabs = startTabs();
        View home = tabs.getSupportFragmentManager().findFragmentByTag("main").getView();
        final ViewPager banners = (ViewPager) home.findViewById(R.id.bannerView);
        // The carousel has five pages: three banners plus a wrap page at each end (0 and 4).
        TestSupport.waitFor("banners", new Callable<Boolean>() {
            public Boolean call() {
                return banners.getAdapter() != null && banners.getAdapter().getCount() == 5;
            }
        }, Duration.ZERO); // the carousel's 10 s clock stays put while the images load
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.bannerIndicatorLayout);
        // Page 1 is the first banner; the opening step moves it to 2. Here the dot index is page
        // minus one, and enabled marks the current banner, unlike on the guide.
        assertEquals(2, banners.getCurrentItem()); // the carousel's first step as the tab opens, kept when the images arrive
        assertTrue(dots.getChildAt(1).isEnabled());
        // One 10-second interval advances the carousel one page: 2 becomes 3, so dot 2 turns on
        // and dot 1 turns off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, banners.getCurrentItem());
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        android.app.Instrumentation screen = new android.app.Instrumentation();
        // Pausing and stopping the activity must halt the carousel; 20 seconds would otherwise be
        // two steps.
        screen.callActivityOnPause(tabs); // another screen opens over the tabs
        screen.callActivityOnStop(tabs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, banners.getCurrentItem());
        screen.callActivityOnRestart(tabs); // and closes again: the carousel goes on
        screen.callActivityOnStart(tabs);
        screen.callActivityOnResume(tabs);
        // After the restart the next step goes from 3 to the wrap page 4, which jumps back to page
        // 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banners.getCurrentItem());
        banners.setCurrentItem(2);
        banners.getChildAt(0).performClick(); // banner 2: the class list of 美食
        Intent list = TestSupport.nextStarted();
        assertEquals(ActivityList.class.getName(), list.getComponent().getClassName());
        // The banner's class list receives classID 1 as an extra.
        assertEquals(1, list.getIntExtra("classID", 0));
        banners.setCurrentItem(3);
        banners.getChildAt(0).performClick(); // banner 3: a web page
        assertEquals("http://coupons.example/wap/", TestSupport.nextStarted().getDataString());
        banners.setCurrentItem(4); // the wrap page leads back to the first banner, a deal
        assertEquals(1, banners.getCurrentItem());
        banners.getChildAt(0).performClick();
        // The deal banner passes its ADInfoModelForList under the "tejia" extra; DID identifies
        // the deal.
        assertEquals("D2001", ((ADInfoModelForList) TestSupport.nextStarted().getSerializableExtra("tejia")).DID);

        final ListView deals = (ListView) home.findViewById(R.id.discountListView);
        // The deal list stays hidden until its three promoted deals are loaded, so the test waits
        // for both the visibility and the count.
        TestSupport.waitFor("promoted deals", new Callable<Boolean>() {
            public Boolean call() {
                return deals.getVisibility() == View.VISIBLE && deals.getAdapter().getCount() == 3;
            }
        });
        assertTrue(TestSupport.texts(deals).contains("周末火锅特惠"));
        deals.performItemClick(deals.getChildAt(0), 0, 0);
        Intent deal = TestSupport.nextStarted();
        ADInfoModelForList first = (ADInfoModelForList) deals.getAdapter().getItem(0);
        // The target screen depends on the row's ADCount. A count above 1 opens the merchant list
        // for the deal (ActivityListForComm); 1 or less opens the detail screen.
        assertEquals(first.ADCount > 1 ? ActivityListForComm.class.getName() : ActivityDetial.class.getName(),
                deal.getComponent().getClassName());

        home.findViewById(R.id.otherLayout).performClick();
        Intent info = TestSupport.nextStarted();
        assertEquals(InfoListActivity.class.getName(), info.getComponent().getClassName());
        // The "other" tile opens the info list with typeID 3, while the hotel tile passes classID
        // 52.
        assertEquals(3, info.getIntExtra("typeID", 0));
        home.findViewById(R.id.hotelLayout).performClick();
        assertEquals(52, TestSupport.nextStarted().getIntExtra("classID", 0));
        home.findViewById(R.id.lotteryLayout).performClick();
        // With no lottery running, the lottery tile shows a toast instead of opening a screen.
        assertEquals("暂无抽奖活动", ShadowToast.getTextOfLatestToast());
    }

    /** Change city from home (label, stored city, deals reloaded) and from nearby (label). */
    @Test
    public void changeCityFromHomeAndNearby() {
        TabParentActivity tabs = startTabs();
        View home = tabs.getSupportFragmentManager().findFragmentByTag("main").getView();
        final ListView deals = (ListView) home.findViewById(R.id.discountListView);
        // Waits until the first city's deals are visible, so the GONE check after the change can
        // only come from the reload.
        TestSupport.waitFor("deals", visible(deals));
        home.findViewById(R.id.cityText).performClick();
        String city = pickCity(tabs, "石家庄市");
        // One pick updates four places: the label, the "city" preference, AppState's selected area
        // and the deal list.
        assertEquals(city, ((TextView) home.findViewById(R.id.cityText)).getText().toString());
        assertEquals(city, PrefsUtil.getString(ctx, "city"));
        assertEquals(city, AppState.getSelectedArea().getAreaName());
        // The deal list is hidden as soon as the city changes and shown again once the new city's
        // data arrives.
        assertEquals(View.GONE, deals.getVisibility());
        // The new city has exactly one deal and one main image, so counts of 1 show that the old
        // city's three deals and five banners were replaced.
        TestSupport.waitFor("deals and banners of the new city", new Callable<Boolean>() {
            public Boolean call() {
                return deals.getVisibility() == View.VISIBLE && deals.getAdapter().getCount() == 1
                        && AppState.getMainImages() != null && AppState.getMainImages().size() == 1
                        && "石家庄饺子节".equals(AppState.getMainImages().get(0).getTitle());
            }
        });
        assertTrue(TestSupport.texts(deals).contains("石家庄老街饺子馆"));

        // The nearby tab reads the city chosen on home; picking again there updates the nearby
        // label.
        View nearby = openTab(tabs, "nearby");
        assertEquals(city, ((TextView) nearby.findViewById(R.id.currentCityText)).getText().toString());
        nearby.findViewById(R.id.currentCityArrow).performClick();
        String other = pickCity(tabs, "衡水市");
        assertEquals(other, ((TextView) nearby.findViewById(R.id.currentCityText)).getText().toString());
    }

    /** From the nearby tab: the city picked there reaches the merchant list that the tab opens. */
    @Test
    public void cityPickedOnNearbyReachesItsMerchantList() {
        TabParentActivity tabs = startTabs();
        View nearby = openTab(tabs, "nearby");
        nearby.findViewById(R.id.currentCityArrow).performClick();
        // The city is picked on the nearby tab only; the merchant list opened next must use it,
        // not the default city.
        pickCity(tabs, "石家庄市");
        nearby.findViewById(R.id.foodLayout).performClick();
        final ListView merchants = (ListView) TestSupport.follow(CommList.class).findViewById(R.id.comm_listview);
        TestSupport.waitFor("merchants of the picked city", new Callable<Boolean>() {
            public Boolean call() {
                return TestSupport.texts(merchants).contains("石家庄老街饺子馆");
            }
        });
    }

    /** Nearby shows the address of the current position and opens the merchant list of a class. */
    @Test
    public void nearbyShowsAddressAndOpensMerchantLists() {
        TabParentActivity tabs = startTabs();
        final View nearby = openTab(tabs, "nearby");
        // The address is resolved in the background after the position arrives, so the test polls
        // for the label.
        TestSupport.waitFor("address", new Callable<Boolean>() {
            public Boolean call() {
                return "衡水市桃城区人民东路".equals(text(nearby, R.id.homeTitleLocateText));
            }
        });
        nearby.findViewById(R.id.movieLayout).performClick();
        Intent list = TestSupport.nextStarted();
        assertEquals(CommList.class.getName(), list.getComponent().getClassName());
        // The nearby tile passes a whole ClassModel under "fenlei", unlike home's tiles, which
        // pass an int classID.
        ClassModel movie = (ClassModel) list.getSerializableExtra("fenlei");
        assertEquals(52, movie.ClassID);
        assertEquals("电影", movie.ClassName);
    }

    /** Error path: a position without an address shows the failure text. */
    @Test
    public void nearbyWithoutAddressShowsFailure() {
        // An empty address makes the location lookup come back without an address. The property is
        // cleared in finally, so later tests are not affected even when this one fails.
        System.setProperty("hsh.location.address", "");
        try {
            final View nearby = openTab(startTabs(), "nearby");
            TestSupport.waitFor("failure text", new Callable<Boolean>() {
                public Boolean call() {
                    return "定位失败".equals(text(nearby, R.id.homeTitleLocateText));
                }
            });
        } finally {
            System.clearProperty("hsh.location.address");
        }
    }

    /** Guest: login/register shows, member-only rows lead to login, open rows open. */
    @Test
    public void personalCentreForGuest() {
        View me = openTab(startTabs(), "personal");
        // A guest sees the login/register prompt, and the nickname line is hidden but still takes
        // up its space (INVISIBLE, not GONE).
        assertEquals("登录/注册", text(me, R.id.pAccountText));
        assertEquals(View.INVISIBLE, me.findViewById(R.id.pNickText).getVisibility());
        me.findViewById(R.id.integralLayout).performClick();
        Intent login = TestSupport.nextStarted();
        assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
        // Member-only rows send a guest to login with a "noLogin" extra. The favourites row below
        // opens directly, even for a guest.
        assertTrue(login.hasExtra("noLogin"));
        me.findViewById(R.id.collectLayout).performClick();
        assertEquals(EnshrineActivityList.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    /** Member: account, nickname, masked phone and avatar; rows open their screens. */
    @Test
    public void personalCentreForMember() {
        View me = openTab(memberTabs(), "personal");
        assertEquals("帐号: " + phone, text(me, R.id.pAccountText));
        assertEquals("昵称: " + phone, text(me, R.id.pNickText));
        // The phone is 11 digits, so substring(7) keeps the last four; 13912345678 is shown as
        // "(已绑定手机号:***5678)".
        assertEquals("(已绑定手机号:***" + phone.substring(7) + ")", text(me, R.id.bindPhoneText));
        me.findViewById(R.id.integralLayout).performClick();
        assertEquals(MyIntegralShowActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        me.findViewById(R.id.changeBindPhoneLayout).performClick();
        // Changing the bound phone passes the current user's UserInfoModel, whose user number is
        // the registered phone.
        UserInfoModel user = (UserInfoModel) TestSupport.nextStarted().getSerializableExtra("UserInfoModel");
        assertEquals(phone, user.getUserNO());
        me.findViewById(R.id.creditcardLayout).performClick();
        assertEquals(com.velridor.hsh.view.CreditcardList.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        me.findViewById(R.id.personalHeadImg).performClick();
        Intent zoom = TestSupport.nextStarted();
        assertEquals(ShowImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertTrue(zoom.getStringExtra("zoomurl").startsWith("http://images.example/"));
    }

    /** Clear cache empties the user's local messages and the search history. */
    @Test
    public void clearCache() {
        View me = openTab(memberTabs(), "personal");
        // Messages are stored per user ID, so the note below belongs to the logged-in member.
        int uid = AppState.getUserId(ctx);
        NotifactionModel note = new NotifactionModel();
        note.setID(7);
        note.setUserID(uid);
        note.setTitleStr("t");
        NotificationDao.getInstance(ctx);
        NotificationDao.saveNotifications(java.util.Collections.singletonList(note));
        // The query returns null when the user has no messages, which the check after the clear
        // depends on.
        assertNotNull(NotificationDao.queryNotifications(uid));
        // Search history lives in preferences, not in the database, so clearing the cache must
        // reach both.
        PrefsUtil.putString(ctx, "search_his", "火锅");
        me.findViewById(R.id.clearCacheLayout).performClick();
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals(null, NotificationDao.queryNotifications(uid));
        assertEquals("", PrefsUtil.getString(ctx, "search_his"));
    }

    /** Logout asks first; cancel keeps the member, confirm makes a guest and opens the main frame. */
    @Test
    public void logoutWithConfirmDialog() {
        View me = openTab(memberTabs(), "personal");
        me.findViewById(R.id.logoutLayout).performClick();
        // Logout first shows a confirmation dialog and changes nothing until a button is pressed.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("确定要注销吗?"));
        ask.findViewById(R.id.dialog_button_cancel).performClick();
        assertFalse(ask.isShowing());
        // Cancel closes the dialog and the member stays logged in.
        assertEquals(AppState.TYPE_MEMBER, AppState.userType);
        me.findViewById(R.id.logoutLayout).performClick();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(ask.isShowing());
        // Confirm clears the user type, the auto-login parameter and the stored user row, then
        // opens the main frame.
        assertEquals(AppState.TYPE_GUEST, AppState.userType);
        assertEquals("", AppState.getAutoLoginParam(ctx));
        UserOperation.getInstance(ctx);
        assertEquals(null, UserOperation.getUser());
        TestSupport.follow(HSHMainActivity.class);
    }

    /** Help, about, feedback, share, list images on/off and the version shown with its check. */
    @Test
    public void moreTab() {
        View more = openTab(startTabs(), "more");
        // The label shows the installed version name, 1.01 here.
        assertEquals("检查新版本(1.01)", text(more, R.id.versionText));
        more.findViewById(R.id.userHelpText).performClick();
        Intent help = TestSupport.nextStarted();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("使用指南", help.getStringExtra("title"));
        more.findViewById(R.id.aboutText).performClick();
        assertEquals(AboutActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        more.findViewById(R.id.feedbackText).performClick();
        assertEquals(FeedBackActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        more.findViewById(R.id.shareText).performClick();
        // The share result is posted to the main looper, so the toast appears only after idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Images in lists are on by default; the toggle writes false to the same preference.
        assertTrue(PrefsUtil.getBoolean(ctx, "IsShowImage"));
        more.findViewById(R.id.imageToggle).performClick();
        assertFalse(PrefsUtil.getBoolean(ctx, "IsShowImage"));
        more.findViewById(R.id.versionText).performClick();
        // With the installed version equal to the server's version, the check ends in a toast and
        // opens no dialog.
        TestSupport.waitFor("version check", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("当前已经是最新版本,不需要更新");
            }
        });
    }

    /** An older installed version: update dialog, version dialog, APK download, install intent. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        // An installed version of 0.9 is lower than the server's 1.01, which makes the check offer
        // an update.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionName = "0.9";
        // The APK is saved to external storage, so the storage must read as mounted for the
        // download to proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View more = openTab(startTabs(), "more");
        more.findViewById(R.id.versionText).performClick();
        TestSupport.waitFor("update dialog", new Callable<Boolean>() {
            public Boolean call() {
                return TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新提示");
            }
        });
        // Confirming the update prompt opens a second dialog with the new version; its OK starts
        // the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(version.getWindow().getDecorView()).contains("最新版本:1.01"));
        version.findViewById(R.id.dialog_button_ok).performClick();
        final File apk = new File(Environment.getExternalStorageDirectory() + AppConstants.getApkDirPath(), AppConstants.APK_FILE_NAME);
        // The download runs in the background. The poll is true only once a VIEW intent with the
        // APK MIME type has been started.
        TestSupport.waitFor("install intent", new Callable<Boolean>() {
            public Boolean call() {
                Intent next = TestSupport.nextStarted();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                        && "application/vnd.android.package-archive".equals(next.getType());
            }
        });
        // The saved file must equal the local hsh.apk byte for byte, not just exist.
        assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/hsh.apk")), java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    /** Back once shows the hint, back again within 3 s stops location and closes every screen. */
    @Test
    public void backTwiceQuits() {
        TabParentActivity tabs = startTabs();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed (true) and only shows the exit hint; the activity stays open.
        assertTrue(tabs.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        // No clock advance happens between the two presses, so the second falls inside the
        // 3-second window and closes the app.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(tabs.isFinishing());
        // Quitting also stops the shared location client held by the application.
        assertFalse(HSHApplication.locationClient.isStarted());
    }

    /** The activity frame the guide's skip opens, and its bottom bar (home, nearby, personal, more). */
    @Test
    public void activityFrameHops() {
        firstStart();
        // The older activity frame is built directly rather than reached through the guide.
        HSHMainActivity main = Robolectric.buildActivity(HSHMainActivity.class).setup().get();
        final ListView deals = (ListView) main.findViewById(R.id.merchantList);
        TestSupport.waitFor("deals", visible(deals));
        final ViewPager banners = (ViewPager) main.findViewById(R.id.viewPager1);
        TestSupport.waitFor("banners", new Callable<Boolean>() {
            public Boolean call() {
                return banners.getAdapter() != null && banners.getAdapter().getCount() == 5;
            }
        });
        main.findViewById(R.id.navigate_cookingStudy).performClick();
        // The bottom-bar tiles pass int classIDs, as on the home tab; this one passes 4.
        assertEquals(4, TestSupport.nextStarted().getIntExtra("classID", 0));

        main.findViewById(R.id.neary).performClick();
        final NearbyActivity nearby = TestSupport.follow(NearbyActivity.class);
        TestSupport.waitFor("address", new Callable<Boolean>() {
            public Boolean call() {
                return "衡水市桃城区人民东路".equals(text(nearby.getWindow().getDecorView(), R.id.text_location));
            }
        });
        nearby.findViewById(R.id.btn_category_liren).performClick();
        // The nearby activity passes a ClassModel under "fenlei", like the nearby tab.
        assertEquals(142, ((ClassModel) TestSupport.nextStarted().getSerializableExtra("fenlei")).ClassID);

        nearby.findViewById(R.id.btn_main_usercenter).performClick();
        // Switching screens from the bottom bar finishes the current one, so the screens do not
        // pile up on the back stack.
        assertTrue(nearby.isFinishing());
        PersonalCenterActivity me = TestSupport.follow(PersonalCenterActivity.class);
        assertEquals("登录/注册", text(me.getWindow().getDecorView(), R.id.user_account));
        me.findViewById(R.id.btn_myintegral).performClick();
        assertEquals(UserLogin.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        me.findViewById(R.id.btn_main_more).performClick();
        MoreActivity more = TestSupport.follow(MoreActivity.class);
        assertEquals("检查新版本(1.01)", text(more.getWindow().getDecorView(), R.id.check_update));
        more.findViewById(R.id.tabmore_help_layout).performClick();
        assertEquals("使用指南", TestSupport.nextStarted().getStringExtra("title"));
        more.findViewById(R.id.show_images_srcl).performClick();
        // The toggle writes to the same "IsShowImage" preference as the more tab's toggle.
        assertFalse(PrefsUtil.getBoolean(ctx, "IsShowImage"));
        more.findViewById(R.id.tabmore_hshhome_layout).performClick();
        TestSupport.follow(HSHMainActivity.class);
    }

    /** The personal centre activity of a member, and its logout. */
    @Test
    public void activityFramePersonalLogout() {
        // Used only to reach the logged-in member state; the tab frame it returns is not needed.
        memberTabs();
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("帐号: " + phone, text(me.getWindow().getDecorView(), R.id.user_account));
        me.findViewById(R.id.btn_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        // Confirmed logout finishes the personal centre activity and leaves a guest.
        assertTrue(me.isFinishing());
        assertEquals(AppState.TYPE_GUEST, AppState.userType);
        assertEquals("", AppState.getAutoLoginParam(ctx));
    }

    /** The push bind registers the channel; a message for the logged-in user shows a notification to the messages. */
    @Test
    public void pushMessageShowsNotification() {
        memberTabs();
        // Binding for push at start stores a non-empty channel ID.
        assertFalse(PrefsUtil.getString(ctx, "channel_id").isEmpty());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Messages have the form "userId,text"; user 0 is not the logged-in member, so nothing may
        // be shown.
        PushManager.deliverMessage(ctx, "0,hello"); // another user's
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
        // Each delivery is handled on the main looper, so idle() must run before the manager is
        // checked.
        PushManager.deliverMessage(ctx, AppState.getUserId(ctx) + ",hello");
        shadowOf(Looper.getMainLooper()).idle();
        Notification note = shadowOf(nm).getNotification(AppConstants.NOTIFICATION_ID);
        assertEquals("便民助手", shadowOf(note).getContentTitle().toString());
        assertEquals("你有一条新消息", shadowOf(note).getContentText().toString());
        // Tapping the notification opens the messages screen.
        assertEquals(NotifactionActivity.class.getName(),
                shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The installed crash handler shows the error and sends it to the server (then ends the process). */
    @Test
    @SuppressWarnings("removal")
    public void crashIsShownAndReported() throws Exception {
        startTabs();
        // The handler installed by the app at start; the test calls it directly instead of
        // throwing on a thread.
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array, so the anonymous security manager can record the exit for the poll
        // below.
        final boolean[] exited = new boolean[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // stdout is captured because the crash report line is printed there.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // checkPermission allows everything, so only exit is stopped. checkExit turns System.exit
        // into an exception, clears the default handler and marks the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                Thread.setDefaultUncaughtExceptionHandler(null);
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            // Runs the handler on the test thread; it shows the error dialog and sends the report
            // in the background before exiting.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(TestSupport.texts(shown.getWindow().getDecorView()).contains("java.lang.IllegalStateException: boom"));
            TestSupport.waitFor("report sent", new Callable<Boolean>() {
                public Boolean call() {
                    return exited[0];
                }
            });
        } finally {
            // Restored in finally, so a failed wait cannot leave exit blocked or stdout captured
            // for later tests.
            System.setSecurityManager(null);
            System.setOut(stdout);
        }
        // The received report is printed to the captured stdout.
        assertTrue(out.toString("UTF-8").contains("[stub-server] crash report: Android"));
    }

    // ---- helpers

    private static View openTab(TabParentActivity tabs, String tag) {
        ((TabHost) tabs.findViewById(R.id.tabHost)).setCurrentTabByTag(tag);
        // Switching tabs commits a fragment transaction on the main looper; without idle() the
        // fragment lookup below could find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Assumes the view with this ID is a TextView; any other view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The city picker (SelectCityList) that the screen opened for a result: a user taps the city's row. */
    private static String pickCity(TabParentActivity tabs, String name) {
        // Takes the intent the screen started for a result, so the picker gets the same extras the
        // app sent.
        Intent asked = shadowOf(tabs).getNextStartedActivityForResult().intent;
        SelectCityList picker = Robolectric.buildActivity(SelectCityList.class, asked).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.ListView_CityList);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (name.equals(((CityModel) cities.getAdapter().getItem(i)).getCityName())) {
                // Clicks each row whose city name matches. If no row matches, nothing is clicked
                // and the check below fails because the picker is not finishing.
                cities.performItemClick(null, i, i);
            }
        }
        assertTrue(picker.isFinishing());
        // Passes the picker's result intent back to the tab frame, which then updates the screen
        // that asked.
        shadowOf(tabs).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return name;
    }

    /**
     * A reusable poll for waitFor that is true once the view is VISIBLE.
     */
    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** First start, a fresh member logs in, then a later start (auto-login): the tab frame. */
    private TabParentActivity memberTabs() {
        firstStart();
        phone = register();
        UserLoginModel login = new UserLoginModel();
        login.setUserno(phone);
        login.setUserpwd("pw1234");
        // Logs in through the network service directly, so the second start finds the stored
        // auto-login data; the assertion stops the test if the login fails.
        assertTrue(AppState.getNetworkService().login(ctx, login).getSuccess());
        AppState.userType = AppState.TYPE_GUEST; // a new process
        // Kept in the splash field for the splash image check.
        splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        return TestSupport.follow(TabParentActivity.class);
    }

    /** First start, then a later start as a guest: the tab frame. */
    private TabParentActivity startTabs() {
        firstStart();
        // No user is logged in, so this second launch goes to the tab frame as a guest.
        Robolectric.buildActivity(AppStartActivity.class).setup();
        return TestSupport.follow(TabParentActivity.class);
    }

    /** Robolectric's TabHost keeps the tab specs (their indicator views) instead of drawing a tab bar. */
    static String tabLabels(TabParentActivity tabs) {
        // Shadow.extract reaches Robolectric's shadow of the real TabHost view, which keeps the
        // tab specs.
        ShadowTabHost host = Shadow.extract(tabs.findViewById(R.id.tabHost));
        StringBuilder sb = new StringBuilder();
        // tabNames sets the order, so the result follows the app's tab order, not the order of the
        // views.
        for (String tag : tabs.tabNames) {
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getSpecByTag(tag));
            sb.append(TestSupport.texts(spec.getIndicatorAsView()));
        }
        return sb.toString();
    }

    private void firstStart() {
        Robolectric.buildActivity(AppStartActivity.class).setup();
        TestSupport.follow(HowHSHActivity.class);
        // Waiting here means every helper built on firstStart returns only after the start-page
        // URL has been saved.
        TestSupport.waitFor("start page setting", new Callable<Boolean>() {
            public Boolean call() {
                return PrefsUtil.getString(ctx, "startimgurl").startsWith("http://startpage.example/");
            }
        });
    }

    /** A fresh member (unique phone), registered through the app's own API calls; password pw1234. */
    static String register() {
        // "139" followed by eight zero-padded digits from nextInt(100000000) gives an 11-digit
        // phone; nextInt 42 gives 13900000042. Because the number is random, a repeat is unlikely
        // but possible.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        RegisteRequstModel ask = new RegisteRequstModel();
        ask.telno = phone;
        // Asks for a registration check code for the phone; the server records the code, which is
        // read back below.
        ApiClient2.postEncrypted("http://portal.example/HttpAPI/CheckCodeAPI.ashx?act=getcheckcodeforuserregist&sign=sign", ask);
        UserRegistModel reg = new UserRegistModel();
        reg.setUserno(phone);
        reg.setUserpwd("pw1234");
        reg.setUsermobileno(phone);
        // The registration must carry the code just issued for this phone.
        reg.CheckCode = TestSupport.server().lastCode(phone);
        assertTrue(ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=regist", reg).getSuccess());
        return phone;
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}

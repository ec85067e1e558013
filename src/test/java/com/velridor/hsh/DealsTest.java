/*
 * Exercises the deal, information, favourite, coupon, comment, points and reservation screens end
 * to end. Each test builds activities with Robolectric and polls with waitFor until background
 * loads reach the views. Static helpers sign in a fresh third-party user or a fixed demo account,
 * open a deal page from just its DID, claim a coupon, cut the network, and read list rows net of
 * header and footer views, so positions and counts refer to data rows. setUp returns AppState to a
 * guest with no user info, and tests that pick a district clear the selected area in finally,
 * because AppState is static and outlives a test.
 */
package com.velridor.hsh;

import static com.velridor.hsh.TestSupport.texts;
import static com.velridor.hsh.TestSupport.waitFor;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velridor.hsh.view.ActivityList;
import com.velridor.hsh.view.BussCommentList;
import com.velridor.hsh.view.SubscribeActivity;
import com.velridor.hsh.view.MyIntegral;
import com.velridor.hsh.view.MyIntegralShowActivity;
import com.velridor.hsh.view.UserBussJiFenList;
import com.velridor.hsh.view.ZuJiCommentList;
import com.velridor.hsh.view.AddComment;
import com.velridor.hsh.view.CommentDiscountActivityPager;
import com.velridor.model.MineHuiQuan;
import com.velridor.hsh.view.CQRCodeUserActivity;
import com.velridor.hsh.view.SubscribeListActivity;
import com.velridor.hsh.view.SubscribeListActivityPast;
import com.velridor.hsh.view.SubscribeListActivityUsed;
import com.velridor.hsh.view.ValidationActivity;
import com.velridor.hsh.view.EnshrineActivityList;
import com.velridor.database.FavoriteDao;
import com.velridor.hsh.view.CommDetial;
import com.velridor.hsh.view.ImagePagerActivity;
import com.velridor.hsh.view.InfoListActivity;
import com.velridor.hsh.view.LineList;
import com.velridor.hsh.view.ActivityListForComm;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.UserLoginRegistModel;
import com.velridor.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DealsTest {
    @Before
    public void setUp() {
        TestSupport.server();
        AppState.setUserInfo(null);
        AppState.userType = AppState.TYPE_GUEST;
    }

    /** Signs in a fresh user through the app's own third-party sign-in call. */
    static void signInFreshUser() {
        UserLoginRegistModel m = new UserLoginRegistModel();
        m.setThirdPart("QQ");
        // A random token per call gives each caller its own account; exact counts later, such as
        // two favourites, rely on that account starting empty.
        m.settoken("t" + new Random().nextLong());
        m.UserNiChen = "测试用户";
        assertTrue(AppState.getNetworkService().loginRegist(TestSupport.context(), m).getSuccess());
    }

    static int rowsOf(ListView list) {
        // Counts data rows only: an adapter of 5 entries with 1 header and 1 footer gives 3. A
        // list with no adapter yet counts as 0, so waitFor can poll before loading ends.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The texts of every row the list's adapter gives, headers and footers included. */
    static String rowTexts(ListView list) {
        StringBuilder sb = new StringBuilder();
        // The null check sits in the loop condition, so a list without an adapter yields an empty
        // string; each row is built anew by getView with no view to reuse.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list))).append('|');
        }
        return sb.toString();
    }

    static void located() {
        com.velridor.application.HSHApplication.startLocation();
        // TestSupport.context() is the application itself, so its location field is read directly;
        // the deal and info tests assert distance text that depends on it.
        waitFor("location", () -> ((com.velridor.application.HSHApplication) TestSupport.context()).location != null);
    }

    @Test
    public void categoryListShowsDealsAndOpensOne() {
        located();
        // typeID and classID select the food category, and a housing deal must stay out of it.
        Intent in = new Intent(TestSupport.context(), ActivityList.class).putExtra("typeID", 1).putExtra("title", "美食").putExtra("classID", 1);
        final ActivityList a = Robolectric.buildActivity(ActivityList.class, in).setup().get();
        final ListView list = a.findViewById(R.id.list);
        waitFor("deals", () -> rowsOf(list) > 0);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("火锅双人套餐") && rows.contains("桃城区人民东路"));
        assertFalse(rows, rows.contains("住房满200减50"));
        // The first data row sits right after any header views, so its position equals the header
        // count.
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        Intent next = TestSupport.nextStarted();
        assertNotNull(next);
        // Either class is accepted, since a row here may open a deal page or a merchant's deal
        // list.
        assertTrue(next.getComponent().getClassName().endsWith("ActivityDetial") || next.getComponent().getClassName().endsWith("ActivityListForComm"));
    }

    @Test
    public void merchantListShowsOnlyItsDeals() {
        // BID selects one merchant; only its two hot pot deals may show, not another merchant's
        // deal.
        Intent in = new Intent(TestSupport.context(), ActivityListForComm.class).putExtra("BID", 1).putExtra("title", "老衡水火锅城").putExtra("classID", 1);
        ActivityListForComm a = Robolectric.buildActivity(ActivityListForComm.class, in).setup().get();
        final ListView list = a.findViewById(R.id.list);
        waitFor("deals", () -> rowsOf(list) > 0);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("火锅双人套餐") && rows.contains("周末火锅特惠"));
        assertFalse(rows, rows.contains("全场菜品8折"));
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        Intent next = TestSupport.nextStarted();
        assertEquals(ActivityDetial.class.getName(), next.getComponent().getClassName());
        // The deal page receives the clicked deal under the tejia extra, the same name openDeal
        // uses.
        assertNotNull(next.getSerializableExtra("tejia"));
    }

    @Test
    public void infoListOpensInfoWithPicturesCallRouteAndComments() {
        located();
        Intent in = new Intent(TestSupport.context(), InfoListActivity.class).putExtra("typeID", 3).putExtra("title", "便民信息").putExtra("classID", 136);
        InfoListActivity a = Robolectric.buildActivity(InfoListActivity.class, in).setup().get();
        final ListView list = a.findViewById(R.id.list_view);
        waitFor("info rows", () -> rowsOf(list) > 0);
        String rows = rowTexts(list);
        assertTrue(rows, rows.contains("洁净洗衣招聘店员") && rows.contains("中华大街门面房出租"));
        assertFalse(rows, rows.contains("火锅双人套餐"));
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        final InfoDetial d = TestSupport.follow(InfoDetial.class);
        // The wait ends once the explanation text has arrived and the company title no longer
        // shows its no-information placeholder.
        waitFor("info detail", () -> ((TextView) d.findViewById(R.id.deal_ecplaination)).getText().length() > 0
                && !"暂无相关信息".equals(((TextView) d.findViewById(R.id.company_title)).getText().toString()));
        String shown = texts(d.getWindow().getDecorView());
        // The rating-count and distance labels show that both the comment summary and the
        // location-based distance were filled in.
        assertTrue(shown, shown.contains("人评分") && shown.contains("距我"));
        d.findViewById(R.id.line).performClick();
        assertEquals(LineList.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.business_comment).performClick();
        Intent c = TestSupport.nextStarted();
        assertEquals(BussCommentList.class.getName(), c.getComponent().getClassName());
        // BID must be a real merchant id; 0, the default for a missing extra, fails.
        assertTrue(c.getIntExtra("BID", 0) > 0);
        d.findViewById(R.id.deal_picture_1).performClick();
        Intent pics = TestSupport.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), pics.getComponent().getClassName());
        // Building the picture viewer from the intent the page sent checks that its extras are
        // enough for it to start.
        Robolectric.buildActivity(ImagePagerActivity.class, pics).setup();
    }

    static ActivityDetial openDeal(String did) {
        ADInfoModelForList tejia = new ADInfoModelForList();
        tejia.DID = did; // as a home banner opens it
        Intent in = new Intent(TestSupport.context(), ActivityDetial.class).putExtra("tejia", tejia);
        final ActivityDetial d = Robolectric.buildActivity(ActivityDetial.class, in).setup().get();
        // Waits for both the loaded model and the deal name in its view, so later reads of either
        // see loaded data.
        waitFor("deal detail", () -> d.detailModel != null && ((TextView) d.findViewById(R.id.atdl_actname)).getText().length() > 0);
        return d;
    }

    @Test
    public void dealShowsDetailsAndOpensItsLinks() {
        ActivityDetial d = openDeal("D1001");
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("火锅双人套餐") && shown.contains("老衡水火锅城") && shown.contains("88元") && shown.contains("128元"));
        assertTrue(shown, shown.contains("人评分") && shown.contains("距我") && shown.contains("已下载") && shown.contains("需提前一天预约"));
        ListView related = d.findViewById(R.id.atdl_related_list);
        assertTrue(rowTexts(related), rowTexts(related).contains("周末火锅特惠"));
        // The related list is clicked at position 0 directly, with no header offset.
        related.performItemClick(related.getAdapter().getView(0, null, related), 0, 0);
        assertEquals(ActivityDetial.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.istdlpic2).performClick();
        // Tapping the second picture stores its zero-based index, 1, in preferences, then opens
        // the picture viewer.
        assertEquals(1, com.velridor.util.PrefsUtil.getInt(d, "selectImageposition"));
        assertEquals(ImagePagerActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.atdl_route).performClick();
        assertEquals(LineList.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.atdl_busdetail).performClick();
        assertEquals(CommDetial.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.atdl_comment).performClick();
        // The comment link passes BID 1, the merchant of D1001.
        assertEquals(1, TestSupport.nextStarted().getIntExtra("BID", 0));
        d.findViewById(R.id.atdl_call_merchant).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] started = new Intent[1];
        // The dial intent may start after the click returns, so the polled lambda captures it in a
        // one-slot array.
        waitFor("dialer", () -> (started[0] = TestSupport.nextStarted()) != null);
        Intent call = started[0];
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0318-2101001", call.getDataString());
        d.findViewById(R.id.atdl_share).performClick();
        // Sharing counts as done only when its success toast appears.
        waitFor("share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    static void offline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) TestSupport.context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection for the rest of the test.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    static boolean hasLocalFavorite(String did) {
        // getInstance is called before the static queryFavorites, and favourites are looked up by
        // the signed-in user's id.
        FavoriteDao.getInstance(TestSupport.context());
        for (ADInfoModelForList f : FavoriteDao.queryFavorites(AppState.getUserId(TestSupport.context()))) {
            if (did.equals(f.DID)) return true;
        }
        return false;
    }

    @Test
    public void favouriteOnAndOffAndMyFavourites() {
        signInFreshUser();
        for (String did : new String[] {"D1003", "D1004"}) {
            final ActivityDetial d = openDeal(did);
            d.findViewById(R.id.atdl_dcm).performClick();
            // isFavorite flips once the toggle call finishes, so each deal is awaited before the
            // next is opened.
            waitFor("favourite on", () -> d.isFavorite);
        }
        assertTrue(hasLocalFavorite("D1003"));

        EnshrineActivityList mine = Robolectric.buildActivity(EnshrineActivityList.class).setup().get();
        final ListView list = mine.findViewById(R.id.list_view);
        // Exactly two rows are expected, since the fresh user has only the two deals just
        // favourited.
        waitFor("favourites", () -> rowsOf(list) == 2);
        assertTrue(rowTexts(list), rowTexts(list).contains("住房满200减50") && rowTexts(list).contains("下午场包间半价"));
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        // List order is not assumed: the DID opened by the first row is read back, and the other
        // DID must belong to the second row.
        String first = ((ADInfoModelForList) TestSupport.nextStarted().getSerializableExtra("tejia")).DID;
        String second = "D1003".equals(first) ? "D1004" : "D1003";
        // Long-pressing pos + 1, the second data row, deletes it; the remaining row must be the
        // first one, and the deleted deal's local favourite is gone too.
        list.getOnItemLongClickListener().onItemLongClick(list, null, pos + 1, 0);
        waitFor("long-press deleted", () -> rowsOf(list) == 1);
        assertEquals(first, ((com.velridor.model.ADInfoModelForShouCangList) list.getAdapter().getItem(pos)).DID);
        assertFalse(hasLocalFavorite(second));
        // The row's right-hand button is the other way to delete; the row is rebuilt by getView
        // and its button clicked for the item at pos.
        list.getAdapter().getView(pos, null, list).findViewById(R.id.item_right).performClick();
        waitFor("deleted", () -> rowsOf(list) == 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        final ListView again = Robolectric.buildActivity(EnshrineActivityList.class).setup().get().findViewById(R.id.list_view);
        // A fresh screen hides the list when the server returns none, so the wait ends on a hidden
        // list or loaded rows, and zero rows is then required.
        waitFor("server list read", () -> again.getVisibility() != android.view.View.VISIBLE || rowsOf(again) > 0);
        assertEquals(0, rowsOf(again));

        final ActivityDetial d2 = openDeal("D1007");
        d2.findViewById(R.id.atdl_dcm).performClick();
        waitFor("favourite on", () -> d2.isFavorite);
        // Toggling on and off on the same page must leave no local favourite behind.
        d2.findViewById(R.id.atdl_dcm).performClick();
        waitFor("favourite off", () -> !d2.isFavorite);
        assertFalse(hasLocalFavorite("D1007"));
    }

    @Test
    public void favouritesOfflineComeFromTheLocalTable() {
        signInFreshUser();
        final ActivityDetial d = openDeal("D1005");
        d.findViewById(R.id.atdl_dcm).performClick();
        waitFor("favourite on", () -> d.isFavorite);
        EnshrineActivityList online = Robolectric.buildActivity(EnshrineActivityList.class).setup().get();
        final ListView ol = online.findViewById(R.id.list_view);
        // The online list is awaited before the network is cut.
        waitFor("favourites", () -> rowsOf(ol) > 0);
        offline();
        // Offline, the new list is asserted without waiting, so its rows come from the local
        // favourite table during setup.
        ListView list = Robolectric.buildActivity(EnshrineActivityList.class).setup().get().findViewById(R.id.list_view);
        assertTrue(rowTexts(list), rowTexts(list).contains("双人观影39元"));
        d.findViewById(R.id.atdl_dcm).performClick();
        // Removing a favourite offline is refused at once with a toast.
        assertEquals("网络暂未正常，取消收藏失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimCouponShowsItsCodeAndChangesDiners() {
        signInFreshUser();
        ActivityDetial d = openDeal("D1002");
        d.findViewById(R.id.atdl_download_btnAdd).performClick();
        // Two taps on add from the default of one diner give 3.
        d.findViewById(R.id.atdl_download_btnAdd).performClick();
        assertEquals("3", ((TextView) d.findViewById(R.id.atdl_download_count_secondary)).getText().toString());
        d.findViewById(R.id.atdl_btndownload).performClick();
        final ValidationActivity v = TestSupport.follow(ValidationActivity.class);
        final TextView udno = v.findViewById(R.id.udnoText);
        String first = udno.getText().toString();
        // The coupon code is exactly eight digits and is also drawn as a QR image.
        assertTrue(first, first.matches("\\d{8}"));
        assertNotNull(((android.widget.ImageView) v.findViewById(R.id.qrImage)).getDrawable());
        assertEquals("3", ((TextView) v.findViewById(R.id.countEdit)).getText().toString());
        v.findViewById(R.id.btnModifyCount).performClick();
        ((TextView) v.findViewById(R.id.countEdit)).setText("");
        v.findViewById(R.id.btnUserAdd).performClick(); // an emptied count stays empty
        // Neither plus nor minus changes an emptied count.
        v.findViewById(R.id.btnUserDele).performClick();
        assertEquals("", ((TextView) v.findViewById(R.id.countEdit)).getText().toString());
        ((TextView) v.findViewById(R.id.countEdit)).setText("3");
        // From 3, one minus gives 2, which the status button then submits.
        v.findViewById(R.id.btnUserDele).performClick();
        v.findViewById(R.id.btnButStatus).performClick();
        waitFor("new code", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting a changed count reissues the coupon, so the shown code differs from the first
        // once the success toast appears.
        assertNotEquals(first, udno.getText().toString());
        ActivityDetial again = openDeal("D1002");
        assertTrue(again.isDowned);
        // Reopening the deal shows it as claimed, with the updated count 2 and the new code, so
        // the change reached the server.
        assertEquals(2, again.detailModel.UserCount);
        assertEquals(udno.getText().toString(), again.detailModel.UDNO);
        again.findViewById(R.id.atdl_btndownload).performClick();
        // For a claimed deal the download button opens the coupon page again.
        assertEquals(ValidationActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void guestClaimOffersLoginAndWrongCountsAreRefused() {
        ActivityDetial d = openDeal("D1006");
        ((TextView) d.findViewById(R.id.atdl_download_count_secondary)).setText("");
        d.findViewById(R.id.atdl_btndownload).performClick();
        assertEquals("您还没有输入享用人数", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.atdl_download_count_secondary)).setText("21");
        d.findViewById(R.id.atdl_btndownload).performClick();
        assertEquals("享用人数不能超过20", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.atdl_download_count_secondary)).setText("1");
        d.findViewById(R.id.atdl_btndownload).performClick();
        ValidationActivity v = TestSupport.follow(ValidationActivity.class);
        // The ActivityPage extra carries the coupon's UDID, which is used below to mark the coupon
        // used on the server.
        com.velridor.model.ActivityPage page = (com.velridor.model.ActivityPage) v.getIntent().getSerializableExtra("ActivityPage");
        assertEquals(android.view.View.VISIBLE, v.findViewById(R.id.unusedText).getVisibility());
        // A guest's coupon shows a tap-to-login text whose popup leads to UserLogin.
        v.findViewById(R.id.unusedText).performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(popup.getContentView()), texts(popup.getContentView()).contains("登录"));
        popup.getContentView().findViewById(R.id.login).performClick();
        assertEquals(com.velridor.hsh.view.UserLogin.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        final ActivityDetial twice = openDeal("D1006");
        // Reopening as a guest still shows the deal as claimed.
        assertTrue(twice.isDowned);

        TestSupport.server().useCoupon(page.UDID);
        SubscribeListActivity mine = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();
        final ListView list = mine.findViewById(R.id.list_resource);
        // The list hides itself when the unused tab is empty, so the wait accepts a hidden list or
        // rows.
        waitFor("unused read", () -> list.getVisibility() != android.view.View.VISIBLE || rowsOf(list) > 0);
        mine.findViewById(R.id.buttonMenu2).performClick();
        waitFor("used", () -> rowTexts(list).contains("洗剪吹9.9元"));
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_huiquan_pingjia_btn).performClick();
        // Rating as a guest only shows a login toast and starts nothing, which the null next
        // intent checks.
        assertEquals("请先登录再评价", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted());
    }

    /** Claims a coupon of the deal for one person through its page; answers the coupon shown. */
    static com.velridor.model.ActivityPage claim(String did) {
        ActivityDetial d = openDeal(did);
        d.findViewById(R.id.atdl_btndownload).performClick();
        final Intent[] v = new Intent[1];
        // Uses the same one-slot capture as the dial wait, since the coupon page may start after
        // the click returns.
        waitFor("validation", () -> (v[0] = TestSupport.nextStarted()) != null);
        return (com.velridor.model.ActivityPage) v[0].getSerializableExtra("ActivityPage");
    }

    @Test
    public void myCouponsPerStateOpenShowQrAndDelete() {
        signInFreshUser();
        // D1004 stays unused while D1005 is marked used, so each tab holds one coupon.
        claim("D1004");
        com.velridor.model.ActivityPage used = claim("D1005");
        TestSupport.server().useCoupon(used.UDID);

        SubscribeListActivity a = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.list_resource);
        waitFor("unused", () -> rowsOf(list) > 0);
        assertTrue(rowTexts(list), rowTexts(list).contains("下午场包间半价") && !rowTexts(list).contains("双人观影39元"));
        final java.io.File imageCache = new java.io.File(a.getFilesDir(), "com.geniuseoe2012"); // its files dir and the pictures
        // Loading the unused list is expected to write coupon pictures into that folder, more than
        // one entry.
        waitFor("coupon pictures cached in the app's own storage", () -> imageCache.list() != null && imageCache.list().length > 1);
        final int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        assertEquals(ValidationActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        a.findViewById(R.id.buttonMenu2).performClick();
        waitFor("used", () -> rowTexts(list).contains("双人观影39元"));
        // Used coupons not yet rated show the rate label, written with a full-width space.
        assertTrue(rowTexts(list).contains("评　价"));
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        Intent detail = TestSupport.nextStarted();
        // The detail screen is built from the intent the row click started and is polled until its
        // pageDetail loads.
        final MyDiscountActivityPagerDetail p = Robolectric.buildActivity(MyDiscountActivityPagerDetail.class, detail).setup().get();
        waitFor("coupon detail", () -> p.pageDetail != null);
        String shown = texts(p.getWindow().getDecorView());
        assertTrue(shown, shown.contains("双人观影39元") && shown.contains(used.UDNO));
        p.findViewById(R.id.activepager_erweima).performClick();
        Intent qr = TestSupport.nextStarted();
        // The QR payload is the coupon code behind a fixed prefix; code 12345678 gives the prefix
        // followed by 12345678.
        assertEquals("HSH_HUIQUAN_UDNO:" + used.UDNO, qr.getStringExtra("ercode"));
        CQRCodeUserActivity q = Robolectric.buildActivity(CQRCodeUserActivity.class, qr).setup().get();
        assertNotNull(((android.widget.ImageView) q.findViewById(R.id.user_couponView_qrimage)).getDrawable());
        // The separate used-coupons screen lists the same coupon.
        final ListView usedScreen = Robolectric.buildActivity(SubscribeListActivityUsed.class).setup().get().findViewById(R.id.coupon_listView);
        waitFor("used screen", () -> rowTexts(usedScreen).contains("双人观影39元"));

        // Deleting the only used coupon empties the tab; switching to unused and back reloads it,
        // which must find it still gone, with the list hidden.
        list.getAdapter().getView(pos, null, list).findViewById(R.id.item_right).performClick();
        waitFor("deleted", () -> rowsOf(list) == 0);
        a.findViewById(R.id.buttonMenu1).performClick();
        waitFor("unused again", () -> rowTexts(list).contains("下午场包间半价"));
        a.findViewById(R.id.buttonMenu2).performClick();
        waitFor("reloaded", () -> list.getVisibility() != android.view.View.VISIBLE);
        assertEquals(0, rowsOf(list));
    }

    @Test
    public void couponListsOfflineAndUsedAndPastScreens() {
        // The demo account is expected to hold a used hot pot coupon and no expired ones.
        signInDemo();
        SubscribeListActivityUsed u = Robolectric.buildActivity(SubscribeListActivityUsed.class).setup().get();
        final ListView ul = u.findViewById(R.id.coupon_listView);
        waitFor("used", () -> rowsOf(ul) > 0);
        assertTrue(rowTexts(ul), rowTexts(ul).contains("火锅双人套餐"));
        SubscribeListActivityPast past = Robolectric.buildActivity(SubscribeListActivityPast.class).setup().get();
        final ListView pl = past.findViewById(R.id.list_resource);
        waitFor("past read", () -> pl.getVisibility() != android.view.View.VISIBLE || rowsOf(pl) > 0);
        assertEquals(0, rowsOf(pl));

        offline();
        // Offline, rows are asserted without waiting, so the used screen fills from locally kept
        // data.
        SubscribeListActivityUsed off = Robolectric.buildActivity(SubscribeListActivityUsed.class).setup().get();
        ListView ol = off.findViewById(R.id.coupon_listView);
        assertTrue(rowTexts(ol), rowTexts(ol).contains("火锅双人套餐"));
        assertFalse("rated coupons keep their stars offline", rowTexts(ol).contains("评　价"));
    }

    @Test
    public void rateUsedCouponWithStarsAndText() {
        signInFreshUser();
        // One chained call claims D1006 for one person and marks the coupon used.
        TestSupport.server().useCoupon(claim("D1006").UDID);
        SubscribeListActivity a = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.list_resource);
        waitFor("unused read", () -> list.getVisibility() != android.view.View.VISIBLE || rowsOf(list) > 0);
        a.findViewById(R.id.buttonMenu2).performClick();
        waitFor("used", () -> rowTexts(list).contains("洗剪吹9.9元"));
        int pos = list.getHeaderViewsCount();
        list.getAdapter().getView(pos, null, list).findViewById(R.id.item_huiquan_pingjia_btn).performClick();
        Intent rate = TestSupport.nextStarted();
        CommentDiscountActivityPager c = Robolectric.buildActivity(CommentDiscountActivityPager.class, rate).setup().get();
        c.findViewById(R.id.title_tipsTextView).performClick();
        // Only the start of the toast is checked for the empty-content refusal.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评论内容不能为空"));
        ((android.widget.RatingBar) c.findViewById(R.id.alumseting_ratingBar1)).setRating(4);
        ((TextView) c.findViewById(R.id.discount_details_content_edt)).setText("剪得不错");
        c.findViewById(R.id.title_tipsTextView).performClick();
        // A successful rating returns to the coupon list with a thanks toast.
        SubscribeListActivity back = TestSupport.follow(SubscribeListActivity.class);
        assertEquals("添加成功,感谢你的评论", ShadowToast.getTextOfLatestToast());
        final ListView l2 = back.findViewById(R.id.list_resource);
        waitFor("unused read", () -> l2.getVisibility() != android.view.View.VISIBLE || rowsOf(l2) > 0);
        back.findViewById(R.id.buttonMenu2).performClick();
        waitFor("used", () -> rowTexts(l2).contains("洗剪吹9.9元"));
        // Once reloaded, the rated coupon no longer offers the rate label and reports 4 stars.
        assertFalse(rowTexts(l2).contains("评　价"));
        MineHuiQuan rated = (MineHuiQuan) l2.getAdapter().getItem(pos);
        assertEquals(4, rated.getStarLevel());
    }

    static void takePhoto(AddComment a) {
        a.findViewById(R.id.image_picker).performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_select_pic_popup_window_take_photo).performClick();
        // This camera intent comes from the plain started-activity queue and is answered with a 40
        // by 30 thumbnail in the data extra.
        Intent camera = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        org.robolectric.Shadows.shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", shot));
    }

    @Test
    public void merchantCommentWithPhotos() {
        signInFreshUser();
        // The comment targets merchant 2 with deal D1002 attached.
        Intent in = new Intent(TestSupport.context(), AddComment.class).putExtra("BID", 2).putExtra("DID", "D1002");
        AddComment a = Robolectric.buildActivity(AddComment.class, in).setup().get();
        a.findViewById(R.id.title_tipsTextView).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        takePhoto(a);
        takePhoto(a);
        android.widget.GridView grid = a.findViewById(R.id.picture_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Each grid cell has its own delete button; deleting cell 1 leaves one photo.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        ((TextView) a.findViewById(R.id.content_input)).setText("快餐出得快，味道好");
        a.findViewById(R.id.title_tipsTextView).performClick();
        // Posting opens the merchant's comment list for the same BID.
        Intent list = TestSupport.follow(BussCommentList.class).getIntent();
        assertEquals(2, list.getIntExtra("BID", 0));
        com.velridor.model.ZJUserSearchCondition c = new com.velridor.model.ZJUserSearchCondition();
        c.setUid(AppState.getUserId(a));
        c.setPageindex(1);
        c.setPagesize(10);
        // The comment is checked by fetching the user's own comment history, first page of ten, as
        // a JSON list.
        String json = AppState.getNetworkService().getUserZuJi(c, AppState.getUsername(a), AppState.getAutoLoginParam(a), a).getEncryList();
        java.util.List<com.velridor.model.ZuJiModel> mine = new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.List<com.velridor.model.ZuJiModel>>() {}.getType());
        assertEquals(1, mine.size());
        assertEquals("快餐出得快，味道好", mine.get(0).getContentStr());
        // PicStr joins picture paths with commas, so one photo gives one part after split.
        assertEquals(1, mine.get(0).getPicStr().split(",").length);
    }

    static void signInDemo() {
        com.velridor.model.UserLoginModel m = new com.velridor.model.UserLoginModel();
        m.setUserno("demo");
        m.setUserpwd("123456");
        assertTrue(AppState.getNetworkService().login(TestSupport.context(), m).getSuccess());
    }

    @Test
    public void myCommentsOpenOne() {
        signInDemo();
        ZuJiCommentList a = Robolectric.buildActivity(ZuJiCommentList.class).setup().get();
        final ListView list = a.findViewById(R.id.zycPullDownListView);
        waitFor("comments", () -> rowsOf(list) > 0);
        String rows = rowTexts(list);
        // Rows mark comments having pictures or voice with bracketed tags; this one has a picture
        // and no voice.
        assertTrue(rows, rows.contains("羊肉新鲜，锅底好吃。") && rows.contains("[图片]") && !rows.contains("[语音]"));
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
        final com.velridor.hsh.view.BussCommentDetial d = TestSupport.follow(com.velridor.hsh.view.BussCommentDetial.class);
        // The detail screen receives the whole comment model under the comment extra.
        assertEquals("羊肉新鲜，锅底好吃。", ((com.velridor.model.ZuJiModel) d.getIntent().getSerializableExtra("comment")).getContentStr());
        waitFor("comment shown", () -> texts(d.getWindow().getDecorView()).contains("羊肉新鲜"));
    }

    @Test
    public void pointsCoinsLogsAndPointsAtOneMerchant() {
        signInDemo();
        final MyIntegralShowActivity a = Robolectric.buildActivity(MyIntegralShowActivity.class).setup().get();
        // The bottom layout becoming visible signals that the sums have loaded; the totals then
        // read 1 and 10.
        waitFor("sums", () -> a.findViewById(R.id.bottom_layout).getVisibility() == android.view.View.VISIBLE);
        assertEquals("1", ((TextView) a.findViewById(R.id.sum_view)).getText().toString());
        assertEquals("10", ((TextView) a.findViewById(R.id.detail_view)).getText().toString());
        a.findViewById(R.id.integral_pay_rule).performClick();
        // The rule link opens a web page whose address travels in the url extra.
        assertEquals("http://portal.example/wap/integralrule", TestSupport.nextStarted().getStringExtra("url"));
        a.findViewById(R.id.integral_hbfl_rule).performClick();
        // This button opens the points log, while integrshow below opens the coin log; each
        // MyIntegral is built from the intent just started.
        MyIntegral points = Robolectric.buildActivity(MyIntegral.class, TestSupport.nextStarted()).setup().get();
        final ListView pl = points.findViewById(R.id.my_integral_listview);
        waitFor("point log", () -> rowsOf(pl) > 0);
        // The points log holds the registration reward and no coin entries.
        assertTrue(rowTexts(pl), rowTexts(pl).contains("通过注册获取  10积分") && !rowTexts(pl).contains("惠豆"));
        a.findViewById(R.id.integrshow).performClick();
        MyIntegral coins = Robolectric.buildActivity(MyIntegral.class, TestSupport.nextStarted()).setup().get();
        final ListView cl = coins.findViewById(R.id.my_integral_listview);
        waitFor("coin log", () -> rowsOf(cl) > 0);
        assertTrue(rowTexts(cl), rowTexts(cl).contains("通过获取惠券获取  1惠豆"));

        com.velridor.model.SearchUserIntegralState at = new com.velridor.model.SearchUserIntegralState();
        at.setBID(1);
        UserBussJiFenList j = Robolectric.buildActivity(UserBussJiFenList.class, new Intent(TestSupport.context(), UserBussJiFenList.class).putExtra("jifen", at)).setup().get();
        final ListView jl = j.findViewById(R.id.jifen_list);
        waitFor("merchant points", () -> jl.getAdapter() != null && jl.getAdapter().getCount() > 0);
        // The demo's points at merchant 1 appear as 20 beside the merchant's name.
        assertTrue(rowTexts(jl), rowTexts(jl).contains("老衡水火锅城") && rowTexts(jl).contains("20"));
    }

    @Test
    public void reserveAtMerchantIsStored() {
        signInFreshUser();
        com.velridor.model.CommModel comm = new com.velridor.model.CommModel();
        comm.setBID(1);
        comm.setComName("老衡水火锅城");
        comm.setYouHuiStr("双人套餐88元");
        SubscribeActivity a = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent(TestSupport.context(), SubscribeActivity.class).putExtra("", comm)).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).contains("双人套餐88元"));
        a.findViewById(R.id.sub_date).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2030, 4, 1 is 1 May 2030, shown below as
        // 2030-05-01.
        org.robolectric.Shadows.shadowOf(date).getOnDateSetListenerCallback().onDateSet(date.getDatePicker(), 2030, 4, 1);
        a.findViewById(R.id.sub_time).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The time is set on the dialog and confirmed with its positive button, giving 18:30.
        time.updateTime(18, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) a.findViewById(R.id.sub_count)).setText("");
        a.findViewById(R.id.btn_ok).performClick();
        // A blank diner count is refused before any confirm dialog opens.
        assertEquals("请填写消费人数", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.sub_count)).setText("4");
        ((TextView) a.findViewById(R.id.sub_phone)).setText("13912345678");
        ((TextView) a.findViewById(R.id.sub_remark)).setText("靠窗");
        a.findViewById(R.id.btn_ok).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()), texts(confirm.getWindow().getDecorView()).contains("2030-05-01 18:30"));
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        // The tip dialog is recognised as a showing dialog newer than the confirm dialog.
        waitFor("tip", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != confirm
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()), texts(tip.getWindow().getDecorView()).contains("老衡水火锅城"));
        // The reservation is read back from the local subscribe table, and its OPWD value must
        // appear in the tip.
        android.database.Cursor c = com.velridor.database.SqliteUtil.openDatabase(a).rawQuery("SELECT XFCount, XFDATESTR, UTel, ORemark, OPWD FROM subscribe", null);
        assertTrue(c.moveToFirst());
        assertEquals("4", c.getString(0));
        assertEquals("2030-05-01 18:30", c.getString(1));
        assertEquals("13912345678", c.getString(2));
        assertEquals("靠窗", c.getString(3));
        assertTrue(texts(tip.getWindow().getDecorView()).contains(c.getString(4)));
        c.close();
        tip.findViewById(R.id.dialog_button_cancel).performClick();
        // After the tip is closed, the diner count field reads 2.
        assertEquals("2", ((TextView) a.findViewById(R.id.sub_count)).getText().toString());
    }

    /** Picks the row of a popup list whose item reads as the given name. */
    static void pick(ListView lv, String name) {
        // Popup lists hold area or class models; any other item is compared by its string form.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            String n = item instanceof com.velridor.model.AreaModel ? ((com.velridor.model.AreaModel) item).getAreaName()
                    : item instanceof com.velridor.model.ClassModel ? ((com.velridor.model.ClassModel) item).getClassName() : String.valueOf(item);
            if (name.equals(n)) {
                // The row index is passed as both position and item id.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return;
            }
        }
        // When no row matches, the failure message lists every row's text.
        fail("no row " + name + " in " + rowTexts(lv));
    }

    static android.view.View popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String firstRow(ListView list) {
        int pos = list.getHeaderViewsCount();
        // Reads the first data item's DName from the model rather than from the row views.
        return ((ADInfoModelForList) list.getAdapter().getItem(pos)).DName;
    }

    @Test
    public void categoryFiltersByDistrictSortAndClass() {
        new com.velridor.service.CacheLoader(TestSupport.context()).run(); // as the app's start caches classes and areas
        // District 3 becomes the selected area before the screen opens; finally clears it so later
        // tests do not inherit it.
        for (com.velridor.model.AreaModel m : AppState.getAreas(TestSupport.context())) if (m.getAreaID() == 3) AppState.setSelectedArea(m);
        try {
            located();
            Intent in = new Intent(TestSupport.context(), ActivityList.class).putExtra("typeID", 1).putExtra("title", "美食").putExtra("classID", 1);
            final ActivityList a = Robolectric.buildActivity(ActivityList.class, in).setup().get();
            final ListView list = a.findViewById(R.id.list);
            // With district 3 selected, the category shows two deals.
            waitFor("deals", () -> rowsOf(list) == 2);
            a.findViewById(R.id.area_switch_box).performClick();
            pick((ListView) popup().findViewById(R.id.sel_parLlistView), "冀州区");
            // A district with no deals hides the list rather than showing zero rows.
            waitFor("no deals in 冀州区", () -> list.getVisibility() == android.view.View.GONE);
            a.findViewById(R.id.area_switch_box).performClick();
            pick((ListView) popup().findViewById(R.id.sel_parLlistView), "桃城区");
            waitFor("deals in 桃城区", () -> list.getVisibility() == android.view.View.VISIBLE && rowsOf(list) == 2);
            a.findViewById(R.id.sort_switch_box).performClick();
            pick((ListView) popup().findViewById(R.id.pop_juli_listView), "即将结束");
            // Sorting by end date keeps both deals and puts that one first.
            waitFor("sorted by end date", () -> rowsOf(list) == 2 && "全场菜品8折".equals(firstRow(list)));
            assertEquals("即将结束", ((TextView) a.findViewById(R.id.sort_text)).getText().toString());
            a.findViewById(R.id.btn_choose_classification).performClick();
            pick((ListView) popup().findViewById(R.id.sub_class_select_ListView), "火锅");
            // Choosing a subclass narrows the list to its one deal and shows the class name on the
            // button.
            waitFor("hot pot only", () -> rowsOf(list) == 1 && "火锅双人套餐".equals(firstRow(list)));
            assertEquals("火锅", ((TextView) a.findViewById(R.id.classification_name)).getText().toString());
            a.findViewById(R.id.btn_choose_classification).performClick();
            pick((ListView) popup().findViewById(R.id.sub_class_select_ListView), "火锅");
            assertEquals("the same class again keeps its deals", 1, rowsOf(list));
        } finally {
            AppState.setSelectedArea(null);
        }
    }

    @Test
    public void infoListFiltersByDistrictAndSorts() {
        new com.velridor.service.CacheLoader(TestSupport.context()).run();
        for (com.velridor.model.AreaModel m : AppState.getAreas(TestSupport.context())) if (m.getAreaID() == 3) AppState.setSelectedArea(m);
        try {
            located();
            Intent in = new Intent(TestSupport.context(), InfoListActivity.class).putExtra("typeID", 3).putExtra("title", "便民信息").putExtra("classID", 136);
            InfoListActivity a = Robolectric.buildActivity(InfoListActivity.class, in).setup().get();
            final ListView list = a.findViewById(R.id.list_view);
            // District 3 shows two info rows before any filter.
            waitFor("info rows", () -> rowsOf(list) == 2);
            a.findViewById(R.id.btn_area).performClick();
            pick((ListView) popup().findViewById(R.id.sel_parLlistView), "枣强县");
            // An empty district shows the empty image and puts the district name on the area
            // button.
            waitFor("none in 枣强县", () -> a.findViewById(R.id.empty_image).getVisibility() == android.view.View.VISIBLE);
            assertEquals("枣强县", ((TextView) a.findViewById(R.id.text_immediate_appoint)).getText().toString());
            a.findViewById(R.id.btn_area).performClick();
            // The all-districts item drops the district filter, restoring both rows.
            pick((ListView) popup().findViewById(R.id.sel_parLlistView), "全部/地区");
            waitFor("all districts", () -> list.getVisibility() == android.view.View.VISIBLE && rowsOf(list) == 2);
            a.findViewById(R.id.btn_sort).performClick();
            pick((ListView) popup().findViewById(R.id.pop_juli_listView), "人气最高");
            // Sorting by popularity keeps both rows and puts that listing first.
            waitFor("most popular first", () -> rowsOf(list) == 2 && "洁净洗衣招聘店员".equals(firstRow(list)));
            assertEquals("人气最高", ((TextView) a.findViewById(R.id.text_sort)).getText().toString());
        } finally {
            AppState.setSelectedArea(null);
        }
    }
}

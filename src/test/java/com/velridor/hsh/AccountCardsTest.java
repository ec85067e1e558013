/*
 * Robolectric tests for the credit-card screens: listing, adding, validating, editing, activating
 * and deleting a card for a freshly registered and logged-in member. Each test checks its results
 * in three places: the UI text and toasts, the local card table through CreditcardDao, and the
 * server's card list fetched through the app's network service. Helpers imported from
 * AccountLoginTest fill fields, click and wait for toasts. TestSupport supplies the test server,
 * the context and the activity each step started.
 */
package com.velridor.hsh;

import static com.velridor.hsh.AccountLoginTest.click;
import static com.velridor.hsh.AccountLoginTest.freshMember;
import static com.velridor.hsh.AccountLoginTest.set;
import static com.velridor.hsh.AccountLoginTest.text;
import static com.velridor.hsh.AccountLoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velridor.database.CreditcardDao;
import com.velridor.hsh.view.AddCredditcard;
import com.velridor.hsh.view.CredditcardDetial;
import com.velridor.hsh.view.CreditcardList;
import com.velridor.hsh.view.UpdateCredditcard;
import com.velridor.model.CreditcardModel;
import com.velridor.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountCardsTest {

    @Before
    public void setUp() {
        // AppState keeps the user type in a static field, so each test resets it to a logged-out
        // guest with no user info. This stops one test's login from carrying into the next.
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
    }

    static List<CreditcardModel> serverCards() {
        android.content.Context c = TestSupport.context();
        // Uses the current user's id, username and auto-login parameter, so it gives a meaningful
        // list only after freshMember has logged in.
        return AppState.getNetworkService().getCreditCardList(AppState.getUserId(c) + "", AppState.getUsername(c), AppState.getAutoLoginParam(c));
    }

    static List<CreditcardModel> localCards() {
        // The instance is fetched and dropped before the static lookup runs; keep this order.
        CreditcardDao.getInstance(TestSupport.context());
        return CreditcardDao.findByUserId("" + AppState.getUserId(TestSupport.context()));
    }

    static void addCard(String bank, String no) {
        // Expects the add-card activity to be the one just started by the preceding click.
        AddCredditcard a = TestSupport.follow(AddCredditcard.class);
        set(a, R.id.add_bankname, bank);
        set(a, R.id.add_cardnum, no);
        set(a, R.id.add_jizhangday, "5");
        set(a, R.id.add_huankuanday, "20");
        // Statement day 5 and payment day 20 lie inside the 1–31 range that the form checks.
        click(a, R.id.title_Btn_rightbtn);
        waitToast("添加成功");
        assertTrue(a.isFinishing());
        // Clearing toasts stops a later waitToast from matching this success toast.
        ShadowToast.reset();
    }

    static View popupItem(int id) {
        // The card detail menu opens as a popup window, so its items are looked up in the latest
        // popup's content view rather than in the activity.
        PopupWindow p = ((ShadowApplication) Shadow.extract(RuntimeEnvironment.getApplication())).getLatestPopupWindow();
        return p.getContentView().findViewById(id);
    }

    @Test
    public void listAndAddCards() {
        freshMember();
        ActivityController<CreditcardList> c = Robolectric.buildActivity(CreditcardList.class).setup();
        CreditcardList list = c.get();
        // A member with no cards gets a toast and a visible add button.
        waitToast("您还没有信用卡,请添加");
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add_creditcard).getVisibility());
        click(list, R.id.btn_title_right);
        addCard("招商银行", "6225880011112222");
        // Cycles the list activity through pause and resume before checking for the new card.
        c.pause().resume();
        TestSupport.waitFor("first card", () -> localCards() != null);
        click(list, R.id.btn_title_right);
        addCard("工商银行", "6222020033334444");
        c.pause().resume();
        final ListView lv = (ListView) list.findViewById(R.id.creditcard_list);
        TestSupport.waitFor("two cards shown", () -> TestSupport.texts(lv).contains("招商银行") && TestSupport.texts(lv).contains("工商银行"));
        // Once cards exist, the add button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.btn_add_creditcard).getVisibility());
        assertEquals(2, localCards().size());
        assertEquals(2, serverCards().size());
        // Clicks the row at list position 1.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        CredditcardDetial d = TestSupport.follow(CredditcardDetial.class);
        assertTrue(text(d, R.id.creditcard_detial_cardnumber).contains("62"));
        // Expects the status text that a card added through the form shows.
        assertEquals("禁用", text(d, R.id.creditcard_detial_status));
    }

    @Test
    public void addRefusesEmptyAndOutOfRangeDays() {
        freshMember();
        AddCredditcard a = Robolectric.buildActivity(AddCredditcard.class).setup().get();
        click(a, R.id.title_Btn_rightbtn);
        // The checks run in a set order: the empty bank name is refused first, then statement day
        // 0, then payment day 32; each of these toasts appears without waiting on the server.
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        set(a, R.id.add_bankname, "中国银行");
        set(a, R.id.add_cardnum, "6217");
        set(a, R.id.add_jizhangday, "0");
        set(a, R.id.add_huankuanday, "20");
        click(a, R.id.title_Btn_rightbtn);
        assertEquals("记账日必需在1--31天", ShadowToast.getTextOfLatestToast());
        set(a, R.id.add_jizhangday, "5");
        set(a, R.id.add_huankuanday, "32");
        click(a, R.id.title_Btn_rightbtn);
        assertEquals("还款日必需在1--31天", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions reached the server.
        assertTrue(serverCards().isEmpty());
    }

    @Test
    public void editActivateAndDeleteCard() {
        freshMember();
        // Seeds an inactive card directly through the network service instead of the form.
        CreditcardModel card = new CreditcardModel();
        card.setUserID("" + AppState.getUserId(TestSupport.context()));
        card.setBankName("建设银行");
        card.setCardNO("6227001122223333");
        card.setAccountDay("3");
        card.setHuanKuanDay("23");
        card.setIsactive("false");
        android.content.Context ctx = TestSupport.context();
        assertTrue(AppState.getNetworkService().addCreditCard(card, AppState.getUsername(ctx), AppState.getAutoLoginParam(ctx)).getSuccess());
        // Reads the card back from the server so the detail screen receives the server's copy of
        // it.
        card = serverCards().get(0);
        CredditcardDetial d = Robolectric.buildActivity(CredditcardDetial.class,
                new Intent(ctx, CredditcardDetial.class).putExtra("xinyong", card)).setup().get();
        assertEquals("建设银行", text(d, R.id.creditcard_detial_bankname));
        click(d, R.id.btn_title_right);
        popupItem(R.id.xinyong_update_popup_window_pick_photo).performClick();
        UpdateCredditcard u = TestSupport.follow(UpdateCredditcard.class);
        set(u, R.id.account_day, "0");
        // The update form refuses day 0 just as the add form does.
        click(u, R.id.headerSubmitBtn);
        assertEquals("记账日必需在1--31天", ShadowToast.getTextOfLatestToast());
        set(u, R.id.account_day, "4");
        set(u, R.id.bank_name, "建设银行信用卡");
        View sw = u.findViewById(R.id.slip_switch);
        // Simulates a swipe across the slip switch: a touch down at x=1, then a touch up 10 ms
        // later at its right edge, turning the card active.
        long t = SystemClock.uptimeMillis();
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, sw.getWidth() - 1, 1, 0));
        click(u, R.id.headerSubmitBtn);
        waitToast("修改成功");
        d = TestSupport.follow(CredditcardDetial.class);
        assertEquals("建设银行信用卡", text(d, R.id.creditcard_detial_bankname));
        assertEquals("激活", text(d, R.id.creditcard_detial_status));

        // editing an active card without touching the switch keeps it active
        click(d, R.id.btn_title_right);
        popupItem(R.id.xinyong_update_popup_window_pick_photo).performClick();
        u = TestSupport.follow(UpdateCredditcard.class);
        set(u, R.id.refund_day, "25");
        ShadowToast.reset();
        click(u, R.id.headerSubmitBtn);
        waitToast("修改成功");
        d = TestSupport.follow(CredditcardDetial.class);
        assertEquals("激活", text(d, R.id.creditcard_detial_status));
        // The server also keeps the card active.
        assertEquals("true", serverCards().get(0).getIsactive());

        click(d, R.id.btn_title_right);
        popupItem(R.id.xinyong_del_popup_window_pick_photo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting goes through a confirm dialog, and only its OK button removes the card.
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        waitToast("删除成功");
        assertTrue(d.isFinishing());
        assertTrue(serverCards().isEmpty());
    }
}

/*
 * Drives the taxi-order screen in Robolectric against the test server. Each test starts from
 * setUp, which starts the server, fixes a location and builds a fresh TaxiPositionSelect. pick
 * fills one place field from the search result list, and order builds on it to log in with a new
 * phone number, pick both places, choose the ten-yuan tip and send. The first test follows the
 * countdown, then creates the polling service itself from the intent the screen started, and
 * checks the driver screen against the order read back from the server. The other tests check that
 * sending needs both places picked, and that polling holds while the network is gone.
 */
package com.velridor.hsh;

import static com.velridor.hsh.TestSupport.texts;
import static com.velridor.hsh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velridor.hsh.view.DervicerAccTaxi;
import com.velridor.hsh.view.TaxiPositionSelect;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.model.PoiSearchModel;
import com.velridor.service.GetTaxiDerAc;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Callable;

/** Calling a taxi: places from the search, the tip, the order, the countdown, polling until a driver accepts. */
@RunWith(RobolectricTestRunner.class)
public class MapsTaxiTest {
    /**
     * Screen under test, rebuilt by setUp before every test, so no state from one test's order
     * reaches the next.
     */
    TaxiPositionSelect taxi;
    ListView places;

    @Before
    public void setUp() {
        // The server and MapsRouteTest.locate() both run before the activity is built, so the
        // screen created next finds a backend and a position already in place.
        TestSupport.server();
        MapsRouteTest.locate();
        taxi = Robolectric.buildActivity(TaxiPositionSelect.class).setup().get(); // as BusList's "打车" opens it
        places = (ListView) taxi.findViewById(R.id.places_result_list);
    }

    /**
     * Types key into the given field and waits until the result list shows rows for it. It then
     * clicks the first row and asserts two things: the field's tag holds a PoiSearchModel with
     * that exact name, and the field's text is the key. So the first search result for each key
     * used here must carry the key itself as its name.
     */
    void pick(int field, String key) {
        EditText edit = (EditText) taxi.findViewById(field);
        edit.setText(key);
        MapsRouteTest.waitRows(places, key);
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        assertEquals(key, ((PoiSearchModel) edit.getTag()).getName());
        assertEquals(key, edit.getText().toString());
    }

    /**
     * Set by order() and read again in the first test, to fetch the stored order under the same
     * account.
     */
    String phone;

    /** Logged in, both places picked, the tip chosen, the order sent. */
    TextView order() {
        Context ctx = TestSupport.context();
        // nextInt(89999999) gives 0..89999998, so the suffix runs from 10000000 to 99999998. That
        // is always eight digits, which with "139" makes an eleven-digit number; for example, 0
        // gives 13910000000.
        phone = "139" + (10000000 + new Random().nextInt(89999999));
        PrefsUtil.putString(ctx, "username", phone);
        PrefsUtil.putString(ctx, "pass", "123456");
        pick(R.id.start_address_edit, "衡水站");
        pick(R.id.end_address_edit, "人民公园");
        // The ten-yuan tip, checked later on the server as Morepaymoney "10".
        taxi.findViewById(R.id.ten_yuan).performClick();
        final TextView send = (TextView) taxi.findViewById(R.id.headerSubmitBtn);
        send.performClick();
        // The order counts as sent only once the send button has gone; a click alone is not
        // enough, because sending finishes later.
        waitFor("order sent", new Callable<Boolean>() {
            public Boolean call() {
                return send.getVisibility() == View.GONE;
            }
        });
        return send;
    }

    @Test
    public void callTaxiUntilADriverAcceptsThenCallTheDriver() throws Exception {
        Context ctx = TestSupport.context();
        order();
        final TextView countdown = (TextView) taxi.findViewById(R.id.range_show);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // "299" is the first value after the countdown starts ticking, so reaching it shows the
        // timer is running.
        waitFor("countdown", new Callable<Boolean>() {
            public Boolean call() {
                return countdown.getText().toString().equals("299");
            }
        });

        // the system runs the polling service the screen asked for
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records the start request and does not run the service. The test checks
        // the request names GetTaxiDerAc, marks that service as running, and creates it from the
        // recorded intent.
        assertEquals(GetTaxiDerAc.class.getName(), started.getComponent().getClassName());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(ctx, GetTaxiDerAc.class);
        // Puts GetTaxiDerAc in the shadow ActivityManager's list of running services, so the app
        // sees it as running when it reads that list.
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ServiceController<GetTaxiDerAc> service = Robolectric.buildService(GetTaxiDerAc.class, started).create();

        // Once polling reports a driver, the driver screen must open, the taxi screen must finish,
        // and the service must be asked to stop.
        DervicerAccTaxi driver = TestSupport.follow(DervicerAccTaxi.class);
        assertTrue(taxi.isFinishing());
        assertEquals(GetTaxiDerAc.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // After the service is destroyed, 1.3 seconds pass and the main looper runs its pending
        // tasks. A countdown still ticking once a second would have changed the text in that time.
        service.destroy();
        String shown = countdown.getText().toString();
        Thread.sleep(1300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown, countdown.getText().toString()); // the countdown stopped too

        // Reads the order straight from the server, using the order number kept in AppState and
        // the phone and password set in order().
        AddTaxiSuccessReturn order = AppState.getNetworkService().getAddTaxiResult(AppState.getTaxiOrderNo(), phone, "123456");
        assertFalse(order.getDkey().isEmpty());
        assertEquals("10", order.getMorepaymoney());
        String screen = texts(driver.getWindow().getDecorView());
        // Passes the whole screen text as the failure message, so a missing taxi number or driver
        // phone shows what was actually on screen.
        assertTrue(screen, screen.contains(order.getTaxino()) && screen.contains(order.getDmobileno()));
        driver.findViewById(R.id.btn_call_driver).performClick();
        // The call button must open the dialer with the driver's number and not place the call
        // itself.
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order.getDmobileno(), dial.getDataString());
    }

    @Test
    public void sendNeedsPickedPlaces() {
        EditText start = (EditText) taxi.findViewById(R.id.start_address_edit);
        start.setText("没有这个地方");
        waitFor("not found", new Callable<Boolean>() {
            public Boolean call() {
                return "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        taxi.findViewById(R.id.headerSubmitBtn).performClick();
        assertEquals("请选择出发地址", ShadowToast.getTextOfLatestToast());
        pick(R.id.start_address_edit, "衡水站");
        taxi.findViewById(R.id.headerSubmitBtn).performClick();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void pollingWaitsWhileOffline() throws Exception {
        order();
        ConnectivityManager cm = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network info is kept in online so it can be restored later in this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildService(GetTaxiDerAc.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // 25 rounds of idling plus 40 ms sleeps give the service about a second to poll, and no
        // driver screen may start in that time.
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        assertEquals(null, TestSupport.nextStarted()); // no poll, so no driver
        shadowOf(cm).setActiveNetworkInfo(online);
        TestSupport.follow(DervicerAccTaxi.class);
    }
}

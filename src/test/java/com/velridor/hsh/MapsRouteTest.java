/*
 * Drives the route-planning, route-map, start-point-picking, place-map, bus-plan and location
 * screens in Robolectric against the test server started in setUp. The test server is what answers
 * the searches. Most tests first call locate so the application holds a fix. Each then builds an
 * activity with a place model in its intent, waits for list rows or map overlays (results arrive
 * asynchronously), and follows it to the next activity it starts. Position changes are fed in as
 * hsh.location.* system properties before a location request, and tearDown removes them. The
 * shared AppState route fields are reset before every test, so identity and null checks on them
 * see only that test's plans.
 */
package com.velridor.hsh;

import static com.velridor.hsh.TestSupport.texts;
import static com.velridor.hsh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.application.HSHApplication;
import com.velridor.hsh.view.BusLineDetial;
import com.velridor.hsh.view.BusList;
import com.velridor.hsh.view.LineList;
import com.velridor.hsh.view.MapDaoHang;
import com.velridor.hsh.view.MapSelectMyLoc;
import com.velridor.hsh.view.MapShowLine;
import com.velridor.model.CommModel;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.GeoPointModel;
import com.velridor.ui.CenteredBitmapView;
import com.velridor.util.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Route plans, the route on the map, the start point picked on the map, MapDaoHang, bus plans, location. */
@RunWith(RobolectricTestRunner.class)
public class MapsRouteTest {
    // 衡水人民公园 (a place the map search knows)
    static final String PARK_LAT = "37.741800", PARK_LNG = "115.662500";

    /**
     * The cast only fixes the static type the null is passed as. Clearing these fields matters for
     * the BusList tests: they compare plan lists by reference, and a list left by an earlier test
     * could match by accident.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        AppState.setTransitRoutePlan(null);
        AppState.setTransitRoutePlans((List) null);
        AppState.routePlan = null;
        AppState.geoPoint = null;
            }

    /**
     * System properties are JVM-wide, so a position set by moveTo would otherwise still be in
     * place when the next test asks for a fix.
     */
    @After
    public void tearDown() {
        System.clearProperty("hsh.location.lat");
        System.clearProperty("hsh.location.lng");
        System.clearProperty("hsh.location.address");
    }

    /**
     * Assumes the test context is the HSHApplication instance; any other context type fails here
     * with a ClassCastException.
     */
    static HSHApplication app() {
        return (HSHApplication) TestSupport.context();
    }

    /** The location flow as the app starts it (AppStartActivity → HSHApplication.startLocation). */
    static void locate() {
        // Returns only once the application has stored a first fix in myLocation, so callers can
        // read it straight away.
        HSHApplication.startLocation();
        waitFor("first fix", new Callable<Boolean>() {
            public Boolean call() {
                return app().myLocation != null;
            }
        });
    }

    /**
     * The position is set before requestLocation, and the main looper is then idled. This runs
     * whatever the fix posts to the main thread before returning, so a caller can assert on the
     * new state directly. For example, 37.7365 becomes the string "37.7365".
     */
    static void moveTo(final double lat, double lng, String address) {
        System.setProperty("hsh.location.lat", String.valueOf(lat));
        System.setProperty("hsh.location.lng", String.valueOf(lng));
        System.setProperty("hsh.location.address", address);
        HSHApplication.locationClient.requestLocation();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Linear scan that also matches subclasses of type; it returns false for an empty overlay
     * list.
     */
    static boolean has(MapView map, Class<? extends Overlay> type) {
        for (Overlay o : map.getOverlays()) if (type.isInstance(o)) return true;
        return false;
    }

    /**
     * Converts the view's middle pixel back to a map position, using integer division. A
     * 481-pixel-wide view gives x = 240.
     */
    static GeoPoint center(MapView map) {
        return map.getProjection().fromPixels(map.getWidth() / 2, map.getHeight() / 2);
    }

    /**
     * Tolerance is under 50 micro-degrees (0.00005°) on each axis. For example, 37736500 against
     * 37736549 differs by 49 and counts as near; against 37736550 it does not.
     */
    static boolean near(GeoPoint a, GeoPoint b) {
        return Math.abs(a.getLatitudeE6() - b.getLatitudeE6()) < 50 && Math.abs(a.getLongitudeE6() - b.getLongitudeE6()) < 50;
    }

    /**
     * Rows below the header views are the data rows, so the first data row's index is the header
     * count. With one header, the check needs at least two adapter items and reads the text of
     * item 1.
     */
    static void waitRows(final ListView list, final String text) {
        waitFor("rows with " + text, new Callable<Boolean>() {
            public Boolean call() {
                int first = list.getHeaderViewsCount();
                return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() > first
                        && texts(list.getAdapter().getView(first, null, list)).contains(text);
            }
        });
    }

    static LineList openLineList(String lat, String lng) {
        // Built in drive mode; passing empty coordinates lets a test reach the no-position path.
        DaoHangParamModel target = new DaoHangParamModel(); // as CommDetial's route button builds it
        target.setDaoHangType("dri");
        target.setShortName("人民公园");
        target.setLoc_latitude(lat);
        target.setLoc_longitude(lng);
        // setup() takes the activity through create, start and resume, so the search it starts is
        // already under way when this returns.
        return Robolectric.buildActivity(LineList.class,
                new Intent(TestSupport.context(), LineList.class).putExtra("businessinfo", target)).setup().get();
    }

    static CommModel place(String type) {
        CommModel m = new CommModel(); // as CommList's navigate button builds it
        // Every place sits at the park; only the mode varies between callers.
        m.setLoc_latitude(PARK_LAT);
        m.setLoc_longitude(PARK_LNG);
        m.setDaoHangType(type);
        return m;
    }

    @Test
    public void routePlansByModeSwapAndTapOpenTheRouteOnTheMap() {
        locate();
        LineList lines = openLineList(PARK_LAT, PARK_LNG);
        final ListView list = (ListView) lines.findViewById(R.id.route_listview);
        waitRows(list, "驾车距离");
        assertEquals("人民公园", ((TextView) lines.findViewById(R.id.btn_end)).getText().toString());

        // Each mode button reruns the search, and waiting for that mode's label shows the list was
        // rebuilt rather than left as it was.
        lines.findViewById(R.id.btn_route_walk).performClick();
        waitRows(list, "步行距离");
        lines.findViewById(R.id.btn_route_bus).performClick();
        waitRows(list, "->");
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("人民公园站"));

        // The swap exchanges the start and end labels and searches again, which is why the first
        // bus plan now mentions a different stop.
        lines.findViewById(R.id.btn_exhange).performClick();
        assertEquals("我的位置", ((TextView) lines.findViewById(R.id.btn_end)).getText().toString());
        assertEquals("人民公园", ((TextView) lines.findViewById(R.id.btn_start)).getText().toString());
        waitRows(list, "->");
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("到达衡水百货大楼站"));

        // The chosen mode is carried in the intent's flags field, not in an extra, so the check
        // reads getFlags.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MapShowLine show = TestSupport.follow(MapShowLine.class);
        assertEquals(LineList.MODE_BUS, show.getIntent().getFlags());
        MapView map = (MapView) show.findViewById(R.id.bmapsView);
        assertTrue(has(map, TransitOverlay.class));
    }

    @Test
    public void targetWithoutPositionClosesTheLoaderAndSaysNotFound() {
        locate();
        LineList lines = openLineList("", "");
        // Idling runs the queued toast and the loader dismissal. The loader then either never
        // showed or is hidden, and the location button stays visible.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("抱歉,没有找到结果", ShadowToast.getTextOfLatestToast());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader == null || !loader.isShowing());
        assertEquals(View.VISIBLE, lines.findViewById(R.id.route_image_location).getVisibility());
    }

    @Test
    public void followRouteTracksMeAndCentres() {
        locate();
        LineList lines = openLineList(PARK_LAT, PARK_LNG);
        ListView list = (ListView) lines.findViewById(R.id.route_listview);
        waitRows(list, "驾车距离");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MapShowLine show = TestSupport.follow(MapShowLine.class);
        MapView map = (MapView) show.findViewById(R.id.bmapsView);
        assertTrue(has(map, RouteOverlay.class));
        assertTrue(has(map, MyLocationOverlay.class));

        // Tracking is on when the map opens, so a new fix recentres the map on it.
        moveTo(37.7365, 115.661, "河北省衡水市桃城区和平西路");
        assertTrue(near(center(map), new GeoPoint(37736500, 115661000))); // tracking follows me
        TextView track = (TextView) show.findViewById(R.id.btn_track_text);
        // Tapping toggles tracking off, so the next fix must leave the centre where the previous
        // one put it.
        track.performClick();
        assertEquals("跟踪", track.getText().toString());
        moveTo(37.733, 115.644, "河北省衡水市桃城区和平西路1088号");
        assertTrue(near(center(map), new GeoPoint(37736500, 115661000))); // not any more

        // Recentres on the target; these E6 values are PARK_LAT and PARK_LNG times one million.
        show.findViewById(R.id.btn_location_search).performClick();
        assertTrue(near(center(map), new GeoPoint(37741800, 115662500)));
        // Recentres on the latest fix (37.733, 115.644), even though tracking is off.
        show.findViewById(R.id.btn_loc_overlay).performClick();
        assertTrue(near(center(map), new GeoPoint(37733000, 115644000)));

        show.findViewById(R.id.btn_line_back).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void startPointPickedOnTheMapGoesBackToTheRoutePlans() {
        locate();
        LineList lines = openLineList(PARK_LAT, PARK_LNG);
        waitRows((ListView) lines.findViewById(R.id.route_listview), "驾车距离");
        lines.findViewById(R.id.btn_start).performClick();
        MapSelectMyLoc select = TestSupport.follow(MapSelectMyLoc.class);
        final MapView map = (MapView) select.findViewById(R.id.bmapsViewSelect);
        // Drawing the whole window once runs CenteredBitmapView's draw, which sets the static
        // offsetX and offsetY read further down.
        View screen = select.getWindow().getDecorView(); // the marker view draws first, as on a screen
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // A negative dy drags upward. On a 900-pixel map the finger moves from y=450 to y=150,
        // bringing points south of the old centre under the marker.
        drag(map, 0, -map.getHeight() / 3); // pull the map up: the marker lands south of me
        final TextView hint = (TextView) select.findViewById(R.id.text_map_hint);
        // The hint changes only after the map stops and an address comes back for the new marker
        // point.
        waitFor("address", new Callable<Boolean>() {
            public Boolean call() {
                return hint.getText().toString().startsWith("河北省衡水市");
            }
        });
        // 37740500 is the first fix's latitude (37.7405, asserted in the location test) in E6
        // form. Subtracting 200 requires the marker point to be at least 0.0002° south of it.
        GeoPoint under = map.getProjection().fromPixels(CenteredBitmapView.offsetX, CenteredBitmapView.offsetY); // the marker's drawn corner
        assertTrue(CenteredBitmapView.offsetX > 0 && under.getLatitudeE6() < 37740500 - 200);
        select.findViewById(R.id.btn_confirm).performClick();
        assertTrue(select.isFinishing());
        // The picked point travels back as a GeoPointModel under "Point_select".
        Intent result = shadowOf(select).getResultIntent();
        GeoPointModel picked = (GeoPointModel) result.getSerializableExtra("Point_select");
        assertTrue(near(picked.getPoint(), under));

        // Robolectric does not pass the result between these two separately driven activities, so
        // it is delivered to LineList through its shadow. LineList then relabels the start and
        // searches again.
        shadowOf(lines).receiveResult(new Intent(lines, MapSelectMyLoc.class), Activity.RESULT_OK, result);
        assertEquals("地图上选择的点", ((TextView) lines.findViewById(R.id.btn_start)).getText().toString());
        waitRows((ListView) lines.findViewById(R.id.route_listview), "驾车距离");
    }

    static void drag(View v, int dx, int dy) {
        // All three events share down time t, with the move at t+50 ms and the lift at t+100 ms at
        // the same end point, so the view sees one drag and no fling.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void placeOnTheMapWithWalkOrDriveRouteAndNavigation() {
        locate();
        MapDaoHang dh = Robolectric.buildActivity(MapDaoHang.class,
                new Intent(TestSupport.context(), MapDaoHang.class).putExtra("businessinfo", place("walk"))).setup().get();
        final MapView map = (MapView) dh.findViewById(R.id.bmapsView);
        waitFor("walking route", new Callable<Boolean>() {
            public Boolean call() {
                return has(map, RouteOverlay.class);
            }
        });
        // Clearing the overlays means the next wait passes only when the driving search adds a new
        // RouteOverlay, not on the walking one still on the map.
        map.getOverlays().clear();
        dh.findViewById(R.id.btn_route_drive).performClick();
        waitFor("driving route", new Callable<Boolean>() {
            public Boolean call() {
                return has(map, RouteOverlay.class);
            }
        });
        dh.findViewById(R.id.btn_location_search).performClick();
        assertTrue(near(center(map), new GeoPoint(37741800, 115662500)));
        dh.findViewById(R.id.btn_navi).performClick();
        // With no map app installed, the navigation button only shows this toast.
        assertEquals("使用导航功能需安装 百度地图v5.0及其以上版本", ShadowToast.getTextOfLatestToast());

        // The bus button both opens BusList and finishes this map screen.
        dh.findViewById(R.id.btn_route_bus).performClick();
        BusList bus = TestSupport.follow(BusList.class);
        assertTrue(dh.isFinishing());
        assertNotNull(bus);
    }

    @Test
    public void busPlansWithTaxiFareThenStepsThenTheMap() {
        locate();
        BusList bus = Robolectric.buildActivity(BusList.class,
                new Intent(TestSupport.context(), BusList.class).putExtra("nav", place("walk"))).setup().get();
        final ListView list = (ListView) bus.findViewById(R.id.route_list);
        waitRows(list, "->");
        // The fare line must be the label, a whole number and the unit, for example "打车费用: 12 元".
        assertTrue(((TextView) bus.findViewById(R.id.route_info)).getText().toString().matches("打车费用: \\d+ 元"));
        // Held by reference so that assertSame can prove the tab switch reused the list instead of
        // storing a fresh search result.
        List<?> held = AppState.getTransitRoutePlans();
        bus.findViewById(R.id.tab2).performClick(); // another tab shows the held plans, no new search
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(held, AppState.getTransitRoutePlans());
        waitRows(list, "->");

        // Index 1 because item 0 is the pull-to-refresh header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1); // below the pull-to-refresh header
        BusLineDetial detail = TestSupport.follow(BusLineDetial.class);
        String steps = texts(detail.findViewById(R.id.bus_detial));
        assertTrue(steps, steps.contains("乘坐公交") && steps.contains("人民公园站"));

        detail.findViewById(R.id.title_Btn_rightbtn).performClick();
        MapDaoHang dh = TestSupport.follow(MapDaoHang.class);
        // Idling lets the map screen draw the stored bus plan before its overlays are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MapView map = (MapView) dh.findViewById(R.id.bmapsView);
        assertTrue(has(map, TransitOverlay.class)); // the chosen bus plan, not a walking route
        assertFalse(has(map, RouteOverlay.class));

        // The second place has other coordinates, so its BusList must store a new plan list. The
        // list is compared by reference against the one held from the first place.
        dh.finish(); // back; then a second place's 公交 shows that place's plans and fare
        CommModel college = place("walk");
        college.setLoc_latitude("37.733000");
        college.setLoc_longitude("115.644000");
        Robolectric.buildActivity(MapDaoHang.class, new Intent(TestSupport.context(), MapDaoHang.class)
                .putExtra("businessinfo", college)).setup().get().findViewById(R.id.btn_route_bus).performClick();
        final BusList second = TestSupport.follow(BusList.class);
        waitRows((ListView) second.findViewById(R.id.route_list), "->");
        assertTrue(((TextView) second.findViewById(R.id.route_info)).getText().toString().matches("打车费用: \\d+ 元"));
        assertTrue(AppState.getTransitRoutePlans() != held);
    }

    @Test
    public void routeModeButtonsShowTheirWordsAndTheSelectedOne() {
        locate();
        final LineList lines = openLineList(PARK_LAT, PARK_LNG);
        waitRows((ListView) lines.findViewById(R.id.route_listview), "驾车距离"); // 驾车 is selected
        // Captured while drive is selected, so drive shows the selected look and the other two
        // show the normal look.
        final android.graphics.Bitmap bus = art(lines, R.id.btn_route_bus), drive = art(lines, R.id.btn_route_drive), walk = art(lines, R.id.btn_route_walk);
        for (android.graphics.Bitmap b : new android.graphics.Bitmap[] {bus, drive, walk})
            assertFalse("a word on the shape", b.sameAs(solid(b)));
        assertFalse(bus.sameAs(walk)); // same state, other word
        lines.findViewById(R.id.btn_route_walk).performClick();
        // The wait passes once the walk button's bitmap is replaced; drive is then checked to have
        // changed back as well.
        waitFor("walk selected", () -> !walk.sameAs(art(lines, R.id.btn_route_walk))); // selected and normal look apart
        assertFalse(drive.sameAs(art(lines, R.id.btn_route_drive)));
    }

    static android.graphics.Bitmap art(Activity a, int id) {
        // Assumes the view is an ImageView holding a BitmapDrawable; anything else fails with a
        // ClassCastException.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    static android.graphics.Bitmap solid(android.graphics.Bitmap b) {
        // Same size and config as b, with every pixel set to b's top-left colour. A button bitmap
        // equal to it would have no word drawn on its shape.
        android.graphics.Bitmap s = android.graphics.Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
        s.eraseColor(b.getPixel(0, 0));
        return s;
    }

    @Test
    public void busListBackOpensTheMapWithTheFirstPlan() {
        locate();
        BusList bus = Robolectric.buildActivity(BusList.class,
                new Intent(TestSupport.context(), BusList.class).putExtra("nav", place("walk"))).setup().get();
        waitRows((ListView) bus.findViewById(R.id.route_list), "->");
        // The left title button keeps this first plan as the single current plan and clears the
        // plan list before opening the map.
        Object first = AppState.getTransitRoutePlans().get(0);
        bus.findViewById(R.id.title_Button_lefbtn).performClick();
        assertNotNull(TestSupport.follow(MapDaoHang.class));
        assertSame(first, AppState.getTransitRoutePlan());
        assertNull(AppState.getTransitRoutePlans());
    }

    @Test
    public void locationFixUpdatesFieldsBroadcastAndMapLayer() {
        // A one-element array because the anonymous receiver can only capture an effectively final
        // local; the array's element can still be changed.
        final int[] broadcasts = {0};
        TestSupport.context().registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                broadcasts[0]++;
            }
        }, new IntentFilter("location_change_action"));
        locate();
        // The first fix sends exactly one broadcast and also sets the city, the address and
        // AppState.defaultLocation to the same object as myLocation.
        assertEquals(1, broadcasts[0]);
        assertEquals(37.7405, app().myLocation.getLatitude(), 1e-6);
        assertEquals("衡水市", HSHApplication.city);
        assertEquals("河北省衡水市桃城区人民东路", HSHApplication.currentAddress);
        assertTrue(AppState.defaultLocation == app().myLocation);

        MapDaoHang dh = Robolectric.buildActivity(MapDaoHang.class,
                new Intent(TestSupport.context(), MapDaoHang.class).putExtra("businessinfo", place("walk"))).setup().get();
        MapView map = (MapView) dh.findViewById(R.id.bmapsView);
        // Cleared so that a MyLocationOverlay found afterwards must have been added by the new
        // fix.
        map.getOverlays().clear();
        moveTo(37.7365, 115.661, "河北省衡水市桃城区和平西路");
        assertEquals(2, broadcasts[0]);
        assertEquals(37.7365, app().myLocation.getLatitude(), 1e-6);
        assertTrue(has(map, MyLocationOverlay.class));

        // An empty address makes the fix count as dropped: no broadcast is sent and myLocation
        // keeps the previous latitude.
        moveTo(37.70, 115.60, ""); // a fix without an address is dropped
        assertEquals(2, broadcasts[0]);
        assertEquals(37.7365, app().myLocation.getLatitude(), 1e-6);
    }
}

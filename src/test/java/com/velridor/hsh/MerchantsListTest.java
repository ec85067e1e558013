/*
 * Sets up the shared test world for merchant screens and tests the merchant list around it. setUp
 * starts the server, makes the user a guest, fills the cache, picks the city area, and waits for a
 * location fix; MerchantsDetailTest reuses this setup through a new instance. The static helpers
 * open activities with only extras, wait for list rows, pop started intents, pick rows in popups
 * and perform a pull gesture, and the detail tests build on them. The tests cover filtering,
 * sorting, refreshing, public places, search and its history, offline behaviour, searching for a
 * result, city choice, service categories and one setting.
 */
package com.velridor.hsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velridor.application.HSHApplication;
import com.velridor.base.MyLetterListView;
import com.velridor.base.MyListView;
import com.velridor.database.AreaDao;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.view.ActivityList;
import com.velridor.hsh.view.CommDetial;
import com.velridor.hsh.view.CommList;
import com.velridor.hsh.view.InfoListActivity;
import com.velridor.hsh.view.MapDaoHang;
import com.velridor.hsh.view.MoreService;
import com.velridor.hsh.view.SearchComm;
import com.velridor.hsh.view.SearchResultActivity;
import com.velridor.hsh.view.SearchResultComm;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.hsh.view.Setting;
import com.velridor.model.ClassModel;
import com.velridor.model.CommModel;
import com.velridor.service.CacheLoader;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MerchantsListTest {

    @Before
    public void setUp() {
        // Order matters here. The server and cache come before the area lookup, because
        // getAreaByName reads the data the cache loader filled. The location wait comes last, so
        // every test starts with a geo point set.
        TestSupport.server();
        AppState.userType = AppState.TYPE_GUEST;
        AppState.setUserInfo(null);
        // run() is called directly and not on a thread, so the cache is full before setUp goes on.
        new CacheLoader(TestSupport.context()).run();
        AppState.setSelectedArea(AreaDao.getInstance(TestSupport.context()).getAreaByName("衡水市"));
        PrefsUtil.putString(TestSupport.context(), "city", "衡水市");
        PrefsUtil.putString(TestSupport.context(), "NowCityName", "衡水市");
        HSHApplication.startLocation();
        TestSupport.waitFor("location", new Callable<Boolean>() {
            public Boolean call() {
                return ((HSHApplication) TestSupport.context()).getGeoPoint() != null;
            }
        });
    }

    /**
     * getInstance is called only for its effect; its result is dropped before the static lookup by
     * the id's string form.
     */
    static ClassModel cls(int id) {
        ServeClassOperation.getInstance(TestSupport.context());
        return ServeClassOperation.getClassById(String.valueOf(id));
    }

    /**
     * setClass is applied to the given intent, so callers pass only extras. setup() takes the
     * activity through create, start, resume and visible before it is returned.
     */
    static <T extends Activity> T open(Class<T> type, Intent i) {
        return Robolectric.buildActivity(type, i.setClass(TestSupport.context(), type)).setup().get();
    }

    /**
     * Demands that the list is not still loading when the activity is a CommList. Without that, a
     * list showing the old count during a reload would pass too early.
     */
    static Callable<Boolean> rows(final ListView list, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                Activity a = (Activity) list.getContext();
                return list.getAdapter() != null && count(list) == n && !(a instanceof CommList && ((CommList) a).isLoading);
            }
        };
    }

    /** Data rows: all rows less the list's header and footer views. */
    static int count(ListView list) {
        // For example, an adapter with 4 entries, one header and one footer gives 2 data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Fails at once if the next started intent targets another class, or there is none, so steps
     * cannot consume each other's intents.
     */
    static Intent started(Class<?> type) {
        Intent i = TestSupport.nextStarted();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks row n (0 = first data row) of the list inside the latest popup. */
    static void pickInPopup(int listId, int n) {
        // Adding the header count turns the data row index into the adapter position that
        // performItemClick expects.
        ListView l = (ListView) popup().getContentView().findViewById(listId);
        l.performItemClick(null, n + l.getHeaderViewsCount(), 0);
    }

    static void pull(ListView list) {
        // A downward drag from y=10. It moves in 60 px steps from 30 to 870 (15 moves) and
        // releases at 900, far enough to trigger a pull refresh; every event uses the same
        // timestamp.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 900; y += 60) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
    }

    @Test
    public void classListFiltersSortsTabsRefreshesAndOpensMerchant() {
        CommList a = open(CommList.class, new Intent().putExtra("fenlei", cls(1)));
        final MyListView list = (MyListView) a.findViewById(R.id.comm_listview);
        TestSupport.waitFor("food merchants", rows(list, 2));
        assertTrue(TestSupport.texts(list).contains("老衡水火锅城"));
        assertEquals(3, list.getTag());
        // district 冀州区 has no food merchant
        a.findViewById(R.id.area_pop_area_layout).performClick();
        // Row 2 of the area popup; the list is hidden, not emptied, when no merchant is found.
        pickInPopup(R.id.sel_parLlistView, 2);
        TestSupport.waitFor("empty district", new Callable<Boolean>() {
            public Boolean call() {
                return list.getVisibility() == View.GONE;
            }
        });
        a.findViewById(R.id.area_pop_area_layout).performClick();
        pickInPopup(R.id.sel_parLlistView, 0);
        TestSupport.waitFor("all districts", rows(list, 2));
        a.findViewById(R.id.area_pop_sort_layout).performClick();
        pickInPopup(R.id.pop_juli_listView, 1);
        assertEquals("评价最高", ((android.widget.TextView) a.findViewById(R.id.area_pop_sort_tv)).getText().toString());
        TestSupport.waitFor("sorted", rows(list, 2));
        // tab one: merchants with deals only
        a.findViewById(R.id.comm_listtab1).performClick();
        TestSupport.waitFor("tab one", rows(list, 2));
        pull(list);
        // Checked right after the gesture, before waiting, to show the pull itself started the
        // reload.
        assertTrue("pull starts a reload", a.isLoading);
        TestSupport.waitFor("refreshed", rows(list, 2));
        // another class from the class popup
        a.findViewById(R.id.btn_addclass).performClick();
        // Row 0 of the class popup is hot pot, which leaves one merchant and renames the title.
        pickInPopup(R.id.sub_class_select_ListView, 0);
        TestSupport.waitFor("hot pot only", rows(list, 1));
        assertEquals("火锅", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        a.findViewById(R.id.btn_addclass).performClick();
        pickInPopup(R.id.sub_class_select_ListView, 0);
        // Checked without waiting: choosing the class already shown must leave the list as it was.
        assertEquals("the same class again keeps its merchants", 1, count(list));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = TestSupport.nextStarted();
        assertEquals(CommDetial.class.getName(), next.getComponent().getClassName());
        assertNotNull(((CommModel) next.getSerializableExtra("canyin")).getComName());
    }

    @Test
    public void publicPlacesModeCallsAndNavigates() {
        PrefsUtil.putString(TestSupport.context(), "acc_baidu_data", "true");
        CommList a = open(CommList.class, new Intent().putExtra("fenlei", cls(14902)));
        final MyListView list = (MyListView) a.findViewById(R.id.comm_listview);
        TestSupport.waitFor("banks within 10 km", rows(list, 2));
        assertTrue(TestSupport.texts(list).contains("中国银行衡水分行"));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The first row's popup is dismissed so the popup read next belongs to the second row.
        popup().dismiss();
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertTrue(popup().isShowing());
        assertEquals("拨号：0318-2102002", ((TextView) popup().getContentView().findViewById(R.id.btn_login_phone_call)).getText().toString());
        popup().getContentView().findViewById(R.id.btn_login_phone_call).performClick();
        assertEquals("tel:0318-2102002", TestSupport.nextStarted().getData().toString());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        popup().getContentView().findViewById(R.id.btn_login_phone_navigate).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(MapDaoHang.class.getName(), next.getComponent().getClassName());
        CommModel target = (CommModel) next.getSerializableExtra("businessinfo");
        assertEquals("walk", target.getDaoHangType());
    }

    @Test
    public void searchMerchantsKeepsHistoryAndSwitchesToDeals() {
        SearchComm s = open(SearchComm.class, new Intent());
        ((EditText) s.findViewById(R.id.SearchComm_keyword_input)).setText("火锅");
        s.findViewById(R.id.ib_right).performClick();
        assertEquals("火锅,", PrefsUtil.getString(s, "search_his"));
        SearchResultComm r = TestSupport.follow(SearchResultComm.class);
        ListView list = (ListView) r.findViewById(R.id.SearchResult_ListView);
        TestSupport.waitFor("shop results", rows(list, 1));
        assertTrue(TestSupport.texts(list).contains("老衡水火锅城"));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(CommDetial.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        r.findViewById(R.id.SearchResult_Activitys).performClick();
        SearchResultActivity d = TestSupport.follow(SearchResultActivity.class);
        final ListView deals = (ListView) d.findViewById(R.id.SearchResult_ListView);
        TestSupport.waitFor("deal results", rows(deals, 2));
        assertTrue(TestSupport.texts(deals).contains("火锅双人套餐"));
        // no match: the placeholder shows instead of the list
        final SearchResultComm none = open(SearchResultComm.class, new Intent().putExtra("searchcomname", "不存在的店").putExtra("classid", -1));
        TestSupport.waitFor("empty result", new Callable<Boolean>() {
            public Boolean call() {
                return none.findViewById(R.id.v_PlaceholderImage).getVisibility() == View.VISIBLE;
            }
        });
        // the history is offered again, found by its first character
        final AutoCompleteTextView input = (AutoCompleteTextView) open(SearchComm.class, new Intent())
                .findViewById(R.id.SearchComm_keyword_input);
        ((Filterable) input.getAdapter()).getFilter().filter("火");
        TestSupport.waitFor("history", new Callable<Boolean>() {
            public Boolean call() {
                return input.getAdapter().getCount() == 1 && "火锅".equals(input.getAdapter().getItem(0));
            }
        });
        // The drop-down never shows in the test, so a plain ListView carries the adapter, and the
        // click listener is called with it as the parent.
        ListView dropDown = new ListView(TestSupport.context());
        dropDown.setAdapter(input.getAdapter());
        input.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertEquals("火锅", started(SearchResultComm.class).getStringExtra("searchcomname"));
    }

    @Test
    public void offlineListWarnsAndMapStaysClosed() {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        CommList a = open(CommList.class, new Intent().putExtra("fenlei", cls(1)));
        assertEquals("当前网络不可用！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.area_pop_map_btn).performClick();
        assertEquals(null, TestSupport.nextStarted());
    }

    @Test
    public void searchFromMerchantListFiltersIt() {
        CommList a = open(CommList.class, new Intent().putExtra("fenlei", cls(1)));
        MyListView list = (MyListView) a.findViewById(R.id.comm_listview);
        TestSupport.waitFor("food merchants", rows(list, 2));
        a.findViewById(R.id.comm_bottom_searchbutton).performClick();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        SearchComm s = Robolectric.buildActivity(SearchComm.class, i).setup().get();
        // Marks CommList as the caller, so SearchComm sees it was started for a result and
        // finishes with a result.
        shadowOf(s).setCallingActivity(new ComponentName(a, CommList.class));
        ((EditText) s.findViewById(R.id.SearchComm_keyword_input)).setText("快餐");
        s.findViewById(R.id.ib_right).performClick();
        assertTrue(s.isFinishing());
        // Returns SearchComm's result to CommList as if the system delivered it.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        TestSupport.waitFor("searched", rows(list, 1));
        assertTrue(TestSupport.texts(list).contains("桃城快餐"));
    }

    @Test
    public void pickCityWithLetterIndexAndCurrentCityRow() {
        AppState.setMainImages(null);
        final int[] cached = {0}; // each banner image cached is told by a "banner" broadcast
        TestSupport.context().registerReceiver(new android.content.BroadcastReceiver() {
            public void onReceive(android.content.Context context, Intent intent) {
                cached[0]++;
            }
        }, new android.content.IntentFilter("banner"));
        SelectCityList c = open(SelectCityList.class, new Intent());
        ListView list = (ListView) c.findViewById(R.id.ListView_CityList);
        // Three adapter rows: the located city row, the letter header H, and Hengshui.
        assertEquals(3, list.getAdapter().getCount());
        String shown = TestSupport.texts(list);
        assertTrue(shown, shown.startsWith("定位城市\n" + HSHApplication.city + "\nH\n衡水市"));
        MyLetterListView letters = (MyLetterListView) c.findViewById(R.id.MyLetterListView_Letters);
        long t = SystemClock.uptimeMillis();
        // The touch lands in the middle of the ninth of 27 equal bands of the bar's height, and
        // the list must jump to row 1.
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 8.5f / 27, 0));
        assertEquals(1, list.getSelectedItemPosition());
        // Picking the city row finishes the screen, returns the name and stores it as NowCityName.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(c.isFinishing());
        assertEquals("衡水市", shadowOf(c).getResultIntent().getStringExtra("cityname"));
        assertEquals("衡水市", PrefsUtil.getString(c, "NowCityName"));
        TestSupport.waitFor("city banners", new Callable<Boolean>() {
            public Boolean call() {
                return AppState.getMainImages() != null && AppState.getMainImages().size() > 0
                        && cached[0] == AppState.getMainImages().size(); // no preload left for the next test
            }
        });
    }

    @Test
    public void serviceCategoriesOpenByType() {
        MoreService m = open(MoreService.class, new Intent());
        ListView cats = (ListView) m.findViewById(R.id.parLlistView);
        final ListView subs = (ListView) m.findViewById(R.id.subListView);
        TestSupport.waitFor("categories", rows(cats, 7));
        cats.performItemClick(null, 6, 0);
        TestSupport.waitFor("life services", rows(subs, 2));
        assertTrue(TestSupport.texts(subs).contains("银行"));
        subs.performItemClick(null, 1, 0);
        Intent i = TestSupport.nextStarted();
        assertEquals(CommList.class.getName(), i.getComponent().getClassName());
        assertEquals("洗衣", ((ClassModel) i.getSerializableExtra("fenlei")).getClassName());
        cats.performItemClick(null, 1, 0);
        subs.performItemClick(null, 1, 0);
        i = TestSupport.nextStarted();
        assertEquals(ActivityList.class.getName(), i.getComponent().getClassName());
        assertEquals(101, i.getIntExtra("classID", 0));
        cats.performItemClick(null, 7, 0);
        subs.performItemClick(null, 1, 0);
        assertEquals(InfoListActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void baiduDataSettingIsStoredAndReadBack() {
        Setting s = open(Setting.class, new Intent());
        ListView list = (ListView) s.findViewById(android.R.id.list);
        assertTrue(TestSupport.texts(s.getWindow().getDecorView()).contains("系统设置"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("true", PrefsUtil.getString(s, "acc_baidu_data"));
        Setting again = open(Setting.class, new Intent());
        ListView list2 = (ListView) again.findViewById(android.R.id.list);
        assertTrue(((CheckBox) list2.getChildAt(0).findViewById(android.R.id.checkbox)).isChecked());
        list2.performItemClick(list2.getChildAt(0), 0, 0);
        // Read through the first activity: the value is a shared preference, so either context
        // sees the latest write.
        assertEquals("false", PrefsUtil.getString(s, "acc_baidu_data"));
    }
}

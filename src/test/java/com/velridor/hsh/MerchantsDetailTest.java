/*
 * Exercises the merchant detail screen and the screens reached from it: intro, offers, map route,
 * phone dialog, comments with photos and replies, complaints, follows, the photo album and its
 * viewers, the merchant map with filters, and image zoom. setUp reuses MerchantsListTest's setup,
 * so server, guest state, cached data, area and location are shared with that class. Helpers
 * compose: login runs through UserLogin, detail opens CommDetial and waits for it to load, and
 * started pops the next recorded intent and checks its target. Tests that need an account call
 * login first; the guest test relies on there being no login.
 */
package com.velridor.hsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.velridor.base.CommItemOverlay;
import com.velridor.hsh.view.AddComment;
import com.velridor.hsh.view.AlbumViewPager;
import com.velridor.hsh.view.AlbumZoomGallery;
import com.velridor.hsh.view.BussAlbum;
import com.velridor.hsh.view.BussCommentDetial;
import com.velridor.hsh.view.BussCommentList;
import com.velridor.hsh.view.CommClickDetial;
import com.velridor.hsh.view.CommDetial;
import com.velridor.hsh.view.CommList;
import com.velridor.hsh.view.CommentAlumZoomGallery;
import com.velridor.hsh.view.LineList;
import com.velridor.hsh.view.MapViewActivity;
import com.velridor.hsh.view.MyAttention;
import com.velridor.hsh.view.MyComplain;
import com.velridor.hsh.view.ShowImageZoomActivity;
import com.velridor.hsh.view.UserLogin;
import com.velridor.model.CommModel;
import com.velridor.model.ReplyModel;
import com.velridor.model.ToGetReplyListModel;
import com.velridor.util.AppState;
import com.velridor.util.ImageStoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MerchantsDetailTest {

    @Before
    public void setUp() {
        // Uses MerchantsListTest's setup as is: server, guest user, cache, area and location. It
        // then empties the static history list, so entries left by earlier tests in the same run
        // do not carry over.
        new MerchantsListTest().setUp();
        if (AppState.getHistoryList() != null) AppState.getHistoryList().clear();
    }

    /**
     * Logs in through the real login screen and waits for the success toast. It then takes the
     * intent that login starts off the queue, so later started() checks see only intents from the
     * test's own steps.
     */
    static void login() {
        UserLogin a = MerchantsListTest.open(UserLogin.class, new Intent().putExtra("noLogin", -1));
        ((EditText) a.findViewById(R.id.tv_userphone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.tv_password)).setText("123456");
        a.findViewById(R.id.btnUserLogin).performClick();
        waitToast("登录成功");
        TestSupport.nextStarted();
    }

    /**
     * Waits until the latest toast has exactly this text. Polling is needed because toasts from
     * server replies appear only after the response arrives.
     */
    static void waitToast(final String text) {
        TestSupport.waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Only the BID is set; screens given this model take the rest from what they load for that id.
     */
    static CommModel merchant(int bid) {
        CommModel m = new CommModel();
        m.setBID(bid);
        return m;
    }

    /**
     * The abstract scroll view becomes visible only when loading is done, so the helper returns
     * only once the screen has its content.
     */
    static CommDetial detail(int bid) {
        final CommDetial d = MerchantsListTest.open(CommDetial.class, new Intent().putExtra("canyin", merchant(bid)));
        TestSupport.waitFor("detail", new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.abstract_scroll_view).getVisibility() == View.VISIBLE;
            }
        });
        return d;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, asserts that it targets the given class, and returns it for
     * extra checks.
     */
    static Intent started(Class<?> type) {
        return MerchantsListTest.started(type);
    }

    @Test
    public void merchantDetailShowsContactsIntroOffersAndActions() {
        CommDetial d = detail(1);
        assertEquals("老衡水火锅城", text(d, R.id.shop_detial_name));
        assertEquals("0318-2101001", text(d, R.id.textTelephone));
        // The web row is hidden for this merchant's data.
        assertEquals(View.GONE, d.findViewById(R.id.WebRow).getVisibility());
        ListView offers = (ListView) d.findViewById(R.id.adListView);
        assertEquals(2, offers.getAdapter().getCount());
        assertTrue(TestSupport.texts(offers).contains("火锅双人套餐"));
        // Clicking an offer starts ActivityDetial; the view argument is null because only the
        // position is used to pick the row.
        offers.performItemClick(null, 0, 0);
        assertEquals(ActivityDetial.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        d.findViewById(R.id.introRow).performClick();
        CommClickDetial intro = MerchantsListTest.open(CommClickDetial.class, started(CommClickDetial.class));
        assertEquals("三十年老字号铜锅涮肉。", text(intro, R.id.com_detial_content));
        d.findViewById(R.id.CheckPositioningLayout).performClick();
        assertNotNull(started(LineList.class).getSerializableExtra("businessinfo"));
        d.findViewById(R.id.phoneRow2).performClick();
        // The phone row shows a dialog and does not start a dial intent directly.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        d.findViewById(R.id.buss_detial_comment_line).performClick();
        assertEquals(1, started(BussCommentList.class).getIntExtra("BID", 0));
        d.findViewById(R.id.buss_detial_complain).performClick();
        assertEquals(1, ((CommModel) started(MyComplain.class).getSerializableExtra("tousu")).getBID());
        // a guest is asked to log in before following
        d.findViewById(R.id.fav_row).performClick();
        // The login prompt is a PopupWindow, so it is read through the latest popup and not
        // through ShadowDialog.
        assertTrue(MerchantsListTest.popup().isShowing());
    }

    @Test
    public void followAndUnfollowShowInMyAttention() {
        // Merchant 3 starts unfollowed. After following it, MyAttention lists two merchants, so
        // the account already follows one other. Unfollowing goes through a confirm dialog and
        // brings the list back to one.
        login();
        final CommDetial d = detail(3);
        assertEquals("收藏", text(d, R.id.fav_icon));
        d.findViewById(R.id.fav_row).performClick();
        TestSupport.waitFor("followed", new Callable<Boolean>() {
            public Boolean call() {
                return "已收藏".equals(text(d, R.id.fav_icon));
            }
        });
        MyAttention mine = MerchantsListTest.open(MyAttention.class, new Intent());
        ListView list = (ListView) mine.findViewById(R.id.my_attention_listview);
        TestSupport.waitFor("two followed", MerchantsListTest.rows(list, 2));
        assertTrue(TestSupport.texts(list).contains("衡水宾馆"));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertNotNull(started(CommDetial.class).getSerializableExtra("canyin"));
        // Clicking an already followed merchant asks for confirmation before it unfollows.
        d.findViewById(R.id.fav_row).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        TestSupport.waitFor("unfollowed", new Callable<Boolean>() {
            public Boolean call() {
                return "收藏".equals(text(d, R.id.fav_icon));
            }
        });
        // MyAttention is opened again to reload from the server; the instance opened earlier would
        // still show two rows.
        mine = MerchantsListTest.open(MyAttention.class, new Intent());
        TestSupport.waitFor("one followed", MerchantsListTest.rows((ListView) mine.findViewById(R.id.my_attention_listview), 1));
    }

    @Test
    public void albumGridOpensZoomAndPager() {
        BussAlbum album = MerchantsListTest.open(BussAlbum.class, new Intent().putExtra("album", merchant(1)));
        final GridView grid = (GridView) album.findViewById(R.id.buss_album);
        TestSupport.waitFor("album", new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
        // Position 1 is the second image; the view is null because the grid's click handler is
        // reached through the position alone.
        grid.performItemClick(null, 1, 1);
        Intent i = started(AlbumZoomGallery.class);
        AlbumZoomGallery zoom = Robolectric.buildActivity(AlbumZoomGallery.class, i).setup().get();
        assertEquals("招牌铜锅", text(zoom, R.id.description));
        android.widget.Gallery g = (android.widget.Gallery) zoom.findViewById(R.id.gallery);
        g.performItemClick(g.getSelectedView(), 1, 1);
        // Tapping the picture in the zoom gallery closes it.
        assertTrue(zoom.isFinishing());
        // The same intent from the grid is reused here, so the pager must also start at position
        // 1.
        AlbumViewPager pager = Robolectric.buildActivity(AlbumViewPager.class, i).setup().get();
        ViewPager vp = (ViewPager) pager.findViewById(R.id.viewpager);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void commentsListOpenOneWithPhotosAndReply() {
        login();
        BussCommentList c = MerchantsListTest.open(BussCommentList.class, new Intent().putExtra("BID", 1).putExtra("DID", ""));
        ListView list = (ListView) c.findViewById(R.id.abstract_list_view);
        TestSupport.waitFor("comments", MerchantsListTest.rows(list, 1));
        assertTrue(TestSupport.texts(list).contains("羊肉新鲜，锅底好吃。"));
        c.findViewById(R.id.title_tipsTextView).performClick();
        assertEquals(1, started(AddComment.class).getIntExtra("BID", 0));
        // getHeaderViewsCount() is added so the click hits the first data row and not a header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        final BussCommentDetial one = MerchantsListTest.open(BussCommentDetial.class, started(BussCommentDetial.class));
        final ListView replies = (ListView) one.findViewById(R.id.reply_list_view);
        TestSupport.waitFor("replies", new Callable<Boolean>() {
            public Boolean call() {
                return TestSupport.texts(replies).contains("感谢光临，欢迎再来！");
            }
        });
        GridView pics = (GridView) one.findViewById(R.id.comment_pic_grid);
        assertEquals(1, pics.getAdapter().getCount());
        pics.performItemClick(null, 0, 0);
        assertEquals(1, ((String[]) started(CommentAlumZoomGallery.class).getSerializableExtra("imagesurl")).length);
        // demo wrote the comment, so the title's 回复 is refused; the merchant's reply can be answered
        one.findViewById(R.id.title_tipsTextView).performClick();
        assertEquals("自己不能回复自己", ShadowToast.getTextOfLatestToast());
        replies.performItemClick(null, 0, 0);
        // nanoTime makes the text unique, so the server check below can only match the reply sent
        // in this run.
        final String text = "谢谢老板 " + System.nanoTime();
        View popup = MerchantsListTest.popup().getContentView();
        popup.findViewById(R.id.pop_op).performClick();
        // An empty reply is refused before anything is sent.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.reply_input)).setText(text);
        popup.findViewById(R.id.pop_op).performClick();
        TestSupport.waitFor("reply shown", new Callable<Boolean>() {
            public Boolean call() {
                return TestSupport.texts(replies).contains(text);
            }
        });
        // Reads comment 1's replies straight from the server, first page of 10. stored becomes
        // true if any reply has this run's exact text.
        ToGetReplyListModel q = new ToGetReplyListModel();
        q.setZJID(1);
        q.setPageindex(1);
        q.setPagesize(10);
        boolean stored = false;
        for (ReplyModel r : AppState.getNetworkService().getReplyList(q)) {
            stored |= text.equals(r.getRepContent());
        }
        assertTrue(stored);
    }

    @Test
    public void complainNeedsTextThenIsSent() {
        // An empty complaint is refused and the screen stays open; once text is entered, the
        // success toast shows and the screen finishes.
        login();
        CommModel m = merchant(2);
        m.setComName("桃城快餐");
        MyComplain c = MerchantsListTest.open(MyComplain.class, new Intent().putExtra("tousu", m));
        c.findViewById(R.id.title_tipsTextView).performClick();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        ((EditText) c.findViewById(R.id.complain_text)).setText("饭菜凉了");
        c.findViewById(R.id.title_tipsTextView).performClick();
        waitToast("提交成功");
        assertTrue(c.isFinishing());
    }

    @Test
    public void mapShowsMerchantsAndBubbleOpensDetailOrRoute() throws Exception {
        CommList list = MerchantsListTest.open(CommList.class, new Intent().putExtra("fenlei", MerchantsListTest.cls(1)));
        TestSupport.waitFor("food merchants", MerchantsListTest.rows((ListView) list.findViewById(R.id.comm_listview), 2));
        list.findViewById(R.id.area_pop_map_btn).performClick();
        MapViewActivity map = TestSupport.follow(MapViewActivity.class);
        final MapView mv = (MapView) map.findViewById(R.id.map_mapView_ser);
        TestSupport.waitFor("markers", markers(mv, 2));
        CommItemOverlay overlay = (CommItemOverlay) mv.getOverlays().get(0);
        // onTap is not public, so reflection calls it with index 0, the same way a tap on the
        // first marker does.
        Method tap = CommItemOverlay.class.getDeclaredMethod("onTap", int.class);
        tap.setAccessible(true);
        tap.invoke(overlay, 0);
        assertEquals(View.VISIBLE, overlay.getInfoView().getVisibility());
        overlay.getInfoView().findViewById(R.id.iv_search).performClick();
        assertNotNull(started(CommDetial.class).getSerializableExtra("canyin"));
        overlay.getInfoView().findViewById(R.id.iv_navigate).performClick();
        assertEquals(LineList.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // filters: class, distance, area
        map.findViewById(R.id.mapview_tv_select_buss).performClick();
        // Row 1 of the class popup is fast food, which leaves one marker.
        MerchantsListTest.pickInPopup(R.id.pop_juli_listView, 1);
        TestSupport.waitFor("fast food", markers(mv, 1));
        assertEquals("快餐", text(map, R.id.mapview_can_yin_list_title));
        map.findViewById(R.id.mapview_sort_tv).performClick();
        // The distance popup uses the same list id; here row 1 is 500 m.
        MerchantsListTest.pickInPopup(R.id.pop_juli_listView, 1);
        assertEquals("500米", text(map, R.id.mapview_sort_tv));
        TestSupport.waitFor("within 500 m", markers(mv, 1));
        map.findViewById(R.id.mapview_area_tv).performClick();
        // Row 2 of the area popup is a district with no merchants: a toast shows and every overlay
        // is removed.
        MerchantsListTest.pickInPopup(R.id.sel_parLlistView, 2);
        waitToast("抱歉,没有找到结果");
        assertEquals(0, mv.getOverlays().size());
    }

    /**
     * True only when the map holds exactly one overlay and that overlay has n items; during a
     * rebuild, the overlay count or item count differs.
     */
    static Callable<Boolean> markers(final MapView mv, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return mv.getOverlays().size() == 1 && ((CommItemOverlay) mv.getOverlays().get(0)).size() == n;
            }
        };
    }

    @Test
    public void zoomImageAndCommentGallery() {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The image is saved under the same URL the zoom screen is given, so the picture to show
        // is already in the image store.
        ImageStoreManager.getInstance().saveBitmap("http://shop-images.example/img/deal.png", bmp, TestSupport.context());
        ShowImageZoomActivity z = MerchantsListTest.open(ShowImageZoomActivity.class,
                new Intent().putExtra("zoomurl", "http://shop-images.example/img/deal.png"));
        ImageView zoomed = (ImageView) z.findViewById(R.id.ShowImageZoom_ImageView);
        assertNotNull(zoomed.getDrawable());
        // A 40×30 bitmap is smaller than the screen. The touch moves 100 px to the right, yet the
        // X translation read from the matrix must stay within 0.5 of its starting value.
        float[] centred = new float[9], dragged = new float[9];
        zoomed.getImageMatrix().getValues(centred);
        zoomed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        zoomed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 100, 0));
        zoomed.getImageMatrix().getValues(dragged);
        assertEquals("an image smaller than the screen is shown centred while dragged",
                centred[android.graphics.Matrix.MTRANS_X], dragged[android.graphics.Matrix.MTRANS_X], 0.5f);
        // Two paths with pos 1, so the gallery must open on the second image.
        Bundle b = new Bundle();
        b.putSerializable("imagesurl", new String[] {"img/shop.png", "img/deal.png"});
        b.putInt("pos", 1);
        CommentAlumZoomGallery g = MerchantsListTest.open(CommentAlumZoomGallery.class, new Intent().putExtras(b));
        android.widget.Gallery gallery = (android.widget.Gallery) g.findViewById(R.id.alum_gallery);
        assertEquals(1, gallery.getSelectedItemPosition());
        gallery.performItemClick(gallery.getSelectedView(), 1, 1);
        assertTrue(g.isFinishing());
    }
}

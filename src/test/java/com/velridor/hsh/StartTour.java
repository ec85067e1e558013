package com.velridor.hsh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The README's start command (not part of the test run): the launcher under Robolectric, as a user's first start and
 * a later start, against the backend's stand-in; prints each screen reached and saves the last one as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    private Activity last;

    @Test
    public void start() throws Exception {
        TestSupport.server();
        System.out.println("== First start");
        show(Robolectric.buildActivity(AppStartActivity.class).setup().get());
        Activity guide = show(TestSupport.follow(HowHSHActivity.class));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        // getCount() - 1 is the last page's index, e.g. 2 for three pages; skip is waited for only
        // after this move.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        TestSupport.waitFor("skip button", visible(guide.findViewById(R.id.skip_button)));
        guide.findViewById(R.id.skip_button).performClick();
        show(TestSupport.follow(HSHMainActivity.class));
        System.out.println("== Later start");
        show(Robolectric.buildActivity(AppStartActivity.class).setup().get());
        show(TestSupport.follow(TabParentActivity.class));
        TestSupport.waitFor("home data", new Callable<Boolean>() {
            public Boolean call() {
                // More than 40 characters of visible text counts as the home data having loaded;
                // last is the tab activity from the show above.
                return TestSupport.texts(last.getWindow().getDecorView()).length() > 40;
            }
        });
        show(last);
        save(last.getWindow().getDecorView(), new File("target/start.png"));
    }

    private Activity show(Activity activity) {
        last = activity;
        System.out.println("-- " + activity.getClass().getName());
        System.out.println(TestSupport.texts(activity.getWindow().getDecorView()).trim());
        return activity;
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    private static void save(View view, File file) throws Exception {
        // EXACTLY specs force the same 480×800 size as the bitmap, so the whole view fits.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + file.getAbsolutePath());
    }
}

package com.velridor.hsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velridor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Test helpers: the main looper driven while the app's threads and the server stand-in answer. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /** The backend's stand-in, started once on this machine's ports 80 and 443 (see stubs/hosts). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(80, 443);
            } catch (Exception e) {
                throw new AssertionError("stub server", e);
            }
        }
        return server;
    }

    /** Runs the main looper, its clock 50 ms on each round, until the condition holds, or fails after 20 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        waitFor(what, condition, Duration.ofMillis(50));
    }

    /** The same, the clock moving by step on each round (zero: only real threads are waited for). */
    public static void waitFor(String what, Callable<Boolean> condition, Duration step) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** The next activity started by the app, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class, then builds it from that intent. */
    public static <T extends Activity> T follow(final Class<T> type) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                Intent intent;
                while ((intent = nextStarted()) != null) {
                    if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** All visible texts under a view, joined by newlines. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}

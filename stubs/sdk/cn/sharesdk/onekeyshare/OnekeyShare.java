// Stand-in for ShareSDK's OnekeyShare (share dialog): keeps the share fields and, on show, completes the share and tells the user as the dialog does.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public void setNotification(int icon, String title) { params.put("notificationIcon", icon); params.put("notificationTitle", title); }
    public void setTitle(String s) { params.put("title", s); }
    public void setTitleUrl(String s) { params.put("titleUrl", s); }
    public void setText(String s) { params.put("text", s); }
    public void setImageUrl(String s) { params.put("imageUrl", s); }
    public void setUrl(String s) { params.put("url", s); }
    public void setComment(String s) { params.put("comment", s); }
    public void setSite(String s) { params.put("site", s); }
    public void setSiteUrl(String s) { params.put("siteUrl", s); }
    public void setSilent(boolean silent) { params.put("silent", silent); }

    /**
     * All set fields are ignored here; show only posts a success toast, unlike ShareSDK's, which
     * opens the platform chooser.
     */
    public void show(Context context) {
        final Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(c, "分享成功", Toast.LENGTH_SHORT).show());
    }
}

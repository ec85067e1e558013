// Stand-in for ShareSDK's PlatformDb: the authorised account of a platform (token, user name, icon), kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platform) {
        prefs = context.getSharedPreferences("cn_sharesdk_db_" + platform, Context.MODE_PRIVATE);
    }

    public String getToken() { return prefs.getString("token", null); }
    public String getUserName() { return prefs.getString("userName", null); }
    public String getUserIcon() { return prefs.getString("userIcon", null); }
    /**
     * Only a non-empty token is checked here; ShareSDK's also checks the expiry time.
     */
    public boolean isValid() { return getToken() != null && getToken().length() > 0; }
    public void removeAccount() { prefs.edit().clear().commit(); }

    void save(String token, String userName, String userIcon) {
        prefs.edit().putString("token", token).putString("userName", userName).putString("userIcon", userIcon).commit();
    }
}

// Stand-in for ShareSDK's Platform: sign-in authorises the account named by the system property hsh.sharesdk.account.<Name> or hsh.sharesdk.account (token: hsh.sharesdk.token, icon: hsh.sharesdk.icon) and reports onCancel when none is set.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context) { db = new PlatformDb(context, getName()); }

    public abstract String getName();

    public PlatformDb getDb() { return db; }
    public boolean isValid() { return db.isValid(); }
    public void removeAccount() { db.removeAccount(); }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }
    public void SSOSetting(boolean disabled) { ssoDisabled = disabled; }

    // Shows the signed-in user's info, signing in first when no account is authorised.
    public void showUser(String account) {
        main.post(() -> {
            if (!isValid()) {
                String name = System.getProperty("hsh.sharesdk.account." + getName(), System.getProperty("hsh.sharesdk.account"));
                if (name == null || name.length() == 0) {
                    if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
                    return;
                }
                String token = System.getProperty("hsh.sharesdk.token",
                        UUID.nameUUIDFromBytes((getName() + "/" + name).getBytes()).toString().replace("-", ""));
                db.save(token, name, System.getProperty("hsh.sharesdk.icon"));
            }
            HashMap<String, Object> res = new HashMap<String, Object>();
            res.put("nickname", db.getUserName());
            if (db.getUserIcon() != null) res.put("figureurl", db.getUserIcon());
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}

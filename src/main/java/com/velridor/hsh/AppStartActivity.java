/*
 * Splash screen that records the screen size, registers push with a custom notification style, and
 * schedules a delayed message to its StartHandler. showStartImage either displays the saved start
 * image through loadListener or calls startNextScreen at once when no URL is saved.
 * startNextScreen does network setup when online: it creates the file directory, starts location,
 * starts the cache loader and requests ads for the chosen city. It then routes the user. A first
 * launch creates a device id, copies the bundled database and opens the guide screen. Later
 * launches send an auto-login request or open the tab screen.
 */
package com.velridor.hsh;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.ImageView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.application.HSHApplication;
import com.velridor.database.DatabaseHelper;
import com.velridor.model.AutoLoginParamerModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.ProtalCondition;
import com.velridor.service.CacheLoader;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.FileManager;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class AppStartActivity extends BaseActivity {

    /**
     * Passed as the directory name to FileManager.createFileDir.
     */
    private final String emptyText = "";

    private boolean started = false;
    private HSHApplication app2;
    ImageView splashView;
    ImageLoadingListener loadListener = new ImageLoadListener(this);
    /**
     * Receives the delayed message 0 queued in onCreate.
     */
    private Handler delayHandler = new StartHandler(this);

    /**
     * 显示启动图片, 没有图片地址时直接进入下一个页面
     */
    static void showStartImage(AppStartActivity activity, ImageView view) {
        // Only a null URL skips the image. Any other value, even an empty one, goes to the image
        // loader.
        String imageUrl = PrefsUtil.getString(activity, "startimgurl");
        if (imageUrl != null) {
            // The bundled start drawable is shown while loading, on failure and for an empty URI.
            // RGB_565 uses 2 bytes per pixel instead of 4, and the image is cached in memory and
            // on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.app_start_image).showImageOnLoading(R.drawable.app_start_image).showImageOnFail(R.drawable.app_start_image)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                    .cacheInMemory().cacheOnDisc().build();
            ImageLoader.getInstance().displayImage(imageUrl, view, options, activity.loadListener);
        } else {
            activity.startNextScreen();
        }
    }

    /**
     * 进入下一个页面
     */
    final void startNextScreen() {

        // City id 0 counts as unset. The default 3 is written back, so later reads and the ad
        // request below see it.
        int cityId = PrefsUtil.getInt(this, "cityId");
        if (cityId == 0) {
            PrefsUtil.putInt(this, "cityId", cityId = 3); //未设置时使用默认城市
        }

        // The directory, location, cache loader and ad request all run only when online. The
        // routing below runs either way.
        if (NetworkUtil.isNetworkAvailable(this)) { //判断当前网络是否可用
            FileManager.createFileDir(emptyText);
            HSHApplication.startLocation(); // 开始定位 (needs the network)
            // The cache loader runs on the six-thread pool shared through BaseActivity.
            executor.execute(new CacheLoader(this)); //启动缓存线程

            ProtalCondition protalCondition = new ProtalCondition();
            protalCondition.setCityid(cityId);
            AppState.getNetworkService().loadPortal(this,
                    protalCondition); //启动下载广告线程

        }
        // The count value tracks launches. A value of 0 means no launch has been recorded yet.
        SharedPreferences sharedPreferences = getSharedPreferences("count", 1);
        int count = sharedPreferences.getInt("count", 0);

        if (count == 0) { // 第一次进入

            // A random UUID stored under IMIE becomes the device id that BaseActivity also reads.
            // The count is committed before the database copy, so later launches take the else
            // branch even if the copy fails.
            PrefsUtil.putString(this, "IMIE", UUID.randomUUID().toString());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("count", ++count);
            editor.commit();

            // The bundled database is copied from the raw resource only when no readable database
            // opens at the app's database path.
            if (!databaseExists(getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath())) { //复制数据库
                String dbPath = getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath();
                File file = getDatabasePath(DatabaseHelper.DATABASE_NAME).getParentFile();
                // On a fresh install the database directory may not exist yet.
                if (!file.exists()) {
                    file.mkdir();
                }

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(dbPath);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                InputStream inputStream = getResources()
                        .openRawResource(R.raw.hsh_db);
                // Copies in 8 KB chunks, and read returns -1 at the end to stop the loop. For
                // example, a 20,000-byte file is written as 8192 + 8192 + 3616 bytes.
                byte[] buffers = new byte[8192];
                int count2 = 0;

                try {
                    while ((count2 = inputStream.read(buffers)) > 0) {
                        outputStream.write(buffers, 0, count2);
                        outputStream.flush();
                    }
                } catch (IOException e) {
                    // On a read or write error the partly written file is deleted, so no truncated
                    // database stays at the path.
                    new File(dbPath).delete();
                }
                try {
                    inputStream.close();
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            // After first-launch setup, HowHSHActivity opens with request code 1 and the splash
            // finishes.
            CommonUtils.openActivity(this, HowHSHActivity.class, null, null, 1);
            finish();

        } else { //进入主页面
            // For returning users who are online, an auto-login request is sent when saved
            // parameters exist. Otherwise the tab screen opens. Offline users see a toast and go
            // to the tab screen.
            if (NetworkUtil.isNetworkAvailable(this)) { //判断当前网络是否可用
                ToastUtil.show(this, "\u6b63\u5728\u52a0\u8f7d\u521d\u59cb\u6570\u636e!");

                //根据自动登陆参数进行自动登陆(请求自动登陆)
                String autoLoginParam = AppState.getAutoLoginParam(this);
                // Both a null and an empty auto-login parameter skip the request.
                if (autoLoginParam != null && !autoLoginParam.equals("")) {
                    AutoLoginParamerModel autoLoginParamer = new AutoLoginParamerModel();
                    autoLoginParamer.setautologinparamer(autoLoginParam);

                    // Coordinates and address are added only when the application already holds a
                    // location. Otherwise the request goes without them.
                    if (app2.myLocation != null) {
                        GeoPointModel geoPoint = app2.myLocation;
                        autoLoginParamer.setLoc_latitude(geoPoint
                                .getLatitude() + "");
                        autoLoginParamer.setLoc_longitude(geoPoint
                                .getLongitude() + "");
                        autoLoginParamer.setLoc_address(HSHApplication.currentAddress);
                    }

                    // Ids saved in preferences under appid, channel_id, user_id and request_id go
                    // along with the request.
                    autoLoginParamer.setAppid(PrefsUtil.getString(this,
                            "appid"));
                    autoLoginParamer.setChannel_id(PrefsUtil.getString(this,
                            "channel_id"));
                    autoLoginParamer.setUser_id(PrefsUtil.getString(this,
                            "user_id"));
                    autoLoginParamer.setRequest_id(PrefsUtil.getString(this,
                            "request_id"));
                    String username = PrefsUtil.getString(this, "username");

                    String autoUrl = "http://service.example/HttpAPI/UserInfoAPI.ashx?act=autologin";
                    // Query parameters are built from the auto-login parameter and the saved
                    // username and appended to the URL. The model is also handed to the request.
                    autoUrl += CommonUtils.buildRequestParams(
                            autoLoginParamer.getautologinparamer(), username);

                    // The reply is handled asynchronously by AutoLoginCallback. The request is
                    // queued through VolleyHelper.
                    VolleyApiRequest volleyRequest = new VolleyApiRequest(
                            autoUrl, autoLoginParamer,
                            new AutoLoginCallback(this));
                    VolleyHelper.add(volleyRequest);
                } else {
                    CommonUtils.openActivity(this, TabParentActivity.class);
                }
            } else {
                ToastUtil.show(this, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff01");
                CommonUtils.openActivity(this, TabParentActivity.class);
                finish();
            }
        }
    }

    /**
     * 数据库是否存在
     *
     * @return boolean
     */
    private static boolean databaseExists(String databaseFilename) {
        // Tests existence by opening the file read-only. Any SQLiteException, such as for a
        // missing file, leaves db null and gives false. A successful open is closed at once.
        SQLiteDatabase db = null;

        try {
            db = SQLiteDatabase.openDatabase(databaseFilename, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return db == null ? false : true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstart);

        // Screen width and height are stored in AppState.selectedIndex and AppState.pageIndex.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        AppState.selectedIndex = screenWidth;
        AppState.pageIndex = screenHeight;

        // Kept so startNextScreen can read the application's location.
        app2 = (HSHApplication) getApplication();
        // Push: 以apikey的方式登录
        PushManager.startWork(getApplicationContext(),
                0,
                CommonUtils.getMetaData(this, "api_key"));

        // The notification layout and its views are looked up by name at runtime with
        // getIdentifier. A renamed resource yields id 0 instead of a compile error.
        Resources resource = this.getResources();
        String pkgName = this.getPackageName(); // 推送消息构建
        // 通知栏内包含图标、标题和内容
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                resource.getIdentifier("notification_custom_builder", "layout",
                        pkgName),
                resource.getIdentifier("notification_icon", "", pkgName),
                resource.getIdentifier("notification_title", "", pkgName),
                resource.getIdentifier("notification_text", "", pkgName));
        // Notifications clear when tapped and use the default sound and vibration. The status bar
        // icon is the app icon.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
        // Push: 设置自定义的通知样式
        PushManager.setNotificationBuilder(this, 1, cBuilder);

        // The splash waits 1250 ms before StartHandler receives message 0.
        delayHandler.sendEmptyMessageDelayed(0, 1250l);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in startNextScreen.
        HSHApplication.stopLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent, so later getIntent calls see the newest one.
        setIntent(intent);
    }
}

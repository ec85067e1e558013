/*
 * Static helpers for number parsing with fallback values, bitmap rounding, formatting of
 * distances, durations and dates, request-parameter signing, activity launching with extras,
 * device, package and service queries, and click debouncing. isDoubleClick is the only method that
 * keeps state between calls, which it does in lastClickTime.
 */
package com.velridor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velridor.hsh.view.ShowImageZoomActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class CommonUtils {

    /**
     * Time in milliseconds of the last click isDoubleClick accepted. It is 0 until the first call,
     * so that first call counts as a single click.
     */
    public static long lastClickTime;

    public CommonUtils() {
    }

    /**
     * Null gives 0 and unparsable text keeps -1, so callers can tell the two apart: "12" gives 12
     * and "12a" gives -1.
     */
    public static int parseIntSafe(String value) {
        int result = -1;
        try {
            result = value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 根据传入的bitmap返回一个圆角的bitmap
     * 
     * @param bitmap
     * @return
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap) {
        try {
            Bitmap output =
                    Bitmap.createBitmap(bitmap.getWidth(),
                            bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect =
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF =
                    new RectF(new Rect(0, 0, bitmap.getWidth(),
                            bitmap.getHeight()));
            final float roundPx = 10;

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            // The opaque rounded rectangle, with a 10 px corner radius, serves as the mask.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the mask is opaque, so the corners outside the
            // rounded shape stay transparent.
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
        }
        // Any failure, such as a null source, falls back to returning the input unchanged.
        return bitmap;
    }

    private static double earthRadiusKm = 6378.137;
    private static double metersPerMile = 1609.344;

    /**
     * 格式化距离,超过一千米用的是千米,小于用米作单位
     * 
     * @param distance
     * @return
     */
    public static String formatDistance(double distance) {

        String distanceStr = "";

        final double MINDISTANCE = 100;

        // The distance is in meters, and this test means under 1000 m.
        if (distance * 0.001 < 1) {

            double disMeter = 0;

            // Short distances are reported as at least 100: 40 gives 100米以内 and 350 gives 350米以内.
            if (distance * 0.001 * 1000 < MINDISTANCE) {
                disMeter = MINDISTANCE;
            } else
                disMeter = distance * 0.001 * 1000;

            distanceStr = Math.round(disMeter) + "米以内";
        } else {
            // Kilometres are rounded half up: 1499 gives 1千米 and 1500 gives 2千米.
            distanceStr = Math.round(distance * 0.001) + "千米";
        }
        return distanceStr;
    }

    public static String formatDistance(int distance) {

        // Integer division truncates the kilometres, so 2500 gives 约 2 公里, while exactly 1000
        // stays 约 1000 米. Zero or a negative value gives "0".
        if (distance > 0) {
            if (distance > 1000)
                return "约 " + distance / 1000 + " 公里";
            return "约 " + distance + " 米";
        }
        return "0";
    }

    /**
     * Builds a query suffix that starts with &, to be appended to an existing query. T is the
     * URL-encoded current time and R a random number from 0 to 999. TOKEN is the hex digest of
     * date, the unencoded time and R concatenated.
     */
    public static String buildRequestParams(String date, String key) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format =
                dateFormat
                        .format(Calendar.getInstance().getTime());
        // If encoding fails, T stays empty while TOKEN still uses the raw time.
        String t = "";
        try {
            t = URLEncoder.encode(format, "utf-8");
        } catch (UnsupportedEncodingException e) {
            System.out.println(e.toString() + "erro");
        }
        int ran = new Random().nextInt(1000);
        String token =
                ConvertUtils.digestToHex(date + format
                        + ran);
        String str =
                "&IDKEY=" + key + "&T=" + t + "&R=" + ran + "&TOKEN=" + token
                        + "&Accounttype=1";
        return str;
    }

    /**
     * 打开一个新的Activity
     * 
     * @param curent Activity
     * @param target Activity
     */
    public static void openActivity(Context curent, Class<?> target) {
        // FLAG_ACTIVITY_NEW_TASK lets these helpers start an activity from a context that is not
        // an Activity.
        Intent intent = new Intent(curent, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        curent.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param curent Activity
     * @param target Activity
     * @param params String
     */
    public static void openActivity(Context curent, Class<?> target,
            String params) {
        Intent intent = new Intent(curent, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The params argument serves as the extra's key, and the value is always -1.
        intent.putExtra(params, -1);
        curent.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param curent Activity
     * @param target Activity
     */
    public static void openActivity(Context curent, Class<?> target,
            String key, int values, String key2, String values2, String key3,
            int values3) {
        Intent intent = new Intent(curent, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, values);
        intent.putExtra(key2, values2);
        intent.putExtra(key3, values3);
        curent.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param curent Activity
     * @param target Activity
     */
    public static void openActivity(Context curent, Class<?> target,
            String key, int values, String key2, String values2, String key3,
            int values3, String key4, int values4) {
        Intent intent = new Intent(curent, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, values);
        intent.putExtra(key2, values2);
        // Extras are written in the order key, key2, key4, key3. If two keys are equal, the later
        // write wins, so key3 overrides key4.
        intent.putExtra(key4, values4);
        intent.putExtra(key3, values3);
        curent.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param cur Activity
     * @param target Activity
     * @param key String
     * @param serializable Object
     */
    public static void openActivity(Context cur, Class<?> target, String key,
            Serializable serializable) {
        Intent intent = new Intent(cur, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, serializable);
        cur.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param cur Activity
     * @param target Activity
     * @param key String
     * @param serializable Object
     * @param flag int
     */
    public static void openActivity(Context cur, Class<?> target, String key,
            Serializable serializable, int flag) {
        Intent intent = new Intent(cur, target);
        // Unlike the other overloads, this one adds no flag by default. A null key or value skips
        // the extra, and -1 keeps the default flags; any other value replaces all flags through
        // setFlags.
        if (key != null && serializable != null)
            intent.putExtra(key, serializable);
        if (flag != -1)
            intent.setFlags(flag);
        cur.startActivity(intent);
    }

    /**
     * 打开一个新的Activity
     * 
     * @param cur Activity
     * @param target Activity
     * @param key11 String
     * @param key12 Object
     * @param key21 String
     * @param key22 Object
     */
    public static void openActivity(Context cur, Class<?> target,
            String key11, Serializable key12, String key21, Serializable key22) {
        Intent intent = new Intent(cur, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key11, key12);
        intent.putExtra(key21, key22);
        cur.startActivity(intent);
    }

    /**
     * 发送广播
     * 
     * @param context
     * @param action
     */
    public static void sendBroadcastAction(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * 动态设置ListView的高度
     * 
     * @param listView
     */
    public static void fixListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Each row is built without a recycled view and measured with 0 specs, which mean
        // UNSPECIFIED, so each row reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the rows plus count-1 dividers plus 3 px. Three 50 px rows with 2 px
        // dividers give 150 + 4 + 3 = 157.
        params.height =
                totalHeight
                        + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                        + 3;

        listView.setLayoutParams(params);
    }

    /**
     * 判断SDcard是否可用
     * 
     * @return
     */
    public static boolean isSdCardMounted() {
        // Only the MEDIA_MOUNTED state counts, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取屏幕宽高
     * 
     * @param context
     * @return [屏幕宽]和[屏幕高]
     */
    public static int[] getScreenSize(Context context) {
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        DisplayMetrics dm =
                new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[] {
                screenWidth, screenHeight
        };
    }

    /**
     * The fallbacks are the reverse of parseIntSafe: null gives -1 and unparsable text gives 0.
     */
    public static double parseDoubleSafe(String value) {
        double result = 0;
        try {
            result = value == null ? -1 : Double.parseDouble(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取系统当前时间的yyyyMMddHHmmss格式的字符串.
     */
    public static String getTimestamp() {
        // Fourteen digits, with hours on the 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar curTime = Calendar.getInstance();
        String strDate = sdf.format(curTime.getTime());
        return strDate;
    }

    /**
     * 格式化时间长度,大于1分小于1小时返回分钟,大于1小时返回小时,否则返回空串
     * 
     * @param duation
     * @return
     */
    public static String formatDuration(int duation) {
        // The input is in seconds. Values of 60 or less give an empty string, exactly 3600 gives
        // 60分, and hours are truncated, so 7300 gives 2 小时.
        String format = "";

        if (duation > 3600) {
            format = duation / 3600 + " 小时";
        }

        else if (duation > 60) {
            format = duation / 60 + "分";
        }

        return format;
    }

    /**
     * Joins the Build fields into one descriptive string. getSystemService must return a
     * LocationManager here, or the GPS query throws.
     */
    public static String getDeviceInfo(Context c) {
        String sdk = Build.VERSION.SDK;
        String release = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String brand = Build.BRAND;
        String product = Build.PRODUCT;
        String finger = Build.FINGERPRINT;
        long time = Build.TIME;
        // 查询GPS是否可用,结果未使用
        LocationManager local =
                (LocationManager) c
                        .getSystemService(Context.LOCATION_SERVICE);
        local.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return "Android 系统:" + brand + " ,SDKVersion:" + sdk + "手机:"
                + release + " 产品型号:" + model + "手机制造商:"
                + product + ",设备参数:" + device + "硬件名称:"
                + finger + "时间:" + time;
    }

    /**
     * 拨电话号码
     * 
     * @param phoneNumber String
     */
    public static void callPhone(Context context, String phoneNumber) {
        Intent phoneIntent = null;
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. A
            // missing handler or any other failure is printed and ignored.
            phoneIntent =
                    new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + phoneNumber));

            context.startActivity(phoneIntent);

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取当前的时间，格式为"时:分:秒"，比如"11:02:23"
     * 
     * @return String 当前的时间，格式为"时:分:秒"，比如"11:02:23"
     */
    public static String getCurrentTime() {
        // Each field is zero-padded to two digits on the 24-hour clock, and the result begins with
        // a space.
        Calendar rightNow = Calendar.getInstance();
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        String h;
        String m;
        String s;

        if (hour < 10) {
            h = "0" + String.valueOf(hour);
        } else {
            h = String.valueOf(hour);
        }

        int minute = rightNow.get(Calendar.MINUTE);
        if (minute < 10) {
            m = "0" + String.valueOf(minute);
        } else {
            m = String.valueOf(minute);
        }

        int second = rightNow.get(Calendar.SECOND);
        if (second < 10) {
            s = "0" + String.valueOf(second);
        } else {
            s = String.valueOf(second);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(" " + h + ":" + m + ":" + s);

        return sb.toString();
    }

    /**
     * 获取应用的版本名称
     * 
     * @return String 版本名称,获取失败时为空串
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            versionName =
                    pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 将ISO时间中的"T"替换为空格
     * 
     * @return String 替换后的时间,传入null时返回null
     */
    public static String formatIsoDate(String date) {
        String result = null;
        if (date != null) {
            // Every T is replaced by two spaces, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd
            // HH:mm:ss.
            result = date.replace("T", "  ");
        }
        return result;
    }

    /**
     * 打开链接
     */
    public static void openUrl(Context context, String url) {
        // Any failure, including a null URL or no app to open it, is swallowed without notice.
        try {
            Intent intent =
                    new Intent("android.intent.action.VIEW", Uri
                            .parse(url));

            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 获取应用的版本号
     * 
     * @return int 版本号,获取失败时为0
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            versionCode =
                    pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 获取当前的日期，格式为"年-月-日"，比如"2011-03-16"
     * 
     * @return String 当前的日期，格式为"年-月-日"，比如"2011-03-16"
     */
    public static String getCurrentDate() {
        Calendar rightNow = Calendar.getInstance();
        String y = String.valueOf(rightNow.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1. Month and day are then zero-padded to two
        // digits.
        int month = rightNow.get(Calendar.MONTH) + 1;
        String m;
        if (month < 10) {
            m = "0" + String.valueOf(month);
        } else {
            m = String.valueOf(month);
        }
        int day = rightNow.get(Calendar.DAY_OF_MONTH);
        String d;
        if (day < 10) {
            d = "0" + String.valueOf(day);
        } else {
            d = String.valueOf(day);
        }

        StringBuffer sb = new StringBuffer();
        sb.append(y + "-" + m + "-" + d);

        return sb.toString();
    }

    /**
     * 用0替换文件扩展名
     * 
     * @param path
     * @return
     */
    public static String replaceExtensionWithZero(String path) {
        // Only the last dot counts: a/b.tar.gz gives a/b.tar.0, and a path with no dot simply gets
        // .0 appended.
        int dot = path.lastIndexOf(".");
        return (dot < 0 ? path : path.substring(0, dot)) + ".0";
    }

    /**
     * 检测服务是否在运行
     * 
     * @param context
     * @param className
     * @return
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList =
                activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (
                int i = 0; i < serviceList
                        .size(); i++) {
            if (((ActivityManager.RunningServiceInfo) serviceList.get(i)).service
                    .getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    /**
     * "yyyy-MM-dd" 格式
     * 
     * @param date
     * @return
     */
    public static Date parseDate(String date) {
        SimpleDateFormat df;
        Date result = null;

        try {
            df = new SimpleDateFormat("yyyy-MM-dd");
            // Returns null when the input is null or does not begin with a date in this pattern.
            // Text after a valid date is ignored by parse.
            result = df.parse(date);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * "HH:mm:ss" (surrounding spaces ignored, as getCurrentTime adds one); null on failure.
     */
    public static Date parseTime(String time) {
        Date result = null;
        try {
            result = new SimpleDateFormat("HH:mm:ss").parse(time.trim());
        } catch (Exception e) {
        }
        return result;
    }

    public static void showZoomImage(Context cx, String url) {
        // The URL travels in the zoomurl extra. No NEW_TASK flag is added, so cx should be an
        // Activity.
        Intent intent = new Intent(cx, ShowImageZoomActivity.class);
        intent.putExtra("zoomurl", url);
        cx.startActivity(intent);
    }

    /**
     * 双击防误触函数
     * 
     * @return
     */
    public static boolean isDoubleClick() {
        // Be sure to that the time between twice clicks isn't too long.
        long currentTimeMillis = System.currentTimeMillis();
        // A click within 2 s of the last accepted one returns true without updating lastClickTime,
        // so the window is measured from the accepted click. Clicks at 0, 1500 and 2500 ms give
        // false, true, false. A zero or negative gap, from the same millisecond or a clock change,
        // counts as a new click.
        if (0 < currentTimeMillis - lastClickTime
                && currentTimeMillis - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * 读取应用meta-data中的字符串值
     * 
     * @param name
     * @return
     */
    public static String getMetaData(Context context, String name) {
        String msg = null;
        // Returns null for a null argument, a missing package, no meta-data bundle, or a key with
        // no string value.
        if (context == null || name == null) {
            return msg;
        }
        try {
            ApplicationInfo appInfo =
                    context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle =
                    appInfo != null ? appInfo.metaData : null;
            msg = bundle != null ? bundle.getString(name) : null;
        } catch (PackageManager.NameNotFoundException e) {
            msg = null;
        }
        return msg;
    }

}

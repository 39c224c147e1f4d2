/*
 * Static helpers that read facts about the running app and device through one shared Context:
 * manifest meta-data, package name, version code, user-visible label, whether a package is
 * installed, and a device id. Every method reads the static context field, so setContext must run
 * first. With the field unset, getMetaData and getAppLabel catch the failure and return "", while
 * the other methods throw. getDeviceId tries several sources in turn and falls back to
 * getFallbackDeviceId, which hashes build properties when no source gives a value.
 */
package com.solneto.xbqcore.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * Must be set through setContext before any method here is called. StorageUtils, DeviceInfo
     * and ShareUtils rely on it too.
     */
    private static Context context;

    /**
     * 初始化
     *
     * @param context 上下文对象
     */
    public static void setContext(Context context) {
        AppUtils.context = context;
    }

    /**
     * 获取清单文件中应用的meta-data值
     *
     * @return meta-data值的字符串形式，失败返回空串
     */
    public static String getMetaData(String key) {
        try {
            // String.valueOf turns a key that is absent from the meta-data into the text "null"
            // instead of failing. Only a manifest with no meta-data at all leaves metaData null,
            // which throws and lands in the catch.
            return String.valueOf(context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA
            ).metaData.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static int getVersionCode() {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package can't be found, 0 is returned in place of a version code.
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getDeviceId() {
        // From Android 10 the Android ID is tried first. It is accepted only if it is non-empty
        // and differs from the fixed string on the next line; otherwise the phone ids and serial
        // below are tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//android10.0读取androidId
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                return "androidid_" + androidId;
            }
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 the READ_PHONE_STATE permission is checked at runtime. Without it
            // imei stays null and the serial is tried next.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8 the IMEI is preferred, and the MEID is used when the IMEI is
                    // empty.
                    imei = tm.getImei();
                    if (TextUtils.isEmpty(imei)) {
                        imei = tm.getMeid();
                    }
                } else {
                    imei = tm.getDeviceId();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
                if (TextUtils.isEmpty(imei)) {
                    imei = tm.getMeid();
                }
            } else {
                imei = tm.getDeviceId();
            }
        }
        // Each id carries a prefix naming its source: for example, IMEI 12345 gives "imei_12345".
        if (!TextUtils.isEmpty(imei)) {
            return "imei_" + imei;
        }
        String serialno = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Build.getSerial needs the phone-state permission on O and later; without it the
            // fallback id is used.
            try {
                serialno = Build.getSerial();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            // Before Android 8 the serial is read straight from the Build.SERIAL field, with no
            // permission involved.
            serialno = Build.SERIAL;
        }
        if (!TextUtils.isEmpty(serialno)) {
            return "serailno_" + serialno;
        }
        // Reached only when the Android ID, the IMEI/MEID and the serial all came back empty.
        return getFallbackDeviceId();
    }

    /**
     * Joins the package name and a fixed set of Build fields with "-" behind the "FILE_VIEWER"
     * prefix. It then reduces the string to a 32-character lowercase hex MD5 digest, so the same
     * app on the same build gives the same id.
     */
    public static String getFallbackDeviceId() {
        StringBuilder sb = new StringBuilder();
        sb.append("FILE_VIEWER");
        sb.append("-" + getPackageName());
        sb.append("-" + Build.BOARD);
        sb.append("-" + Build.BRAND);
        sb.append("-" + Build.CPU_ABI);
        sb.append("-" + Build.DEVICE);
        sb.append("-" + Build.HOST);
        sb.append("-" + Build.ID);
        sb.append("-" + Build.MANUFACTURER);
        sb.append("-" + Build.MODEL);
        sb.append("-" + Build.PRODUCT);
        sb.append("-" + Build.TAGS);
        sb.append("-" + Build.TYPE);
        sb.append("-" + Build.USER);
        try {
            // The serial is read by reflection and appended with no "-" in front. A missing field
            // or a null value throws inside the try and is just skipped.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            if (!TextUtils.isEmpty(serial)) {
                sb.append(serial);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("utf-8"));
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF keeps negative bytes to two hex digits instead of a
                // sign-extended int. For example, byte -1 becomes "FF", and byte 10 becomes "A",
                // which is padded to "0A" just below.
                String temp = Integer.toHexString(bytes[i] & 0xFF).toUpperCase(Locale.US);
                if (temp.length() == 1) {
                    sb2.append("0");
                }
                sb2.append(temp).append(":");
            }
            // The ":" separators are stripped and the text is lowercased, so the 16 digest bytes
            // yield 32 hex characters.
            return sb2.toString().replaceAll(":", "").toLowerCase();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the raw string's hashCode is returned with its minus
            // sign replaced: for example, -123 becomes "a123".
            return String.valueOf(sb.toString().hashCode()).replace('-', 'a');
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        // A null or empty name returns false without querying the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;

        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were removed with their data kept,
            // so those count as installed here.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static PackageInfo getPackageInfo() {
        // Stays null, and null is returned, when the app's own package can't be found.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageInfo;
        }
    }

    /**
     * 获取应用名字(用户看到的)
     *
     * @return 应用名字，失败返回空串
     */
    public static String getAppLabel() {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // The cast throws if the label is a CharSequence other than a String. That failure
            // lands in the catch, which returns "".
            return (String) packageManager
                    .getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置文字加粗
     *
     * @param textView 文字控件
     */
    public static void setBold(TextView textView) {
        if (textView == null) {
            return;
        }
        // Fake bold thickens the glyphs through the Paint, so it works even when the font has no
        // bold face.
        textView.getPaint().setFakeBoldText(true);
    }
}

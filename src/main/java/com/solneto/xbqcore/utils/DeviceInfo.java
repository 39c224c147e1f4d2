/*
 * Builds a plain-text report of app and device facts, and supplies the device model and display
 * version used in it. One shared instance is kept, but the Context is a static field overwritten
 * on every getInstance call, so the latest caller's context is the one used. The report also calls
 * AppUtils, whose own context must already be set.
 */
package com.solneto.xbqcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.solneto.xbqcore.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设备信息类
 */
@SuppressLint("MissingPermission,HardwareIds")
public class DeviceInfo {

    private static DeviceInfo instance;
    /**
     * Stays null until getInstance is called; while it is null, getDeviceReport returns its
     * placeholder text.
     */
    private static Context context;

    /**
     * 设备信息单例，每次调用都会保存传入的上下文
     * @return 设备信息单例
     */
    public static DeviceInfo getInstance(Context ctx) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        context = ctx;
        return instance;
    }

    /**
     * 获取显示版本
     * @return 显示版本
     */
    public String getDisplayVersion() {
        try {
            return Build.DISPLAY;
        } catch (Exception e) {
            e.printStackTrace();
            return "未知版本";
        }
    }

    /**
     * 获取应用与设备信息报告
     * @return 报告字符串
     */
    public String getDeviceReport() {
        // The placeholder is returned when there is no context. Once report is reset to "" below,
        // a failure midway returns only the lines built up to that point.
        String report = "空消息头";
        if (context == null) {
            return report;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            // This is read before report is cleared, so a missing resource throws and leaves the
            // placeholder as the result.
            String buildTime = context.getString(R.string.app_build_time);
            report = "";
            report += "应用名称: " + AppUtils.getAppLabel() + " \n";
            report += "应用包名: " + context.getPackageName() + " \n";
            // The version code is followed by the fixed tag "#U1_1". A failed lookup shows 0 here.
            report += "SDK版本: " + AppUtils.getVersionCode() + "#U1_1" + " \n";
            report += "编译日期: " + buildTime + " \n";
            report += "当前日期: " + f.format(new Date()) + " \n";
            report += "系统版本: Android " + Build.VERSION.RELEASE + " \n";
            report += "手机版本: " + getDisplayVersion() + "|" + Build.CPU_ABI + " \n";
            report += "手机型号: " + getDeviceModel() + " \n \n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return report;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String getDeviceModel() {
        String phoneInfo = "未知型号";
        try {
            String manufacturer = Build.MANUFACTURER;
            phoneInfo = manufacturer;
            String model = Build.MODEL;
            // The check is case-sensitive. Manufacturer "abc" with model "X1" gives "Abc X1",
            // while model "abc X1" gives "Abc X1" with no repeated brand.
            if (model != null && model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                phoneInfo = capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneInfo;
    }

    /**
     * 首字母大写
     *
     * @param str 需要变大写的字符串
     * @return 大写的字符串
     */
    public String capitalize(String str) {
        // Null or empty input gives "". Only the first character is uppercased, and the rest is
        // kept as is.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }
}

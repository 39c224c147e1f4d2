/*
 * Builds file paths with time-based names, either under a folder named after the package at the
 * external storage root or under "temp" in the app's external files dir. Missing folders are
 * created on demand; the files themselves are never created here.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 存储工具类
 */
public class StorageUtils {
    /**
     * 返回应用目录：外部存储根目录下以包名命名的文件夹，不存在则创建
     */
    public static File getAppDir() {
        File appDir = new File(Environment.getExternalStorageDirectory(), AppUtils.getPackageName());
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    /**
     * 生成时间戳name
     *
     * @param suffix 接在时间戳之后的后缀，如 .mp4
     * @return 文件的name，如20200325163607224554.mp4
     */
    public static String generateTimestampName(String suffix) {
        // 产生文件名，时间戳+纳秒数的后三位，降低同名的可能
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // nanoTime % 1000 is not zero-padded, so the name length varies. For example, 5 yields
        // "...2245" rather than "...224005" before the suffix.
        String micro = String.valueOf(System.nanoTime() % 1000);
        return time + micro + suffix;
    }
    /**
     * 获取文件，并确保文件所在目录存在
     *
     * @param dir      应用目录下的子路径，传空字符串则文件将被放在应用目录下
     * @param fileName 接在时间戳文件名之后的后缀
     * @return 应用目录、dir 与时间戳文件名拼起来的文件
     */
    public static File getFileInDir(String dir, String fileName) {
        // With dir "video" and fileName ".mp4", the path is appDir/video/<timestamp>.mp4. An empty
        // dir leaves just a leading separator, which puts the file directly in the app dir.
        File file = new File(StorageUtils.getAppDir(), dir + File.separator + StorageUtils.generateTimestampName(fileName));
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
    /**
     * 获取临时目录下的文件
     * @param fileName 接在时间戳文件名之后的后缀
     * @return 临时目录下的文件
     */
    public static File getTempFile(Context context, String fileName) {
        // getExternalFilesDir(null) is the app's own external folder, which needs no storage
        // permission and is removed when the app is uninstalled.
        File tempDir = new File(context.getExternalFilesDir(null), "temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return new File(tempDir, StorageUtils.generateTimestampName(fileName));
    }
}

/*
 * Holds shared preference key strings and two editing output folders under external storage. The
 * File objects are plain paths built once when the class loads, and nothing is created on disk.
 */
package com.solneto.xbqcore.utils;

import android.os.Environment;

import java.io.File;

public class FilePaths {
    public static String downloadUrlKey = "app_download_url"; // 下载链接
    public static String wxAppIdKey = "wxappId"; // 微信AppId
    public static File editPhotoDir = new File(Environment.getExternalStorageDirectory() + "/FileViewer/EditPhoto");
    public static File editVideoDir = new File(Environment.getExternalStorageDirectory() + "/FileViewer/EditVideo");
}

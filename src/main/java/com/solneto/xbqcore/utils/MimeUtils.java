/*
 * Looks up MIME types through the platform's MimeTypeMap by file extension. For content URIs it
 * asks the ContentResolver instead, which needs the static context set through setContext first.
 * An unknown extension gives null.
 */
package com.solneto.xbqcore.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * 文件类型工具类
 */
public class MimeUtils {
    private static Context context;

    /**
     * 初始化
     * @param context 上下文对象
     */
    public static void setContext(Context context) {
        MimeUtils.context = context;
    }

    /**
     * 获取文件MimeType
     *
     * @param url 路径
     * @return Mime-Type
     */
    public static String getMimeType(String url) {
        String type = null;
        //获取文件名后缀
        String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
        // getFileExtensionFromUrl gives "" rather than null when the URL has no extension. Looking
        // up "" then returns null.
        if (suffix != null) {
            //获取当前文件类型
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            //通过当前文件类型获取Mime-Type类型字符串
            type = mime.getMimeTypeFromExtension(suffix);
        }
        return type;
    }

    /**
     * 获取文件类型
     *
     * @param uri 文件路径
     * @return Mime-Type
     */
    public static String getMimeType(Uri uri) {
        String type = null;
        String scheme = uri.getScheme();
        // A content URI carries no reliable extension, so its provider is asked for the type. Any
        // other scheme, such as file, is resolved by its extension.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            type = context.getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // The extension is lowercased before the lookup, so a path ending in ".PDF" matches
            // the entry for "pdf".
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return type;
    }
}

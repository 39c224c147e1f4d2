/*
 * Maps each file type to its lowercase extensions without a dot, with OTHER having none;
 * fromString matches type names, not extensions.
 */
package com.weltefen.fileviewer.database.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件类型和各自的扩展名（不带点）
 */
public enum FileTypeEnum {
    WORD("doc", "docx"),
    PPT("ppt", "pptx"),
    EXCEL("xls", "xlsx"),
    TEXT("txt"),
    PDF("pdf"),
    IMAGE("jpg", "jpeg", "png", "gif", "bmp", "webp"),
    VIDEO("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv"),
    AUDIO("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr"),
    APK("apk"),
    ZIP("zip", "rar", "7z"),
    EBOOK("epub", "mobi", "azw3", "umd"),
    OTHER;

    private final List<String> fileExtensionList;

    FileTypeEnum(String... extensions) {
        // The list is fixed-size and shared, so callers of getFileExtensionList can't add or
        // remove entries.
        fileExtensionList = Arrays.asList(extensions);
    }

    public List<String> getFileExtensionList() {
        return fileExtensionList;
    }

    /**
     * 类型名（不分大小写）对应的类型，其它都算 OTHER
     */
    public static FileTypeEnum fromString(String name) {
        for (FileTypeEnum type : values()) {
            // Example: "pdf" gives PDF, but "docx" or null gives OTHER.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return OTHER;
    }

    public static List<String> getAllExtensions() {
        // Builds a new list on each call, in declaration order.
        List<String> extensions = new ArrayList<>();
        for (FileTypeEnum type : values()) {
            extensions.addAll(type.fileExtensionList);
        }
        return extensions;
    }
}

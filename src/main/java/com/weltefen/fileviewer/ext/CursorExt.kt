package com.weltefen.fileviewer.ext

import android.database.Cursor
import com.solneto.xbqcore.utils.LogUtils

/**
 * 获取Cursor的字段的Long值，如果失败则返回[defaultValue]
 * @param columnIndex 字段的Index
 * @param defaultValue 默认值
 * @return 目标值
 */
internal fun Cursor.getValueLong(columnIndex: Int, defaultValue: Long): Long {
    return try {
        getLong(columnIndex)
    } catch (e: Exception) {
        LogUtils.error(e)
        // Any read failure, such as a bad column index, is logged and falls back.
        defaultValue
    }
}
/**
 * 获取Cursor的字段的String值，如果失败则返回[defaultValue]
 * @param columnIndex 字段的Index
 * @param defaultValue 默认值
 * @return 目标值
 */
internal fun Cursor.getValueString(columnIndex: Int, defaultValue: String): String {
    // The trailing elvis also covers a NULL column, where getString returns null without throwing.
    return try {
        getString(columnIndex)
    } catch (e: Exception) {
        LogUtils.error(e)
        defaultValue
    } ?: defaultValue
}

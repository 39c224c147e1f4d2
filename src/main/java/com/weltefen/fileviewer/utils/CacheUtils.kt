package com.weltefen.fileviewer.utils

import android.content.Context
import com.solneto.xbqcore.utils.FormatUtils

/**
 * 应用缓存：内部和外部缓存目录
 */
object CacheUtils {

    private fun cacheDirs(context: Context?) = listOfNotNull(context?.cacheDir, context?.externalCacheDir)

    fun getCacheSize(context: Context?): String = FormatUtils.formatSize(
        cacheDirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } })

    /**
     * 删除缓存目录里的内容，目录本身保留
     */
    fun clearCache(context: Context?) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}

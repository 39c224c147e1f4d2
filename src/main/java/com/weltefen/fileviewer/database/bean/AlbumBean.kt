/*
 * Album of one folder's pictures; albumSize and albumCount are mutable, and formatCount turns 12
 * into "12张".
 */
package com.weltefen.fileviewer.database.bean

import com.solneto.xbqcore.utils.FormatUtils
import java.io.Serializable

/**
 * 相册：一个文件夹里的图片
 */
data class AlbumBean(
    val albumName: String,
    var albumSize: Long,
    var albumCount: Int,
    val albumImg: String,
    val pictures: MutableList<FileBean>
) : Serializable {
    fun formatSize(): String = FormatUtils.formatSize(albumSize)

    fun formatCount(): String = "${albumCount}张"
}

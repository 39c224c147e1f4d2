/*
 * Data class that is both a file listing item and a t_file row. rename and deleteFile act on the
 * disk and the media store, while isChecked is UI selection state that Room does not store.
 */
package com.weltefen.fileviewer.database.bean

import android.content.Context
import android.net.Uri
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.ToastUtils
import java.io.File
import java.io.Serializable

/**
 * 文件，也是 t_file 表的一行：打开过（isOpen）、分享过（isSend）、收藏（isFavorite）的记录
 */
@Entity(tableName = "t_file")
data class FileBean(
    var fileName: String,
    val isDirectory: Boolean,
    var fileSize: Long,
    var fileDate: Long,
    var filePath: String,
    var parentId: Long = 0
) : Serializable {
    /**
     * Stays 0 until Room inserts the row and assigns an id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var fileType: String? = null
    var fileUrl: String? = null
    var fileDuration: Long = 0
    var mimeType: String? = null
    var isFavorite: Boolean = false
    var fileFavoriteTime: Long = 0
    var isOpen: Boolean = false
    var fileOpenTime: Long = 0
    var isSend: Boolean = false
    var fileSendTime: Long = 0

    /**
     * Left out of t_file's seventeen columns, so it starts false on every object Room builds.
     */
    @Ignore
    var isChecked: Boolean = false

    /**
     * 手机存储里的文件（不是自建的收藏文件夹）
     */
    val isLocalFile: Boolean
        get() = filePath.startsWith(File.separator)

    fun formatSize(): String = FormatUtils.formatSize(fileSize)

    /**
     * 按类型取图标 ic_file_<类型>，文件夹是 ic_file_folder
     */
    fun getFileIconResourceId(context: Context): Int {
        // Example: fileType "PDF" looks up ic_file_pdf, and a null fileType uses ic_file_other; a
        // type with no such drawable also falls back to ic_file_other, since getIdentifier returns
        // 0.
        val name = if (isDirectory) "folder" else (fileType ?: FileTypeEnum.OTHER.name).lowercase()
        val id = context.resources.getIdentifier("ic_file_$name", "drawable", context.packageName)
        return if (id != 0) id else context.resources.getIdentifier("ic_file_other", "drawable", context.packageName)
    }

    /**
     * 从手机存储和媒体库中删除
     */
    fun deleteFile(context: Context) {
        FileUtils.deletePath(filePath)
        // fileUrl is parsed as a content Uri and its media store entry removed; nothing more is
        // done for a null fileUrl.
        fileUrl?.let { context.contentResolver.delete(Uri.parse(it), null, null) }
    }

    /**
     * 改名，扩展名不变
     */
    fun rename(context: Context, newName: String): Boolean {
        if (newName.isBlank()) {
            ToastUtils.showShortToast("文件名不能为空")
            return false
        }
        val file = File(filePath)
        val target = File(file.parentFile, newName + FileUtils.getFileExtension(file.name))
        // An existing target fails instead of being overwritten, and so does a renameTo that
        // returns false.
        if (target.exists() || !file.renameTo(target)) {
            ToastUtils.showShortToast("重命名失败")
            return false
        }
        // Fields are updated only after renameTo succeeds, then the new path is passed to
        // FileUtils.scanFile.
        fileName = target.name
        filePath = target.absolutePath
        FileUtils.scanFile(context, filePath)
        return true
    }
}

/*
 * Builds file locations for edits. Saved files get timestamp names under shared subfolders, and
 * temporary files get unique names in the cache's videoedit folder.
 */
package unnamed

import android.content.Context
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.StorageUtils
import java.io.File

/**
 * 文件路径：编辑后的文件名、视频编辑的临时文件（应用缓存下的 videoedit 目录）和保存位置
 */
object PathUtils {
    /**
     * dir 下名为 name 的文件；dir 不存在时先建好
     */
    @JvmStatic
    fun getFile(dir: String, name: String): File = File(File(dir).apply { mkdirs() }, name)

    /**
     * 以当前时间命名的新文件名，ext 带点（如 ".mp4"）
     */
    @JvmStatic
    fun newFileName(ext: String): String = StorageUtils.generateTimestampName(ext)

    fun getTempDir(context: Context): String = File(context.cacheDir, "videoedit").absolutePath

    fun newTempFile(context: Context, ext: String): File {
        val dir = File(getTempDir(context))
        // createTempFile needs an existing folder, so the folder is made first.
        dir.mkdirs()
        // createTempFile puts a random part between edit_ and ext, so two edits never get the same
        // temp file.
        return File.createTempFile("edit_", ext, dir)
    }

    fun newFile(subDir: String, ext: String): File = File(FileUtils.getSubDir(subDir), newFileName(ext))
}

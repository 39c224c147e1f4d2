package unnamed

import android.content.Context
import com.solneto.xbqcore.utils.FileUtils
import java.io.File

/**
 * 视频编辑的文件路径：临时文件放在应用缓存下的 videoedit 目录，保存的文件放在应用根目录的子目录
 */
object PathUtils {
    fun getTempDir(context: Context): String = File(context.cacheDir, "videoedit").absolutePath

    fun newTempFile(context: Context, ext: String): File {
        val dir = File(getTempDir(context))
        dir.mkdirs()
        return File.createTempFile("edit_", ext, dir)
    }

    fun newFile(subDir: String, ext: String): File =
        File(FileUtils.getSubDir(subDir), "${System.currentTimeMillis()}$ext")
}

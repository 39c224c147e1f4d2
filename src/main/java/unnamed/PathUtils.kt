package unnamed

import java.io.File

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
    fun newFileName(ext: String): String = System.currentTimeMillis().toString() + ext
}

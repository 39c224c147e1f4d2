package unnamed

import android.content.Context
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils
import java.io.File
import java.util.zip.ZipFile

/**
 * 压缩包解压到旁边与它同名（不带扩展名）的文件夹，解出的文件扫描进媒体库
 */
object ArchiveUtils {

    fun openZip(context: Context, path: String) {
        val zip = File(path)
        val target = File(zip.parentFile, zip.nameWithoutExtension)
        val app = context.applicationContext
        AppExecutors.runNetworkIO {
            val ok = try {
                unzip(app, zip, target)
                true
            } catch (e: Exception) {
                false
            }
            AppExecutors.runOnUi {
                ToastUtils.showShortToast(if (ok) "已解压到 ${target.absolutePath}" else "解压失败")
            }
        }
    }

    private fun unzip(context: Context, zip: File, target: File) {
        val root = target.canonicalPath + File.separator
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries()) {
                val out = File(target, entry.name)
                // 跳过指向解压目录以外的条目
                if (!out.canonicalPath.startsWith(root)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                    continue
                }
                out.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                FileUtils.scanFile(context, out.absolutePath)
            }
        }
    }
}

/*
 * Hands the bottom bar's extract action straight to ArchiveUtils.openZip.
 */
package unnamed

import android.app.Activity

/**
 * 底部操作栏的“解压”
 */
object FileOpener {
    fun openFile(activity: Activity, path: String) = ArchiveUtils.openZip(activity, path)
}

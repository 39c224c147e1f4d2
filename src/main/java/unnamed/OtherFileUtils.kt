/*
 * Opens a file in an app the user picks from a system chooser, using the MIME type of the path.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.weltefen.fileviewer.utils.FileOpenUtils

/**
 * 其它类型：让用户选一个应用打开
 */
object OtherFileUtils {
    fun openOther(context: Context, path: String) {
        val intent = FileOpenUtils.viewIntent(context, path, FileOpenUtils.mimeType(path))
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, "选择打开方式").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

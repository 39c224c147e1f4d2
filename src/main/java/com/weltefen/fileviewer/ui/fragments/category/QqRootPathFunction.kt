/*
 * Exposes, as a no-argument function, the absolute path of a fixed folder under external storage.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Environment
import java.io.File

/** QQ 根目录路径的 lazy 初始化逻辑 */
internal object QqRootPathFunction : () -> String {
    override fun invoke(): String {
        // Path is rebuilt on each call, not cached.
        return File(Environment.getExternalStorageDirectory(), "Tencent/MobileQQ").absolutePath
    }
}

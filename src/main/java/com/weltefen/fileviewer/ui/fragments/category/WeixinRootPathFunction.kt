/*
 * Exposes, as a function object, the absolute path of a fixed subfolder under external storage.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Environment
import java.io.File

internal object WeixinRootPathFunction : () -> String {
    override fun invoke(): String {
        // Recomputed on every invoke; nothing is stored.
        return File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg").absolutePath
    }
}

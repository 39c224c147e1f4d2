// Stand-in for Matisse (not served by Maven Central): the settings of the selection being made,
// written by SelectionCreator and read by the picker (the image engine cannot travel in an Intent).
package com.zhihu.matisse.internal

import android.content.pm.ActivityInfo
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.ImageEngine

internal object SelectionSpec {
    var mimeTypes: Set<MimeType> = emptySet()
    var countable = false
    var maxSelectable = 1
    var gridExpectedSize = 0
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var imageEngine: ImageEngine? = null

    fun reset(mimeTypes: Set<MimeType>) {
        this.mimeTypes = mimeTypes
        countable = false
        maxSelectable = 1
        gridExpectedSize = 0
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        imageEngine = null
    }
}

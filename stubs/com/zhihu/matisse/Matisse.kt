// Stand-in for Matisse (not served by Maven Central): the entry point of the media picker that
// VideoEditSpliceActivity opens; the picker itself is ui.MatisseActivity.
package com.zhihu.matisse

import android.app.Activity

class Matisse private constructor(internal val activity: Activity) {

    /** Starts a selection of files of the given types. */
    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(this, mimeTypes)

    companion object {
        /** The picker is started from, and answers to, [activity]. */
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)
    }
}

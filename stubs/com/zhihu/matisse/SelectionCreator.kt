// Stand-in for Matisse (not served by Maven Central): the builder that sets up a selection and
// starts the picker (ui.MatisseActivity) for a result.
package com.zhihu.matisse

import android.content.Intent
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.internal.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity

class SelectionCreator internal constructor(private val matisse: Matisse, mimeTypes: Set<MimeType>) {
    init {
        SelectionSpec.reset(mimeTypes)
    }

    /** true: chosen files show their order number; false: a check mark. */
    fun countable(countable: Boolean): SelectionCreator = apply { SelectionSpec.countable = countable }

    /** How many files can be chosen at most. */
    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply { SelectionSpec.maxSelectable = maxSelectable }

    /** The picker lists only the types given to choose() in any case, so this changes nothing. */
    fun showSingleMediaType(showSingleMediaType: Boolean): SelectionCreator = this

    /** Thumbnail size in pixels. */
    fun gridExpectedSize(size: Int): SelectionCreator = apply { SelectionSpec.gridExpectedSize = size }

    /** The picker's screen orientation, an ActivityInfo.SCREEN_ORIENTATION_* value. */
    fun restrictOrientation(orientation: Int): SelectionCreator = apply { SelectionSpec.orientation = orientation }

    /** Loads the thumbnails. */
    fun imageEngine(imageEngine: ImageEngine): SelectionCreator = apply { SelectionSpec.imageEngine = imageEngine }

    /**
     * Starts the picker. Its result comes back to the activity's onActivityResult with
     * [requestCode]: extras "extra_result_selection_path" (paths) and "extra_result_selection" (Uris).
     */
    fun forResult(requestCode: Int) {
        matisse.activity.startActivityForResult(Intent(matisse.activity, MatisseActivity::class.java), requestCode)
    }
}

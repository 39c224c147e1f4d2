/*
 * Adds flags to an Intent; flags must be non-null when invoked.
 */
package com.weltefen.fileviewer.ext

import android.content.Intent

class StartActivityFlagsApplier(private val flags: Int?) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.addFlags(flags!!)
    }
}

/*
 * Copies the given Bundle into an Intent when invoked; extras must be non-null at that point.
 */
package com.weltefen.fileviewer.ext

import android.content.Intent
import android.os.Bundle

/**
 * 传递额外参数的applier
 */
class StartActivityExtrasApplier(private val extras: Bundle?) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtras(extras!!)
    }
}

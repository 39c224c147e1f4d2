/*
 * Observer for values of any type that ignores each update.
 */
package com.weltefen.fileviewer.ui.fragments.category

import androidx.lifecycle.Observer

internal val NoOpObjectObserver = Observer<Any?> {
}

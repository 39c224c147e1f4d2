/*
 * Observer for FileBean values that ignores every value it receives.
 */
package com.weltefen.fileviewer.ui.fragments.category

import androidx.lifecycle.Observer
import com.weltefen.fileviewer.database.bean.FileBean

internal val NoOpFileBeanObserver = Observer<FileBean> {
}

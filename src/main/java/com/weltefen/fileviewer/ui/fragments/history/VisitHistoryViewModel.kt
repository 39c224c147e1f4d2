/*
 * Exposes the getOpenedFiles(true) query as paged LiveData with twenty items per page, and lets
 * callers reload it by invalidating the current data source.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.solneto.xbqcore.base.BaseViewModel
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.FileBean

class VisitHistoryViewModel(
    val db: MXDatabase
) : BaseViewModel() {

    val filesLiveData: LiveData<PagedList<FileBean>> by lazy {
        db.fileDao().getOpenedFiles(true).toLiveData(20)
    }

    /**
     * 重新加载列表
     */
    fun refresh() {
        // Does nothing before the first list is delivered; otherwise paging builds a new data
        // source and reloads the list.
        filesLiveData.value?.dataSource?.invalidate()
    }
}

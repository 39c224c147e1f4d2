/*
 * Exposes the database's getSentFiles(true) query as paged LiveData of FileBean rows for
 * observers.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.solneto.xbqcore.base.BaseViewModel
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.FileBean

class TransportHistoryViewModel(
    val db: MXDatabase
) : BaseViewModel() {

    /**
     * Lazy, so the paged query is built on first access and loads twenty items per page.
     */
    val filesLiveData: LiveData<PagedList<FileBean>> by lazy {
        db.fileDao().getSentFiles(true).toLiveData(20)
    }
}

/*
 * Turns the history screen's bottom-bar actions into work on VisitHistoryFragment. Delete waits
 * for a confirmation dialog whose ConfirmDeleteListener does the deleting, and copy goes straight
 * to selfFileViewModel. Favorite marking queues one SetFavoriteTask per file on the database
 * executor, and share opens one share per file. The fragment is internal so those helper classes
 * can reach its view models, adapter and bottom manager.
 */
package com.weltefen.fileviewer.ui.fragments.history

import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.utils.ShareUtils

class BottomOperationListener(internal val fragment: VisitHistoryFragment) : BottomFileMoreOperationManager.OnButtonClickListener {

    override fun onSelectAllClick() {
        fragment.setSelectAllState(false)
    }

    override fun onCancelSelectAllClick() {
        fragment.setSelectAllState(true)
    }

    override fun onFileDeleteClick(files: ArrayList<FileBean>) {
        // Nothing is deleted here; the file list is handed to ConfirmDeleteListener and acted on
        // only if the confirm button is pressed.
        DialogUtils.showDeleteConfirmDialog(fragment.requireContext(), fragment.getString(R.string.tv_confirm_delete_title),
                fragment.getString(R.string.tv_confirm), ConfirmDeleteListener(this, files),
                fragment.getString(R.string.tv_cancel), DismissClickListener)
    }

    override fun onFileCopyClick(files: ArrayList<FileBean>) {
        fragment.selfFileViewModel.copyFile(files)
    }

    override fun onFileRenameClick(files: ArrayList<FileBean>) {

    }

    override fun onFileSignClick(files: ArrayList<FileBean>) {
        files.forEach {
            AppExecutors.runDbIO(SetFavoriteTask(it, this))
            fragment.historyViewModel.refresh()
        }
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {
        files.forEach {
            ShareUtils.bottomMenuShareFile(fragment.requireContext(), it)
        }
    }


    override fun onCancelEdit() {
        fragment.historyAdapter.cancelEdit()
    }

}

/*
 * Routes the search screen's bottom-bar file actions to the owning fragment, acting on its
 * adapter, operation manager, copy list and view model. Copy stores the selection on the fragment
 * before opening a folder picker for a result, so the fragment reads that list when the result
 * returns.
 */
package com.weltefen.fileviewer.ui.fragments.search

import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.fragments.category.SDCardFileActivity
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.utils.ShareUtils

class FileSearchBottomOperationListener(private val fragment: FileSearchFragment) : BottomFileMoreOperationManager.OnButtonClickListener {

    override fun onCancelEdit() {
        fragment.fileAdapter.cancelEdit()
    }

    override fun onFileDeleteClick(files: ArrayList<FileBean>) {
        // The files argument is not passed on; the delete prompt gets the adapter instead.
        fragment.bottomFileMoreOperationManager.deleteOfficeFileTip(fragment.requireContext(), fragment.fileAdapter)
    }

    override fun onFileRenameClick(files: ArrayList<FileBean>) {
        // The first callback leaves edit mode; the second redraws the row whose path matches the
        // renamed file.
        fragment.bottomFileMoreOperationManager.renameFileBase({
            fragment.fileAdapter.cancelEdit()
        }, { file ->
            // -1 when the renamed file is no longer in the list
            val i = fragment.fileAdapter.data.indexOfFirst { fileBean -> fileBean.filePath == file.filePath }
            fragment.fileAdapter.notifyItemChanged(i)
        })
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {
        files.forEach { ShareUtils.bottomMenuShareFile(fragment.requireContext(), it) }
    }

    override fun onFileCopyClick(files: ArrayList<FileBean>) {
        // Cleared first so an earlier copy's selection does not carry over.
        fragment.copyFiles.clear()
        fragment.copyFiles.addAll(files)
        SDCardFileActivity.startForResult(fragment, fragment.copyRequestCode)
    }

    override fun onFileSignClick(files: ArrayList<FileBean>) {
        files.forEach {
            // Each file gets the current time and the favorite flag before the view model persists
            // it.
            it.fileFavoriteTime = TimeUtils.currentTimestamp().time
            it.isFavorite = true
            fragment.systemFileViewModel.favoriteSystemFile(it)
        }
    }

    override fun onSelectAllClick() {
        // Select-all passes false and cancel passes true.
        fragment.setSelectAllState(false)
    }

    override fun onCancelSelectAllClick() {
        fragment.setSelectAllState(true)
    }
}

/*
 * Routes the bottom edit-bar buttons for the installer list back into InstallerFragment, acting on
 * its adapter, its shared bottom operation manager, its view model and its tempSelectedList.
 * Copying is split: this class stores the chosen files and opens the folder picker, and the
 * fragment's onActivityResult performs the copy.
 */
package com.weltefen.fileviewer.ui.fragments.category

import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.utils.ShareUtils

class InstallerBottomOperationListener(
    private val fragment: InstallerFragment
) : BottomFileMoreOperationManager.OnButtonClickListener {

    override fun onCancelEdit() {
        fragment.adapter.cancelEdit()
    }

    override fun onFileDeleteClick(files: ArrayList<FileBean>) {
        // Runs only while the fragment has a context, and the delete prompt is given the adapter
        // itself rather than the files list.
        fragment.context?.let {
            fragment.bottomFileMoreOperationManager.deleteOfficeFileTip(it, fragment.adapter)
        }
    }

    override fun onFileRenameClick(files: ArrayList<FileBean>) {
        fragment.bottomFileMoreOperationManager.renameFileBase({
            fragment.adapter.cancelEdit()
        }, { file ->
            val index = fragment.adapter.data.indexOfFirst {
                it.filePath == file.filePath
            }
            fragment.adapter.notifyItemChanged(index)
        })
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {
        for (file in files) {
            // Each selected file gets its own share call.
            ShareUtils.bottomMenuShareFile(fragment.requireContext(), file)
        }
    }

    override fun onFileCopyClick(files: ArrayList<FileBean>) {
        // The files are kept on the fragment because the destination folder only arrives later, in
        // InstallerFragment.onActivityResult.
        fragment.tempSelectedList.clear()
        fragment.tempSelectedList.addAll(files)
        SDCardFileActivity.startForResult(fragment, fragment.REQUEST_CODE_COPY_FILE)
    }

    override fun onFileSignClick(files: ArrayList<FileBean>) {
        files.forEach {
            // Sets the timestamp and flag before handing the bean to the view model, and the
            // fragment's favoriteSystemFileLiveData observer then leaves edit mode.
            it.fileFavoriteTime = TimeUtils.currentTimestamp().time
            it.isFavorite = true
            fragment.systemFileViewModel.favoriteSystemFile(it)
        }
    }

    override fun onSelectAllClick() {
        toggleSelect(false)
    }

    override fun onCancelSelectAllClick() {
        toggleSelect(true)
    }

    /**
     * @param isSelect
     * true 为全选
     * false 为全不选
     */
    private fun toggleSelect(isSelect: Boolean) {
        if (isSelect) {
            fragment.adapter.selectAll()
            fragment.adapter.data?.let {
                // The adapter's whole data list becomes the selection.
                fragment.bottomFileMoreOperationManager.setSelectFileList(it)
            }
        } else {
            fragment.adapter.unSelectAll()
            // A fresh empty list clears the manager's selection.
            fragment.bottomFileMoreOperationManager.setSelectFileList(arrayListOf())
        }
    }
}

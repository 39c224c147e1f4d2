/*
 * Forwards each button of the bottom file-operation bar to the FileEditItemFragment it is built
 * with, which supplies the view model, adapter, copy/move list and operation manager. Favoriting
 * stamps each file with the current time and saves it through the view model. Copying stages the
 * selection in the fragment's list before opening SDCardFileActivity for a result. Rename and
 * delete are handed to the operation manager together with the adapter.
 */
package com.weltefen.fileviewer.ui.fragments.history

import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.fragments.category.SDCardFileActivity
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.utils.ShareUtils
import java.util.ArrayList

internal class FileEditItemFragmentBottomOperationListener(private val fragment: FileEditItemFragment) :
        BottomFileMoreOperationManager.OnButtonClickListener {
    override fun onFileSignClick(files: java.util.ArrayList<FileBean>) {
        for (file in files) {
            file.fileFavoriteTime = TimeUtils.currentTimestamp().time
            file.isFavorite = true
            fragment.vm().favoriteSystemFile(file)
        }
    }

    override fun onFileCopyClick(files: java.util.ArrayList<FileBean>) {
        // Clearing first keeps files from an earlier copy out of the list that the result handler
        // works on.
        fragment.copyOrMoveFileList().clear()
        fragment.copyOrMoveFileList().addAll(files)
        SDCardFileActivity.startForResult(fragment,fragment.REQUEST_COPY_PASTE_CODE)
    }

    override fun onFileDeleteClick(files: java.util.ArrayList<FileBean>) {
        // Nothing happens when the fragment has no context, for example after it is detached.
        fragment.context?.apply {
            fragment.bottomOperationManager().deleteOfficeFileTip(this@apply, fragment.adapter())
        }
    }

    override fun onFileRenameClick(files: java.util.ArrayList<FileBean>) {
        fragment.bottomOperationManager().renameFileBase({
            fragment.adapter().cancelEdit()
        }, {
            // -1 when the renamed file is no longer in the list
            val i = fragment.adapter().data.indexOfFirst { bean -> bean.filePath == it.filePath }
            fragment.adapter().notifyItemChanged(i)
        })
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {
        for (file in files) {
            ShareUtils.bottomMenuShareFile(fragment.requireContext(), file)
        }
    }

    override fun onSelectAllClick() {
        fragment.changeSelectAllState(false)
    }

    override fun onCancelSelectAllClick() {
        fragment.changeSelectAllState(true)
    }

    override fun onCancelEdit() {
        fragment.adapter().cancelEdit()
    }
}

/*
 * Runs the deletion once confirm is pressed: it closes the dialog, deletes the captured files,
 * then leaves edit mode in both the adapter and the bottom bar.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.content.DialogInterface
import com.weltefen.fileviewer.database.bean.FileBean

internal class ConfirmDeleteListener(private val listener: BottomOperationListener, private val files: ArrayList<FileBean>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.fragment.selfFileViewModel.deleteFiles(files)
        listener.fragment.historyAdapter.cancelEdit()
        listener.fragment.bottomManager.hideEditView()
    }
}

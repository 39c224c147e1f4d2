package com.weltefen.fileviewer.ui.fragments.history

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * Ignores which, so any button closes the dialog.
     */
    override fun onClick(dlg: DialogInterface, which: Int) {
        dlg.dismiss()
    }
}

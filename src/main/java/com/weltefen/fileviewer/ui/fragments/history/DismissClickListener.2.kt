package com.weltefen.fileviewer.ui.fragments.history

import android.content.DialogInterface

/**
 * Stateless, so one shared instance serves every cancel button.
 */
internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

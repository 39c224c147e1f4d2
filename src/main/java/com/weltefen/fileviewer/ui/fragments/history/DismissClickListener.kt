/*
 * A single shared dialog button listener that closes the dialog whichever button was pressed,
 * since the which index is ignored.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dlg: DialogInterface, which: Int) {
        dlg.dismiss()
    }
}

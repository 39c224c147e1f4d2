/*
 * Shared dialog button listener that only dismisses the dialog, ignoring null.
 */
package com.solneto.xbqcore.ext

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/*
 * Shared dialog button listener that only dismisses the dialog it belongs to.
 */
package com.dravetix.videoedit.activity

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

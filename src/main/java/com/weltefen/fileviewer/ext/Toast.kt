/*
 * Shows a long toast after cancelling the previous one, so rapid calls replace earlier messages
 * instead of queueing them.
 */
package com.weltefen.fileviewer.ext

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

private var lastToast: Toast? = null

@SuppressLint("ShowToast")
fun Context.toast(message: String) {
    lastToast?.cancel()
    lastToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
    lastToast?.show()
}

/*
 * Shared view click listener whose click handler has an empty body.
 */
package com.dravetix.videoedit.activity

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

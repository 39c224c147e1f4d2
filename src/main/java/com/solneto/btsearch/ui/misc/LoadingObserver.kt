/*
 * Bridges a Boolean LiveData to DialogUtils and shows the loading dialog on the context given at
 * construction.
 */
package com.solneto.btsearch.ui.misc

import android.content.Context
import androidx.lifecycle.Observer
import com.solneto.xbqcore.utils.DialogUtils

/**
 * 观察 BaseViewModel.progressDialogLiveData：true 显示加载框，false 关闭
 */
class LoadingObserver(private val context: Context) : Observer<Boolean> {
    override fun onChanged(show: Boolean) {
        // Only showing needs the context; dismissal is a static call.
        if (show) DialogUtils.showLoadingDialog(context, false) else DialogUtils.dismissProgressDialog()
    }
}

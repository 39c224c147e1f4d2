/*
 * Logs both X5 initialisation callbacks. The view result is logged at error level and appended
 * without a space, for example onViewInitFinishedtrue.
 */
package com.weltefen.fileviewer.utils

import com.tencent.smtt.sdk.QbSdk
import com.solneto.xbqcore.utils.LogUtils

class TbsPreInitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        LogUtils.debug("initX5Environment", "onCoreInitFinished")
    }

    override fun onViewInitFinished(initResult: Boolean) {
        LogUtils.error("initX5Environment", "onViewInitFinished$initResult")
    }
}

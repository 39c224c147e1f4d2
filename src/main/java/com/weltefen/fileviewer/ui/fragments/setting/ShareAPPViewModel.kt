/*
 * Reads the download URL from the AuthUtils config under FilePaths.downloadUrlKey, passing an
 * empty default.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.FilePaths

/**
 * 分享应用：下载链接来自服务端配置
 */
class ShareAPPViewModel : BaseViewModel() {
    fun getDownloadUrl(): String = AuthUtils.getConfig(FilePaths.downloadUrlKey, "")
}

/*
 * Starts the X5 browser core only after the required permissions are granted. A preference flag is
 * stored so that later calls skip initialisation while the flag stays set.
 */
package com.weltefen.fileviewer.utils

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.solneto.xbqcore.utils.PrefsUtils
import unnamed.PermissionChecker
import unnamed.PermissionRequester

object TbsInitUtil {

    const val IS_TBS_INIT = "is_tbs_init"

    /**
     * TBS 腾讯浏览服务
     */
    fun init(context: Context) {
        val isTbsInit = PrefsUtils.get(IS_TBS_INIT, false) as Boolean
        if (!isTbsInit) {
            if (PermissionChecker.hasPermissions(
                    context,
                    PermissionRequester.permissions
                )
            ) {
                // 权限已开启，init TBS
                initTBS(context)
                // The flag is set right after initX5Environment is called, not when
                // TbsPreInitCallback reports. If permissions are missing the flag stays false, so
                // a later init call retries.
                PrefsUtils.put(IS_TBS_INIT, true)
            }
        }
    }

    fun initTBS(appContext: Context) {
        QbSdk.initX5Environment(appContext, TbsPreInitCallback())
    }

}

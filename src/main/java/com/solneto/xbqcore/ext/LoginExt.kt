/*
 * Runs callback only for a logged-in user per AuthUtils; otherwise it shows a toast and skips
 * callback.
 */
package com.solneto.xbqcore.ext

import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.ToastUtils

fun ensureLoggedIn(callback: () -> Unit) {
    if (AuthUtils.isLoggedIn()) {
        // 用户已登录，执行回调
        callback()
    } else {
        // 用户未登录，显示错误信息
        ToastUtils.showReplacingToast("您还未登录，请先到设置页面登录")
    }
}

/*
 * Ties actions to a runtime permission request using PermissionRequester's shared permissions and
 * rationale. The View variant asks on each click with the Fragment as host, while the Activity
 * variant asks as soon as it is called. In both, onGranted first calls TbsInitUtil.init with a
 * Context and then runs the caller's block, and on denial nothing runs.
 */
package com.weltefen.fileviewer.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltefen.fileviewer.utils.TbsInitUtil
import unnamed.PermissionRequester

/**
 * 依赖读写权限的View点击事件监听设置，在Fragment中使用的扩充方法，
 * 点击后先检查读写权限，通过后执行[block]
 * 点击按钮后无权限会申请权限
 * @param fragment 使用读写权限的Fragment，用于申请读写权限
 * @param block 点击事件处理方法
 */
internal fun View.writeAndReadFragmentPermissionClickListener(
        fragment: Fragment,
        block: () -> Unit
) = setOnClickListener {
    PermissionRequester.requestPermissions(
            fragment,
            PermissionRequester.permissions,
            PermissionRequester.rationale,
            object : PermissionRequester.PermissionCallback {
                override fun onGranted() {
                    // If the Fragment is detached its context is null, so init is skipped but
                    // block still runs.
                    fragment.context?.let {
                        TbsInitUtil.init(it)
                    }
                    block()
                }

                override fun onDenied() = Unit
            }
    )
}

/**
 * 在Activity中检查读写权限，通过后执行[block]
 * 无权限会申请权限
 *
 * @param block lambda
 */
internal fun FragmentActivity.writeAndReadActivityPermissionClickListener(
        block: () -> Unit
) {
    PermissionRequester.requestPermissions(
            this,
            PermissionRequester.permissions,
            PermissionRequester.rationale,
            object : PermissionRequester.PermissionCallback {
                override fun onGranted() {
                    TbsInitUtil.init(applicationContext)
                    block()
                }

                override fun onDenied() = Unit
            }
    )
}

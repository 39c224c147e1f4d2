/*
 * Stateless singleton applier that adds FLAG_ACTIVITY_NEW_TASK to an Intent, keeping any flags
 * already set.
 */
package com.weltefen.fileviewer.ext

import android.content.Intent

/**
 * 默认给Context.startActivity方法扩充applier最终为启动的页面设置FLAG_ACTIVITY_NEW_TASK
 */
object StartActivityNewTaskApplier : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

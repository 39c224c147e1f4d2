/*
 * Starts Activity T from any Context. The reified type lets T::class.java build the Intent at the
 * call site, as in SDCardFileActivity.start.
 */
package com.weltefen.fileviewer.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 启动页面：可带 flags 和参数；非 Activity 的 Context 启动时加上 FLAG_ACTIVITY_NEW_TASK
 */
inline fun <reified T : Activity> Context.startActivity(flags: Int? = null, extras: Bundle? = null) {
    // Flags, extras and the new-task applier are each tied to their own condition through applyIf.
    startActivity(Intent(this, T::class.java)
        .applyIf(flags != null, StartActivityFlagsApplier(flags))
        .applyIf(extras != null, StartActivityExtrasApplier(extras))
        .applyIf(this !is Activity, StartActivityNewTaskApplier))
}

/*
 * Gates paid actions behind VIP checks before running a callback. ensureVip lets users with
 * feature access through. Otherwise it spends one of the free trials, counted per feature,
 * function type and file type. Once those trials are used up, it shows a dialog leading to
 * VIPIdentificationActivity. The file share and edit variants check FILE_VIEWER access with no
 * trial path, while ensureFileViewerVip applies the trial rules to PREVIEW.
 */
package com.solneto.xbqcore.ext

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.net.FreeRecordUtils
import com.solneto.xbqcore.net.VipFunctionTypeEnum
import com.solneto.xbqcore.ui.VIPIdentificationActivity
import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.DialogUtils

fun Context.ensureVip(
    feature: FeatureEnum,
    vipFunctionTypeEnum: VipFunctionTypeEnum,
    fileType: String,
    callback: () -> Unit
) {
    if (AuthUtils.hasFeatureAccess(feature)) {
        // 已有该功能权限，执行回调
        callback()
    } else {
        val freeTotal = FreeRecordUtils.getFreeTrials()
        // A zero or negative trial total skips the trial path and opens the VIP screen directly.
        if (freeTotal > 0) {
            val trialCount =
                FreeRecordUtils.getUserTrialCount(feature.name, vipFunctionTypeEnum.name, fileType)
            // For example, with 3 free trials and 2 used, the count becomes 3 before callback
            // runs; the next call sees 3 and gets the dialog.
            if (trialCount < freeTotal) {
                // Recorded before callback, so a trial counts even if callback fails.
                FreeRecordUtils.increaseUserTrialCount(
                    feature.name,
                    vipFunctionTypeEnum.name,
                    fileType
                )
                // 仍有试用次数，记录一次试用后执行回调
                callback()
            } else {
                DialogUtils.showAlertDialog(
                    this,
                    "提示",
                    "您好，您已试用了$trialCount" + "次，" + " 使用次数已用完，如需使用请购买会员。",
                    "购买会员",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog?.dismiss()
                            startActivity(Intent(this@ensureVip, VIPIdentificationActivity::class.java))
                        }
                    },
                    "取消",
                    DismissClickListener
                )
            }
        } else {
            startActivity(Intent(this, VIPIdentificationActivity::class.java))
        }
    }
}


fun Context.ensureFileShareVip(
    callback: () -> Unit
) {
    if (AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER)) {
        // 已有该功能权限，执行回调
        callback()
    } else {
        startActivity(Intent(this, VIPIdentificationActivity::class.java))
    }
}

fun Context.ensureFileViewerVip(
    fileType: String,
    callback: () -> Unit
) {
    ensureVip(
        FeatureEnum.FILE_VIEWER,
        VipFunctionTypeEnum.PREVIEW,
        fileType,
        callback
    )
}

fun Context.ensureFileEditVip(
    callback: () -> Unit
) {
    if (AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER)) {
        // 已有该功能权限，执行回调
        callback()
    } else {
        startActivity(Intent(this, VIPIdentificationActivity::class.java))
    }
}

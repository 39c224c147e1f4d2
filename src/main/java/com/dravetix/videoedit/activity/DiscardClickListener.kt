/*
 * Handles the discard button of the GIF preview dialog: it closes the dialog, then deletes the
 * generated GIF file whose path is the result's data.
 */
package com.dravetix.videoedit.activity

import android.content.DialogInterface
import com.dravetix.videoedit.bean.ApiResult
import com.solneto.xbqcore.utils.FileUtils

/**
 * 丢弃生成的GIF事件
 */
class DiscardClickListener(val result: ApiResult<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        //删除文件
        FileUtils.deletePath(result.data!!)
    }
}

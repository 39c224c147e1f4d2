package com.dravetix.videoedit.activity

import android.content.DialogInterface
import com.dravetix.videoedit.bean.ApiResult
import java.io.File
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.GifFileEvent
import unnamed.PathUtils

/**
 * 保存生成的GIF事件
 */
class SaveClickListener(val result: ApiResult<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val newGifFile = PathUtils.newFile("gif", ".gif")
        //复制文件
        val src = File(result.data!!)
        // The temporary file is deleted below only after a successful copy, so the GIF always
        // exists in at least one place.
        if (FileUtils.copyFile(src.path, newGifFile.absolutePath) != 0) {
            ToastUtils.showShortToast("GIF图片保存失败")
            return
        }
        //删除文件
        FileUtils.deletePath(result.data!!)
        val gifEvent = GifFileEvent(newGifFile)
        EventBus.getDefault().post(newGifFile)
        EventBus.getDefault().post(gifEvent)

        ToastUtils.showShortToast("GIF图片已保存，请到GIF页面查看")
    }
}

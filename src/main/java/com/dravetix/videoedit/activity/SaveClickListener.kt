package com.dravetix.videoedit.activity

import android.content.DialogInterface
import com.dravetix.videoedit.bean.ApiResult
import java.io.File
import org.greenrobot.eventbus.c
import unnamed.FileUtils
import unnamed.GifFileEvent
import unnamed.PathUtils
import unnamed.ToastUtils

/**
 * 保存生成的GIF事件
 */
class SaveClickListener(val result: ApiResult<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        val newgifFile = PathUtils.newFile("gif", ".gif")
        //复制文件
        val src = File(result.data!!)
        // The copy must finish before the temporary file is deleted below, so the GIF always
        // exists in at least one place.
        FileUtils.copyFile(src, newgifFile.absolutePath)
        //删除文件
        FileUtils.deleteFile(result.data!!)
        val ne = GifFileEvent(newgifFile)
        c.c().b(newgifFile)
        c.c().b(ne)

        ToastUtils.show("GIF图片已保存，请到GIF页面查看")
    }
}

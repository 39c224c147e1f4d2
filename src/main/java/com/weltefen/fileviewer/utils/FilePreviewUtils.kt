/*
 * Opens a stored file in the viewer that matches its type, then records the open in the database.
 * viewFile first checks that the path exists on disk. If it does not, it shows a toast, calls
 * deleteFile and stops. The dispatch and the database write both run inside the ensureLoggedIn and
 * ensureFileViewerVip blocks, so neither happens unless those blocks run. The record is handed to
 * AppExecutors.runDbIO only after the viewer has been started.
 */
package com.weltefen.fileviewer.utils

import android.content.Context
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.ext.ensureFileViewerVip
import com.solneto.xbqcore.ext.ensureLoggedIn
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.preview.PhotoPreviewActivity
import com.weltefen.fileviewer.preview.SimplePlayer
import unnamed.ArchiveUtils
import unnamed.DatabaseFactory
import unnamed.DocumentUtils
import unnamed.OtherFileUtils
import java.io.File

/**
 * 文件预览
 */
object FilePreviewUtils {

    /**
     * Returns false only when the path is missing. Once the file exists it returns true, whether
     * or not the gated block below runs.
     */
    fun viewFile(context: Context, file: FileBean): Boolean {
        if (!File(file.filePath).exists()) {
            ToastUtils.showShortToast("文件不存在")
            file.deleteFile(context)
            return false
        }
        ensureLoggedIn {
            // A null fileType is passed to the VIP check as an empty string. It then falls through
            // the when to the else branch, so OtherFileUtils opens it.
            context.ensureFileViewerVip(file.fileType ?: "") {
                when (file.fileType) {
                    FileTypeEnum.WORD.name,         //WORD
                    FileTypeEnum.PPT.name,          //PPT
                    FileTypeEnum.EXCEL.name,        //EXCEL
                    FileTypeEnum.TEXT.name,         //TEXT
                    FileTypeEnum.PDF.name,          //PDF
                        -> {
                        // All five document types are opened with the application instance rather
                        // than the caller's context.
                        DocumentUtils.openDocument(FvApplication.getInstance(), file.filePath)
                    }

                    FileTypeEnum.IMAGE.name         //IMAGE
                        -> {
                        PhotoPreviewActivity.start(context, file.filePath)
                    }

                    FileTypeEnum.VIDEO.name        //VIDEO
                        -> {
                        // VIDEO and AUDIO both go to SimplePlayer.start with the same path and
                        // differ only in the second argument: 0 here and 1 for AUDIO.
                        SimplePlayer.start(context, 0, file.filePath)
                    }

                    FileTypeEnum.AUDIO.name        //AUDIO
                        -> {
                        SimplePlayer.start(context, 1, file.filePath)
                    }

                    FileTypeEnum.APK.name   //APK
                        -> {
                        FileOpenUtils.openApk(context, file.filePath)
                    }

                    FileTypeEnum.ZIP.name   //ZIP
                        -> {
                        ArchiveUtils.openZip(context, file.filePath)
                    }

                    FileTypeEnum.EBOOK.name   //EBOOK
                        -> {
                        FileOpenUtils.openEbook(context, file.filePath)
                    }

                    else                    //OTHER
                        -> {
                        OtherFileUtils.openOther(context, file.filePath)
                    }
                }

                // 数据库操作耗时操作，异步处理
                AppExecutors.runDbIO {
                    val db = DatabaseFactory().create(context)
                    // An existing match for this path only has its open time refreshed before
                    // being updated. A miss builds a new row and inserts it.
                    var searchFile = db.fileDao().findOpenedByPath(file.filePath, true)
                    if (searchFile == null) {
                        // A new row copies name, size, date, path and type, and starts with isOpen set.
                        searchFile =
                            FileBean(file.fileName, false, file.fileSize, file.fileDate, file.filePath)
                                .apply {
                                    fileType = file.fileType
                                    isOpen = true
                                    // The open time is stamped inside the background task, so it
                                    // reflects when the database work ran rather than when
                                    // viewFile was called.
                                    fileOpenTime = TimeUtils.currentTimestamp().time
                                }
                        db.fileDao().insertAndReturnId(searchFile)
                    } else {
                        searchFile.apply {
                            fileOpenTime = TimeUtils.currentTimestamp().time
                        }
                        db.fileDao().update(searchFile)
                    }
                }
            }
        }
        return true
    }

}

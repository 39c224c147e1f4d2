package com.weltefen.fileviewer.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.ext.ensureFileShareVip
import com.solneto.xbqcore.ext.ensureLoggedIn
import com.solneto.xbqcore.utils.MimeUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import unnamed.DatabaseFactory
import java.io.File

class ShareUtils {
    companion object {
        fun bottomMenuShareFile(context: Context, file: FileBean) {
            ensureLoggedIn {
                context.ensureFileShareVip {
                    // shareFile returns false only for a null or empty path, so that is the one
                    // case where no send is recorded.
                    if (shareFile(context, file.filePath)) {
                        // 耗时操作，异步处理数据库
                        AppExecutors.runDbIO {
                            val db = DatabaseFactory().create(context)
                            // Follows the same pattern as open tracking. A found record gets a new
                            // send time and is updated; otherwise a copy of the bean with isSend
                            // set and a send time is inserted.
                            var searchFile = db.fileDao().findSentByPath(file.filePath, true)
                            if (searchFile == null) {
                                searchFile =
                                    FileBean(
                                        file.fileName,
                                        false,
                                        file.fileSize,
                                        file.fileDate,
                                        file.filePath
                                    )
                                        .apply {
                                            fileType = file.fileType
                                            isSend = true
                                            fileSendTime = TimeUtils.currentTimestamp().time
                                        }
                                db.fileDao().insertAndReturnId(searchFile)
                            } else {
                                searchFile.apply {
                                    fileSendTime = TimeUtils.currentTimestamp().time
                                }
                                db.fileDao().update(searchFile)
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty path returns false before any intent is built. Otherwise true is returned after
         * startActivity, which does not tell whether the user actually picked a target.
         */
        fun shareFile(context: Context, filePath: String): Boolean {
            if (TextUtils.isEmpty(filePath)) {
                return false
            }
            checkFileUriExposure()
            val intent = Intent(Intent.ACTION_SEND)
            // FLAG_ACTIVITY_NEW_TASK allows the activity to be started from a context that is not
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri = Uri.fromFile(File(filePath))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // 设置文件类型
            val type = MimeUtils.getMimeType(filePath)
            // A null or empty result from MimeUtils falls back to the wildcard type, so the
            // chooser still offers targets.
            intent.type = if (TextUtils.isEmpty(type)) "*/*" else type

            context.startActivity(
                Intent.createChooser(
                    intent,
                    "分享"
                )
            )
            return true
        }

        /**
         * On API 18 and above, replaces the current VM policy with one built from a fresh Builder
         * before the share intent is created.
         */
        private fun checkFileUriExposure() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                builder.detectFileUriExposure()
            }
        }
    }
}

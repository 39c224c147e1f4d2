/*
 * Marks one file as a favorite, running on the database executor where BottomOperationListener
 * queues it.
 */
package com.weltefen.fileviewer.ui.fragments.history

import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import unnamed.DatabaseFactory

internal class SetFavoriteTask(private val file: FileBean, private val listener: BottomOperationListener) : Runnable {

    override fun run() {
        val databaseFactory: DatabaseFactory = DatabaseFactory()
        val db = databaseFactory.create(listener.fragment.requireContext())
        val bean = db.fileDao().findFavoriteByPath(file.filePath, true)
        // With no favorite row for this path, a copy of the file is inserted with isFavorite set
        // and the current time; otherwise only that row's favorite time is updated, so repeats add
        // no rows.
        if (bean == null) {
            val fileBean = FileBean(file.fileName, false, file.fileSize, file.fileDate, file.filePath)
            fileBean.fileType = file.fileType
            fileBean.isFavorite = true
            fileBean.fileFavoriteTime = TimeUtils.currentTimestamp().time
            db.fileDao().insertAndReturnId(fileBean)
        } else {
            bean.fileFavoriteTime = TimeUtils.currentTimestamp().time
            db.fileDao().update(bean)
        }
    }
}

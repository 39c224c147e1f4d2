/*
 * Room database at schema version 1 with FileBean as its one entity; fileDao returns the
 * FileBeanQueries for its rows.
 */
package com.weltefen.fileviewer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.weltefen.fileviewer.database.bean.FileBean
import unnamed.FileBeanQueries

/**
 * 应用的数据库：一张 t_file 表，实现是 MXDatabase_Impl
 */
@Database(entities = [FileBean::class], version = 1, exportSchema = false)
abstract class MXDatabase : RoomDatabase() {
    abstract fun fileDao(): FileBeanQueries
}

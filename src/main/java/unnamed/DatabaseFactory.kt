package unnamed

import android.content.Context
import androidx.room.Room
import com.weltefen.fileviewer.database.MXDatabase

/**
 * 应用的数据库只建一次，所有调用者拿到的是同一个
 */
class DatabaseFactory {

    fun create(context: Context): MXDatabase = synchronized(DatabaseFactory::class.java) {
        val app = context.applicationContext
        database?.takeIf { owner === app } ?: Room.databaseBuilder(app, MXDatabase::class.java, "file_viewer.db")
            .build().also {
                database = it
                owner = app
            }
    }

    companion object {
        private var database: MXDatabase? = null
        private var owner: Context? = null
    }
}

package unnamed

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.weltefen.fileviewer.database.bean.FileBean

/**
 * t_file 表的查询，实现是 FileDaoImpl；所有方法都阻塞调用线程
 */
@Dao
interface FileBeanQueries {
    @Delete
    fun delete(fileBean: FileBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnId(fileBean: FileBean): Long

    @Update
    fun update(fileBean: FileBean)

    @Transaction
    @Query("select * from t_file where fileName like '%' || :fileName || '%' and isFavorite = :isFavoriteOld order by isDirectory desc,fileName asc")
    fun findFilesByNameAndFavorite(fileName: String, isFavoriteOld: Boolean): List<FileBean>

    @Query("delete from t_file where isSend = :isSend")
    fun deleteSentFiles(isSend: Boolean)

    @Query("delete from t_file where isOpen = :isOpen")
    fun deleteOpenedFiles(isOpen: Boolean)

    @Query("delete from t_file where isFavorite = :isFavorite")
    fun deleteFavorites(isFavorite: Boolean)

    @Query("select * from t_file where isSend = :isSend order by fileSendTime desc")
    fun getSentFiles(isSend: Boolean): DataSource.Factory<Int, FileBean>

    @Query("select * from t_file where isFavorite = :favorite order by isDirectory desc,fileFavoriteTime desc")
    fun getFavoriteFiles(favorite: Boolean): DataSource.Factory<Int, FileBean>

    @Query("select * from t_file where isOpen = :isOpen order by fileOpenTime desc")
    fun getOpenedFiles(isOpen: Boolean): DataSource.Factory<Int, FileBean>

    @Query("select * from t_file where filePath = :filePath and isSend = :isSend")
    fun findSentByPath(filePath: String, isSend: Boolean): FileBean?

    @Query("select * from t_file where filePath = :filePath and isOpen = :isOpen")
    fun findOpenedByPath(filePath: String, isOpen: Boolean): FileBean?

    @Query("select * from t_file where fileName =:fileName and isFavorite = :isFavorite limit 1")
    fun findFavoriteByName(fileName: String, isFavorite: Boolean): FileBean?

    @Query("select * from t_file where filePath = :filePath and isFavorite = :isFavorite")
    fun findFavoriteByPath(filePath: String, isFavorite: Boolean): FileBean?

    @Query("select * from t_file where id = :id and isFavorite = :isFavorite")
    fun findFavoriteById(id: Int, isFavorite: Boolean): FileBean?
}

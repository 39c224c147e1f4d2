/*
 * Reads Android MediaStore on a background executor, turns each row into a FileBean and hands
 * results to observers only through LiveData fields. getSystemPhotoList groups every image by its
 * parent folder into AlbumBean entries posted to albumBeanLiveData. findFile runs a paged query
 * for one FileTypeEnum, and findLikeFileByFileName searches by path. Both post each bean to
 * findOneFileLiveData as it is read and the whole list to endFindFileLiveData when the cursor is
 * exhausted. favoriteSystemFile stores a bean through db's file DAO; because postValue keeps only
 * the latest pending value, observers may not see every per-item post.
 */
package com.weltefen.fileviewer.ui.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.AlbumBean
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.ext.getValueLong
import com.weltefen.fileviewer.ext.getValueString
import java.io.File
import okhttp3.internal.closeQuietly

/**
 * context is used only for its contentResolver and db only for favourites; every result goes out
 * through postValue, so each method's work can run on the AppExecutors thread.
 */
class SystemFileViewModel constructor(var context: Context, val db: MXDatabase) : BaseViewModel() {

    /**
     * Each findFile call posts a fresh Any(), so this carries a start signal and no data.
     */
    val startFindFileLiveData = MutableLiveData<Any>()
    val findOneFileLiveData = MutableLiveData<FileBean>()
    val endFindFileLiveData = MutableLiveData<List<FileBean>>()
    var albumBeanLiveData = MutableLiveData<List<AlbumBean>>()
    /**
     * Every row's content URI is rebuilt under this volume's Files table, even for ids read from
     * the Images, Video or Audio tables.
     */
    val SDCARD_VOLUME_NAME = MediaStore.VOLUME_EXTERNAL
    /**
     * Only ever posted true.
     */
    var favoriteSystemFileLiveData = MutableLiveData<Boolean>()

    fun getSystemPhotoList() {
        AppExecutors.runDbIO {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media._ID
                ),
                null, null, "${MediaStore.Images.Media.DATE_MODIFIED} desc"
            )
            // A null or empty cursor still posts an empty list, so observers are notified either
            // way.
            if (cursor != null && cursor.count > 0) {
                val pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                val dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                // Keyed by the display name, so folders whose last segments map to the same name
                // merge, e.g. "/a/Camera" and "/b/camera" both land in "相机".
                val albumMap = mutableMapOf<String, AlbumBean>()
                while (cursor.moveToNext()) {
                    val filePath = cursor.getValueString(pathIndex, "")
                    val file = File(filePath)
                    // 以所在文件夹名作为相册名，无父目录的文件跳过
                    val parentName = file.parentFile?.absolutePath?.run {
                        // lastIndexOf("/") + 1 keeps the last path segment, e.g.
                        // "/storage/emulated/0/DCIM/Screenshots" gives "Screenshots", lowercased
                        // to "screenshots" and mapped to "截屏". Unmatched names keep their original
                        // case.
                        this.substring(this.lastIndexOf("/") + 1).run {
                            when (lowercase()) {
                                "weixin" -> return@run "微信"
                                "camera" -> return@run "相机"
                                "screenshots" -> return@run "截屏"
                                else -> {
                                    return@run this
                                }
                            }
                        }
                    } ?: continue
                    val fileSize = cursor.getValueLong(sizeIndex, 0L)
                    // The images-table _ID is reused under the Files content URI.
                    val uri = MediaStore.Files.getContentUri(
                        SDCARD_VOLUME_NAME,
                        cursor.getValueLong(idIndex, 0L)
                    )
                    val currentTimestamp = TimeUtils.currentTimestamp()
                    // MediaStore keeps DATE_MODIFIED in seconds, so ×1000 gives milliseconds, e.g.
                    // 1700000000 → 1700000000000. A missing value falls back to now.
                    val fileDate = cursor.getValueLong(dateIndex, currentTimestamp.time / 1000) * 1000
                    val fileName = file.name
                    val fileBean = FileBean(fileName, false, fileSize, fileDate, filePath)
                    fileBean.fileUrl = uri.toString()
                    fileBean.fileType = FileTypeEnum.IMAGE.name
                    // The first image seen for a folder creates the album with count 1, and its
                    // URI becomes the cover; with the query sorted newest first, that cover is the
                    // folder's newest image.
                    if (!albumMap.containsKey(parentName)) {
                        albumMap[parentName] = AlbumBean(
                            parentName, fileSize, 1, uri.toString(),
                            mutableListOf(fileBean)
                        )
                    } else {
                        // Later images of the same folder add their size and bump the count, e.g.
                        // sizes 2000 and 3000 give albumSize 5000 and albumCount 2.
                        albumMap[parentName]?.run {
                            albumSize += fileSize
                            albumCount += 1
                            pictures.add(fileBean)
                        }
                    }
                }
                val albumList: MutableList<AlbumBean> = mutableListOf()
                // mutableMapOf keeps insertion order, so albums appear in order of their newest
                // image.
                albumMap.forEach { (_, album) ->
                    albumList.add(album)
                }
                this.albumBeanLiveData.postValue(albumList.toList())
            } else {
                this.albumBeanLiveData.postValue(arrayListOf())
            }
            // The cursor is closed after either branch has posted.
            cursor?.closeQuietly()
        }
    }

    /**
     * Builds a raw SQL selection on the file path column with extensions spliced in as literals. A
     * type with extensions doc and pdf gives "(_data LIKE '%.doc' OR _data LIKE '%.pdf')".
     */
    private fun getQueryWhere(fileType: FileTypeEnum): String {
        val sb = StringBuilder()
        // Comparing names is equivalent to comparing the enum constants.
        if (fileType.name != FileTypeEnum.OTHER.name) {
            val elements = fileType.fileExtensionList.iterator()
            sb.append("(")
            while (elements.hasNext()) {
                val extStr = elements.next()
                sb.append("${MediaStore.Files.FileColumns.DATA} LIKE '%.${extStr}'")
                if (elements.hasNext()) {
                    sb.append(" OR ")
                }
            }
            sb.append(")")
        } else {
            // For OTHER, the extensions of every other type are gathered and each is excluded with
            // NOT LIKE, joined by AND and left without parentheses.
            val otherList = FileTypeEnum.values().asSequence().filter {
                it != FileTypeEnum.OTHER
            }.toList()
            val queryList = mutableListOf<String>()
            otherList.forEach {
                queryList.addAll(it.fileExtensionList)
            }
            val iterator = queryList.toList().iterator()
            while (iterator.hasNext()) {
                val other = iterator.next()
                sb.append("${MediaStore.Files.FileColumns.DATA} NOT LIKE '%.${other}'")
                if (iterator.hasNext()) {
                    sb.append(" AND ")
                }
            }
        }
        return sb.toString()
    }

    /**
     * pageIndex is zero-based: pageIndex 2 with pageSize 20 becomes "limit 20 offset 40". The
     * start signal is posted on the calling thread before the background query begins.
     */
    fun findFile(fileType: FileTypeEnum, keyword: String, pageIndex: Int, pageSize: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        startFindFileLiveData.postValue(Any())
        AppExecutors.runDbIO {
            val fileList: MutableList<FileBean> = mutableListOf()
            val contentResolver = context.contentResolver
            // Video, image and audio use their own media tables; every other type queries the
            // whole Files table and relies on the extension filter.
            val uri = when (fileType) {
                FileTypeEnum.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                FileTypeEnum.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                FileTypeEnum.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri(SDCARD_VOLUME_NAME)
            }
            // The Images.Media constants name the same columns as the FileColumns constants used
            // for the index lookups below.
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DURATION
            )
            //分页查询条件
            val queryCommandExt = "${MediaStore.Images.Media.DATE_MODIFIED} desc limit $pageSize offset ${pageIndex * pageSize}"
            // Media tables get no selection here; other types get the extension filter plus SIZE >
            // 0.
            var queryWhere = when (fileType) {
                FileTypeEnum.VIDEO, FileTypeEnum.IMAGE, FileTypeEnum.AUDIO -> ""
                else -> getQueryWhere(fileType).plus(" AND ${MediaStore.Files.FileColumns.SIZE} > 0")
            }
            var queryArgs: Array<String>? = null
            // The keyword is bound as an argument against TITLE, e.g. "abc" becomes "%abc%", so %
            // or _ typed by the user act as wildcards.
            if (!TextUtils.isEmpty(keyword)) {
                val titleLike = "${MediaStore.Files.FileColumns.TITLE} LIKE ?"
                // Without a type filter the title clause stands alone, avoiding a leading " AND".
                queryWhere = if (queryWhere.isEmpty()) titleLike else queryWhere.plus(" AND $titleLike")
                queryArgs = arrayOf("%$keyword%")
            }
            LogUtils.error("where query:$queryWhere")
            val mCursor = contentResolver.query(
                uri, projection, queryWhere, queryArgs,
                queryCommandExt
            )
            // A null cursor still ends the search with an empty list.
            if (mCursor == null) {
                this.endFindFileLiveData.postValue(arrayListOf())
                return@runDbIO
            }
            val idCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val sizeCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val timeCindex =
                mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeTypeIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val dataIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val durationCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
            // Zero-size rows are skipped here as well, since media tables have no size condition
            // in SQL. Skipped rows still count toward the SQL limit, so a page can hold fewer than
            // pageSize beans.
            while (mCursor.moveToNext()) {
                val fileSize = mCursor.getValueLong(sizeCindex, 0L)
                if (fileSize != 0L) {
                    // E-books under 10 KiB (10 × 1024 = 10240 bytes) are dropped.
                    if (fileType == FileTypeEnum.EBOOK
                        && fileSize < 10 * 1024
                    ) {
                        continue
                    }
                    //显示文件的日期
                    val fileDate = mCursor.getValueLong(timeCindex, 0L)
                    // 用mediastore 固定的Uri来获取所有文件的Uri
                    val uri = MediaStore.Files.getContentUri(
                        SDCARD_VOLUME_NAME,
                        mCursor.getValueLong(idCindex, 0L)
                    )
                    // 获取文件的MimeType
                    val mimeType =
                        mCursor.getValueString(mimeTypeIndex, "")
                    // 获取视频时长
                    val duration =
                        mCursor.getValueLong(durationCindex, 0L)
                    //获取后缀
                    val fileSuffix =
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    // The name is the last path segment; an empty path yields an empty name.
                    val fileFullPath: String = mCursor.getValueString(dataIndex, "")
                    val filename: String = File(fileFullPath).name
                    // The date is in seconds and is multiplied by 1000; a missing date stays 0
                    // here, unlike getSystemPhotoList, which falls back to now.
                    val fileBean = FileBean(
                        filename, false, fileSize, fileDate * 1000,
                        fileFullPath
                    )
                    fileBean.fileUrl = uri.toString()
                    fileBean.mimeType = mimeType
                    fileBean.fileDuration = duration
                    // The bean is tagged with the requested type, not one derived from its own
                    // extension.
                    fileBean.fileType = fileType.name
                    fileList.add(fileBean)
                    // Each bean is posted as soon as it is built, before the final list.
                    this@SystemFileViewModel.findOneFileLiveData.postValue(fileBean)
                }
            }
            mCursor.closeQuietly()
            LogUtils.error("fileFindTime:${System.currentTimeMillis() - currentTimeMillis}")
            LogUtils.error("fileFindSize:${fileList.size}")
            this.endFindFileLiveData.postValue(fileList)
        }
    }

    /**
     * 按文件名模糊搜索文件
     */
    fun findLikeFileByFileName(searchName: String) {
        val currentTimeMillis = System.currentTimeMillis()
        AppExecutors.runDbIO {
            val fileList: MutableList<FileBean> = mutableListOf()
            val contentResolver = context.contentResolver
            // Searches the whole Files table with no type filter and no paging, and never posts
            // the start signal.
            val uri = MediaStore.Files.getContentUri(SDCARD_VOLUME_NAME)
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DURATION
            )
            val queryWhere =
                "${MediaStore.Files.FileColumns.DATA} LIKE ? AND ${MediaStore.Files.FileColumns.SIZE} > 0"
            LogUtils.error("where query:$queryWhere")
            val mCursor = contentResolver.query(
                uri, projection,
                queryWhere, arrayOf("%${searchName}%"), "${MediaStore.Files.FileColumns.DATE_MODIFIED} desc"
            )
            if (mCursor == null) {
                this.endFindFileLiveData.postValue(arrayListOf())
                return@runDbIO
            }
            val idCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val sizeCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val timeCindex =
                mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeTypeIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val dataIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val durationCindex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
            while (mCursor.moveToNext()) {
                val fileSize = mCursor.getValueLong(sizeCindex, 0L)
                val fileFullPath: String = mCursor.getValueString(dataIndex, "")
                val filename: String = File(fileFullPath).name
                if (!filename.contains(searchName)) continue
                //显示文件的日期
                val fileDate = mCursor.getValueLong(timeCindex, 0L)
                // 用mediastore 固定的Uri来获取所有文件的Uri
                val uri = MediaStore.Files.getContentUri(
                    SDCARD_VOLUME_NAME,
                    mCursor.getValueLong(idCindex, 0L)
                )
                // 获取文件的MimeType
                val mimeType =
                    mCursor.getValueString(mimeTypeIndex, "")
                // 获取视频时长
                val duration =
                    mCursor.getValueLong(durationCindex, 0L)
                val fileBean = FileBean(
                    File(fileFullPath).name, false, fileSize, fileDate * 1000,
                    fileFullPath
                )
                fileBean.fileUrl = uri.toString()
                fileBean.mimeType = mimeType
                fileBean.fileDuration = duration
                // Unlike findFile, the type is worked out per file by fileTypeOf.
                fileBean.fileType = fileTypeOf(File(fileFullPath))
                fileList.add(fileBean)
                this@SystemFileViewModel.findOneFileLiveData.postValue(fileBean)
            }
            mCursor.closeQuietly()
            LogUtils.error("fileFindTime:${System.currentTimeMillis() - currentTimeMillis}")
            LogUtils.error("fileFindSize:${fileList.size}")
            this.endFindFileLiveData.postValue(fileList)
        }
    }

    /**
     * The DAO's returned id is not used; the success flag is posted and loading hidden only after
     * the insert call returns.
     */
    fun favoriteSystemFile(file: FileBean) {
        showLoading()
        AppExecutors.runDbIO {
            db.fileDao().insertAndReturnId(file)
            this.favoriteSystemFileLiveData.postValue(true)
            hideLoading()
        }
    }

    /**
     * Posts the same success signal as favoriteSystemFile without writing anything to db.
     */
    fun favoriteFile() {
        showLoading()
        AppExecutors.runDbIO {
            this.favoriteSystemFileLiveData.postValue(true)
            hideLoading()
        }
    }

}

/*
 * A ViewModel that runs file-record work through db.fileDao() on the AppExecutors.runDbIO worker,
 * calling showLoading before each job and hideLoading inside it. Results go to observers through
 * MutableLiveData posted from that worker thread. Two lazily built paged lists read favorite
 * records twenty at a time. Renaming updates the favorite record and any opened or sent record
 * with the same path. Copying duplicates each file on disk, then inserts a favorite record under a
 * copy name that no favorite record uses yet.
 */
package com.weltefen.fileviewer.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.StorageUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.FileBean

class SelfFileViewModel(val db: MXDatabase) : BaseViewModel() {

    /**
     * 各种操作返回的LiveData
     * Operate return LiveData
     */
    val favoriteFileLiveData = MutableLiveData<Boolean>()
    val favoriteFileRenameData = MutableLiveData<Boolean>()
    val favoriteFileDeleteData = MutableLiveData<Boolean>()
    val copyFileLiveData = MutableLiveData<Boolean>()
    val addDirectoryLiveData = MutableLiveData<Boolean>()
    /**
     * Receives whatever list findFilesByNameAndFavorite returns, so a single name can yield
     * several records or an empty list.
     */
    val searchFilesLiveData = MutableLiveData<List<FileBean>>()

    /**
     * 加载收藏目录下文件的LiveData
     */
    val loadFavoriteFilesLiveData: LiveData<PagedList<FileBean>> by lazy {
            // The lazy block means the query is built on first access only, and toLiveData(20)
            // sets a page size of twenty records.
            db.fileDao().getFavoriteFiles(true).toLiveData(20)
    }

    /**
     * 加载文件的LiveData
     */
    val loadFilesLiveData: LiveData<PagedList<FileBean>> by lazy {
        // Runs the same favorite query as loadFavoriteFilesLiveData, but as its own lazy instance,
        // so it is a second LiveData object and not a shared one.
        db.fileDao().getFavoriteFiles(true).toLiveData(20)
    }

    /**
     * 添加目录
     * 可以添加的目录为收藏目录
     */
    fun addDirectory(name: String) {
        showLoading()
        AppExecutors.runDbIO {
            // Read by the argument order used in copyFile, this creates a directory record with
            // size 0, the current time as its date, and no path.
            val fileBean = FileBean(name, true, 0, System.currentTimeMillis(), "")
            fileBean.isFavorite = true
            // The insert runs inside the string template, so this debug line is what creates the
            // record, and removing it would drop the insert.
            LogUtils.debug("id= ${db.fileDao().insertAndReturnId(fileBean)}")
            hideLoading()
            // postValue is used because this runs on the worker thread and not the main thread.
            addDirectoryLiveData.postValue(true)
        }
    }

    /**
     * 从我的新建的收藏目录中，删除文件s
     * @param files List<FileBean>
     */
    fun deleteFiles(files: List<FileBean>) {
        showLoading()
        AppExecutors.runDbIO {
            files.forEach {
                // Each record is deleted by its own DAO call, and the single post below comes only
                // after the whole list is done.
                db.fileDao().delete(it)
            }
            hideLoading()
            favoriteFileDeleteData.postValue(true)
        }
    }

    /**
     * 添加文件到数据库，并回写生成的id
     * @param files List<FileBean>
     */
    fun addFiles(files: List<FileBean>) {
        showLoading()
        AppExecutors.runDbIO {
            files.forEach {
                val id = db.fileDao().insertAndReturnId(it)
                // The generated Long id is cut to Int and written back into the caller's beans,
                // and nothing is posted, so those beans are the only place the ids show up.
                it.id = id.toInt()
                LogUtils.debug("id ${id}")
            }
            hideLoading()
        }
    }

    /**
     * 依据文件名查找是否存在某文件
     */
    fun searchSignBeanByFileName(fileName: String) {
        showLoading()
        AppExecutors.runDbIO {
            // The result is posted as is, including an empty list when nothing matches.
            val fileBean = db.fileDao().findFilesByNameAndFavorite(fileName, true)
            hideLoading()
            searchFilesLiveData.postValue(fileBean)
        }
    }

    /**
     * 文件重命名
     * @param files ArrayList<FileBean> 待重命名的文件集
     * @param newName String 重新命名后的文件名，不带扩展名
     */
    fun fileRename(files: ArrayList<FileBean>, newName: String) {
        showLoading()
        //重命名
        AppExecutors.runDbIO {
            for (file in files) {
                //把扩展名加上
                val postfix = FileUtils.getFileExtension(file.fileName)
                // The !! throws if no favorite record has this id, which ends the rest of the
                // loop.
                val signBean = db.fileDao().findFavoriteById(file.id, true)!!
                signBean.fileName = newName + postfix
                db.fileDao().update(signBean)
                // Opened and sent records are matched by the path of the passed file and get the
                // same name, which keeps all three records in step.
                db.fileDao().findOpenedByPath(file.filePath, true)?.apply {
                    fileName = signBean.fileName
                    db.fileDao().update(this)
                }
                db.fileDao().findSentByPath(file.filePath, true)?.apply {
                    fileName = signBean.fileName
                    db.fileDao().update(this)
                }
                // Both calls sit inside the loop, so they run once per renamed file and not once
                // per batch.
                hideLoading()
                favoriteFileRenameData.postValue(true)
            }
        }
    }

    fun favoriteFile(file: FileBean) {
        showLoading()
        AppExecutors.runDbIO {
            // The stored record is reloaded by id, so the flag is set on the database copy and not
            // on the passed bean.
            val signBean = db.fileDao().findFavoriteById(file.id, true)!!
            signBean.isFavorite = true
            db.fileDao().update(signBean)
            favoriteFileLiveData.postValue(true)
            hideLoading()
        }
    }

    /**
     * 复制文件到我的收藏目录下
     * 注意：导入的文件是复制的文件，并不是原始文件，后期如果有修改操作，请同步使用者修改，否则会造成数据不一致问题。
     * Note: Imported files are copies of files, not the original files. If there is a later modification, please synchronize the user to modify them, otherwise it will cause data inconsistency.
     */
    fun copyFile(files: ArrayList<FileBean>) {
        showLoading()
        //把耗时放在异步进行
        AppExecutors.runDbIO {
            // The bytes are copied to a file that StorageUtils.getFileInDir creates before any
            // name is chosen, so the file on disk is not named after newFileName.
            for (file in files) {
                //得到该文件的扩展名
                var postfix = FileUtils.getFileExtension(file.fileName)
                //在APP自定义目录下创建文件
                val targetFile = StorageUtils.getFileInDir(
                    "local_file",
                    postfix
                )
                //复制文件到指定目录
                FileUtils.copyFile(
                    FvApplication.getInstance(),
                    file.filePath,
                    targetFile.absolutePath
                )
                //副本序号，每次尝试后加一
                var copyIndex = 1
                //重命名的文件名
                var newFileName = ""
                //把文件名重命名，直到找到不存在的文件名
                do {
                    //当名字中包含“_副本(%d)”时
                    if (file.fileName.contains("_副本(")) {
                        //获取文件名称
                        val baseFileName = file.fileName.substring(0, file.fileName.indexOf("_副本("))
                        var fNum = file.fileName.substring(
                            file.fileName.indexOf("_副本(") + 4,
                            file.fileName.indexOf(")", file.fileName.indexOf("_副本("))
                        )
                        // Offset 4 skips the four characters of "_副本(", so fNum is the text
                        // between it and the next ")" and the copy number grows from there. For
                        // "report_副本(2).pdf" the first try gives "report_副本(3)" plus the
                        // extension, the next try "report_副本(4)", and so on.
                        newFileName = "${baseFileName}_副本(${fNum.trim().toInt().plus(copyIndex)})${postfix}"
                    } else {
                        //当文件名中不包含“_副本(%d)”时
                        //截取的文件名
                        val baseFileName = file.fileName.substring(0, file.fileName.length - postfix.length)
                        // For "photo" plus an extension, the first try gives "photo_副本(1)" plus
                        // the extension, then "photo_副本(2)". If the base already contains "_副本"
                        // without "(", only "(n)" is appended.
                        newFileName =
                            when {
                                baseFileName.contains("_副本") -> {
                                    "${file.fileName.substring(
                                        0,
                                        file.fileName.length - postfix.length
                                    )}(${copyIndex})${postfix}"
                                }
                                else -> "${file.fileName.substring(
                                    0,
                                    file.fileName.length - postfix.length)}_副本(${copyIndex})${postfix}"
                            }
                    }
                    // The next try uses a higher number, and the loop stops at the first name that
                    // findFavoriteByName does not return.
                    copyIndex++
                } while (db.fileDao().findFavoriteByName(newFileName, true) != null)
                //添加文件到数据库
                val id = db.fileDao().insertAndReturnId(
                    FileBean(
                        newFileName,
                        file.isDirectory,
                        file.fileSize,
                        file.fileDate,
                        targetFile.absolutePath,
                        file.parentId
                    ).apply {
                        //注意更新附加信息
                        isFavorite = true
                        // These fields are not constructor arguments, so they are copied here one
                        // by one, or the new record would lose them.
                        fileUrl = file.fileUrl
                        fileType = file.fileType
                        fileDuration = file.fileDuration
                        mimeType = file.mimeType
                        // The favorite time is the moment of copying, while fileDate keeps the
                        // source file's date.
                        fileFavoriteTime = TimeUtils.currentTimestamp().time
                    }
                )
                LogUtils.debug("id= $id")
            }
            // Posted once, after every file in the list has been copied and inserted.
            copyFileLiveData.postValue(true)
            hideLoading()
        }
    }
}

/*
 * Scans one folder for files by extension and publishes them as FileBeans, newest first. The
 * caller sets the root path and the subfolder flag. loadFiles then reads the disk on the database
 * executor and posts the list to getFileListLiveData. fileTypeOf tags each bean with its
 * FileTypeEnum name.
 */
package com.weltefen.fileviewer.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import java.io.File

/**
 * 扫描一个文件夹（可含子文件夹）里某些类型的文件，用于微信、QQ 接收的文件
 */
class FindDirectoryViewModel(val db: MXDatabase) : BaseViewModel() {
    private val fileListLiveData = MutableLiveData<List<FileBean>>()
    private var rootPath = ""
    private var scanSubDirectory = 0

    fun getFileListLiveData(): LiveData<List<FileBean>> = fileListLiveData

    /**
     * 底部操作栏的类型：1 带解压
     */
    fun getMenuType(): Int = 1

    fun getRootPath(): String = rootPath

    fun setRootPath(path: String) {
        rootPath = path
    }

    /**
     * 1 表示连子文件夹一起扫描
     */
    fun setScanSubDirectory(scan: Int) {
        scanSubDirectory = scan
    }

    /**
     * [includeOther] 为 true 时取扩展名不在 [extensions] 中的文件，否则取在其中的文件
     */
    fun loadFiles(root: File, extensions: List<String>, includeOther: Boolean) {
        showLoading()
        AppExecutors.runDbIO {
            // Flag 1 walks the whole tree; any other value reads only the direct children.
            // listFiles gives null when the folder cannot be listed, and that case becomes an
            // empty list.
            val files = if (scanSubDirectory == 1) root.walkTopDown().filter { it.isFile }.toList()
            else root.listFiles()?.filter { it.isFile } ?: emptyList()
            // Extensions are lowercased before the check, so the list must be lowercase. For
            // example, with ["pdf"], a.PDF is kept when includeOther is false, and a.txt is kept
            // when it is true.
            val result = files.filter { (it.extension.lowercase() in extensions) != includeOther }
                .sortedByDescending { it.lastModified() }
                .map { file ->
                    FileBean(file.name, false, file.length(), file.lastModified(), file.absolutePath).apply {
                        fileType = fileTypeOf(file)
                    }
                }
            // postValue is used because this code runs off the main thread.
            fileListLiveData.postValue(result)
            hideLoading()
        }
    }
}

/**
 * 按扩展名得到的类型名（FileTypeEnum），不认识的扩展名是 OTHER
 */
internal fun fileTypeOf(file: File): String =
    FileTypeEnum.values().firstOrNull { file.extension.lowercase() in it.fileExtensionList }?.name ?: FileTypeEnum.OTHER.name

/*
 * Keeps external-storage browsing state, an open-mode number and a root directory, and turns
 * directories into FileBean lists and root-to-current path chains. findPaths stops at the stored
 * root, so setSdcardRootDir changes where chains begin.
 */
package com.weltefen.fileviewer.ui.viewmodel

import android.content.Context
import android.os.Environment
import com.solneto.xbqcore.base.BaseViewModel
import com.weltefen.fileviewer.database.MXDatabase
import com.weltefen.fileviewer.database.bean.FileBean
import java.io.File

class SDCardFileViewModel(var context: Context, val db: MXDatabase) : BaseViewModel() {
    private var openMode: Int = 0

    private var sdcardRootDir: File? = Environment.getExternalStorageDirectory()

    // 获取当前模式
    fun getOpenMode(): Int {
        return openMode
    }

    // 设置当前模式
    fun setOpenMode(mode: Int) {
        openMode = mode
    }

    fun getSdcardRootDir(): File? {
        return sdcardRootDir
    }

    fun setSdcardRootDir(dir: File?) {
        sdcardRootDir = dir
    }

    /**
     * 获取文件列表
     */
    fun findSDCardFiles(parentDir: File): List<FileBean> {
        // A folder that cannot be listed shows as empty.
        return (parentDir.listFiles() ?: emptyArray()).map {
            // Each entry's type comes from fileTypeOf on the same File.
            FileBean(
                it.name,
                it.isDirectory,
                it.length(),
                it.lastModified(),
                it.absolutePath
            ).apply { fileType = fileTypeOf(it) }
        }.toList()
    }

    /**
     * Walks parent links up from currentDir. For example, root /sdcard and current /sdcard/a/b
     * give [/sdcard, /sdcard/a, /sdcard/a/b]. A directory outside the root yields the chain up to
     * the filesystem top.
     */
    fun findPaths(currentDir: File): List<File> {
        val chain = mutableListOf<File>()
        var cur: File? = currentDir
        while (cur != null) {
            chain.add(0, cur)        // 插入到开头，使列表按从根到当前目录排列
            // File equality compares path strings, so a root written in another form is not
            // matched.
            if (cur == sdcardRootDir) break
            cur = cur.parentFile
        }
        return chain
    }
}

package com.weltefen.fileviewer.ui.fragments.category

import com.solneto.xbqcore.base.BaseViewModel
import com.weltefen.fileviewer.database.bean.FileBean

// The category screens' view models. The lists are loaded through SystemFileViewModel, so these
// hold no data of their own; only PictureViewModel keeps the picture screen's state.

class CategoryViewModel : BaseViewModel()

class OfficeFileViewModel : BaseViewModel()

class OfficeFileListViewModel : BaseViewModel()

class AlbumViewModel : BaseViewModel()

class PictureListViewModel : BaseViewModel()

class VideoViewModel : BaseViewModel()

class InstallerViewModel : BaseViewModel()

class ZipViewModel : BaseViewModel()

class EbooksViewModel : BaseViewModel()

class OtherTypeViewModel : BaseViewModel()

/**
 * 图片页（浏览或选择模式）的状态，由 PictureActivity 和其中的页面共享
 */
class PictureViewModel : BaseViewModel() {
    private var openMode = 1
    private val selectList = mutableListOf<FileBean>()

    fun setOpenMode(mode: Int) {
        openMode = mode
    }

    /**
     * 1 浏览，2 选择（选好后“确定”把文件交回打开它的页面）
     */
    fun getOpenMode(): Int = openMode

    fun getSelectList(): List<FileBean> = selectList
}

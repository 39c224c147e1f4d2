/*
 * Browses phone storage folder by folder, with a horizontal path bar above the file list. openDir
 * is the only place that changes the current folder, and it refills both lists from
 * SDCardFileViewModel. start() sends no open mode, so the mode is 0 and tapping a file previews
 * it. startForResult() sets MODE_SELECT_FOLDER and shows the bottom bar, whose confirm returns the
 * folder on screen; FileEditItemFragment reads that path back from EXTRA_SELECTED_PATH.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.ActivitySdcardFileBinding
import com.weltefen.fileviewer.ext.startActivity
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.adapter.StoragePathAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SDCardFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.wendanchakan.hct.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * 手机存储：按文件夹浏览，上方是路径栏；作为选择器打开时，底部“确定”返回当前文件夹
 */
class SDCardFileActivity : BaseActivity<ActivitySdcardFileBinding>(R.layout.activity_sdcard_file),
    BottomFileMoreOperationManager.OnButtonClickListener {

    companion object {
        /** 选择文件夹（复制的目标） */
        const val MODE_SELECT_FOLDER = 1
        /** 选择文件 */
        const val MODE_SELECT_FILES = 2
        /** 选择器返回的文件夹路径 */
        const val EXTRA_SELECTED_PATH = "selected_path"
        /**
         * Private, so the open mode can only be set through startForResult; an Intent without it
         * reads as 0, plain browsing.
         */
        private const val EXTRA_OPEN_MODE = "open_mode"

        fun start(context: Context) = context.startActivity<SDCardFileActivity>()

        /**
         * 打开选择文件夹的页面，结果在 fragment 的 onActivityResult 里，路径在 [EXTRA_SELECTED_PATH]
         */
        fun startForResult(fragment: Fragment, requestCode: Int) = fragment.startActivityForResult(
            Intent(fragment.requireContext(), SDCardFileActivity::class.java).putExtra(EXTRA_OPEN_MODE, MODE_SELECT_FOLDER),
            requestCode
        )
    }

    val viewModel by viewModel<SDCardFileViewModel> { parametersOf(this) }
    private val pathAdapter = StoragePathAdapter()
    private val fileAdapter = SearchFileAdapter()
    /**
     * Lazy: in mode 0, onCreate never touches it, so the bar is only built for a picker.
     */
    private val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(this).apply { clickListener = this@SDCardFileActivity }
    }
    /**
     * Set by every openDir call. onConfirmClick reads it, which works because onCreate opens the
     * root before any click can arrive.
     */
    private lateinit var currentDir: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setOpenMode(intent.getIntExtra(EXTRA_OPEN_MODE, 0))
        viewBinding.imgPhoneStorageBack.setOnClickListener { finish() }
        pathAdapter.setOnItemClickListener { _, _, position -> openDir(pathAdapter.getItem(position)) }
        viewBinding.recyclerviewStoragePath.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerviewStoragePath.adapter = pathAdapter
        fileAdapter.setOnItemClickListener { _, _, position ->
            val file = fileAdapter.getItem(position)
            // A folder row is a FileBean, so its filePath becomes a File before opening. Folders
            // open in every mode, but files are previewed only in mode 0 and ignored while
            // picking.
            if (file.isDirectory) {
                openDir(File(file.filePath))
            } else if (viewModel.getOpenMode() == 0) {
                FilePreviewUtils.viewFile(this, file)
            }
        }
        viewBinding.recyclerviewFileList.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerviewFileList.adapter = fileAdapter
        if (viewModel.getOpenMode() != 0) {
            // Passes an empty selection; onConfirmClick ignores its files argument and returns
            // currentDir instead.
            bottomFileMoreOperationManager.setSdcardFileOpenMode(viewModel.getOpenMode())
            bottomFileMoreOperationManager.showBottomOperationView(arrayListOf(), viewBinding.bottomMenuRootLayout)
        }
        // The !! throws if the view model returns no storage root, so the screen cannot open
        // without one.
        openDir(viewModel.getSdcardRootDir()!!)
    }

    private fun openDir(dir: File) {
        currentDir = dir
        // findPaths supplies the steps shown in the path bar, and tapping any step calls openDir
        // again with that File.
        pathAdapter.setList(viewModel.findPaths(dir))
        fileAdapter.setList(viewModel.findSDCardFiles(dir))
    }

    /**
     * 选择器的“确定”：返回当前文件夹
     */
    override fun onConfirmClick(files: ArrayList<FileBean>) {
        // The result is the absolute path of the folder on screen when confirm is pressed.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_PATH, currentDir.absolutePath))
        finish()
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {}

    override fun onFileCopyClick(files: ArrayList<FileBean>) {}
}

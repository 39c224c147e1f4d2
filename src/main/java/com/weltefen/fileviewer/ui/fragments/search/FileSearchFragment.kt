/*
 * Searches phone storage by file name through SystemFileViewModel and shows the matches in a
 * SearchFileAdapter. A long press turns on edit mode and opens a bottom operation bar, whose
 * actions FileSearchBottomOperationListener handles with this fragment; after that, taps toggle
 * selection. A copy finishes in onActivityResult: when the folder picker returns a path under
 * copyRequestCode, the files in copyFiles are copied there on a background thread. Pressing back
 * while editing, pausing, or a successful favourite ends edit mode and hides the bar.
 */
package com.weltefen.fileviewer.ui.fragments.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.FragmentFileSearchBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.fragments.category.SDCardFileActivity
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.wendanchakan.hct.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * 按文件名搜索手机里的文件；长按进入编辑状态，底部操作栏的动作由 FileSearchBottomOperationListener 处理
 */
class FileSearchFragment : BaseFragment<FragmentFileSearchBinding>(R.layout.fragment_file_search) {

    val fileAdapter = SearchFileAdapter()
    val systemFileViewModel by viewModel<SystemFileViewModel> { parametersOf(context) }
    /**
     * Lazy because requireActivity needs an attached fragment. The first use may be the back
     * handler, an item tap or onPause.
     */
    val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity()).apply {
            clickListener = FileSearchBottomOperationListener(this@FileSearchFragment)
        }
    }
    /** 等选好目标文件夹后要复制的文件 */
    val copyFiles = mutableListOf<FileBean>()
    val copyRequestCode = 109

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.backButton.setOnClickListener { findNavController().navigateUp() }
        handleOnBackPressed {
            if (fileAdapter.isEdit()) {
                fileAdapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }
        viewBinding.cleanKeyWordView.setOnClickListener { viewBinding.keyWordInput.setText("") }
        viewBinding.searchFileButton.setOnClickListener { search() }
        // Any editor action runs a search and is consumed, whatever its action id.
        viewBinding.keyWordInput.setOnEditorActionListener { _, _, _ -> search(); true }

        fileAdapter.setOnItemClickListener { _, _, position ->
            val file = fileAdapter.getItem(position)
            if (!fileAdapter.isEdit()) {
                // A detached fragment has no context, so the tap is dropped and nothing is
                // previewed.
                FilePreviewUtils.viewFile(context ?: return@setOnItemClickListener, file)
            } else {
                file.isChecked = !file.isChecked
                // The bar is refreshed from the adapter's selected list after the toggle, so its
                // selection includes this tap.
                bottomFileMoreOperationManager.setSelectFileList(fileAdapter.getSelectedList())
                fileAdapter.notifyDataSetChanged()
            }
        }
        fileAdapter.setOnItemLongClickListener { _, _, position ->
            val file = fileAdapter.getItem(position)
            file.isChecked = true
            // The pressed file is marked before edit mode is switched on, so the redraw shows it
            // checked. The bar gets the full result count for select-all and starts with only this
            // file selected.
            fileAdapter.setEdit(true)
            fileAdapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(fileAdapter.data.size)
            bottomFileMoreOperationManager.showEditView(arrayListOf(file))
            true
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = fileAdapter

        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner) {
            // Dismisses the progress dialog, fills the list and shows the count. The no-data
            // notice appears only when the result is empty.
            DialogUtils.dismissProgressDialog()
            fileAdapter.setList(it)
            viewBinding.searchResultText.text = getString(R.string.lists_search_result, it.size)
            viewBinding.noticeNoDataText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner) {
            // A false value is ignored; only a successful favourite ends edit mode.
            if (it) {
                fileAdapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        }
    }

    private fun search() {
        DialogUtils.showLoadingDialog(context, false)
        systemFileViewModel.findLikeFileByFileName(viewBinding.keyWordInput.text.toString().trim())
    }

    /**
     * true 为全选，false 为全不选
     */
    fun setSelectAllState(selectAll: Boolean) {
        if (selectAll) {
            fileAdapter.selectAll()
            // Select-all hands the bar the whole result list, and unselect-all hands it an empty
            // list; neither reads the adapter's selection.
            bottomFileMoreOperationManager.setSelectFileList(fileAdapter.data)
        } else {
            fileAdapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(arrayListOf())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path is read before the checks. A null path, another request code or a cancelled
        // result skips the copy.
        val copyPath = data?.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
        if (requestCode == copyRequestCode && resultCode == Activity.RESULT_OK && copyPath != null) {
            DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
            // The snapshot is taken on the main thread, so later changes to copyFiles do not
            // affect the running copy loop.
            val files = copyFiles.toList()
            AppExecutors.runNetworkIO {
                files.forEach {
                    // Each file goes into the chosen folder under the name that
                    // FileUtils.getAvailableFileName returns for that folder and file name.
                    val target = File(copyPath, FileUtils.getAvailableFileName(copyPath, it.fileName))
                    FileUtils.copyFile(FvApplication.getInstance(), it.filePath, target.absolutePath)
                }
                // The dialog and the toast run on the main thread, after every file has been
                // handled.
                AppExecutors.runOnUi {
                    DialogUtils.dismissProgressDialog()
                    ToastUtils.showShortToast("粘贴成功")
                }
            }
        }
    }

    /**
     * 离开页面时退出编辑状态
     */
    override fun onPause() {
        fileAdapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }
}

/*
 * Shows a paged list of files of one office file type, taken from the fragment arguments, and lets
 * the user select files to favorite, delete, rename, share or copy into a chosen folder. Each page
 * is requested from SystemFileViewModel.findFile with a page size of 50. Results arrive through
 * endFindFileLiveData and are appended to SearchFileAdapter, whose load-more listener asks for the
 * next page. A long press enters edit mode, and the selection is mirrored into
 * BottomFileMoreOperationManager, whose buttons call back into this fragment through
 * OnButtonClickListener. Copying keeps the selection in tempSelectedList, opens a folder picker,
 * copies the files on a background thread, then reloads the list from page 0.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentOfficeFileListBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import com.wendanchakan.hct.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class OfficeFileListFragment :
    BaseFragment<FragmentOfficeFileListBinding>(R.layout.fragment_office_file_list),
    BottomFileMoreOperationManager.OnButtonClickListener {
    /**
     * Request code sent with SDCardFileActivity.startForResult and checked again in
     * onActivityResult to match the picker's reply.
     */
    val REQUEST_CODE_COPY_FILE = 101
    /**
     * Holds the files chosen for copying while the picker activity is open, because the picker's
     * result carries only the target path.
     */
    var tempSelectedList: MutableList<FileBean> = mutableListOf()

    //当前页面分页
    var pageIndex = 0
    /**
     * Created through Koin, with the fragment's context passed as the view model's constructor
     * parameter.
     */
    val systemFileViewModel: SystemFileViewModel by viewModel {
        parametersOf(context)
    }
    val allOfficeFileTypes by lazy {
        requireContext().resources.getStringArray(R.array.office_file_types).map {
            FileTypeEnum.fromString(it)
        }
    }

    /**
     * Set by findSystemFiles. The load-more listener and reloadData read it with !!, so it must be
     * assigned before either of them runs.
     */
    var fileType: FileTypeEnum? = null

    val adapter = SearchFileAdapter()

    /**
     * Created on first use because it needs the host activity. This fragment registers as its
     * button listener, so the bottom bar's actions land in the overrides below.
     */
    val bottomFileMoreOperationManager: BottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity()).apply {
            clickListener = this@OfficeFileListFragment
        }
    }


    private fun findSystemFiles() {
        // A missing argument becomes an empty string before FileTypeEnum.fromString is called.
        arguments?.getString(fileTypeKey, "").let { type ->
            fileType = FileTypeEnum.fromString(type ?: "")
        }
        DialogUtils.showLoadingDialog(context, false)
        // First page: pageIndex is 0 here, and the empty string is passed as the query argument.
        systemFileViewModel.findFile(fileType!!, "", pageIndex, 50)
    }

    private fun initObserver() {
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner, Observer {
        })
        //扫描开始
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner, Observer {
        })
        //扫描完毕
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner, Observer { fileBeans ->
            DialogUtils.dismissProgressDialog()
            // Each finished scan appends its page, so a reload must clear adapter.data first, as
            // reloadData does.
            adapter.apply {
                addData(fileBeans)
                bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
                //判断是否还要下一页数据
                if (fileBeans.size < 50) {//根据返回的分页数,来定论已经加载到底了
                    loadMoreModule.loadMoreEnd(true)
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        })
        // Only a successful favorite changes the UI: it leaves edit mode, redraws the list and
        // shows a toast.
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner, Observer { isSuc ->
            if (isSuc) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        })
    }

    private fun initRecyclerView() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            //下一页
            pageIndex++
            systemFileViewModel.findFile(fileType!!, "", pageIndex, 50)
        }
        // A long press checks the pressed item, switches the adapter into edit mode and opens the
        // bottom bar with just that item selected.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.data[position] as FileBean
            item.isChecked = true
            adapter.setEdit(true)
            adapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.showEditView(arrayListOf(item))
            bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
            true
        }
        // Outside edit mode a tap opens the file, and nothing happens if the fragment is no longer
        // attached. In edit mode a tap flips the item's check and sends the adapter's current
        // selection to the bottom bar.
        adapter.setOnItemClickListener { _, _, position ->
            if (!adapter.isEdit()) {
                val item = adapter.getItem(position)
               FilePreviewUtils.viewFile(context ?: return@setOnItemClickListener, item)
            } else {
                val item = adapter.data[position] as FileBean
                item.isChecked = !item.isChecked
                bottomFileMoreOperationManager.setSelectFileList(adapter.getSelectedList())
                adapter.notifyDataSetChanged()
            }
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun toggleSelect(isSelected: Boolean) {
        if (isSelected) {
            // 选择所有
            adapter.selectAll()
            bottomFileMoreOperationManager.setSelectFileList(adapter.data)
        } else {
            // 取消选择所有
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(mutableListOf())
        }
    }

    /**
     * Runs the copying on AppExecutors' network executor so file I/O stays off the main thread.
     * The UI reload is posted back to the main thread afterwards.
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            files.forEach {
                // Asks FileUtils for a file name to use inside copyPath, based on the source file
                // name.
                val fileName = FileUtils.getAvailableFileName(copyPath, it.fileName)
                val newFile = File(copyPath, fileName)
                LogUtils.debug("fileUrl is ${it.filePath}")
                // Local files are copied by path. Otherwise filePath is parsed as a content URI
                // and read through the content resolver, and that step is skipped when the
                // fragment has no context.
                if (it.isLocalFile) {//普通文件复制
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        it.filePath,
                        newFile.absolutePath
                    )
                } else {//媒体库文件复制
                    val uri = Uri.parse(it.filePath)
                    context?.let { ctx ->
                        FileUtils.writeStreamToFile(
                            ctx.contentResolver.openInputStream(uri),
                            newFile.absolutePath
                        )
                    }
                }
            }
            // Waits 700 ms after the last copy before reloading on the UI thread.
            Thread.sleep(700L)
            AppExecutors.runOnUi {
                reloadData()
            }
        }
    }

    /**
     * Empties the adapter and starts again from page 0. The first page then arrives through the
     * endFindFileLiveData observer.
     */
    fun reloadData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        pageIndex = 0
        systemFileViewModel.findFile(fileType!!, "", pageIndex, 50)
    }

    /**
     * 处理返回键的逻辑，如果在编辑状态则退出编辑状态，否则返回上一界面
     */
    fun onHandlerOnBackPressed() {
        if (adapter.isEdit()) {
            adapter.cancelEdit()
            bottomFileMoreOperationManager.hideEditView()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Order matters: the list and its load-more listener are set up and the observers attached
     * before the first request. That first request also assigns fileType.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initObserver()
        findSystemFiles()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copying starts only when the reply matches the request code, the user confirmed, and a
        // target path came back.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedFile = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
            selectedFile?.let {
                copyFileToSDCard(it, tempSelectedList)
            }
        }
    }

    /**
     * Leaves edit mode and hides the bottom bar so that no selection carries over when the page is
     * left.
     */
    override fun onPause() {
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    override fun onCancelEdit() {
        adapter.cancelEdit()
        super.onCancelEdit()
    }

    override fun onSelectAllClick() {
        toggleSelect(false)
    }

    override fun onCancelSelectAllClick() {
        toggleSelect(true)
    }

    /**
     * Stamps each file with the current time and the favorite flag before handing it to the view
     * model, one call per file.
     */
    override fun onFileSignClick(files: ArrayList<FileBean>) {
        files.forEach {
            val currentTimestamp = TimeUtils.currentTimestamp()
            it.fileFavoriteTime = currentTimestamp.time
            it.isFavorite = true
            //标星
            systemFileViewModel.favoriteSystemFile(it)
        }
    }

    override fun onFileDeleteClick(files: ArrayList<FileBean>) {
        context?.let {
            bottomFileMoreOperationManager.deleteOfficeFileTip(it, adapter)
        }
    }

    override fun onFileRenameClick(files: ArrayList<FileBean>) {
        // The first callback ends edit mode when the rename finishes. The second redraws the
        // renamed row, which is found by matching filePath.
        bottomFileMoreOperationManager.renameFileBase({
            //完成
            adapter.cancelEdit()
        }, { fileBean ->
            //重命名成功的回调
            val position = adapter.data.indexOfFirst { item ->
                item.filePath == fileBean.filePath
            }
            adapter.notifyItemChanged(position)
        })
    }

    override fun onFileShareClick(files: ArrayList<FileBean>) {
        for (item in files) {
            ShareUtils.bottomMenuShareFile(requireContext(), item)
        }
    }


    /**
     * The selection is copied into tempSelectedList before the picker opens, because `files` is no
     * longer available when onActivityResult runs.
     */
    override fun onFileCopyClick(files: ArrayList<FileBean>) {
        tempSelectedList.clear()
        tempSelectedList.addAll(files)
        SDCardFileActivity.startForResult(this, REQUEST_CODE_COPY_FILE)
    }

    companion object {
        var fileTypeKey = "fileType"

        /**
         * Stores the type string under fileTypeKey. findSystemFiles reads it back and converts it
         * to a FileTypeEnum.
         */
        fun newInstance(fileType: String) =
            OfficeFileListFragment().apply {
                arguments = Bundle().apply {
                    putString(fileTypeKey, fileType)
                }
            }
    }
}

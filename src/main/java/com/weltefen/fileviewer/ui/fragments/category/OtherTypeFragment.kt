/*
 * Lists files of the OTHER type in pages of 50 through SystemFileViewModel and shows them in a
 * RecyclerView with load-more paging. A long press enters a multi-select edit mode in which
 * BottomFileMoreOperationManager runs share, favorite, rename, copy and delete on the chosen
 * files. Copying keeps the selection in tempSelectedList, opens SDCardFileActivity for a target
 * folder, and copies once the result arrives in onActivityResult. After a copy the list is
 * reloaded from page 0, and the endFindFileLiveData observer appends each batch the view model
 * returns.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.wendanchakan.hct.R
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
import com.weltefen.fileviewer.databinding.FragmentOtherTypeBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class OtherTypeFragment :
    BaseFragment<FragmentOtherTypeBinding>(R.layout.fragment_other_type) {

    val navOptions by inject<NavOptions>()

    /**
     * Lazy because requireActivity only works once the fragment is attached to an activity.
     */
    val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity())
    }

    val adapter = SearchFileAdapter()

    /**
     * Koin builds the view model and passes it the fragment's context as a constructor parameter.
     */
    val systemFileViewModel by viewModel<SystemFileViewModel> {
        parametersOf(context)
    }

    /**
     * Zero-based page number sent to findFile. Each load-more raises it by one and reloadData sets
     * it back to 0, so after two load-mores the value 2 asks for the third batch of 50.
     */
    var pageIndex = 0

    /**
     * Keeps the files picked for copying from the copy click until onActivityResult, because the
     * picker activity returns only a path.
     */
    var tempSelectedList: MutableList<FileBean> = ArrayList()

    /**
     * Connects the bottom bar's buttons to the adapter, the view model and the copy flow.
     */
    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener =
            object : BottomFileMoreOperationManager.OnButtonClickListener {
                override fun onSelectAllClick() {
                    toggleSelect(false)
                }

                override fun onCancelSelectAllClick() {
                    toggleSelect(true)
                }

                override fun onCancelEdit() {
                    adapter.cancelEdit()
                }

                // Each file is shared through its own call, so three selected files lead to three
                // share calls.
                override fun onFileShareClick(files: ArrayList<FileBean>) {
                    files.forEach {
                        ShareUtils.bottomMenuShareFile(requireContext(), it)
                    }
                }

                // Each file is stamped with the time read for it and then saved as a favorite. The
                // view model reports the outcome through favoriteSystemFileLiveData, whose
                // observer leaves edit mode.
                override fun onFileSignClick(files: ArrayList<FileBean>) {
                    for (fileBean in files) {
                        val currentTime = TimeUtils.currentTimestamp().time
                        fileBean.fileFavoriteTime = currentTime
                        fileBean.isFavorite = true
                        systemFileViewModel.favoriteSystemFile(fileBean)
                    }
                }


                // The manager does the rename. The first callback leaves edit mode, and the second
                // finds the renamed row by file path so only that row is redrawn.
                override fun onFileRenameClick(files: ArrayList<FileBean>) {
                    bottomFileMoreOperationManager.renameFileBase({
                        adapter.cancelEdit()
                    }, { fileBean ->
                        val index = adapter.data.indexOfFirst {
                            it.filePath == fileBean.filePath
                        }
                        adapter.notifyItemChanged(index)
                    })
                }

                // The selection is copied into tempSelectedList before the picker opens, because
                // it is needed again when the result comes back.
                override fun onFileCopyClick(files: ArrayList<FileBean>) {
                    tempSelectedList.clear()
                    tempSelectedList.addAll(files)
                    SDCardFileActivity.startForResult(this@OtherTypeFragment, REQUEST_CODE_COPY_FILE)
                }

                @Suppress("DEPRECATION")
                override fun onFileDeleteClick(files: ArrayList<FileBean>) {
                    // Deletion runs only while the fragment is attached, and the manager receives
                    // the adapter so it can work on its data.
                    if (context != null) {
                        bottomFileMoreOperationManager.deleteOfficeFileTip(requireContext(), adapter)
                    }
                }

            }
    }

    private fun initEvent() {
        // Back first leaves edit mode and hides the bottom bar. The screen is left only when no
        // edit is in progress.
        handleOnBackPressed {
            if (adapter.isEdit()) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }
        viewBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initObserver() {

        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner, {

        })
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner, {

        })

        // Each finished batch closes the progress dialog, is appended to the list, and updates the
        // total shown in the bottom bar. A batch under 50 ends paging; for example 23 items marks
        // the last page, while exactly 50 leaves load-more open.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner, { fileList ->
            DialogUtils.dismissProgressDialog()
            adapter.addData(fileList)
            bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
            if (fileList.size < 50) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        })

        // Only a successful favorite leaves edit mode and redraws the list so the new favorite
        // state shows.
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner, { isSuccess ->
            if (isSuccess) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        })

    }

    private fun initRecyclerView() {
        // Reaching the end of the list asks for the next page of 50 with an empty keyword.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            systemFileViewModel.findFile(FileTypeEnum.OTHER, "", pageIndex, 50)
        }
        // Outside edit mode a tap opens a preview of the file. In edit mode it flips the item's
        // check and sends the adapter's current selection to the bottom bar.
        adapter.setOnItemClickListener { _, view, position ->
            if (!adapter.isEdit()) {
                val data = adapter.getItem(position)
                if (context != null) {
                    FilePreviewUtils.viewFile(requireContext(), data)
                }
            } else {
                val fileBean = this.adapter.data[position]
                fileBean.isChecked = !fileBean.isChecked
                bottomFileMoreOperationManager.setSelectFileList(this.adapter.getSelectedList())
                adapter.notifyDataSetChanged()
            }
        }
        // A long press checks the pressed item, turns on edit mode and shows the bottom bar with
        // that one file. Returning true consumes the event so no tap follows.
        adapter.setOnItemLongClickListener { ad, view, position ->
            val fileBean = this.adapter.data[position]
            fileBean.isChecked = true
            this.adapter.setEdit(true)
            this.adapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(this.adapter.data.size)
            bottomFileMoreOperationManager.showEditView(arrayListOf(fileBean))
            true
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Empties the list and starts again from page 0. The endFindFileLiveData observer then fills
     * the list with fresh results.
     */
    fun reloadData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        pageIndex = 0
        systemFileViewModel.findFile(FileTypeEnum.OTHER, "", pageIndex, 50)
    }

    /**
     * Observers and listeners are set up before the first findFile call so the first batch reaches
     * the observer. The loading dialog stays up until results arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
        initObserver()
        initRecyclerView()
        initBottomFileMoreOperationListener()
        DialogUtils.showLoadingDialog(context, false)
        systemFileViewModel.findFile(FileTypeEnum.OTHER, "", pageIndex, 50)
    }

    /**
     * Acts only on the copy request and only when the picker returned RESULT_OK with a path in
     * EXTRA_SELECTED_PATH.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COPY_FILE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val copyPath = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
                if (copyPath != null) {
                    copyFileToSDCard(copyPath, tempSelectedList)
                }
            }
        }
    }

    /**
     * Leaving the screen turns off edit mode and hides the bottom bar.
     */
    override fun onPause() {
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    /**
     * The copies run on AppExecutors.runNetworkIO, away from the UI thread. Each file gets a name
     * that is free in the target folder, and once every file is done the list is reloaded on the
     * UI thread.
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            for (fileBean in files) {
                val fileName = fileBean.fileName
                val availableFileName =
                    FileUtils.getAvailableFileName(copyPath, fileName)
                val destFile = File(copyPath, availableFileName)

                LogUtils.debug("fileUrl is ${fileBean.filePath}")
                // Local files are copied by filesystem path. Other paths are parsed as URIs and
                // read through the ContentResolver, which happens only while the fragment still
                // has a context.
                if (fileBean.isLocalFile) {
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        fileBean.filePath,
                        destFile.absolutePath
                    )
                } else {
                    val uri = Uri.parse(fileBean.filePath)
                    context?.let {
                        FileUtils.writeStreamToFile(
                            it.contentResolver.openInputStream(uri),
                            destFile.absolutePath
                        )
                    }
                }
            }
            Thread.sleep(700)
            AppExecutors.runOnUi {
                reloadData()
            }
        }
    }

    /**
     * When true, every adapter item is selected and the whole data list is passed on as the
     * selection. When false, all items are cleared and an empty list is passed on.
     */
    private fun toggleSelect(isAllSelected: Boolean) {
        if (isAllSelected) {
            adapter.selectAll()
            val selectList: List<FileBean> = adapter.data
            bottomFileMoreOperationManager.setSelectFileList(selectList)
        } else {
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(arrayListOf())
        }
    }

    /**
     * Links the startForResult call in the copy handler to the check in onActivityResult.
     */
    val REQUEST_CODE_COPY_FILE = 105
}

/*
 * Lists archive-type files found by SystemFileViewModel in a RecyclerView, opens a preview on tap,
 * and on long press enters a multi-select edit mode driven by a bottom operation bar.
 * onActivityCreated wires the adapter, bar listener, observers and back handling, then starts a
 * search whose result arrives through endFindFileLiveData and replaces the list. Copy stashes the
 * selection in tempSelectedList, launches a folder picker for a result, and copyFileToSDCard
 * writes the files on a background executor before reloading the list on the UI thread. Leaving
 * through onPause, or pressing back while editing, closes edit mode first.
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
import com.weltefen.fileviewer.databinding.FragmentZipBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import java.io.File
import java.util.ArrayList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * @description 压缩包
 */
class ZipFragment : BaseFragment<FragmentZipBinding>(R.layout.fragment_zip) {

    val navOptions by inject<NavOptions>()
    /**
     * Lazy because requireActivity throws before the fragment is attached, so building the manager
     * at construction time would fail.
     */
    val bottomFileMoreOperationManager: BottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(
            requireActivity(),
            1
        )
    }
    /**
     * The view model receives the fragment's context as its Koin parameter.
     */
    val systemFileViewModel by viewModel<SystemFileViewModel> { parametersOf(context) }
    val adapter = SearchFileAdapter()

    /**
     * Holds the files chosen for copying between launching SDCardFileActivity and receiving its
     * result, since the picker result carries only the target path.
     */
    var tempSelectedList: MutableList<FileBean> = ArrayList()

    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener =
            object : BottomFileMoreOperationManager.OnButtonClickListener {
                override fun onSelectAllClick() {
                    toggleSelect(false)
                }

                override fun onCancelEdit() {
                    adapter.cancelEdit()
                }

                override fun onCancelSelectAllClick() {
                    toggleSelect(true)
                }

                // Each file is stamped with the current time, flagged as favourite and sent to the
                // view model one by one; the favouriteSystemFileLiveData observer then closes edit
                // mode.
                override fun onFileSignClick(files: ArrayList<FileBean>) {
                    for (file in files) {
                        file.fileFavoriteTime = TimeUtils.currentTimestamp().time
                        file.isFavorite = true
                        systemFileViewModel.favoriteSystemFile(file)
                    }
                }

                // Hands the adapter to the manager's delete prompt; nothing happens when the
                // fragment has no context.
                override fun onFileDeleteClick(files: ArrayList<FileBean>) {
                    context?.let {
                        bottomFileMoreOperationManager.deleteOfficeFileTip(it, adapter)
                    }
                }

                override fun onFileCopyClick(files: ArrayList<FileBean>) {
                    tempSelectedList.clear()
                    tempSelectedList.addAll(files)
                    // The chosen folder comes back in onActivityResult under this request code.
                    SDCardFileActivity.startForResult(this@ZipFragment, REQUEST_CODE_COPY_FILE)
                }


                override fun onFileShareClick(files: ArrayList<FileBean>) {
                    for (file in files) {
                        ShareUtils.bottomMenuShareFile(requireContext(), file)
                    }
                }

                override fun onFileRenameClick(files: ArrayList<FileBean>) {
                    // The first callback leaves edit mode; the second finds the renamed file's row
                    // by matching filePath and refreshes only that row.
                    bottomFileMoreOperationManager.renameFileBase({
                        adapter.cancelEdit()
                    }, { file ->
                        var index = -1
                        for ((i, d) in adapter.data.withIndex()) {
                            if (d.filePath == file.filePath) {
                                index = i
                                break
                            }
                        }
                        adapter.notifyItemChanged(index)
                    })
                }
            }
    }

    private fun initEvent() {
        handleOnBackPressed {
            // Back first leaves edit mode and hides the bar; only outside edit mode does it
            // navigate up.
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
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner) {
        }
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner) {
        }
        // Dismisses the progress dialog and replaces the whole list with the search result.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner) { it ->
            DialogUtils.dismissProgressDialog()
            adapter.setList(it)
        }
        //收藏/取消收藏系统文件 成功
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner) {
            // Only a true result acts; false leaves edit mode and the list untouched.
            if (it) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        }
    }

    private fun initRecyclerView() {
        adapter.setOnItemClickListener { _, view, position ->
            if (!adapter.isEdit()) {
                val file = adapter.getItem(position)
                context?.let {
                    FilePreviewUtils.viewFile(it, file)
                }
            } else {
                // In edit mode a tap flips the item's check state and pushes the adapter's current
                // selection to the bar, e.g. tapping a checked item removes it from the selection.
                val file = adapter.data[position]
                file.isChecked = !file.isChecked
                bottomFileMoreOperationManager.setSelectFileList(adapter.getSelectedList())
                adapter.notifyDataSetChanged()
            }
        }
        adapter.setOnItemLongClickListener { ad, view, position ->
            val file = adapter.data[position]
            // A long press checks the pressed item, switches the adapter to edit mode and gives
            // the bar the total count so it can relate selection to the whole list.
            file.isChecked = true
            adapter.setEdit(true)
            adapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
            // 显示底部菜单
            bottomFileMoreOperationManager.showEditView(arrayListOf(file))
            // Returning true marks the long press as handled.
            true
        };
        viewBinding.recyclerview.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initBottomFileMoreOperationListener()
        initObserver()
        initEvent()
        // reloadData repeats this same search after a copy.
        systemFileViewModel.findFile(FileTypeEnum.ZIP, "",0, Int.MAX_VALUE)
        DialogUtils.showLoadingDialog(context, false)
    }


    val REQUEST_CODE_COPY_FILE = 108

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the request code matches, the result is RESULT_OK and both the intent and
        // its path extra are present; otherwise tempSelectedList stays until the next copy click
        // overwrites it.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
            path?.let {
                copyFileToSDCard(path, this.tempSelectedList)
            }
        }
    }

    override fun onPause() {
        // Closing edit mode here means the screen always comes back showing the plain list.
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        // Files are copied one after another off the main thread; the list reload is posted back
        // to the UI thread once all are done.
        AppExecutors.runNetworkIO {
            for (file in files) {
                // The target name comes from FileUtils.getAvailableFileName for the chosen folder
                // and the source name.
                val fileName = FileUtils.getAvailableFileName(copyPath, file.fileName);
                val targetFile = File(copyPath, fileName)
                LogUtils.debug("fileUrl is " + file.filePath)
                // Local files are copied by path; any other file path is parsed as a content URI
                // and read through the ContentResolver.
                if (file.isLocalFile) {//复制本地文件
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        file.filePath,
                        targetFile.absolutePath
                    )
                } else {//复制其他文件,通过 ContentResolver 读取
                    val uri = Uri.parse(file.filePath);
                    // If the fragment has lost its context by now, non-local files are skipped
                    // without notice.
                    context?.let {
                        FileUtils.writeStreamToFile(
                            it.contentResolver.openInputStream(uri),
                            targetFile.absolutePath
                        )
                    }
                }
            }
            Thread.sleep(700);
            AppExecutors.runOnUi {
                reloadData()
            }
        }
    }


    fun reloadData() {
        // Clearing first empties the screen until endFindFileLiveData delivers the fresh search
        // result.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        systemFileViewModel.findFile(FileTypeEnum.ZIP, "", 0, Int.MAX_VALUE)
    }


    private fun toggleSelect(isSelected: Boolean) {
        // true selects everything and gives the bar the adapter's own data list; false clears all
        // checks and gives the bar an empty list.
        if (isSelected) {
            adapter.selectAll()
            adapter.data?.let {
                bottomFileMoreOperationManager.setSelectFileList(it)
            }
        } else {
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(ArrayList())
        }
    }
}

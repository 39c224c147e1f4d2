/*
 * Lists the files under one root folder that match the requested file types. A tap opens a file. A
 * long press starts a multi-select edit mode whose bottom menu sends favorite, delete, rename,
 * share and copy actions back to this fragment. onActivityCreated takes the arguments built by
 * newInstance, passes the root path and subdirectory flag to FindDirectoryViewModel, and then
 * calls loadFilesByType. The view model's LiveData then refills the adapter. Selection lives in
 * each FileBean's isChecked flag and is pushed to the bottom menu manager through
 * setSelectFileList. A copy keeps the selection in tempSelectedList until the folder picker
 * returns a path.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentWeixinFileListBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.FindDirectoryViewModel
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import java.io.File
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FileRefreshEvent

class WeixinQQFileListFragment : BaseFragment<FragmentWeixinFileListBinding>(R.layout.fragment_weixin_file_list),
    BottomFileMoreOperationManager.OnButtonClickListener {

    private val weixinQQFileViewModelDelegate by viewModel<FindDirectoryViewModel>() // 使用 viewModel<FindDirectoryViewModel>() 进行代理
    /**
     * parametersOf(context) hands the fragment's current context to Koin when it builds
     * SystemFileViewModel.
     */
    private val systemFileViewModelDelegate by viewModel<SystemFileViewModel> { parametersOf(context) } // 使用 viewModel<SystemFileViewModel>() 进行代理
    private val adapter = SearchFileAdapter()
    /**
     * Built lazily so that requireActivity and the view model's menu type are read only on first
     * use, when the fragment is attached; the fragment registers itself as the manager's click
     * listener.
     */
    private val bottomFileMoreOperationManagerDelegate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomFileMoreOperationManager(requireActivity(), getWeixinQQFileViewModel().getMenuType()).apply {
            clickListener = this@WeixinQQFileListFragment
        }
    }
    /**
     * onActivityResult checks this value to recognise the result of the folder picker started in
     * onFileCopyClick.
     */
    private val requestCodeCopyFile = 112
    /**
     * Keeps the files chosen for copying until onActivityResult runs, because the picker result
     * carries only the target path.
     */
    private var tempSelectedList: MutableList<FileBean> = ArrayList()


    /**
     * The observers are bound to viewLifecycleOwner, so this must run after the view exists. Each
     * file list emission replaces the adapter contents entirely instead of merging them.
     */
    private fun initObserver() {
        getWeixinQQFileViewModel().getFileListLiveData().observe(viewLifecycleOwner, Observer {
            adapter.data.clear()
            adapter.addData(it)
            adapter.notifyDataSetChanged()
        })

        getWeixinQQFileViewModel().progressDialogLiveData.observe(viewLifecycleOwner, Observer {
            if (it) DialogUtils.showLoadingDialog(context, false)
            else DialogUtils.dismissProgressDialog()
        })

        // Only a true value ends edit mode and shows the toast; false emissions are ignored.
        getSystemFileViewModel().favoriteSystemFileLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                getAdapter().cancelEdit()
                getBottomFileMoreOperationManager().hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }

        })
    }

    private fun initRecyclerView() {
        // Outside edit mode a tap previews the file. In edit mode a tap toggles the item's
        // isChecked flag and rebuilds the menu's selection from every checked item.
        adapter.setOnItemClickListener { _, _, position ->
            if (!getAdapter().isEdit()) {
                val fileBean = getAdapter().getItem(position)
                context?.let { FilePreviewUtils.viewFile(it, fileBean) }
            } else {
                val fileBean = getAdapter().data[position]
                fileBean.isChecked = !fileBean.isChecked
                getBottomFileMoreOperationManager().setSelectFileList(getAdapter().getSelectedList())
                adapter.notifyDataSetChanged()
            }

        }
        // A long press enters edit mode with only the pressed item selected and gives the menu the
        // total count for its select-all state; returning true marks the press as handled.
        adapter.setOnItemLongClickListener { _, _, position ->
            var fileBean = getAdapter().data[position]
            fileBean.isChecked = true
            getAdapter().setEdit(true)
            getAdapter().notifyDataSetChanged()
            getBottomFileMoreOperationManager().showEditView(arrayListOf(fileBean), viewBinding.bottomMenuLayout)
            getBottomFileMoreOperationManager().setTotalFileCount(getAdapter().data.size)
            getBottomFileMoreOperationManager().setSelectFileList(arrayListOf(fileBean))
            true
        }
        viewBinding.recyclerview.adapter = adapter
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing root path falls back to WEIXIN_ROOT_PATH, and a missing subdirectory flag
        // reads as 0. The view model is configured before loadFilesByType, which reads
        // getRootPath.
        arguments?.let {

            getWeixinQQFileViewModel().setRootPath(
                it.getString(
                    WeixinQQFileActivity.ARG_ROOT_PATH,
                    WeixinQQFileActivity.WEIXIN_ROOT_PATH
                )
            )
            getWeixinQQFileViewModel().setScanSubDirectory(it.getInt(WeixinQQFileActivity.ARG_SCAN_SUB_DIRECTORY))
        }
        initRecyclerView()
        initObserver()

        loadFilesByType()
    }


    /**
     * With ["DOC","IMAGE"] the extension lists of both types are merged. Any array containing
     * "ALL" or "OTHER" uses every known extension, and the last argument is true only when "OTHER"
     * is present. Without a type array nothing is loaded.
     */
    fun loadFilesByType() {
        arguments?.run {
            getStringArray(fileTypeKey)?.apply {
                var extensionList = mutableListOf<String>()
                if (contains("ALL") || contains("OTHER")) {
                    extensionList = FileTypeEnum.getAllExtensions().toMutableList()
                } else
                    forEach {
                        extensionList.addAll(FileTypeEnum.fromString(it).getFileExtensionList())
                    }
                getWeixinQQFileViewModel().loadFiles(File(getWeixinQQFileViewModel().getRootPath()), extensionList, contains("OTHER"))
            }
        }
    }

    fun getAdapter() = adapter
    /**
     * Back first leaves edit mode and closes the activity only when not editing.
     */
    fun onHandlerOnBackPressed() {
        if (adapter.isEdit()) {
            adapter.cancelEdit()
            getBottomFileMoreOperationManager().hideEditView()
        } else requireActivity().finish()
    }

    /**
     * Select-all hands the menu the adapter's own data list, and deselect hands it a new empty
     * list.
     */
    fun toggleSelect(isSelectAll: Boolean) {
        if (isSelectAll) {
            adapter.selectAll()
            val list = adapter.data
            getBottomFileMoreOperationManager().setSelectFileList(list)
        } else {
            adapter.unSelectAll()
            getBottomFileMoreOperationManager().setSelectFileList(ArrayList())
        }
    }

    override fun onSelectAllClick() {
        toggleSelect(false)
    }

    override fun onCancelSelectAllClick() {
        toggleSelect(true)
    }

    /**
     * The adapter's edit state is cleared before the inherited handling runs.
     */
    override fun onCancelEdit() {
        adapter.cancelEdit()
        super.onCancelEdit()
    }

    /**
     * Each file is stamped with the current time and flagged before being saved. Success arrives
     * through favoriteSystemFileLiveData, whose observer ends edit mode.
     */
    override fun onFileSignClick(selectList: ArrayList<FileBean>) {
        selectList.forEach {
            it.fileFavoriteTime = TimeUtils.currentTimestamp().time
            it.isFavorite = true
            //更新favorite状态
            getSystemFileViewModel().favoriteSystemFile(it)
        }
    }

    /**
     * The manager's first callback receives a file and removes the adapter entry whose filePath
     * matches it; the second ends edit mode.
     */
    override fun onFileDeleteClick(selectList: ArrayList<FileBean>) {
        // 弹出确定框
        context?.let { ctx ->
            getBottomFileMoreOperationManager().deleteFileBaseTip(
                ctx, {
                    adapter.data.removeAt(adapter.data.indexOfFirst { fileBean ->
                        fileBean.filePath == it.filePath
                    })
                }, {
                    adapter.cancelEdit()
                }
            )
        }
    }


    /**
     * The first callback ends edit mode; the second redraws the entry whose filePath matches the
     * file it receives.
     */
    override fun onFileRenameClick(selectList: ArrayList<FileBean>) {
        getBottomFileMoreOperationManager().renameFileBase(
            {
                adapter.cancelEdit()
            }, {
                adapter.notifyItemChanged(adapter.data.indexOfFirst { fileBean ->
                    fileBean.filePath == it.filePath
                })
            }
        )
    }

    /**
     * One share call is made per selected file, and edit mode is closed right away rather than
     * after sharing.
     */
    override fun onFileShareClick(selectList: ArrayList<FileBean>) {
        selectList.forEach {
            ShareUtils.bottomMenuShareFile(requireContext(), it)
        }
        adapter.cancelEdit()
        getBottomFileMoreOperationManager().hideEditView()
    }

    //触发文件拷贝事件
    override fun onFileCopyClick(selectList: ArrayList<FileBean>) {
        //1.把要拷贝的文件先存到临时列表里
        tempSelectedList.clear()
        tempSelectedList.addAll(selectList)

        //2.再启动另外一个窗口，让用户选择要粘贴的文件夹
        SDCardFileActivity.startForResult(this, requestCodeCopyFile)
    }

    /**
     * Only this fragment's copy request with an OK result and non-null data triggers a copy, using
     * the files saved in tempSelectedList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeCopyFile && resultCode == Activity.RESULT_OK && data != null) {
            val fileCopyPath = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
            LogUtils.debug("-----------fileCopyPath------------", fileCopyPath)

            // A result without EXTRA_SELECTED_PATH copies nothing.
            fileCopyPath?.let {
                copyFileToSDCard(it, tempSelectedList)
            }
        }
    }

    /**
     * Leaving the screen drops edit mode and hides the menu, so a stale selection is not shown on
     * return.
     */
    override fun onPause() {
        adapter.cancelEdit()
        getBottomFileMoreOperationManager().hideEditView()
        super.onPause()
    }

    companion object {
        /**
         * This same key is used by newInstance and loadFilesByType.
         */
        private var fileTypeKey = "fileType"
        fun getFileTypeKey() = fileTypeKey
        /**
         * The bundle uses the same keys that onActivityCreated and loadFilesByType read back.
         */
        fun newInstance(
            fileTypes: Array<String>,
            rootPath: String,
            scanSubDirectory: Int
        ): WeixinQQFileListFragment {
            val bundle = Bundle()
            val fragment = WeixinQQFileListFragment()
            bundle.putStringArray(getFileTypeKey(), fileTypes)
            bundle.putString(WeixinQQFileActivity.ARG_ROOT_PATH, rootPath)
            bundle.putInt(WeixinQQFileActivity.ARG_SCAN_SUB_DIRECTORY, scanSubDirectory)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The loop runs on a background executor, with the progress dialog shown beforehand. The
     * dialog is dismissed and edit mode ended on the UI thread only after every file has been
     * handled.
     */
    private fun copyFileToSDCard(copyPath: String, selectList: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            selectList.forEach {
                val fileName = it.fileName
                // Each target name is resolved against the destination folder by
                // getAvailableFileName before the destination File is built.
                val realFileName = FileUtils.getAvailableFileName(copyPath, fileName)
                val file = File(copyPath, realFileName)
                //本地文件直接拷贝，否则按Uri读取输入流写入目标文件
                val fileUrl = it.filePath
                LogUtils.debug("fileUrl is $fileUrl")
                if (it.isLocalFile) {
                    LogUtils.debug("isLocalFile------------------------")
                    val sourcePath = it.filePath
                    FileUtils.copyFile(FvApplication.getInstance(), sourcePath, file.absolutePath)
                } else {
                    // A non-local filePath is parsed as a content Uri and streamed through the
                    // content resolver; it is skipped when the fragment has no context.
                    val fileUri: Uri = Uri.parse(fileUrl)
                    context?.let { ctx ->
                        FileUtils.writeStreamToFile(ctx.contentResolver.openInputStream(fileUri), file.absolutePath)
                    }
                }
            }
            // Dialog and adapter changes go back to the UI thread because the copy loop runs off
            // it.
            AppExecutors.runOnUi {
                DialogUtils.dismissProgressDialog()
                adapter.cancelEdit()
                getBottomFileMoreOperationManager().hideEditView()
            }
        }
    }

    /**
     * Returning true opts this fragment into event bus delivery, so FileRefreshEvent redraws the
     * list on the main thread without reloading it.
     */
    override fun useEventBus() = true
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun photoEditEvent(event: FileRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    /**
     * These accessors return the delegated instances; the first call creates each one.
     */
    fun getSystemFileViewModel() = systemFileViewModelDelegate


    fun getWeixinQQFileViewModel() = weixinQQFileViewModelDelegate

    fun getBottomFileMoreOperationManager() = bottomFileMoreOperationManagerDelegate
}

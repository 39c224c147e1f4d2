/*
 * Lists the APK files that the system file view model finds and lets the user open one. A long
 * press enters an edit mode whose checked rows feed the bottom operation manager.
 * onActivityCreated wires the action listener, the observers, the list and back handling, then
 * starts the search, and the endFindFileLiveData observer fills the adapter. Copying goes through
 * SDCardFileActivity: tempSelectedList holds the files until onActivityResult returns a folder,
 * then the copy runs on a background thread and the list reloads. InstallerBottomOperationListener
 * reads and changes the adapter, manager, view model and tempSelectedList directly.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentInstallerBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class InstallerFragment : BaseFragment<FragmentInstallerBinding>(
    R.layout.fragment_installer
) {
    val navOptions by inject<NavOptions>()

    /**
     * Lazy, so requireActivity runs on first use in onActivityCreated, once the fragment is
     * attached.
     */
    val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity())
    }

    val systemFileViewModel: SystemFileViewModel by viewModel {
        parametersOf(context)
    }

    val adapter = SearchFileAdapter()
    /**
     * Written by the listener's copy action and read back in onActivityResult.
     */
    var tempSelectedList = mutableListOf<FileBean>()
    /**
     * The same value is passed to startForResult by the listener and checked in onActivityResult.
     */
    val REQUEST_CODE_COPY_FILE = 104

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener and observers are set up before findFile is called at the end of this
        // method.
        initBottomFileMoreOperationListener()
        initObserver()
        initRecyclerView()
        initEvent()

        // Passes an empty string, 0 and Int.MAX_VALUE with the APK type, and the result arrives
        // through endFindFileLiveData.
        systemFileViewModel.findFile(FileTypeEnum.APK, "", 0, Int.MAX_VALUE)
        DialogUtils.showLoadingDialog(context, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the picker is cancelled or returns no data, nothing is copied and tempSelectedList
        // keeps its old contents.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == RESULT_OK && data != null) {
            data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)?.let { dir ->
                copyFileToSDCard(dir, tempSelectedList)
            }
        }
    }

    /**
     * Leaving the screen ends edit mode and hides the bottom bar, so the list comes back
     * unselected.
     */
    override fun onPause() {
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    fun reloadData() {
        // Clears the rows at once so stale entries vanish until endFindFileLiveData delivers the
        // new list.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        systemFileViewModel.findFile(FileTypeEnum.APK, "", 0, Int.MAX_VALUE)
    }

    /**
     * 复制文件到SD卡
     *
     * @param copyPath 文件存储路径
     * @param files    文件list
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        // The copy runs off the main thread, and the progress dialog is dismissed by the
        // endFindFileLiveData observer after the reload.
        AppExecutors.runNetworkIO {
            for (file in files) {
                val fileName = FileUtils.getAvailableFileName(copyPath, file.fileName)
                val destFile = File(copyPath, fileName)
                LogUtils.debug("fileUrl is " + file.filePath)
                if (file.isLocalFile) {
                    //本地文件可以直接拷贝
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        file.filePath, destFile.absolutePath
                    )
                } else {
                    // A non-local file's filePath is parsed as a Uri and read through the content
                    // resolver, and if the fragment has no context that file is skipped.
                    val srcUri = Uri.parse(file.filePath)
                    context?.let {
                        FileUtils.writeStreamToFile(it.contentResolver.openInputStream(srcUri), destFile.absolutePath)
                    }
                }
            }
            Thread.sleep(700)
            // reloadData changes the adapter, so it is posted back to the UI thread.
            AppExecutors.runOnUi {
                this@InstallerFragment.reloadData()
            }
        }
    }

    private fun initEvent() {
        // In edit mode, back only leaves edit mode, and a second back navigates up.
        handleOnBackPressed {
            if (adapter.isEdit()) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }

        // The on-screen back button navigates up even while editing.
        viewBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener = InstallerBottomOperationListener(this)
    }

    private fun initObserver() {
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner, NoOpFileBeanObserver)

        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner, NoOpObjectObserver)

        // Replaces the whole adapter list with the result and dismisses the progress dialog.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner, Observer {
            DialogUtils.dismissProgressDialog()
            adapter.setList(it)
        })

        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner, Observer {
            // Only a true result ends edit mode and shows the toast.
            if (it) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        })
    }

    private fun initRecyclerView() {
        adapter.setOnItemClickListener { _, _, position ->
            if (!adapter.isEdit()) {
                val file = adapter.getItem(position)
                context?.let {
                    FilePreviewUtils.viewFile(it, file)
                }
            } else {
                val file = adapter.data[position]
                file.isChecked = !file.isChecked
                bottomFileMoreOperationManager.setSelectFileList(adapter.getSelectedList())
                adapter.notifyDataSetChanged()
            }
        }

        adapter.setOnItemLongClickListener { _, _, position ->
            val file = adapter.data[position]
            // A long press always starts edit mode with only the pressed row passed as selected,
            // and the total equals the row count.
            file.isChecked = true
            adapter.setEdit(true)
            adapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
            bottomFileMoreOperationManager.showEditView(arrayListOf(file))
            // Returning true consumes the press so the click listener does not also fire.
            true
        }

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}

/*
 * Lists the device's video files and lets the user preview, select, favorite, copy, rename, delete
 * and share them. When the activity is created, observers and the list are set up and
 * SystemFileViewModel.findFile starts a search; the files from endFindFileLiveData fill
 * SearchVideoAdapter and dismiss the progress dialog. A long press switches the adapter to edit
 * mode and shows BottomFileMoreOperationManager's bottom bar, whose button callbacks act on the
 * selected files. A copy first opens a destination picker: the selection waits in tempSelectedList
 * until onActivityResult returns a path, then the files are copied on a background thread and the
 * list is reloaded.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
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
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentVideoBinding
import com.weltefen.fileviewer.ui.adapter.SearchVideoAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class VideoFragment : BaseFragment<FragmentVideoBinding>(R.layout.fragment_video) {
    private val videoAdapter = SearchVideoAdapter()
    val adapter: SearchVideoAdapter
        get() = videoAdapter
    /**
     * The view model is built with this fragment's context as its parameter.
     */
    val systemFileViewModel by viewModel<SystemFileViewModel> {
        parametersOf(context)
    }
    val navOptions: NavOptions by inject()
    /**
     * Lazy because it needs requireActivity(), which throws if the fragment is not attached to an
     * activity, so it is first built on first use.
     */
    val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity())
    }
    /**
     * Holds the files chosen for copying while the destination picker is open, because the result
     * only comes back later in onActivityResult.
     */
    var tempSelectedList: MutableList<FileBean> = mutableListOf()
    /**
     * The request code sent with SDCardFileActivity.startForResult; onActivityResult only acts on
     * results that carry this code.
     */
    val REQUEST_CODE_COPY_FILE = 107

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserver()
        initRecyclerView()
        initBottomFileMoreOperationListener()
        initEvent()
        // Observers are registered above before the search starts, so its end result reaches the
        // adapter. reloadData runs the same query.
        systemFileViewModel.findFile(FileTypeEnum.VIDEO, "", 0, Int.MAX_VALUE)
        DialogUtils.showLoadingDialog(context, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A copy only runs when the picker finished with RESULT_OK, returned data and included a
        // selected path.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val filePath = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
            if (filePath != null) {
                copyFileToSDCard(filePath, tempSelectedList)
            }
        }
    }

    override fun onPause() {
        // Leaving the screen exits selection mode and hides the bottom bar, so no selection
        // survives a return to this screen.
        videoAdapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        // The copy loop runs on a background executor, and only reloadData is posted back to the
        // UI thread.
        AppExecutors.runNetworkIO {
            for (file in files) {
                // The target name comes from FileUtils for this directory, so it may differ from
                // the source file's name.
                val name = FileUtils.getAvailableFileName(copyPath, file.fileName)
                val tarFile = File(copyPath, name)
                val fileUrl = file.filePath
                LogUtils.debug("fileUrl is $fileUrl")
                // Local files are copied by path. Other entries are opened as URIs through the
                // content resolver, which is skipped if the fragment has no context.
                if (file.isLocalFile) {
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        fileUrl,
                        tarFile.absolutePath
                    )
                } else {
                    // non-local files are content URIs, read through the content resolver
                    val uri = Uri.parse(fileUrl)
                    context?.let {
                        FileUtils.writeStreamToFile(
                            it.contentResolver.openInputStream(uri),
                            tarFile.absolutePath
                        )
                    }
                }
            }
            // Waits 700 ms after the last file before reloading. reloadData starts a new search,
            // and its endFindFileLiveData observer dismisses the progress dialog.
            Thread.sleep(700)
            AppExecutors.runOnUi {
                reloadData()
            }
        }
    }

    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener = object : BottomFileMoreOperationManager.OnButtonClickListener {
            override fun onCancelEdit() {
                videoAdapter.cancelEdit()
            }

            override fun onSelectAllClick() {
                toggleSelect(false)
            }

            override fun onCancelSelectAllClick() {
                toggleSelect(true)
            }

            // Each file gets a favorite timestamp and flag and is saved on its own. The
            // favoriteSystemFileLiveData observer then leaves edit mode and shows a toast when the
            // save succeeds.
            override fun onFileSignClick(files: ArrayList<FileBean>) {
                for (file in files) {
                    file.fileFavoriteTime = TimeUtils.currentTimestamp().time
                    file.isFavorite = true
                    systemFileViewModel.favoriteSystemFile(file)
                }
            }

            override fun onFileCopyClick(files: ArrayList<FileBean>) {
                tempSelectedList.clear()
                tempSelectedList.addAll(files)
                SDCardFileActivity.startForResult(this@VideoFragment, REQUEST_CODE_COPY_FILE)
            }

            override fun onFileDeleteClick(files: ArrayList<FileBean>) {
                context?.let { context ->
                    bottomFileMoreOperationManager.deleteFileBaseTip(context, {
                        // The first callback receives a file (it) and removes the adapter entry
                        // whose filePath matches it. The second callback ends edit mode.
                        var i = videoAdapter.data.indexOfFirst { fileBean ->
                            fileBean.filePath == it.filePath
                        }
                        videoAdapter.data.removeAt(i)
                    }, {
                        videoAdapter.cancelEdit()
                    })
                }
            }

            override fun onFileRenameClick(files: ArrayList<FileBean>) {
                bottomFileMoreOperationManager.renameFileBase(
                    { videoAdapter.cancelEdit() },
                    {
                        // After a rename, the row whose filePath matches the returned file is
                        // found and only that row is redrawn. The first callback ends edit mode.
                        val i = videoAdapter.data.indexOfFirst { fileBean ->
                            fileBean.filePath == it.filePath
                        }
                        videoAdapter.notifyItemChanged(i)
                    })
            }

            override fun onFileShareClick(files: ArrayList<FileBean>) {
                // Each selected file is shared with its own call, one at a time.
                for (file in files) {
                    ShareUtils.bottomMenuShareFile(requireContext(), file)
                }
            }
        }
    }

    private fun initEvent() {
        // Back first leaves selection mode if it is active, and only navigates up when it is not.
        // The toolbar back button always navigates up.
        handleOnBackPressed {
            if (videoAdapter.isEdit()) {
                videoAdapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }
        viewBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Observers that ignore every value. They give the per-file and search-start LiveData an
     * observer without changing anything on screen.
     */
    private object NoOpFileObserver : Observer<FileBean?> {
        override fun onChanged(value: FileBean?) {}
    }

    private object NoOpObserver : Observer<Any?> {
        override fun onChanged(o: Any?) {}
    }

    private fun initObserver() {
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner, NoOpFileObserver)
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner, NoOpObserver)
        // Replaces the whole list with each finished search result.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner) { files ->
            DialogUtils.dismissProgressDialog()
            videoAdapter.setList(files)
        }

        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                videoAdapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                videoAdapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        })
    }

    private fun initRecyclerView() {
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            if (!videoAdapter.isEdit()) {
                val fileBean = videoAdapter.getItem(position)
                context?.let { FilePreviewUtils.viewFile(it, fileBean) }
            } else {
                videoAdapter.data[position].apply {
                    isChecked = !isChecked
                }
                bottomFileMoreOperationManager.setSelectFileList(videoAdapter.getSelectedList())
                videoAdapter.notifyDataSetChanged()
            }
        }
        // A long press checks the pressed item and enters edit mode. It sends the bottom bar the
        // total count and that single file, then returns true to consume the event.
        videoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val fileBean = videoAdapter.data[position]
            fileBean.isChecked = true
            videoAdapter.setEdit(true)
            videoAdapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(videoAdapter.data.size)
            bottomFileMoreOperationManager.showEditView(arrayListOf(fileBean))
            true
        }
        viewBinding.recyclerview.adapter = videoAdapter
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    /**
     * With true, every item is selected and the adapter's full data list becomes the bottom bar's
     * selection. With false, every item is cleared and the bar gets an empty list.
     */
    private fun toggleSelect(isSelected: Boolean) {
        if (isSelected) {
            videoAdapter.selectAll()
            val tempList = videoAdapter.data
            if (tempList != null) {
                bottomFileMoreOperationManager.setSelectFileList(tempList)
            }
        } else {
            videoAdapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(arrayListOf())
        }
    }

    fun reloadData() {
        // The list is cleared and redrawn at once, so it stays empty until the new search result
        // arrives through endFindFileLiveData.
        videoAdapter.data.clear()
        videoAdapter.notifyDataSetChanged()
        systemFileViewModel.findFile(FileTypeEnum.VIDEO, "", 0, Int.MAX_VALUE)
    }

}

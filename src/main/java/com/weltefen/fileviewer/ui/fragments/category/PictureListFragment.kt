/*
 * Shows the pictures of one album, taken from the navigation arguments, in a three-column grid
 * where a tap previews a file and a long press starts multi-select editing. Selection lives in two
 * places that every handler keeps in step: the checked flags on the adapter's items and the list
 * held by the bottom operation manager. The manager calls back into this fragment for confirm,
 * share, copy, delete, favorite and rename. Copying runs in stages: the files are stashed, a
 * folder picker is started for a result, and then the copy runs on a background executor before
 * reporting back on the UI thread.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseArgsFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.FragmentPictureListBinding
import com.weltefen.fileviewer.ui.adapter.ShowPictureAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FileRefreshEvent
import java.io.File

class PictureListFragment :
    BaseArgsFragment<FragmentPictureListBinding, PictureListFragmentArgs>(
        R.layout.fragment_picture_list,
        PictureListFragmentArgs::class
    ), BottomFileMoreOperationManager.OnButtonClickListener {

    /**
     * Created once per fragment instance; its data list is the same list that select-all hands to
     * the manager and that delete removes rows from.
     */
    val adapter: ShowPictureAdapter = ShowPictureAdapter()

    /**
     * Lazy because it needs requireActivity(), so it must not be touched before the fragment is
     * attached; when the shared view model reports open mode 2, the manager is switched to
     * SDCardFileActivity.MODE_SELECT_FILES.
     */
    val bottomFileMoreOperationManager: BottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity()).apply {
            clickListener = this@PictureListFragment
            if (pictureViewModel.getOpenMode() == 2) setSdcardFileOpenMode(SDCardFileActivity.MODE_SELECT_FILES)
        }
    }

    /**
     * Activity-scoped through Koin's sharedViewModel, so the open mode and the saved selection
     * come from whatever other screens in this activity put there.
     */
    val pictureViewModel: PictureViewModel by sharedViewModel()

    /**
     * The fragment's context is passed as the view model's construction parameter.
     */
    val systemFileViewModel: SystemFileViewModel by viewModel {
        parametersOf(context)
    }

    /**
     * Keeps the files chosen for copying across the round trip to the folder picker; it is cleared
     * and refilled on every copy request.
     */
    private var tempSelectedList: MutableList<FileBean> = mutableListOf()

    private val REQUEST_CODE_COPY_FILE = 106

    /**
     * Updates the adapter flags and the manager's list together; select-all gives the manager the
     * adapter's live data list rather than a filtered selection.
     */
    private fun toggleSelect(isSelected: Boolean) {
        if (isSelected) {
            adapter.selectAll()
            bottomFileMoreOperationManager.setSelectFileList(adapter.data)
        } else {
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(mutableListOf())
        }
    }

    private fun initEvent() {
        // The first back press only leaves edit mode; back navigates up only when not editing.
        handleOnBackPressed {
            if (adapter.isEdit()) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }
        // Unlike the system back press, this button navigates up even while in edit mode.
        viewBinding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initObserver() {
        // Only a true result reacts: editing ends and the grid redraws so favorited items show
        // their new state.
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner) {
            if (it) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        }
    }

    private fun initRecyclerView() {
        // All list setup is skipped when the fragment has no arguments, since args are read from
        // them.
        arguments?.let {
            val selectedAlbum = args.value.album
            adapter.setList(selectedAlbum.pictures)
            // Seeds the manager with the selection held in the shared view model.
            bottomFileMoreOperationManager.setSelectFileList(pictureViewModel.getSelectList())
            adapter.setOnItemLongClickListener(
                OnItemLongClickListener { _, view, position ->
                    val currentFile = adapter.data[position]
                    // The pressed item is marked checked before edit mode is drawn, so it appears
                    // as the first and only selection passed to showEditView.
                    currentFile.isChecked = true
                    adapter.setEdit(true)
                    adapter.notifyDataSetChanged()
                    bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
                    bottomFileMoreOperationManager.showEditView(
                        arrayListOf(currentFile),
                        viewBinding.bottomMenuLayout
                    )
                    // Returning true consumes the long press.
                    return@OnItemLongClickListener true
                })
            adapter.setOnItemClickListener(
                OnItemClickListener { _, _, position ->
                    if (!adapter.isEdit()) {
                        val currentFile = adapter.getItem(position)
                        FilePreviewUtils.viewFile(context ?: return@OnItemClickListener, currentFile)
                    } else {
                        val currentFile = adapter.data[position]
                        currentFile.isChecked = !currentFile.isChecked
                        bottomFileMoreOperationManager.setSelectFileList(adapter.getSelectedList())
                        adapter.notifyDataSetChanged()
                    }
                })

            viewBinding.recyclerview.adapter = adapter
            // Three columns per row.
            viewBinding.recyclerview.layoutManager = GridLayoutManager(context, 3)
        }
    }

    private fun initTitle() {
        viewBinding.tvPictureListTitle.text = args.value.album.albumName
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The title and list both read args; initObserver relies on viewLifecycleOwner, which exists
     * by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitle()
        initRecyclerView()
        initEvent()
        initObserver()
    }

    /**
     * Hands the chosen files back to the hosting activity under the "files" extra with RESULT_OK
     * and finishes it; does nothing if detached.
     */
    override fun onConfirmClick(files: ArrayList<FileBean>) {
        activity?.let {
            val intent = Intent().apply {
                putExtra("files", files)
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * Each file is shared with its own separate call.
     */
    override fun onFileShareClick(files: ArrayList<FileBean>) {
        files.forEach {
            ShareUtils.bottomMenuShareFile(requireContext(), it)
        }
    }

    override fun onFileCopyClick(files: ArrayList<FileBean>) {
        tempSelectedList.clear()
        tempSelectedList.addAll(files)
        // The result comes back in onActivityResult under REQUEST_CODE_COPY_FILE.
        SDCardFileActivity.startForResult(this, REQUEST_CODE_COPY_FILE)
    }

    /**
     * For each file the manager reports as removed, the adapter row with the same path is dropped,
     * and edit mode ends when deletion completes.
     */
    override fun onFileDeleteClick(files: ArrayList<FileBean>) {
        context?.let {
            bottomFileMoreOperationManager.deleteFileBaseTip(
                it,
                onRemove = { deleteFile ->
                    adapter.data.removeAt(adapter.data.indexOfFirst {
                        it.filePath == deleteFile.filePath
                    })
                },
                onDeleteComplete = {
                    adapter.cancelEdit()
                })
        }
    }

    /**
     * Every file is stamped with the current time and marked favorite before being saved; the
     * outcome arrives through favoriteSystemFileLiveData.
     */
    override fun onFileSignClick(files: ArrayList<FileBean>) {
        files.forEach {
            val currentTime = TimeUtils.currentTimestamp()
            it.fileFavoriteTime = currentTime.time
            it.isFavorite = true
            systemFileViewModel.favoriteSystemFile(it)
        }
    }

    /**
     * After a rename, the row is found by matching path and only that row is redrawn.
     */
    override fun onFileRenameClick(files: ArrayList<FileBean>) {
        bottomFileMoreOperationManager.renameFileBase(
            onCancelSelector = {
                adapter.cancelEdit()
            },
            onComplete = { file ->
                val position = adapter.data.indexOfFirst {
                    it.filePath == file.filePath
                }
                adapter.notifyItemChanged(position)
            }
        )
    }

    override fun onSelectAllClick() {
        toggleSelect(false)
    }

    override fun onCancelEdit() {
        adapter.cancelEdit()
    }

    override fun onCancelSelectAllClick() {
        toggleSelect(true)
    }

    /**
     * Only successful copy results are handled; a null intent or a missing path is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val copyPath =
                    it.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
                copyPath?.let {
                    copyFileToSDCard(it, tempSelectedList)
                }
            }
        }
    }

    /**
     * Runs on the network IO executor so file copying stays off the main thread; each destination
     * name comes from FileUtils.getAvailableFileName for the chosen folder.
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            files.forEach {
                val fileName = FileUtils.getAvailableFileName(
                    copyPath,
                    it.fileName
                )
                val destinationFile = File(copyPath, fileName)
                LogUtils.debug("fileUrl is ${it.filePath}")
                // Local files are copied by path; any other entry's path is parsed as a URI and
                // read through the content resolver.
                if (it.isLocalFile) {
                    FileUtils.copyFile(
                        FvApplication.getInstance(),
                        it.filePath,
                        destinationFile.absolutePath
                    )
                } else {
                    val uri =
                        Uri.parse(it.filePath)
                    // If the fragment has been detached by the time the loop runs, non-local files
                    // are skipped without notice.
                    context?.let {
                        FileUtils.writeStreamToFile(
                            it.contentResolver.openInputStream(uri),
                            destinationFile.absolutePath
                        )
                    }
                }
            }
            // Dismissing the dialog and showing the toast are posted to the UI thread once every
            // file has been processed.
            AppExecutors.runOnUi {
                DialogUtils.dismissProgressDialog()
                ToastUtils.showShortToast("粘贴成功")
            }
        }
    }

    /**
     * Edit mode is dropped when the fragment pauses, so the grid is back to normal when it
     * resumes.
     */
    override fun onPause() {
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    /**
     * MAIN thread mode lets the adapter be redrawn directly; any FileRefreshEvent redraws the
     * whole grid, which depends on useEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun photoEditEvent(event: FileRefreshEvent) {
        adapter.notifyDataSetChanged()
    }
}

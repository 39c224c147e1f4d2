/*
 * Lists the e-book files found by SystemFileViewModel in a RecyclerView. A tap opens a file, and a
 * long press starts a selection mode in which a bottom bar shares, favorites, renames, deletes or
 * copies the selected files. onActivityCreated wires up the adapter, the bar listener, the
 * observers and back handling, then starts the search; the loading dialog closes when
 * endFindFileLiveData delivers the list. Copying saves the selection, asks SDCardFileActivity for
 * a folder, copies the files there on a background executor and then reloads the list.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity.RESULT_OK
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
import com.weltefen.fileviewer.databinding.FragmentEbooksBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.ArrayList

class EbooksFragment : BaseFragment<FragmentEbooksBinding>(R.layout.fragment_ebooks) {
    val navOptions by inject<NavOptions>()
    val adapter = SearchFileAdapter()
    /**
     * Lazy, so requireActivity runs only on first use after the fragment is attached; building the
     * manager during construction would throw because there is no activity yet.
     */
    val bottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity())
    }

    /**
     * Koin builds the view model and passes it the fragment's context as a parameter.
     */
    val systemFileViewModel by viewModel<SystemFileViewModel> { parametersOf(context) }

    /**
     * Keeps the files chosen for copying between launching the folder picker and onActivityResult;
     * each copy request replaces the contents.
     */
    var tempSelectedList: MutableList<FileBean> = mutableListOf()
    /**
     * Matched in onActivityResult to recognise the folder picker's result.
     */
    val REQUEST_CODE_COPY_FILE = 103

    /**
     * Empties the list at once, then reruns the same unfiltered EBOOK search as the first load;
     * new rows arrive through endFindFileLiveData.
     */
    fun reloadData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        systemFileViewModel.findFile(FileTypeEnum.EBOOK, "", 0, Int.MAX_VALUE)
    }

    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener = object : BottomFileMoreOperationManager.OnButtonClickListener {
            override fun onSelectAllClick() {
                toggleSelect(false)
            }

            override fun onCancelSelectAllClick() {
                toggleSelect(true)
            }

            override fun onCancelEdit() {
                adapter.cancelEdit()
            }

            override fun onFileShareClick(data: ArrayList<FileBean>) {
                data.forEach {
                    ShareUtils.bottomMenuShareFile(requireContext(), it)
                }
            }

            override fun onFileSignClick(data: ArrayList<FileBean>) {
                data.forEach {
                    // Each bean gets its favorite time and flag before it is saved, and each
                    // selected file gets its own favoriteSystemFile call.
                    it.fileFavoriteTime = TimeUtils.currentTimestamp().time
                    it.isFavorite = true
                    systemFileViewModel.favoriteSystemFile(it)
                }
            }

            override fun onFileRenameClick(data: ArrayList<FileBean>) {
                // The first callback leaves selection mode; the second receives a bean and redraws
                // the row whose filePath matches it.
                bottomFileMoreOperationManager.renameFileBase({
                    adapter.cancelEdit()
                }, {
                    val index = adapter.data.indexOfFirst { file ->
                        file.filePath == it.filePath
                    }
                    adapter.notifyItemChanged(index)
                })
            }

            override fun onFileDeleteClick(data: ArrayList<FileBean>) {
                // If the fragment is detached, the listener returns and nothing is deleted; the
                // manager works on the adapter itself.
                bottomFileMoreOperationManager.deleteOfficeFileTip(
                    context ?: return,
                    adapter
                )
            }

            override fun onFileCopyClick(data: ArrayList<FileBean>) {
                tempSelectedList.clear()
                tempSelectedList.addAll(data)
                SDCardFileActivity.startForResult(this@EbooksFragment, REQUEST_CODE_COPY_FILE)
            }
        }
    }

    private fun initEvent() {
        // With selection mode on, the first back press only leaves selection mode; the next one
        // leaves the screen.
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
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner) {
        }
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner) {
        }
        // This is the only observer that fills the list; it also closes the progress dialog left
        // open by copyFileToSDCard once reloadData's search finishes.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner) {
            DialogUtils.dismissProgressDialog()
            adapter.setList(it)
        }
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner) {
            // Only a true result clears the selection and hides the bar; false leaves the
            // selection unchanged.
            if (it) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        }
    }

    private fun initRecyclerView() {
        // Outside selection mode a tap previews the file; inside it, the tap flips that row's
        // check and sends the adapter's current selection to the bottom bar.
        adapter.setOnItemClickListener { _, view, position ->
            if (!adapter.isEdit()) {
                val file = adapter.getItem(position)
                context?.let {
                    FilePreviewUtils.viewFile(it, file)
                }
            } else {
                val checkModel = adapter.data[position]
                checkModel.isChecked = !checkModel.isChecked
                bottomFileMoreOperationManager.setSelectFileList(adapter.getSelectedList())
                adapter.notifyDataSetChanged()
            }
        }

        // Enters selection mode with the pressed row checked and gives the bar the total row
        // count; returning true consumes the press so no click follows.
        adapter.setOnItemLongClickListener { ad, view, position ->
            val checkedModel = adapter.data[position]
            checkedModel.isChecked = true
            adapter.setEdit(true)
            adapter.notifyDataSetChanged()
            bottomFileMoreOperationManager.setTotalFileCount(adapter.data.size)
            bottomFileMoreOperationManager.showEditView(arrayListOf(checkedModel))
            true
        }

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initBottomFileMoreOperationListener()
        initObserver()
        initEvent()

        // An empty keyword and the range 0 to Int.MAX_VALUE ask for every e-book file; the loading
        // dialog shown next is closed by the endFindFileLiveData observer.
        systemFileViewModel.findFile(FileTypeEnum.EBOOK, "", 0, Int.MAX_VALUE)
        DialogUtils.showLoadingDialog(context, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match, so a cancelled picker copies nothing and
        // tempSelectedList stays as it was.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                val copyTargetFileLocalPath = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
                if (copyTargetFileLocalPath != null) {
                    copyFileToSDCard(copyTargetFileLocalPath, tempSelectedList)
                }
            }
        }
    }

    /**
     * Leaving the screen drops the selection and hides the bar, so coming back shows the plain
     * list.
     */
    override fun onPause() {
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }



    /**
     * Runs on the runNetworkIO executor so file I/O stays off the main thread. Each target name
     * comes from FileUtils.getAvailableFileName for copyPath. Local files are copied by path and
     * others are streamed from their URI; if the fragment is detached, those URI files are
     * skipped.
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>) {
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            files.forEach {
                val localPath = FileUtils.getAvailableFileName(copyPath, it.fileName)
                val targetFile = File(copyPath, localPath)
                LogUtils.debug("fileUrl is ${it.filePath}")
                if (it.isLocalFile) {
                    FileUtils.copyFile(FvApplication.getInstance(), it.filePath, targetFile.absolutePath)
                } else {
                    // Non-local files are content URIs and are read through the content resolver
                    val uri = Uri.parse(it.filePath)
                    context?.let {
                        FileUtils.writeStreamToFile(it.contentResolver.openInputStream(uri), targetFile.absolutePath)
                    }
                }
            }
            // Waits 700 ms after the last copy, then reloads on the UI thread; the reload's result
            // closes the progress dialog.
            Thread.sleep(700)
            AppExecutors.runOnUi { reloadData() }
        }
    }

    /**
     * true checks every row and gives the bar the whole list; false unchecks them and gives it an
     * empty list.
     */
    private fun toggleSelect(isSelected: Boolean) {
        if (isSelected) {
            adapter.selectAll()
            bottomFileMoreOperationManager.setSelectFileList(adapter.data)
        } else {
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(ArrayList())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

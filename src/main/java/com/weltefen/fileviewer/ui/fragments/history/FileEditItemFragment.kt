/*
 * Lists edited images or videos in a SearchFileAdapter. It reloads the folder through
 * FindDirectoryViewModel on every onResume and shows an empty view when nothing is found. A long
 * press starts edit mode with that item checked; while editing, taps toggle items and push the
 * selection to the bottom manager, whose clicks go to FileEditItemFragmentBottomOperationListener.
 * A RESULT_OK for REQUEST_COPY_PASTE_CODE carrying SDCardFileActivity's EXTRA_SELECTED_PATH copies
 * copyList into that folder in the background.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.FilePaths
import com.solneto.xbqcore.utils.FileUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentFileEditItemBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.fragments.category.SDCardFileActivity
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.FindDirectoryViewModel
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * 文件编辑的一页：编辑过的图片（Image）或视频（Video），最近的在前；长按进入编辑
 */
class FileEditItemFragment : BaseFragment<FragmentFileEditItemBinding>(R.layout.fragment_file_edit_item) {

    val REQUEST_COPY_PASTE_CODE = 201
    private val systemFileViewModel: SystemFileViewModel by viewModel { parametersOf(requireContext()) }
    private val findDirectoryViewModel: FindDirectoryViewModel by viewModel()
    private val fileAdapter = SearchFileAdapter()
    private val copyList = mutableListOf<FileBean>()
    /**
     * Built on first use with the hosting Activity, in onActivityCreated. It is tied to the
     * Activity rather than to this view, so onDestroyView hides its edit view.
     */
    private val bottomManager by lazy { BottomFileMoreOperationManager(requireActivity()) }

    /**
     * These accessors let code holding this fragment, such as the listener built with it, reach
     * the view model, copy list, bottom manager and adapter.
     */
    fun vm() = systemFileViewModel
    fun copyOrMoveFileList() = copyList
    fun bottomOperationManager() = bottomManager
    fun adapter() = fileAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bottomManager.clickListener = FileEditItemFragmentBottomOperationListener(this)
        fileAdapter.setOnItemClickListener { _, _, position ->
            val file = fileAdapter.data[position]
            if (fileAdapter.isEdit()) {
                file.isChecked = !file.isChecked
                fileAdapter.notifyItemChanged(position)
                bottomManager.setSelectFileList(fileAdapter.getSelectedList())
            } else {
                FilePreviewUtils.viewFile(requireContext(), file)
            }
        }
        fileAdapter.setOnItemLongClickListener { _, _, position ->
            if (!fileAdapter.isEdit()) {
                fileAdapter.setEdit(true)
                fileAdapter.data[position].isChecked = true
                fileAdapter.notifyDataSetChanged()
                bottomManager.setTotalFileCount(fileAdapter.data.size)
                bottomManager.showEditView(ArrayList(fileAdapter.getSelectedList()))
            }
            true
        }
        viewBinding.recyclerView.adapter = fileAdapter
        findDirectoryViewModel.getFileListLiveData().observe(viewLifecycleOwner, Observer {
            fileAdapter.setList(it)
            viewBinding.emptyView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /**
     * 每次回到这一页都重新读取，编辑保存的新文件随之出现
     */
    override fun onResume() {
        super.onResume()
        // Any tag other than "Image" selects the video folder and video extensions. Example:
        // newInstance("Video") lists FilePaths.editVideoDir.
        val image = requireArguments().getString(ARG_TAG) == "Image"
        findDirectoryViewModel.loadFiles(if (image) FilePaths.editPhotoDir else FilePaths.editVideoDir,
            (if (image) FileTypeEnum.IMAGE else FileTypeEnum.VIDEO).fileExtensionList, false)
    }

    fun changeSelectAllState(selectAll: Boolean) {
        if (selectAll) fileAdapter.selectAll() else fileAdapter.unSelectAll()
        bottomManager.setSelectFileList(fileAdapter.getSelectedList())
    }

    fun onBackPressed() {
        // Back first leaves edit mode; only a press outside edit mode navigates up.
        if (fileAdapter.isEdit()) {
            fileAdapter.cancelEdit()
            bottomManager.hideEditView()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COPY_PASTE_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)?.let { dir ->
                val files = ArrayList(copyList)
                // The application context is captured so the background task does not hold the
                // fragment's context.
                val context = requireContext().applicationContext
                AppExecutors.runDbIO {
                    files.forEach {
                        FileUtils.copyFile(context, it.filePath, File(dir, FileUtils.getAvailableFileName(dir, it.fileName)).absolutePath)
                    }
                }
            }
            // Edit mode ends on any RESULT_OK for this request, even when no path came back; a
            // cancelled picker leaves edit mode on.
            fileAdapter.cancelEdit()
            bottomManager.hideEditView()
        }
    }

    override fun onDestroyView() {
        // Hidden before super so the Activity-bound bar does not stay on screen after this view is
        // gone.
        bottomManager.hideEditView()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TAG = "tag"

        fun newInstance(tag: String) = FileEditItemFragment().apply {
            arguments = Bundle().apply { putString(ARG_TAG, tag) }
        }
    }
}

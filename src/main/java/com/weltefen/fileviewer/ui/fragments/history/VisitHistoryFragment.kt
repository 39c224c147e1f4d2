/*
 * Lists visited files from VisitHistoryViewModel and switches between preview and edit mode. The
 * first long press turns on edit mode in the adapter and opens the bottom operation bar. In edit
 * mode, each tap toggles a row and sends the adapter's selected list to the bar. Pressing back
 * while editing and onDestroyView hide the bar again, so the bar and the adapter stay in step.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.FragmentVisitHistoryBinding
import com.weltefen.fileviewer.ui.adapter.ItemActionCallback
import com.weltefen.fileviewer.ui.adapter.LocalFileAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 访问历史：打开过的文件，最近的在前；长按进入编辑
 */
class VisitHistoryFragment : BaseFragment<FragmentVisitHistoryBinding>(R.layout.fragment_visit_history),
    ItemActionCallback<FileBean> {

    val selfFileViewModel: SelfFileViewModel by viewModel()
    val historyViewModel: VisitHistoryViewModel by viewModel()
    val historyAdapter = LocalFileAdapter()
    /**
     * Built on first use with the activity, which is in onActivityCreated, so requireActivity runs
     * while the fragment is attached.
     */
    val bottomManager by lazy { BottomFileMoreOperationManager(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bottomManager.clickListener = BottomOperationListener(this)
        historyAdapter.itemListener = this
        viewBinding.recyclerview.adapter = historyAdapter
        historyViewModel.filesLiveData.observe(viewLifecycleOwner, Observer { historyAdapter.submitList(it) })
        viewBinding.imgVisitHistoryBack.setOnClickListener { findNavController().navigateUp() }
        // While editing, back leaves edit mode and hides the bar instead of leaving the screen.
        handleOnBackPressed {
            if (historyAdapter.isEdit) {
                historyAdapter.cancelEdit()
                bottomManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 全选（true）或全不选（false）
     */
    fun setSelectAllState(selectAll: Boolean) {
        if (selectAll) historyAdapter.selectAll() else historyAdapter.unSelectAll()
        bottomManager.setSelectFileList(historyAdapter.selectedList)
    }

    override fun onItemLongClick(data: FileBean, position: Int): Boolean {
        // A long press while already editing does nothing except consume the event.
        if (!historyAdapter.isEdit) {
            historyAdapter.isEdit = true
            data.isChecked = true
            // Every row is redrawn so all rows show their check boxes. The bar then gets the row
            // count for select-all and a copy of the current selection.
            historyAdapter.notifyDataSetChanged()
            bottomManager.setTotalFileCount(historyAdapter.itemCount)
            bottomManager.showEditView(ArrayList(historyAdapter.selectedList))
        }
        return true
    }

    override fun onItemClick(data: FileBean, position: Int) {
        if (historyAdapter.isEdit) {
            data.isChecked = !data.isChecked
            // Only the tapped row changes, so only that row is redrawn.
            historyAdapter.notifyItemChanged(position)
            bottomManager.setSelectFileList(historyAdapter.selectedList)
        } else {
            FilePreviewUtils.viewFile(requireContext(), data)
        }
    }

    override fun onDestroyView() {
        bottomManager.hideEditView()
        super.onDestroyView()
    }
}

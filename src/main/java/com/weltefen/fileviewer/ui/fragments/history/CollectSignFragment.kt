/*
 * Lists favourite files from SelfFileViewModel's LiveData in a LocalFileAdapter, with an empty
 * view when the list is empty. Tapping a file previews it, and tapping a folder or the add button
 * opens signFragment. Clearing deletes the favourites on the database thread after the user
 * confirms.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.FragmentCollectSignBinding
import com.weltefen.fileviewer.ext.navigate
import com.weltefen.fileviewer.ui.adapter.ItemActionCallback
import com.weltefen.fileviewer.ui.adapter.LocalFileAdapter
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 收藏：文件夹在前，其余按收藏时间，最近的在前；可一键清空
 */
class CollectSignFragment : BaseFragment<FragmentCollectSignBinding>(R.layout.fragment_collect_sign),
    ItemActionCallback<FileBean> {

    val selfFileViewModel: SelfFileViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.backButton.setOnClickListener { findNavController().navigateUp() }
        // The add button is looked up by id on the root instead of through the binding.
        viewBinding.root.findViewById<View>(R.id.add).setOnClickListener { navigate(R.id.signFragment) }
        viewBinding.clearButton.setOnClickListener {
            // The list is not refreshed here; it changes only when loadFavoriteFilesLiveData emits
            // again after the delete.
            DialogUtils.showConfirmDialog(requireContext(), "确定清空收藏吗？") { _, _ ->
                AppExecutors.runDbIO { selfFileViewModel.db.fileDao().deleteFavorites(true) }
            }
        }
        val adapter = LocalFileAdapter()
        adapter.itemListener = this
        viewBinding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed even
        // if the fragment lives on.
        selfFileViewModel.loadFavoriteFilesLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            viewBinding.emptyView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    override fun onItemLongClick(data: FileBean, position: Int) = false

    override fun onItemClick(data: FileBean, position: Int) {
        if (data.isDirectory) navigate(R.id.signFragment) else FilePreviewUtils.viewFile(requireContext(), data)
    }
}

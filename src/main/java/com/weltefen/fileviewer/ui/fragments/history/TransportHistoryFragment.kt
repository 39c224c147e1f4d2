/*
 * Lists the files from TransportHistoryViewModel and previews one on tap through PreviewOnTap,
 * which the fragment sets as its item listener. The back button navigates up.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.FragmentTransportHistoryBinding
import com.weltefen.fileviewer.ui.adapter.ItemActionCallback
import com.weltefen.fileviewer.ui.adapter.LocalFileAdapter
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 传输历史：分享过的文件，最近的在前
 */
class TransportHistoryFragment : BaseFragment<FragmentTransportHistoryBinding>(R.layout.fragment_transport_history) {

    val viewModel: TransportHistoryViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.imgTransportHistoryBack.setOnClickListener { findNavController().navigateUp() }
        val adapter = LocalFileAdapter()
        adapter.itemListener = PreviewOnTap(this)
        viewBinding.recyclerview.adapter = adapter
        // Each emission replaces the whole list, and updates stop with the view lifecycle.
        viewModel.filesLiveData.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }
}

/**
 * 点击预览文件，长按不处理
 */
internal class PreviewOnTap(private val fragment: androidx.fragment.app.Fragment) : ItemActionCallback<FileBean> {
    /**
     * Returning false leaves the long press unconsumed, so nothing happens on it here.
     */
    override fun onItemLongClick(data: FileBean, position: Int) = false

    override fun onItemClick(data: FileBean, position: Int) {
        // The context is taken from the fragment at tap time, so the fragment must still be
        // attached.
        FilePreviewUtils.viewFile(fragment.requireContext(), data)
    }
}

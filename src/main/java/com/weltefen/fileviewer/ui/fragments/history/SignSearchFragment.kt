/*
 * Searches the user's own files by name. The keyboard's search action sends the trimmed text to
 * SelfFileViewModel, and its search results replace the list. Tapping a file previews it; tapping
 * a directory does nothing.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentSignSearchBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 在我的文件夹里按文件名搜索
 */
class SignSearchFragment : BaseFragment<FragmentSignSearchBinding>(R.layout.fragment_sign_search) {

    val selfFileViewModel: SelfFileViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = SearchFileAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (!adapter.data[position].isDirectory) FilePreviewUtils.viewFile(requireContext(), adapter.data[position])
        }
        viewBinding.recyclerview.adapter = adapter
        selfFileViewModel.searchFilesLiveData.observe(viewLifecycleOwner, Observer { adapter.setList(it) })
        viewBinding.inputKeyWord.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) selfFileViewModel.searchSignBeanByFileName(v.text.toString().trim())
            // Only the search action is consumed. Returning false for any other action leaves it
            // to the editor's default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Clears only the text; the current results stay until the next search.
        viewBinding.cleanKeyWord.setOnClickListener { viewBinding.inputKeyWord.setText("") }
    }
}

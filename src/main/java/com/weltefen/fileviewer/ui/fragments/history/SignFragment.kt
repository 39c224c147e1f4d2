/*
 * Shows the user's own files and folders from SelfFileViewModel and sends every change through
 * that view model. The add button opens a chooser dialog: one entry asks for a folder name, and
 * the other opens PictureActivity for a result, and the files it returns under REQUEST_IMPORT are
 * copied in. Long-pressing a row renames it, tapping a file previews it, and the search icon
 * navigates to the search screen.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.DialogUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.DlgAddFileBinding
import com.weltefen.fileviewer.databinding.FragmentSignBinding
import com.weltefen.fileviewer.ext.navigate
import com.weltefen.fileviewer.ui.adapter.ItemActionCallback
import com.weltefen.fileviewer.ui.adapter.LocalFileAdapter
import com.weltefen.fileviewer.ui.fragments.category.PictureActivity
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 我的文件夹：收藏的文件和自建的文件夹；新建文件夹、从手机导入、搜索，长按改名
 */
class SignFragment : BaseFragment<FragmentSignBinding>(R.layout.fragment_sign), ItemActionCallback<FileBean> {

    val selfFileViewModel: SelfFileViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = LocalFileAdapter()
        adapter.itemListener = this
        viewBinding.recyclerview.adapter = adapter
        // Each emission replaces the whole list, and updates arrive only while the view lifecycle
        // is active.
        selfFileViewModel.loadFilesLiveData.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewBinding.imgSearch.setOnClickListener { navigate(R.id.signSearchFragment) }
        viewBinding.add.setOnClickListener { showAddDialog() }
    }

    private fun showAddDialog() {
        val binding: DlgAddFileBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dlg_add_file, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).show()
        // Each option dismisses the chooser first, so the chooser is not left open behind the next
        // dialog or screen.
        binding.newFilesGroup.setOnClickListener {
            dialog.dismiss()
            DialogUtils.showEditTextDialog(requireContext(), getString(R.string.fv_new_folder), "",
                getString(R.string.tv_confirm)) { _, name -> selfFileViewModel.addDirectory(name) }
        }
        binding.importFromPhoneGroup.setOnClickListener {
            dialog.dismiss()
            PictureActivity.launchForResult(this, REQUEST_IMPORT)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored. The safe cast on the extra only
        // checks for an ArrayList, because element types are erased, hence the suppression. A
        // missing or differently typed extra copies nothing.
        if (requestCode == REQUEST_IMPORT && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("files") as? ArrayList<FileBean>)?.let { selfFileViewModel.copyFile(it) }
        }
    }

    override fun onItemLongClick(data: FileBean, position: Int): Boolean {
        // The name box is prefilled without the extension, so "report.pdf" shows "report". The
        // typed name goes to fileRename as a one-item list, and returning true consumes the long
        // press.
        DialogUtils.showEditTextDialog(requireContext(), getString(R.string.tv_input_new_name),
            File(data.fileName).nameWithoutExtension, getString(R.string.tv_confirm)) { _, name ->
            selfFileViewModel.fileRename(arrayListOf(data), name)
        }
        return true
    }

    override fun onItemClick(data: FileBean, position: Int) {
        // Tapping a directory does nothing; only files open in the previewer.
        if (!data.isDirectory) FilePreviewUtils.viewFile(requireContext(), data)
    }

    companion object {
        const val REQUEST_IMPORT = 301
    }
}

/*
 * Runs an edit mode for file lists: a top bar with select-all and cancel, and a bottom strip of
 * operation buttons. Both bars are inflated with data binding and attached to the activity content
 * or to a given parent. showEditView attaches both bars and pushes the selection. After that,
 * setSelectFileList keeps dataList, the select-all label and the enabled state of each button in
 * step. Button clicks go to OnButtonClickListener. The delete and rename helpers open dialogs and
 * act on a copy of the selection taken before the bars are hidden.
 */
package com.weltefen.fileviewer.ui.misc

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.DensityUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.LogUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.ActionbarOfficeFileEditModeBinding
import com.weltefen.fileviewer.databinding.BottomFileMoreOperationBinding
import com.weltefen.fileviewer.ui.adapter.SearchFileAdapter
import com.weltefen.fileviewer.ui.fragments.category.SDCardFileActivity
import java.io.File
import unnamed.DatabaseFactory
import unnamed.FileOpener

/**
 * type sets which buttons are visible: copy and rename are hidden for 3 or 4, zip is shown only
 * for 1 to 4, and sign is hidden for 2. The default 0 shows copy, rename and sign and hides zip.
 */
class BottomFileMoreOperationManager(val activity: FragmentActivity, private val type: Int = 0) {
    /**
     * Null while no bottom bar is attached; hideBottomOperationView sets it back to null only
     * after removing the view from a ViewGroup parent.
     */
    private var bottomMoreOperationModeBinding: BottomFileMoreOperationBinding? = null
    private var topActionBinding: ActionbarOfficeFileEditModeBinding? = null
    /**
     * The current selection, cleared and refilled in place rather than replaced, so listeners
     * given this instance see later changes to it.
     */
    private val dataList = ArrayList<FileBean>()
    /**
     * Compared with the selection size in setSelectFileList to choose between the select-all and
     * un-select-all labels.
     */
    private var totalFileCount = 0
    /**
     * Read only while the bottom bar is built, so it must be set before showBottomOperationView to
     * have an effect.
     */
    private var sdcardFileOpenMode: Int = 0


    var clickListener: OnButtonClickListener? = null

    init {
        // The value returned by create is not kept by this class.
        DatabaseFactory().create(activity)
        LogUtils.debug("BottomFileMoreOperationManager init")
    }

    /**
     * Share and copy have no default body, so every implementer must supply them; the other
     * callbacks default to doing nothing.
     */
    interface OnButtonClickListener {
        fun onFileDeleteClick(files: ArrayList<FileBean>) {}
        fun onFileShareClick(files: ArrayList<FileBean>)
        fun onFileCopyClick(files: ArrayList<FileBean>)

        fun onFileRenameClick(files: ArrayList<FileBean>) {}

        fun onFileSignClick(files: ArrayList<FileBean>) {}

        fun onFileDecompressionClick(files: ArrayList<FileBean>) {}

        fun onConfirmClick(files: ArrayList<FileBean>) {}
        fun onCancelEdit() {}

        fun onSelectAllClick() {}

        fun onCancelSelectAllClick() {}
    }



    /**
     * If the root has no ViewGroup parent, nothing is removed and the binding stays set.
     */
    private fun hideActionbarCustomView() {
        topActionBinding?.let {
            val parentView = it.root.parent
            if (parentView is ViewGroup) {
                parentView.removeView(it.root)
                topActionBinding = null
            }
        }
    }

    private fun hideBottomOperationView() {
        bottomMoreOperationModeBinding?.let {
            val parentView = it.root.parent
            if (parentView is ViewGroup) {
                // Slides the bar down by 56 dp over 200 ms, starting from where it sits now.
                val translateDownAnimation = TranslateAnimation(
                    0f, 0f, 0f, DensityUtils.dpToPx(56f).toFloat()
                )
                translateDownAnimation.duration = 200
                it.root.startAnimation(translateDownAnimation)
                parentView.removeView(it.root)
                bottomMoreOperationModeBinding = null
            }
        }
    }

    /**
     * Removes any previously attached top bar first, so repeated calls replace the bar rather than
     * stack copies.
     */
    private fun showActionbarCustomView() {
        topActionBinding?.let {
            val parentView = it.root.parent
            if (parentView is ViewGroup) {
                parentView.removeView(topActionBinding?.root)
            }
        }

        val inflate: ActionbarOfficeFileEditModeBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.actionbar_office_file_edit_mode, null, false)
        topActionBinding = inflate
        // A full-width bar 56 dp high, pinned to the top-left of the content area via
        // addContentView.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(56f))
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        activity.addContentView(inflate.root, layoutParams)
        inflate.let {
            it.tvSelectAll.setOnClickListener { toggleSelectAll() }
            // Cancel removes both bars but leaves dataList as it is; hideEditView is the path that
            // also clears the selection.
            it.tvCancel.setOnClickListener {
                hideActionbarCustomView()
                hideBottomOperationView()
                clickListener?.onCancelEdit()
            }
            // Uses dataList.size at this moment; in showEditView, showBottomOperationView has
            // already filled dataList with the new list.
            val format = String.format(activity.getString(R.string.selected_file_count), dataList.size)
            inflate.tvSelectAll.text = activity.getString(R.string.select_all) + format
        }
    }

    /**
     * The branch follows the current label text rather than a stored flag, and the text set here
     * has no count suffix until setSelectFileList rewrites it. The `!!` means this must only run
     * while the top bar exists.
     */
    private fun toggleSelectAll() {
        topActionBinding!!.let {
            if (it.tvSelectAll.text.contains(activity.getString(R.string.select_all))) {
                it.tvSelectAll.text = activity.getString(R.string.un_select_all)
                clickListener?.onCancelSelectAllClick()
            } else {
                it.tvSelectAll.text = activity.getString(R.string.select_all)
                clickListener?.onSelectAllClick()
            }
        }
    }
    //为操作而临时保存一份选中的文件列表
    fun getCopiedList() = ArrayList<FileBean>().apply { addAll(dataList) }

    fun hideEditView() {
        // Both bars are removed first, so setSelectFileList then finds both bindings null and only
        // empties dataList.
        hideBottomOperationView()
        hideActionbarCustomView()
        setSelectFileList(arrayListOf())
    }

    /**
     * 定义在SDCardFileActivity中
     */
    fun setSdcardFileOpenMode(mode: Int) {
        // Compared with SDCardFileActivity.MODE_SELECT_FOLDER and MODE_SELECT_FILES when the
        // bottom bar is built.
        sdcardFileOpenMode = mode
    }

    /**
     * @param viewGroup 底部操作栏的父布局，为null时显示在当前activity中间区域内容处
     */
    fun showEditView(list: ArrayList<FileBean>, viewGroup: ViewGroup? = null) {
        // The order matters: the bottom bar fills dataList before the top bar reads its size.
        // setSelectFileList runs last, once both bindings exist, so it can set the label and every
        // button state.
        showBottomOperationView(list, viewGroup)
        showActionbarCustomView()
        setSelectFileList(list)
    }

    fun setTotalFileCount(totalSize: Int) {
        totalFileCount = totalSize
    }

    fun showBottomOperationView(
        list: ArrayList<FileBean>,
        viewGroup: ViewGroup?
    ) {
        this.dataList.clear()
        this.dataList.addAll(list)

        // Detaches the previous bottom bar so that only one is attached at a time.
        bottomMoreOperationModeBinding?.let {
            val parentView = it.root.parent
            if (parentView is ViewGroup) {
                parentView.removeView(it.root)
            }
        }
        val inflate: BottomFileMoreOperationBinding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.bottom_file_more_operation, null, false
        )
        bottomMoreOperationModeBinding = inflate
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(56f)
        )
        layoutParams.gravity = Gravity.LEFT or Gravity.BOTTOM
        // In either SD card selection mode, the more-operation group is hidden and the selector
        // confirm control is shown instead.
        if (sdcardFileOpenMode == SDCardFileActivity.MODE_SELECT_FOLDER || sdcardFileOpenMode == SDCardFileActivity.MODE_SELECT_FILES) {
            inflate.moreOperation.visibility = View.GONE
            inflate.selectorConfirm.visibility = View.VISIBLE
        }
        // With no parent given, the bar is laid over the activity content at the bottom; otherwise
        // it is added to viewGroup with the same 56 dp bottom layout.
        if (viewGroup == null){
            activity.addContentView(inflate.root, layoutParams)
        }else {
            viewGroup.addView(inflate.root, layoutParams)
        }

        // For example, type 2 shows copy, rename and zip and hides sign.
        inflate.btnCopy.visibility =
            if (type == 3 || type == 4) View.GONE else View.VISIBLE
        inflate.btnRename.visibility =
            if (type == 3 || type == 4) View.GONE else View.VISIBLE
        inflate.btnZip.visibility =
            if (type == 1 || type == 2 || type == 3 || type == 4) View.VISIBLE else View.GONE
        inflate.btnSign.visibility = if (type == 2) View.GONE else View.VISIBLE
        // Delete receives a copy, so a later hideEditView that clears dataList does not empty the
        // list the listener holds. The other buttons pass the live dataList.
        inflate.btnDelete.setOnClickListener {
            clickListener?.onFileDeleteClick(getCopiedList())
        }
        inflate.btnCopy.setOnClickListener { clickListener?.onFileCopyClick(dataList) }
        inflate.btnRename.setOnClickListener { clickListener?.onFileRenameClick(dataList) }
        inflate.btnShare.setOnClickListener { clickListener?.onFileShareClick(dataList) }
        inflate.confirmButton.setOnClickListener { clickListener?.onConfirmClick(dataList) }
        inflate.btnSign.setOnClickListener { clickListener?.onFileSignClick(dataList) }
        inflate.btnZip.setOnClickListener {
            // Opens only the first selected file; showHideBottomMoreOperation enables this button
            // only when exactly one ZIP file is selected.
            FileOpener.openFile(activity, dataList[0].filePath)
            clickListener?.onFileDecompressionClick(dataList)
        }
        inflate.root.let {
            it.visibility = View.VISIBLE
            // The mirror of the hide animation: the bar slides up from 56 dp below its place to 0
            // over 200 ms.
            val translateUpAnimation = TranslateAnimation(
                0f, 0f, DensityUtils.dpToPx(56f).toFloat(), 0f
            )
            translateUpAnimation.duration = 200
            it.startAnimation(translateUpAnimation)
        }
    }

    fun setSelectFileList(fileList: List<FileBean>) {//刷新按钮状态和actionbar状态
        val fileCount = fileList.size
        dataList.clear()
        dataList.addAll(fileList)
        topActionBinding?.let {//设置按钮显示状态
            val format = String.format(activity.getString(R.string.selected_file_count), fileCount)
            // If totalFileCount is above the count, show "select all". For example, with
            // totalFileCount 10, three selected files show "select all" and ten show "un select
            // all".
            if (totalFileCount > fileCount) {//显示“全选”
                it.tvSelectAll.text = activity.getString(R.string.select_all) + format
            } else {
                it.tvSelectAll.text = activity.getString(R.string.un_select_all) + format
            }
        }
        // Button states are only refreshed while a bottom bar is attached.
        bottomMoreOperationModeBinding?.let {
            showHideBottomMoreOperation(it, fileList)
        }
    }

    fun showHideBottomMoreOperation(
        bottomFileMoreOperationBinding: BottomFileMoreOperationBinding,
        fileList: List<FileBean>
    ) {
        val fileCount = fileList.size
        // The loop leaves the flag holding the result for the last file checked. For [local,
        // remote, local] it breaks at the second entry with false, which disables delete and
        // rename. An empty list leaves it false, but the zero-count branch handles that case.
        var selectedLocalFile = false
        // Delete and rename are enabled only when every selected entry is a local file.
        for (fileBean in fileList) {
            selectedLocalFile = fileBean.isLocalFile
            if (!selectedLocalFile) break
        }
        // btnEdits is only disabled here; the non-empty branch never touches it, so it keeps
        // whatever state it last had.
        if (fileCount == 0) {
            bottomFileMoreOperationBinding.btnCopy.isEnabled = false
            bottomFileMoreOperationBinding.btnDelete.isEnabled = false
            bottomFileMoreOperationBinding.btnShare.isEnabled = false
            bottomFileMoreOperationBinding.btnRename.isEnabled = false
            bottomFileMoreOperationBinding.btnSign.isEnabled = false
            bottomFileMoreOperationBinding.btnZip.isEnabled = false
            bottomFileMoreOperationBinding.btnEdits.isEnabled = false
        } else {
            if (!selectedLocalFile) {
                bottomFileMoreOperationBinding.btnDelete.isEnabled = false
                bottomFileMoreOperationBinding.btnRename.isEnabled = false
            }else{
                bottomFileMoreOperationBinding.btnDelete.isEnabled = true
                bottomFileMoreOperationBinding.btnRename.isEnabled = fileCount == 1
            }
            bottomFileMoreOperationBinding.btnCopy.isEnabled = true
            // For two local files that are not directories: delete is on, rename is off, copy is
            // on, share is off (not a single file), sign is on, and zip is off.
            bottomFileMoreOperationBinding.btnShare.isEnabled = fileCount == 1
                    && fileList.none { it.isDirectory }
            bottomFileMoreOperationBinding.btnSign.isEnabled = fileList.none {
                it.isDirectory
            }
            bottomFileMoreOperationBinding.btnZip.isEnabled =
                fileCount == 1 && fileList[0].fileType == FileTypeEnum.ZIP.name
        }
    }

    fun deleteOfficeFileTip(context: Context, adapter: SearchFileAdapter) {
        // Each deleted bean is removed from adapter.data by matching filePath, which expects every
        // selected path to be present there. cancelEdit runs after all deletions.
        deleteFileBaseTip(context, { file ->
            val index = adapter.data.indexOfFirst { it.filePath == file.filePath }
            adapter.data.removeAt(index)
        }, { adapter.cancelEdit() })
    }

    fun deleteFileBaseTip(
        context: Context,
        onRemove: (FileBean) -> Unit,
        onDeleteComplete: () -> Unit
    ) {
        DialogUtils.showDeleteConfirmDialog(context,
            context.getString(R.string.tv_confirm_delete_title),
            context.getString(R.string.tv_confirm), { dialog, _ ->
                dialog.dismiss()
                // The copy is taken when confirm is pressed, so it deletes the selection current
                // at that moment. Each file is deleted and then passed to onRemove before the bars
                // are hidden and onDeleteComplete runs.
                getCopiedList().forEach {
                    it.deleteFile(context)
                    onRemove(it)
                }
                hideEditView()
                onDeleteComplete()
            },
            context.getString(R.string.tv_cancel), {dialog, _ -> dialog.dismiss()})
    }

    fun renameFileBase(onCancelSelector: () -> Unit, onComplete: (FileBean) -> Unit) {
        // The first selected bean is captured before hideEditView clears dataList, so this line
        // must stay ahead of it. A non-empty selection is required.
        val fileBean = getCopiedList()[0]
        onCancelSelector()
        hideEditView()
        DialogUtils.showEditTextDialog(activity,
            activity.getString(R.string.tv_input_new_name),
            File(fileBean.filePath).nameWithoutExtension,
            activity.getString(R.string.tv_confirm), object: DialogUtils.OnTextConfirmListener {
                override fun onTextConfirmed(dlg: DialogInterface, text: String) {
                    // onComplete runs only when rename returns true; on failure nothing further
                    // happens here.
                    if (fileBean.rename(activity, text)){
                        onComplete(fileBean)
                    }
                }
            })
    }
}

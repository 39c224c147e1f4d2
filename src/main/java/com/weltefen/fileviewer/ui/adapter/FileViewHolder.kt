/*
 * Fills one file row with the name, formatted size and date, and either a preview or a type icon.
 * It also sets a selection checkbox: edit mode controls whether it is visible, and the file's
 * checked flag picks its image.
 */
package com.weltefen.fileviewer.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.utils.FormatUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.ItemHomeFileBinding

class FileViewHolder(itemView: View) :
    TypedBindingViewHolder<ItemHomeFileBinding>(itemView) {

    fun bindTo(file: FileBean, isEdit: Boolean) {
        itemBinding.tvFileName.text = file.fileName
        itemBinding.tvFileSize.text = file.formatSize()
        itemBinding.tvFileDate.text = FormatUtils.formatDate(file.fileDate)
        // Video and image files get a Glide preview loaded from their path. Any other type shows a
        // static icon resource chosen by the bean.
        if (file.fileType == FileTypeEnum.VIDEO.name || file.fileType == FileTypeEnum.IMAGE.name) {
            Glide.with(itemView.context)
                .load(file.filePath)
                .into(itemBinding.imgFile)
        } else {
            itemBinding.imgFile.setImageResource(file.getFileIconResourceId(itemView.context))
        }
        if (isEdit) {
            itemBinding.fileCheckBox.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so a row lays out the same in
            // both modes.
            itemBinding.fileCheckBox.visibility = View.INVISIBLE
        }
        // The checkbox image is set even while hidden, so it is already correct when edit mode
        // makes it visible.
        itemBinding.fileCheckBox.setImageResource(
            if (file.isChecked)
                R.drawable.ic_check_selected
            else
                R.drawable.ic_check_details
        )
    }

}

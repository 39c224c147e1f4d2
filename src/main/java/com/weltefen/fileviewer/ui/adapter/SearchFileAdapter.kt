/*
 * Binds file search results into rows showing name, size, date and a thumbnail or type icon, with
 * a multi-select mode. The edit flag decides whether each row's check mark shows, while each
 * bean's isChecked holds the selection. selectAll enters edit mode and checks every item, and
 * cancelEdit leaves it and clears every check; both end in notifyDataSetChanged so rows redraw.
 */
package com.weltefen.fileviewer.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.utils.FormatUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.ItemHomeFileBinding

class SearchFileAdapter : BaseQuickAdapter<FileBean, TypedBindingViewHolder<ItemHomeFileBinding>>(R.layout.item_home_file),
    LoadMoreModule {


    private var edit = false

    fun cancelEdit() {
        edit = false
        unSelectAll()
    }

    /**
     * Returns checked beans in list order, or an empty list when nothing is checked.
     */
    fun getSelectedList(): List<FileBean> {
        return mutableListOf<FileBean>().also {
            for (bean in data) {
                if (bean.isChecked) {
                    it.add(bean)
                }
            }
        }
    }

    fun isEdit(): Boolean {
        return edit
    }

    fun selectAll() {
        edit = true
        for (bean in data) {
            bean.isChecked = true
        }
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        for (bean in data) {
            bean.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Only sets the flag, so rows show the change when they are next bound.
     */
    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    override fun convert(helper: TypedBindingViewHolder<ItemHomeFileBinding>, item: FileBean) {
        val binding: ItemHomeFileBinding = helper.itemBinding
        binding.tvFileName.text = item.fileName
        binding.tvFileSize.text = item.formatSize()
        // Directories show no size, so the size and its separator are hidden; the else branch
        // restores them on recycled rows.
        binding.tvFileSize.visibility = if (item.isDirectory) View.GONE else View.VISIBLE
        binding.fileTextSeparator.visibility = if(item.isDirectory) View.GONE else View.VISIBLE
        binding.tvFileDate.text = FormatUtils.formatDate(item.fileDate)
        // fileType holds an enum name, so a bean with "IMAGE" or "VIDEO" has the file itself
        // loaded as its thumbnail.
        if (item.fileType == FileTypeEnum.VIDEO.name || item.fileType == FileTypeEnum.IMAGE.name) {
            Glide.with(context)
                .load(item.filePath)
                .into(binding.imgFile)
        } else {
            // A thumbnail still loading for the row's earlier file must not replace this icon.
            Glide.with(context).clear(binding.imgFile)
            binding.imgFile.setImageResource(item.getFileIconResourceId(context))
        }
        binding.fileCheckBox.apply {
            if (edit) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the mark's space, so rows don't shift when edit mode toggles.
                visibility = View.INVISIBLE
            }
            setImageResource(if (item.isChecked) R.drawable.ic_check_selected else R.drawable.ic_check_details)
        }
    }
}

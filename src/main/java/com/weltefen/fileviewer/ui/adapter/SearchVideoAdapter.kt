/*
 * Binds video search results into rows showing name, size, a minutes-and-seconds duration and a
 * thumbnail, with the same multi-select mode as the file search list. The edit flag controls
 * whether the check mark is visible, and each bean's isChecked holds the selection; selectAll and
 * cancelEdit change both and redraw all rows.
 */
package com.weltefen.fileviewer.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.utils.TimeUtils
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.ItemHomeFileBinding

class SearchVideoAdapter: com.chad.library.adapter.base.BaseQuickAdapter<FileBean, TypedBindingViewHolder<ItemHomeFileBinding>>(R.layout.item_home_file) {

    private var edit = false

    fun cancelEdit() {
        edit = false
        unSelectAll()
    }

    /**
     * Returns checked beans in list order, or an empty list when none are checked.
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

    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    override fun convert(helper: TypedBindingViewHolder<ItemHomeFileBinding>, item: FileBean) {
        val binding = helper.itemBinding
        // Only a fileType equal to the VIDEO enum name gets a frame loaded from its path; every
        // other type gets its type icon.
        if(item.fileType == FileTypeEnum.VIDEO.name) {
            Glide.with(context)
                .load(item.filePath)
                .into(binding.imgFile)
        } else {
            // The icon also goes through Glide, so it takes over the view from any earlier request
            // on a recycled row.
            Glide.with(context)
                .load(context.resources.getDrawable(item.getFileIconResourceId(context)))
                .into(binding.imgFile)
        }
        binding.tvFileName.text = item.fileName
        binding.tvFileSize.text = item.formatSize()
        // Here the date field holds the duration, formatted as minutes and seconds from
        // fileDuration.
        binding.tvFileDate.text = TimeUtils.formatMinutesSeconds(item.fileDuration)
        //显示复选框  否则隐藏
        binding.fileCheckBox.apply {
            if (edit) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
            setImageResource(if (item.isChecked) R.drawable.ic_check_selected else R.drawable.ic_check_details)
        }

    }

}

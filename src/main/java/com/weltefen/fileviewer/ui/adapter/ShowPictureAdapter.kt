/*
 * Binds each bean's file as a picture into a cell, with a multi-select mode whose check mark shows
 * only while edit is true. The selection lives in each bean's isChecked. selectAll turns edit on
 * and checks everything, and cancelEdit turns it off and clears all checks; both redraw every row
 * through notifyDataSetChanged.
 */
package com.weltefen.fileviewer.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.ItemShowPictureBinding

class ShowPictureAdapter : BaseQuickAdapter<FileBean, TypedBindingViewHolder<ItemShowPictureBinding>>
    (R.layout.item_show_picture) {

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

    override fun convert(helper: TypedBindingViewHolder<ItemShowPictureBinding>, item: FileBean) {
        val binding = helper.itemBinding
        // Every item is loaded from filePath, whatever its fileType.
        Glide.with(context)
            .load(item.filePath)
            .into(binding.pictureView)

        //显示复选框  否则隐藏
        binding.pictureCheckBox.apply {
            if (edit) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the mark's space, so cells keep their layout when edit mode
                // toggles.
                visibility = View.INVISIBLE
            }
            setImageResource(if (item.isChecked) R.drawable.ic_check_selected else R.drawable.ic_check_details)
        }

    }
}

/*
 * Pages FileBean rows into FileViewHolders and supports multi-select. isEdit controls checkbox
 * visibility, and each bean's own isChecked flag records its selection. selectedList reads those
 * flags back from the current paged list.
 */
package com.weltefen.fileviewer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.FluentList
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.ItemHomeFileBinding
import java.util.ArrayList

class LocalFileAdapter : BasePageAdapter<FileBean, ItemHomeFileBinding, FileViewHolder>(DIFF_CALLBACK) {

    var isEdit: Boolean = false

    /**
     * Leaves edit mode and clears every loaded bean's flag. The full refresh in unSelectAll also
     * rebinds the rows, so their checkboxes hide.
     */
    fun cancelEdit() {
        isEdit = false
        unSelectAll()
    }

    val selectedList: List<FileBean>
        get() {
            // Before any paged list is submitted, currentList is null and an empty list is
            // returned.
            if (currentList != null) {
                return FluentList.of(currentList!!)
                        .filter(CheckedFilter)
                        .toList()
            }
            return ArrayList()
        }


    /**
     * Selecting all also turns on edit mode.
     */
    fun selectAll() {
        isEdit = true
        // Selection mutates the beans in place and skips unloaded null entries. No new list is
        // submitted, so notifyDataSetChanged is what redraws the rows.
        currentList?.forEach { it?.isChecked = true }
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        currentList?.forEach { it?.isChecked = false }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bindTo(it,isEdit)
            // Listeners are reattached on every bind. They read the position when fired, so a
            // recycled holder reports its current item.
            setItemClick(holder)
            setItemLongClick(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_file, parent, false)
        return FileViewHolder(itemView)
    }

    private object CheckedFilter : FluentList.ItemPredicate<FileBean> {
        override fun test(bean: FileBean): Boolean {
            return bean.isChecked
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileBean>() {
            // Rows match by id, and contents are compared with equals.
            override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

}

/*
 * Renders the path bar's steps, one File per step, each bound through ItemStoragePathBinding.
 */
package com.weltefen.fileviewer.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.weltefen.fileviewer.databinding.ItemStoragePathBinding
import com.wendanchakan.hct.R
import java.io.File

/**
 * 手机存储的路径栏：从存储根目录到当前文件夹，根目录显示“手机存储”
 */
class StoragePathAdapter : BaseQuickAdapter<File, TypedBindingViewHolder<ItemStoragePathBinding>>(R.layout.item_storage_path) {
    override fun convert(holder: TypedBindingViewHolder<ItemStoragePathBinding>, item: File) {
        // The first step is found by looking the item up in the data, not by the holder's
        // position. Example: for [root, root/DCIM], the second row shows DCIM.
        holder.itemBinding.path.text =
            if (getItemPosition(item) == 0) context.getString(R.string.fv_title_phone_storage) else item.name
    }
}

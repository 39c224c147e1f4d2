/*
 * Binds AlbumBean items into album rows for a BaseQuickAdapter list. Each row shows the album
 * name, formatted size and item count, with a cover image loaded through Glide.
 */
package com.weltefen.fileviewer.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.weltefen.fileviewer.database.bean.AlbumBean
import com.weltefen.fileviewer.databinding.ItemAlbumClassifyBinding

class SearchAlbumAdapter : BaseQuickAdapter<AlbumBean, TypedBindingViewHolder<ItemAlbumClassifyBinding>>(R.layout.item_album_classify) {
    override fun convert(helper: TypedBindingViewHolder<ItemAlbumClassifyBinding>, item: AlbumBean) {
        helper.itemBinding.tvAlbumType.text = item.albumName
        helper.itemBinding.tvAlbumSize.text = item.formatSize()
        // Glide is tied to the adapter's context, and the cover is loaded from albumImg as given.
        Glide.with(context).load(item.albumImg).into(helper.itemBinding.imgAlbum)
        helper.itemBinding.tvAlbumCount.text = item.formatCount()
    }

}

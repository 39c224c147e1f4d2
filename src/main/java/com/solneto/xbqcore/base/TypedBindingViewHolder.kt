/*
 * Holder built on the com.chad BaseViewHolder that binds its view once; the !! makes a null bind
 * result throw at construction.
 */
package com.solneto.xbqcore.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 持有列表项 binding 的 ViewHolder
 */
open class TypedBindingViewHolder<B : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val itemBinding: B = DataBindingUtil.bind(view)!!
}

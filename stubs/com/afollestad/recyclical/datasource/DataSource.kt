// Stand-in for recyclical (not served by Maven Central): the list of items a RecyclerView set up
// with setup { withDataSource(...) } shows; every change is passed on to its adapter.
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView

class DataSource<IT : Any> internal constructor(items: List<IT>) {
    private val items = items.toMutableList()

    /** The adapter showing this list, set by setup. */
    internal var adapter: RecyclerView.Adapter<*>? = null

    operator fun get(index: Int): IT = items[index]

    fun size(): Int = items.size

    fun add(item: IT) {
        items.add(item)
        adapter?.notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: Collection<IT>) {
        val start = items.size
        items.addAll(newItems)
        adapter?.notifyItemRangeInserted(start, newItems.size)
    }

    /** Removes the first occurrence of [item], if any. */
    fun remove(item: IT) {
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            adapter?.notifyItemRemoved(index)
        }
    }

    fun clear() {
        val count = items.size
        items.clear()
        adapter?.notifyItemRangeRemoved(0, count)
    }

    fun forEach(block: (IT) -> Unit) = items.forEach(block)

    /** Rebinds every item, after items were changed in place. */
    fun invalidateAll() {
        adapter?.notifyDataSetChanged()
    }
}

/** A data source of items of one type, holding [items] to start with. */
fun <IT : Any> dataSourceTypedOf(vararg items: IT): DataSource<IT> = DataSource(items.toList())

// Stand-in for recyclical (not served by Maven Central): RecyclerView.setup { ... } with a data
// source, a layout manager and one item definition per item class, over a plain
// RecyclerView.Adapter that binds the items and dispatches the child-view clicks.
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.itemdefinition.ChildClickScope
import com.afollestad.recyclical.itemdefinition.RealItemDefinition

class RecyclicalSetup internal constructor(private val recyclerView: RecyclerView) {
    private var dataSource: DataSource<Any>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /** item class name → (layout, definition) */
    private val definitions = mutableMapOf<String, Pair<Int, RealItemDefinition<Any, RecyclerView.ViewHolder>>>()

    @Suppress("UNCHECKED_CAST")
    fun withDataSource(dataSource: DataSource<*>) {
        this.dataSource = dataSource as DataSource<Any>
    }

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    /** Items whose class is the definition's item class are shown with [layoutRes]. */
    @Suppress("UNCHECKED_CAST")
    fun registerItemDefinition(@LayoutRes layoutRes: Int, definition: RealItemDefinition<*, *>) {
        definitions[definition.itemClassName] =
            layoutRes to definition as RealItemDefinition<Any, RecyclerView.ViewHolder>
    }

    internal fun attach() {
        val source = checkNotNull(dataSource) { "setup needs withDataSource" }
        val adapter = Adapter(source)
        source.adapter = adapter
        recyclerView.layoutManager = layoutManager ?: recyclerView.layoutManager
        recyclerView.adapter = adapter
    }

    private inner class Adapter(private val source: DataSource<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = source.size()

        /** The view type is the layout of the item's definition. */
        override fun getItemViewType(position: Int): Int = definitionOf(position).first

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val definition = definitions.values.first { it.first == viewType }.second
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            val holder = checkNotNull(definition.creator) { "onBind was not called" }(view)
            for ((childOf, block) in definition.childClicks) {
                holder.childOf().setOnClickListener { clicked ->
                    val index = holder.bindingAdapterPosition
                    if (index != RecyclerView.NO_POSITION) {
                        ChildClickScope(index, source[index]).block(index, clicked)
                    }
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            definitionOf(position).second.binder?.invoke(holder, position, source[position])
        }

        private fun definitionOf(position: Int) = source[position].javaClass.name.let { name ->
            checkNotNull(definitions[name]) { "no item definition for $name" }
        }
    }
}

/** Sets this RecyclerView up with what [block] declares. */
fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    RecyclicalSetup(this).apply(block).attach()
}

/** Declares how items of class IT are shown: with [layoutRes] and what [block] adds. */
inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    @LayoutRes layoutRes: Int,
    block: RealItemDefinition<IT, VH>.() -> Unit
) {
    registerItemDefinition(layoutRes, RealItemDefinition<IT, VH>(this, IT::class.java.name).apply(block))
}

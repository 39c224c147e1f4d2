// Stand-in for recyclical (not served by Maven Central): how one item type (by class name) is
// shown: the view holder made for its layout, the bind block and the child-view click handlers.
package com.afollestad.recyclical.itemdefinition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.RecyclicalSetup

class RealItemDefinition<IT : Any, VH : RecyclerView.ViewHolder>(
    internal val setup: RecyclicalSetup,
    internal val itemClassName: String
) {
    internal var creator: ((View) -> VH)? = null
    internal var binder: (VH.(index: Int, item: IT) -> Unit)? = null
    internal val childClicks = mutableListOf<Pair<VH.() -> View, ChildClickScope<IT>.(Int, View) -> Unit>>()

    /** [creator] makes the view holder of an item view; [block] fills it for the item at index. */
    fun onBind(creator: (View) -> VH, block: VH.(index: Int, item: IT) -> Unit): RealItemDefinition<IT, VH> {
        this.creator = creator
        this.binder = block
        return this
    }
}

/** What a child-view click handler sees besides the index and the view: the clicked item. */
class ChildClickScope<IT : Any>(val index: Int, val item: IT)

/**
 * Calls [block] with the item's index and the view when the child view that [view] picks out of a
 * view holder is clicked.
 */
@Suppress("UNCHECKED_CAST")
fun <IT : Any, VH : RecyclerView.ViewHolder, VT : View> RealItemDefinition<IT, VH>.onChildViewClick(
    view: VH.() -> VT,
    block: ChildClickScope<IT>.(index: Int, view: VT) -> Unit
): RealItemDefinition<IT, VH> {
    childClicks.add(view to block as ChildClickScope<IT>.(Int, View) -> Unit)
    return this
}

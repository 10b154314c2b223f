/*
 * Runs a MultiType adapter on top of an AsyncListDiffer, so the rows shown are whatever list the
 * differ last committed, and every change goes through submitList. The helper mutators copy the
 * current list, edit the copy and submit it. The differ then compares old against new with
 * diffCallback and sends the insert, remove, move and change calls back to this adapter. View
 * types are indexes into the registered types, and binding finds the delegate again from the
 * holder's view type.
 */
package com.talderex.book.reader.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

class MultiTypeDiffableAdapter(
    private val _items: List<Any> = emptyList(),
) : MultiTypeAdapter(_items) {

    /**
     * Diffable items match on id and String items on equality; every other pair falls back to
     * equals.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is Diffable && newItem is Diffable) {
                oldItem.id == newItem.id
            } else if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // The same reference means unchanged; any other pair that is neither two Diffables nor
            // two Strings counts as changed and is rebound.
            if (oldItem === newItem) return true

            return if (oldItem is Diffable && newItem is Diffable) {
                oldItem.compareTo(newItem)
            } else if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else {
                false
            }
        }

        // Only Diffable pairs supply a partial-bind payload; for null the delegate receives an
        // empty payload list.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is Diffable && newItem is Diffable) {
                oldItem.getChangePayload(newItem)
            } else {
                null
            }
        }
    }

    private val asyncListDiffer = AsyncListDiffer<Any>(this, diffCallback)

    // Reads always come from the differ's current list; the setter only keeps the assigned value.
    override var items: List<Any> = emptyList()
        get() = itemList

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Until the differ commits a submitted list, this still returns the previous one; pass
     * commitCallback to submitList to act after the swap.
     */
    val itemList: List<Any> get() = asyncListDiffer.currentList

    /**
     * Returns the position of the first Identifiable whose id equals id, or -1 when none matches.
     */
    fun getIndexById(id: Any): Int {
        val target = itemList.filterIsInstance<Identifiable>().firstOrNull { it.id == id }
        return if (target != null) {
            itemList.indexOf(target)
        } else {
            -1
        }
    }

    fun getItemById(id: Any): Any? {
        return itemList.filterIsInstance<Identifiable>().firstOrNull { it.id == id }
    }

    fun addItem(item: Any) {
        // A fresh copy is needed because the differ ignores a submit of the same list instance it
        // already holds.
        submitList(itemList.toMutableList().apply { add(item) })
    }

    fun removeItemById(id: Int) {
        val list = itemList.toMutableList()
        val target = list.filterIsInstance<Identifiable>().firstOrNull { it.id == id }
        // Nothing is submitted when no item has the id.
        target?.let {
            list.remove(target)
            submitList(list)
        }
    }

    fun updateItem(newItem: Identifiable) {
        val target = getItemById(newItem.id)
        // The replacement keeps the old position, and for Diffable items with the same id the
        // differ reports a change rather than a remove plus insert.
        if (target is Identifiable) {
            val index = itemList.indexOf(target)
            itemList.toMutableList().apply {
                this[index] = newItem
                submitList(this)
            }
        } else {
            Logger.e("updateItem failed $target, $newItem")
        }
    }

    inline fun <reified T> getInstanceList(): List<T> {
        return itemList.filterIsInstance<T>()
    }

    inline fun <reified T> getLastInstance(): T? {
        return itemList.filterIsInstance<T>().lastOrNull()
    }

    fun notifyItemChanged(newItem: Identifiable, payload: Any?) {
        notifyItemChanged(getIndexById(newItem.id), payload)
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return indexInTypesOf(position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Routes through the payload overload with no payloads, so delegates are reached through
        // one path.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = itemList[position]
        getOutDelegateByViewHolder(holder).onBindViewHolder(holder, item, payloads)
    }

    fun submitList(list: List<Any>?, commitCallback: Runnable? = null) {
        asyncListDiffer.submitList(list, commitCallback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getOutDelegateByViewHolder(holder: RecyclerView.ViewHolder): ItemViewDelegate<Any, RecyclerView.ViewHolder> {
        // This works because getItemViewType returned an index into types, so the holder's view
        // type leads back to the delegate that created it.
        val poolObject = types.getType<Any>(holder.itemViewType)
        return poolObject.delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>
    }

    internal fun indexInTypesOf(position: Int, item: Any): Int {
        val index = types.firstIndexOf(item.javaClass)
        // For example, if the item's class was first registered at index 3 and its linker returns
        // 1 for this item, the view type is 4; an unregistered class throws.
        if (index != -1) return index + types.getType<Any>(index).linker.index(position, item)
        throw DelegateNotFoundException(item.javaClass)
    }

    class DelegateNotFoundException(clazz: Class<*>) :
        RuntimeException("Have you registered the ${clazz.name} type and its delegate or binder?")
}

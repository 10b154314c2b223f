/*
 * Extends a multi-type RecyclerView adapter so that its items live in an AsyncListDiffer. Each
 * edit copies the current list, changes the copy and submits it. The differ works out the changes
 * in the background before the new list becomes current. Identity, equality and change payloads
 * come from the Identifiable and Diffable interfaces, and items that are not both never count as
 * the same item. Count, lookup, view type and binding all read itemList, the differ's current
 * list, rather than the items given to the base adapter.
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

class MultiTypeListAdapter(items: List<Any>) : MultiTypeAdapter(items) {
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Both items must be Identifiable and Diffable, otherwise they never match and the
            // differ treats them as a removal plus an insertion.
            return if (oldItem is Identifiable && newItem is Identifiable && oldItem is Diffable && newItem is Diffable) {
                oldItem.id == newItem.id
            } else false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is Diffable && newItem is Diffable) {
                oldItem.compareTo(newItem)
            } else false
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is Diffable && newItem is Diffable) {
                oldItem.getChangePayload(newItem)
            } else null
        }
    }

    /**
     * Declared after diffCallback because it takes the callback at construction. It dispatches its
     * updates to this adapter.
     */
    private val asyncListDiffer = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return itemList.size
    }

    val itemList: List<Any>
        get() = asyncListDiffer.currentList

    fun getIndexById(id: Any): Int {
        // Returns -1 when no Identifiable item has the id. Example: for [header, A(id=3)],
        // getIndexById(3) returns 1.
        return itemList.filterIsInstance<Identifiable>().firstOrNull { it.id == id }?.let {
            itemList.indexOf(it)
        } ?: -1
    }

    fun getItemById(id: Any): Any? {
        return itemList.filterIsInstance<Identifiable>().firstOrNull { it.id == id }
    }

    fun addItem(item: Any) {
        // The differ's current list is read-only, so a copy is changed and submitted.
        val list = ArrayList(itemList)

        list.add(item)
        submitList(list)
    }

    fun removeItemById(id: Int) {
        val list = ArrayList(itemList)
        // Nothing is submitted when no item has the id.
        list.filterIsInstance<Identifiable>().firstOrNull { it.id == id }?.let {
            list.remove(it)
            submitList(list)
        }
    }

    fun updateItem(newItem: Identifiable) {
        val item = getItemById(newItem.id)
        if (item !is Identifiable) {
            Logger.e("updateItem failed $item, $newItem")
            return
        }

        // The copy has the same order as itemList, so this index addresses the same slot in it.
        val index = itemList.indexOf(item)
        val list = ArrayList(itemList)
        list[index] = newItem
        submitList(list)
    }

    inline fun <reified T> getInstanceList(): List<T> {
        return itemList.filterIsInstance<T>()
    }

    inline fun <reified T> getLastInstance(): T? {
        return itemList.filterIsInstance<T>().takeIf { it.isNotEmpty() }?.last()
    }

    fun notifyItemChanged(newItem: Identifiable, payload: Any?) {
        val index = getIndexById(newItem.id)
        this.notifyItemChanged(index, payload)
    }

    //为外层的index确定一个type
    override fun getItemViewType(position: Int): Int {
        return indexInTypesOf(position, itemList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sends the plain bind through the payload overload, with an empty payload list standing
        // for a full bind.
        onBindViewHolder(holder, position, emptyList())
    }

    //拿到对应的type
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = itemList[position]
        val delegate = getOutDelegateByViewHolder(holder)
        delegate.onBindViewHolder(holder, item, payloads)
    }

    fun submitList(list: List<Any?>?) {
        asyncListDiffer.submitList(list)
    }

    private fun getOutDelegateByViewHolder(holder: RecyclerView.ViewHolder): ItemViewDelegate<Any, RecyclerView.ViewHolder> {
        // holder.itemViewType is the value that indexInTypesOf returned, so it indexes types
        // directly.
        val type = types.getType<Any>(holder.itemViewType)
        return type.delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>
    }

    /**
     * 支持多种type相同，其中一种不存在报错
     */
    internal fun indexInTypesOf(position: Int, item: Any): Int {
        // Throws when no delegate is registered for the item's class.
        val index = types.firstIndexOf(item.javaClass)
        if (index == -1) {
            throw DelegateNotFoundException(item.javaClass)
        }
        val type = types.getType<Any>(index)
        // One class may have several delegates. The linker picks one as an offset from the first
        // registration. Example: registered at 4 and 5, linker returns 1, so the view type is 5.
        val indexInPrototype = type.linker.index(position, item)
        return index + indexInPrototype
    }

    class DelegateNotFoundException(clazz: Class<*>) : RuntimeException("Have you registered the " + clazz.name + " type and its delegate or binder?")
}

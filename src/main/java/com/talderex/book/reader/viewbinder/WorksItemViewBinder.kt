/*
 * Binds WorksV1 items into WorksItemView_ rows, which open the works profile on tap and offer a
 * one-entry menu on long press. The fields are set through chained setters and read at bind time.
 * So one instance applies the same brief mode, menu label and listener to every row bound after
 * they are set.
 */
package com.talderex.book.reader.viewbinder

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.openProfileFrom
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.WorksItemView_
import com.drakeet.multitype.ItemViewBinder

class WorksItemViewBinder : ItemViewBinder<WorksV1, WorksItemViewBinder.ViewHolder>() {
    private var listener: Listener? = null
    private var isBriefMode = false
    private var isAchieved = false


    interface Listener {
        fun doRemove(item: WorksV1, position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = ViewUtils.createView(WorksItemView_::class.java, parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV1) {
        (holder.itemView as WorksItemView_).setBriefMode(isBriefMode)
        (holder.itemView as WorksItemView_).bindData(t)

        holder.itemView.setOnClickListener {
            t.openProfileFrom(holder)
        }

        // Returning true consumes the long press so it isn't also handled as a click.
        holder.itemView.setOnLongClickListener { view ->
            AlertDialogFragment.Builder()
                .setItems(arrayOf(if (isAchieved) str(R.string.verb_remove_hide) else str(R.string.verb_hide_works))) { _: DialogInterface, _: Int -> listener?.doRemove(t, holder.adapterPosition) }
                .create()
                .show()
            true
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Any positive count sets the flag: 3 gives true, while 0 or -1 give false.
     */
    fun setIsAchieved(isAchieved: Int) : WorksItemViewBinder {
       this.isAchieved = isAchieved > 0
        return this
    }

    fun setMode(mode: Boolean) : WorksItemViewBinder{
        isBriefMode = mode
        return this
    }

    fun setListener(l: Listener) : WorksItemViewBinder{
        this.listener = l
        return this
    }
}

/*
 * Provides a ProfileHeaderMetaView as a list row and forwards its attach and detach events to the
 * binder's onAttached and onDetached properties. Entity wraps WorksV2 and is compared only by the
 * moment it was created. bindData therefore hands the view a new entity only when a different
 * Entity instance-time arrives.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.profile.ProfileHeaderMetaView
import com.drakeet.multitype.ItemViewBinder

class BaseProfileHeaderViewBinder : ItemViewBinder<BaseProfileHeaderViewBinder.Entity, BaseProfileHeaderViewBinder.BundleProfileHeaderViewHolder>() {

    var onAttached: (it: ProfileHeaderMetaView) -> Unit = {}
    var onDetached: (it: ProfileHeaderMetaView) -> Unit = {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BundleProfileHeaderViewHolder {
        val headerView = ProfileHeaderMetaView(parent.context).apply {
            // These lambdas read the property at call time, so reassigning onAttached or
            // onDetached later also affects headers that already exist.
            onAttached = { this@BaseProfileHeaderViewBinder.onAttached(it) }
            onDetached = { this@BaseProfileHeaderViewBinder.onDetached(it) }
        }

        return BundleProfileHeaderViewHolder(headerView)
    }

    override fun onBindViewHolder(holder: BundleProfileHeaderViewHolder, item: Entity) {
        holder.bindData(item)
    }

    class Entity(val works: WorksV2) {
        /**
         * Equality and hash use only this creation time. A new Entity for the same works differs
         * from the old one, while two created in the same millisecond compare equal even with
         * different works.
         */
        val timeStamp = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean {
            (other as? Entity)?.let { return it.timeStamp == timeStamp }
            return false
        }

        override fun hashCode(): Int {
            return timeStamp.hashCode()
        }
    }

    inner class BundleProfileHeaderViewHolder(val headerView: ProfileHeaderMetaView) : RecyclerView.ViewHolder(headerView) {
        init {
            headerView.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(entity: Entity) {
            // Skips reassigning the view's entity when the same Entity is bound again, such as on
            // a repeat bind.
            if (entity != headerView.entity) {
                headerView.entity = entity
            }
        }
    }

}

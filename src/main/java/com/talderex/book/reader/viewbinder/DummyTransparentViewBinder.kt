/*
 * Fills vertical gaps in a list with empty spacer rows. The height of each spacer comes from its
 * entity's type. Each type maps to one of the shared vertical padding constants. The holder
 * reports false from shouldAddDivider, so these gaps ask for no divider line.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.verticalPaddingHuge
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class DummyTransparentViewBinder : ItemViewBinder<DummyTransparentEntity, DummyTransparentViewBinder.DummyTransparentViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DummyTransparentViewHolder {
        val root = inflater.inflate(R.layout.view_dummy_transparent, parent, false)
        return DummyTransparentViewHolder(root)
    }

    /**
     * The height is set again on every bind because recycled holders can carry a different spacer
     * size. For example, a LARGE item gets a height of verticalPaddingLarge. A type outside these
     * four branches leaves the height as it was, which may be the layout default or a height from
     * an earlier bind.
     */
    override fun onBindViewHolder(holder: DummyTransparentViewHolder, item: DummyTransparentEntity) {
        val itemType = item.type
        if (itemType == DummyTransparentEntity.Type.NORMAL) {
            holder.itemView.params {
                height(verticalPaddingNormal)
            }
        } else if (itemType == DummyTransparentEntity.Type.MEDIUM) {
            holder.itemView.params {
                height(verticalPaddingMedium)
            }
        } else if (itemType == DummyTransparentEntity.Type.LARGE) {
            holder.itemView.params {
                height(verticalPaddingLarge)
            }
        } else if (itemType == DummyTransparentEntity.Type.HUGE) {
            holder.itemView.params {
                height(verticalPaddingHuge)
            }
        }
    }

    inner class DummyTransparentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Dividerable {
        override fun shouldAddDivider() = false
    }
}

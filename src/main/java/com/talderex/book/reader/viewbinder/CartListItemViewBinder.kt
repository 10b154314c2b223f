/*
 * Binds a Works entry to a cart row in a MultiType RecyclerView list. bindData fills in the cover,
 * title, author and price, and styles the row by whether the item is salable. Selection lives in
 * CartRepo, keyed by item id: tapping the check icon toggles it there and posts an event. A long
 * press offers deletion, which runs CartRepo.remove on a background thread.
 */
package com.talderex.book.reader.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.event.CartItemCheckedChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.openProfileFrom
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.TAG
import com.talderex.book.reader.extension.failure
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.repo.CartRepo
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.item.CartListItemView
import me.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync

class CartListItemViewBinder : ItemViewBinder<Works, CartListItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The inflater and parent are not used; the row view is built in code with app as its
        // context.
        val view = CartListItemView(app)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: Works) {
        holder.bindData(t)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including for recycled holders, so each property and listener that
         * differs between items is set again here.
         */
        fun bindData(t: Works) {
            (itemView as CartListItemView).apply {
                coverView.works(t)

                worksTitle.text = t.title
                author.text = t.author

                checkIcon.apply {
                    // Ids missing from selectedMap count as checked, so a new cart item starts out
                    // selected.
                    isChecked = CartRepo.selectedMap[t.id] ?: true
                    setOnClickListener {
                        CartRepo.toggleSelectedStatus(t.id)
                        // The background is chosen from the icon's checked state as read after the
                        // toggle: the highlight when checked, the plain list background otherwise.
                        itemView.setBackgroundDrawableArray(if (checkIcon.isChecked) R.array.page_highlight_bg_color else R.array.bg_list_item)
                        EventBusUtils.post(CartItemCheckedChangedEvent())
                    }
                }

                if (t.isSalable) {
                    worksTitle.setTextColorArray(R.array.content_text_color)

                    (itemView as CartListItemView).apply {
                        // Non-salable rows set the plain background, so a recycled row does not
                        // keep the previous item's highlight.
                        setBackgroundDrawableArray(if (checkIcon.isChecked) R.array.page_highlight_bg_color else R.array.bg_list_item)
                        setOnClickListener {
                            t.openProfileFrom(this)
                        }
                        checkIcon.visible()
                        label.gone()
                    }
                } else {
                    worksTitle.setTextColorArray(R.array.secondary_text_color)

                    (itemView as CartListItemView).apply {
                        // Replaces any profile-opening listener left on this recycled row by a
                        // salable item bound to it earlier.
                        setOnClickListener { nop }
                        setBackgroundDrawableArray(R.array.bg_list_item)
                        // invisible rather than gone keeps the icon's space in the layout.
                        checkIcon.invisible()
                        // The label text is a leading space followed by the not-salable string,
                        // drawn with a LabelSpan in the secondary text color.
                        label.visible().text = RichText()
                                .append(' ')
                                .appendWithSpans(R.string.works_is_not_salable,
                                        LabelSpan().backgroundColor(R.array.secondary_text_color))
                    }
                }

                setOnLongClickListener {
                    // The dialog has a single delete item, so any selection, whatever which is,
                    // removes the item.
                    AlertDialogFragment.Builder()
                            .setItems(arrayOf(str(R.string.btn_delete)), { dialog, which ->
                                doAsync({
                                    // The first doAsync argument handles exceptions from the
                                    // background task: every failure is logged, then reported
                                    // unless the case below applies.
                                    Logger.e(TAG, it)
                                    if (it is RestServerException) {
                                        // Skip notice if RestServerException and not found and not salable
                                        if (t.isSalable || it.responseCode != 404) {
                                            failure(it)
                                        }
                                    } else {
                                        failure(it)
                                    }
                                }, {
                                    CartRepo.remove(t.id)
                                })
                            })
                            .create()
                            .show()
                    // Returning true consumes the long press so it is not also handled as a click.
                    true
                }

                price.text = t.formatPriceWithColor()
            }
        }

    }

}

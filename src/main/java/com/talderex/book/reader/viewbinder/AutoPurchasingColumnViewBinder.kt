/*
 * Lists WorksSubscription rows, each with an overflow button. The button opens a popup whose only
 * action closes auto charge. Choosing it hands the subscription to the onCloseAuthCharge lambda
 * given at construction, then dismisses the popup. Both bind overloads go through ViewHolder.bind,
 * which sets the data-binding variable, the author line and the cover's audio icon.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemAutoChargingWorksBinding
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.drakeet.multitype.ItemViewBinder

class AutoPurchasingColumnViewBinder(
        val onCloseAuthCharge: (works: WorksSubscription) -> Unit
) : ItemViewBinder<WorksSubscription, AutoPurchasingColumnViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemAutoChargingWorksBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksSubscription) {
        holder.bind(item)
    }

    /**
     * A payload update still rebinds the whole row; no partial change is applied.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WorksSubscription, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemAutoChargingWorksBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(works: WorksSubscription) {
            binding.works = works
            // Audio works list their narrators joined by "、", so ["A", "B"] gives "A、B" and an
            // empty list gives an empty string. Other works show author.
            binding.author.text = if (works.is_audio) works.audio_narrators.joinToString("、") else works.author
            binding.cover.showAudioIcon(works.is_audio, true)
            // A new popup is built on each click and captures the works from this bind, so the
            // action always targets the subscription this row was last bound to.
            binding.moreBtn.setOnClickListener { view ->
                val popupWindow =
                        ListPopupWindow(binding.root.context).apply {
                            // Fixed size for one entry: 140 by 50 dp.
                            width = 140.dp
                            height = 50.dp
                            type = ListPopupWindow.Type.NORMAL
                            setDataList(buildList {
                                add(ListPopupWindow.PopupItem(
                                        R.drawable.ic_v_close,
                                        0,
                                        Res.getString(R.string.close_auto_charge),
                                        false,
                                        {
                                            // The callback runs before the popup closes. dismiss()
                                            // here resolves to the enclosing ListPopupWindow.
                                            onCloseAuthCharge.invoke(works)
                                            dismiss()
                                        }
                                ).apply {
                                    iconHeight = 12.dp
                                    iconWidth = 12.dp
                                })
                            })
                        }
                // Anchored below the tapped button, aligned to its left, with no offset.
                popupWindow.showOnAnchor(view, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.LEFT, 0, 0)
            }
        }
    }
}

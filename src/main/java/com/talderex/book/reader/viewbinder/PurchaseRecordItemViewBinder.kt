/*
 * Binds a purchase record to a list row that shows the work's cover, title, author, shelf button,
 * price and type summary, and wires up the row's taps. The binder's shared multiSelectMode flag is
 * read both at bind time and at tap time. It decides whether the row behaves as a selectable
 * checkbox entry or opens content. Selection state lives on the PurchaseRecordV2 item itself, so
 * rebinding a recycled holder restores it. Tapping the price or the summary opens a detail screen
 * that receives the record serialized to JSON.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.PurchaseRecordDetailFragment
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.AddToShelfImageButton
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class PurchaseRecordItemViewBinder : ItemViewBinder<PurchaseRecordV2, PurchaseRecordItemViewBinder.PurchaseRecordItemViewHolder>() {

    /**
     * Visibility of the checkbox and shelf button follows this only after rows are rebound, while
     * tap handling reads its current value.
     */
    var multiSelectMode: Boolean = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseRecordItemViewHolder {
        val view = inflater.inflate(R.layout.view_general_record_item, parent, false)
        return PurchaseRecordItemViewHolder(view).apply {
            bindView<View>(R.layout.view_general_record_item)
        }
    }

    override fun onBindViewHolder(holder: PurchaseRecordItemViewHolder, item: PurchaseRecordV2) {
       holder.bindPurchaseRecord(item)
    }


    /**
     * Declared inner so the holder can read the binder's multiSelectMode.
     */
    inner class PurchaseRecordItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPurchaseRecord(t: PurchaseRecordV2) {
            cover.apply {
                noLabel()
                url(t.target.cover)
                showAudioIcon(t.target.isAudio == true, true)
            }

            title.text = t.target.title
            author.text = t.target.author

            // In multi-select mode the shelf button is hidden, and a checkbox appears only for
            // works not already in the library; works in the library can never be selected.
            addToShelf.goneIf(multiSelectMode)
            if (!t.target.is_in_library) {
                checkBox.visibleIf(multiSelectMode)
                checkBox.isChecked = t.checked
            } else {
                checkBox.gone()
                // Cleared explicitly because holders are recycled and may still carry a checked
                // state from an earlier row.
                checkBox.isChecked = false
            }

            // updateBtn runs after both worksId and isInLibrary are set, so the button reflects
            // this row's work.
            addToShelf.apply {
                worksId = t.target.id
                isInLibrary = t.target.is_in_library
                updateBtn()
            }

            // Gift purchases show a fixed label; every other type shows the settled amount
            // followed by a right-arrow icon tinted with the theme's gray.
            price.text =
                if (t.type == PurchaseRecordV2.PURCHASE_FOR_GIFT) Res.getString(R.string.purchase_record_gift)
                else RichText()
                    .append(t.settle_amount.formatPriceWithSymbol())
                    .appendIcon(
                        IconFontSpan(R.drawable.v_arrow_right)
                            .colorInt(price.getThemedColor(R.attr.gray_black_333333))
                            .ratio(1.2f)
                            .setDrawOnCenter(true)
                    )

            chapterCount.text = t.type_summary

            // The tap behaviour is chosen at tap time: in multi-select mode it flips selection,
            // for audio works it opens the speech screen, and otherwise it goes through the
            // generic works click handler.
            itemView.setOnClickListener { view ->
                if (multiSelectMode) {
                    if (!t.target.is_in_library) {
                        // The model flag and the view are flipped together so a later rebind shows
                        // the same state; taps on works already in the library are ignored here.
                        t.checked = !t.checked
                        checkBox.toggle()
                    }

                } else if (t.target.isAudio == true) {
                    // The speech screen is built from the linked source work, so the tap does
                    // nothing when none is linked; the LLM TTS flag is false when the manifest is
                    // not cached.
                    t.target.audio_source_works?.let { it ->
                        val canLLMTts = Manifest.getFromCacheSafe(it.id)?.can_llm_tts == true
                        SpeechTabFragment(it.id, canLLMTts, true, false, null, false, true, true, audioBookId = t.target.id)
                            .showAsActivity(view)
                    }
                } else {
                    WorksClickedHandler.performClick(t.target.id, itemView)
                }
            }

            price.setOnClickListener {
                // The detail screen gets both the work id and the whole record as JSON.
                PurchaseRecordDetailFragment()
                    .withArguments(
                        PurchaseRecordDetailFragment.KEY_WORKS_ID to t.target.id,
                        PurchaseRecordDetailFragment.KEY_WORKS to JsonUtils.toJson(t),
                    )
                    .showAsActivity(itemView)
            }

            chapterCount.setOnClickListener {
                // The summary forwards to the price's listener, so both open the same detail
                // screen.
                price.performClick()
            }
        }

        /**
         * Views are looked up lazily by id within itemView.
         */
        private val checkBox: CheckBox by bindView(R.id.cb_record)

        private val title: TextView by bindView(R.id.title)
        private val author: TextView by bindView(R.id.author)
        private val cover: WorksCoverView by bindView(R.id.cover)
        private val addToShelf: AddToShelfImageButton by bindView(R.id.add_to_shelf)
        private val chapterCount: TextView by bindView(R.id.chapter_count)
        private val price: TextView by bindView(R.id.price)
    }
}

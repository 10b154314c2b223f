/*
 * A full-width donation panel holding a flower-icon button above a donor info view. Assigning
 * donateInfo stores the entity, forwards it to the donor view and wires the button to open a
 * DonateFragment with it. When a DonateSuccessfullyEvent reaches onEventMainThread, the donor view
 * is given the stored entity again.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingXlarge
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.DonateFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class DonateActionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Backing field for donateInfo; it stays null until a non-null value is assigned.
     */
    private var donateInfoData: WorksDonateInfoEntity? = null
    private lateinit var donorInfoView: DonorInfoView
    private lateinit var donateBtn: TextView

    var donateInfo: WorksDonateInfoEntity?
        get() = donateInfoData
        set(v) {
            // Null is ignored, so the previous entity, the donor view contents and the click
            // listener all stay in place.
            if (v == null) return
            donateInfoData = v
            donorInfoView.donateInfo = v
            // Each assignment replaces the listener, so the button always opens the fragment with
            // the latest entity.
            donateBtn.setOnClickListener {
                // The attached activity is looked up when the button is clicked, not when the info
                // is set.
                DonateFragment().isFrom(ViewUtils.getAttachedActivity(this)).setDonateInfo(v).show(this)
            }
        }

    init {
        eventAwareHere(this)
        params { widthMatchParent() }

        // Children are added in order, so the button sits above the donor info view, and both are
        // centred horizontally.
        verticalLayout {
            lparams(matchParent, wrapContent)
            topPadding = verticalPaddingXlarge
            gravity = centerHorizontal

            // a zero-width space separates the flower icon from the label
            donateBtn = text(RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_flower).color(R.color.red_n).ratio(1.7f))
                    .append('\u200B')
                    .append(R.string.btn_action_donate)) {
                // dip converts 120 by 45 density-independent pixels to screen pixels.
                params {
                    width(dip(120))
                    height(dip(45))
                }
                setTextColorArray(R.array.red)
                setBackgroundDrawableArray(R.array.bg_btn_red_border)
                gravity = center
            }

            donorInfoView = viewFactory({ DonorInfoView(context) }) {
                lparams(matchParent, wrapContent)
                verticalPadding = verticalPaddingMedium
            }
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: Any) {
        when (event) {
            is DonateSuccessfullyEvent -> {
                // Sends the stored entity again, which is null if donateInfo was never set.
                donorInfoView.donateInfo = donateInfo
            }
        }
    }
}

/*
 * Binds a mine-page icon card entity to a card that shows a title, a subtitle, a themed right
 * arrow and an optional image, then routes clicks by the entity's widget type. The adapter calls
 * onCreateViewHolder once per recycled view and onBindViewHolder for each item shown. Every bind
 * resets the views it changes, because a holder last used for one widget type can be reused for
 * another.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.CardMineIconItemBinding
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.mine.MineWidgetIconItemDataEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.JudgeChangedEvent
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

/**
 * Item binder whose holder is an inner class, so each holder keeps a reference to this binder.
 */
class MineWidgetCardIconViewBinder : ItemViewBinder<MineWidgetIconItemDataEntity, MineWidgetCardIconViewBinder.MineWidgetCardIconViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardIconViewHolder {
        val binding: CardMineIconItemBinding = CardMineIconItemBinding.inflate(inflater, parent, false)
        return MineWidgetCardIconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineWidgetCardIconViewHolder, item: MineWidgetIconItemDataEntity) {
        holder.bindReadingTime(item)
    }

    inner class MineWidgetCardIconViewHolder(binding: CardMineIconItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val cardIcon: ImageView by lazy { binding.cardIcon }
        private val cardTitle: TextView by lazy { binding.cardTitle }
        private val cardSubtitle: TextView by lazy { binding.cardSubtitle }
        private val cardImg: ImageView by lazy { binding.cardImage }
        private val arrowRight: TextView by lazy { binding.cardArrowRight }
        /**
         * Captured once from the freshly inflated layout, before any bind changes it, so each
         * later bind can restore the image to its layout height.
         */
        private val defaultImgHeight: Int = binding.cardImage.layoutParams.height

        fun bindReadingTime(item: MineWidgetIconItemDataEntity) {
            cardTitle.text = item.titleStr
            // The icon view is hidden on every bind, and nothing later in this method shows it
            // again.
            cardIcon.gone()

            // A resource id of 0 or below means the item has no title icon.
            if (item.titleIcon > 0) {
                cardIcon.setImageResource(item.titleIcon)
            }

            when (item.widgetType) {
                MineWidgetIconItemDataEntity.Type.COMPETITION_JUDGE -> {
                    // A null or empty desc becomes a single space, and so do the other widget
                    // types, so the subtitle is never set to empty text.
                    cardSubtitle.text = if (item.desc == null || "" == item.desc) " " else item.desc
                }
                MineWidgetIconItemDataEntity.Type.ANNUAL ->
                    cardSubtitle.text = " "
                else -> cardSubtitle.text = " "
            }
            cardSubtitle.text = RichText().append(cardSubtitle.text)
            // A zero-width space goes before the arrow glyph, which is tinted with the theme's
            // gray attribute and scaled to 0.8.
            arrowRight.text = RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.v_arrow_tiny_right).color(itemView.getThemedColor(R.attr.gray_a6a6a6)).ratio(0.8f).setDrawOnCenter(true))

            // This visibility is replaced at the icon_url check below, which decides what is
            // finally shown.
            cardImg.showIf(item.titleImg > 0)
            cardImg.setImageResource(item.titleImg)
            val layoutParams = cardImg.layoutParams
            // Restore the default height first, so a holder reused after an ANNUAL item does not
            // keep the 19 dp height.
            layoutParams.height = defaultImgHeight
            cardImg.layoutParams = layoutParams
            when (item.widgetType) {
                MineWidgetIconItemDataEntity.Type.COMPETITION_JUDGE -> {
                }
                MineWidgetIconItemDataEntity.Type.ANNUAL -> {
                    // ANNUAL images are fixed at 19 dp, converted to pixels and truncated to an
                    // Int.
                    layoutParams.height = dipF(19).toInt()
                    cardImg.layoutParams = layoutParams
                }
            }
            val iconUrl = item.icon_url

            // Final visibility: the image is shown only when icon_url is non-empty, whatever
            // titleImg was.
            cardImg.showIf(iconUrl.isNotEmpty())
            ImageLoaderUtils.displayImage(iconUrl, cardImg)

            // A COMPETITION_JUDGE card opens the login flow for an anonymous user; otherwise it
            // opens uriStr and posts JudgeChangedEvent. ANNUAL and RALLY cards only open uriStr,
            // and other types ignore the click.
            itemView.setOnClickListener {
                if (item.widgetType == MineWidgetIconItemDataEntity.Type.COMPETITION_JUDGE) {
                    if (getUserRepo().isAnonymousUser()) {
                        LoginDelegate.builder().build().performLogin(this@MineWidgetCardIconViewHolder)
                    } else {
                        PageOpenHelper.from(itemView).open(item.uriStr)
                        EventBusUtils.post(JudgeChangedEvent())
                    }
                } else if (item.widgetType == MineWidgetIconItemDataEntity.Type.ANNUAL || item.widgetType == MineWidgetIconItemDataEntity.Type.RALLY) {
                    PageOpenHelper.from(itemView).open(item.uriStr)
                }
            }
        }
    }
}

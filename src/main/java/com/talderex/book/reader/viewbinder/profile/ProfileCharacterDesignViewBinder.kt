/*
 * Renders a row of character cards for a CharacterDesignEntity inside a RecyclerView list.
 * onCreateViewHolder supplies only an empty full-width FrameLayout. Every bindData call removes
 * that shell's children and rebuilds the layout, either plain or wrapped in a horizontal scroller.
 * While the entity is loading no cards are built. Otherwise one item view per character is
 * inflated, sized, tinted and filled with styled text, then appended to characterList.
 */
package com.talderex.book.reader.viewbinder.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileCharacterDesignBinding
import com.talderex.book.reader.databinding.ViewProfileCharaterItemBinding
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder

class ProfileCharacterDesignViewBinder :
    ItemViewBinder<CharacterDesignEntity, ProfileCharacterDesignViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FrameLayout(parent.context).apply {
            params {
                widthMatchParent()
                heightWrapContent()
            }
        }, inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CharacterDesignEntity) {
        holder.bindData(item)
    }

    class ViewHolder(private val frameLayout: FrameLayout, val inflater: LayoutInflater, val parent: ViewGroup) :
        RecyclerView.ViewHolder(frameLayout) {

        init {
            // Set once per holder, and bindData only swaps the children, so this tag stays on the
            // shell across rebinds.
            frameLayout.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(entity: CharacterDesignEntity) {
            // Holders are recycled, so the previous item's layout must be removed or the new one
            // would stack beside it.
            frameLayout.removeAllViews()

            val characters = entity.characters

            // Only a phone with at most two characters uses the plain layout. A tablet, or three
            // or more characters, goes through a horizontal scroller; three characters on a phone,
            // for example, scroll sideways.
            val binding = if (characters.count() <= 2 && !DeviceHelper.isPad) {
                ViewProfileCharacterDesignBinding.inflate(inflater, frameLayout, true)
            } else {
                HorizontalScrollView(frameLayout.context).apply {
                    params {
                        widthMatchParent()
                        heightWrapContent()
                    }
                }.also {
                    // Fill-viewport stretches the content to at least the scroller's width, so a
                    // short list still spans the row.
                    it.isFillViewport = true
                    it.isHorizontalScrollBarEnabled = false
                    frameLayout.addView(it)
                }.let {
                    ViewProfileCharacterDesignBinding.inflate(inflater, it, true)
                }
            }

            // placeHolder is nullable in this binding, hence the safe call; a loading entity
            // returns right after it, leaving the list empty.
            binding.placeHolder?.visibleIf(entity.isLoading)

            if (entity.isLoading) {
                return
            }

            binding.characterList.removeAllViews()
            binding.characterList.dividerDrawable = SpacingDrawable(5.dp)
            // Dividers go only between cards, giving 5 dp gaps with no extra space at either end.
            binding.characterList.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            for (characterEntity in characters) {
                val inflater1 = (binding.characterList.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                val binding1 = ViewProfileCharaterItemBinding.inflate(inflater1, binding.characterList, false)
                // A tablet lets each card wrap its content. A phone with one or two cards gives
                // each weight 1 on zero width, so two cards get half the row each. A phone with
                // more cards gives each a fixed 160 dp inside the scroller.
                binding1.root.layoutParams = if (DeviceHelper.isPad) {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    if (characters.count() <= 2) {
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                            weight = 1f
                        }
                    } else {
                        LinearLayout.LayoutParams(160.dp, LinearLayout.LayoutParams.MATCH_PARENT)
                    }
                }




                // Res.parseColor receives R.color.blue_n as its fallback argument.
                val color = Res.parseColor(characterEntity.iconColor, R.color.blue_n)
                binding1.icon.imageTintList = ColorStateList.valueOf(color)

                // The bold, theme-coloured head is typeCn followed by name, with a space only when
                // Utils finds the name starts with a Latin letter or digit. For example, "Hero"
                // and "Anna" give "Hero Anna", then a plain space and desc.
                binding1.text.text = RichText()
                    .appendWithSpans(
                        characterEntity.typeCn + if (Utils.isStartWithLatinOrNumber(characterEntity.name)) {
                            " ${characterEntity.name}"
                        } else characterEntity.name,
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(Res.getThemeColor(binding.root.context, R.attr.gray_black_333333))
                    )
                    .append(' ')
                    .append(characterEntity.desc)

                // Runs the pending binding work immediately, before the card joins the list.
                binding1.executePendingBindings()
                binding.characterList.addView(binding1.root)
            }
        }
    }
}

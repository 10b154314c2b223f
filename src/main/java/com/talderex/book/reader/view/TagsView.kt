/*
 * Shows one tag as a styled, clickable text chip inside a shadow-capable frame. Assigning entity
 * rebuilds the only child: it clears the frame, creates one TextView, styles it by the tag's type
 * string and adds it. The styling covers background, state-based text colors, corner radius, text
 * size and padding. Clicks go to onTagClick and, when enableCheck is on, mark the chip checked,
 * while isChecked sets that state from outside. enableShadow is shared between the entity setter
 * and hasShadow, so the tag type decides whether the frame reports a shadow.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.widget.TextView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class TagsView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ShadowFrameLayout(context, attrs, defStyle) {

    /**
     * When true, each click sets the chip's checked state to true. No click sets it back to false,
     * so unchecking is left to the isChecked property.
     */
    var enableCheck = false


    /**
     * Read through hasShadow(); the "sort" branch sets it to false, and it is set back to true
     * when a later entity replaces a sort tag.
     */
    var enableShadow = true

    /**
     * Returns the current enableShadow, so the answer follows the most recently assigned entity.
     */
    override fun hasShadow(): Boolean = enableShadow

    var entity: Tag? = null
        set(entity) {
            // A null assignment is ignored: the previous tag, its chip and the shadow setting stay
            // as they were.
            entity ?: return

            // This reads the previous entity, so it must run before field is replaced below. For
            // example, a sort tag followed by another sort tag turns the shadow on here and off
            // again in the sort branch.
            if (field?.type == "sort") enableShadow = true

            field = entity

            // Every assignment starts from an empty frame, so the frame only ever holds one chip.
            // The new chip is not given the stored isChecked value, so callers that need it
            // checked set isChecked after assigning entity.
            removeAllViews()

            val tagView = TextView(context)

            tagView.params {
                widthWrapContent()
                heightWrapContent()
            }

            // Types are matched as exact strings, and any type not listed falls to the else
            // styling.
            when (entity.type) {
                "profile" -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.selector_theme_white_bluen)
                    // In each text color list the states are tested in order and the first match
                    // wins. Pressed therefore takes priority over checked, and the empty state
                    // array, which matches anything, has to stay last as the default.
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Res.getColor(R.color.white),
                                Res.getColor(R.color.white),
                                tagView.getThemedColor(R.attr.gray_black_333333)
                            )
                        )
                    )
                    // cornerRadius is inherited by this frame and set on it, not on tagView.
                    cornerRadius = getDp(4)
                    tagView.textSize = 12f

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(10)
                    tagView.verticalPadding = getDp(7)
                }
                "star_author" -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.selector_theme_semantic_primary_soft)
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                tagView.getThemedColor(R.attr.text_text_link),
                                tagView.getThemedColor(R.attr.text_text_link),
                                tagView.getThemedColor(R.attr.text_text_secondary)
                            )
                        )
                    )
                    cornerRadius = getDp(8)
                    // The base size is multiplied by WidgetRegisterDelegate.sizeRadio(), so a
                    // factor of 1.2 would give 16.8. The profile, sort, original_widget and else
                    // branches use fixed sizes that ignore this factor.
                    tagView.textSize = 14f * WidgetRegisterDelegate.sizeRadio()

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(12)
                    tagView.verticalPadding = getDp(6)
                }
                "sort" -> {
                    // This branch sets no background and no vertical padding, so the new TextView
                    // keeps its own defaults for those. Its checked text uses the link color,
                    // while pressed keeps the normal color.
                    cornerRadius = getDp(0)
                    enableShadow = false
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                tagView.getThemedColor(R.attr.gray_black_333333),
                                Res.getColor(R.color.text_text_link),
                                tagView.getThemedColor(R.attr.gray_black_333333)
                            )
                        )
                    )
                    tagView.text = entity.name
                    // title replaces name only when it has non-whitespace text; a null, empty or
                    // blank title leaves name showing.
                    if(!entity.title.isNullOrBlank()){
                        tagView.text = entity.title
                    }
                    tagView.horizontalPadding = getDp(5)
                    tagView.textSize = 13f
                }
                "original_widget" -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.selector_theme_white_bluen)
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Res.getColor(R.color.white),
                                Res.getColor(R.color.white),
                                tagView.getThemedColor(R.attr.gray_black_333333)
                            )
                        )
                    )
                    cornerRadius = getDp(4)
                    tagView.textSize = 13f

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(10)
                    tagView.verticalPadding = getDp(4)
                }
                "rally_cahrt" -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.selector_theme_rally_chart_tag)
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Res.getColor(R.color.white),
                                Res.getColor(R.color.white),
                                tagView.getThemedColor(R.attr.gray_black_333333)
                            )
                        )
                    )
                    cornerRadius = getDp(5)
                    tagView.textSize = 13f * WidgetRegisterDelegate.sizeRadio()

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(10)
                    tagView.verticalPadding = getDp(4)
                }
                "gold_chart" -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.selector_theme_semantic_primary_soft)
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                tagView.getThemedColor(R.attr.text_text_link),
                                tagView.getThemedColor(R.attr.text_text_link),
                                tagView.getThemedColor(R.attr.text_text_secondary)
                            )
                        )
                    )
                    cornerRadius = getDp(4)
                    tagView.textSize = 14f * WidgetRegisterDelegate.sizeRadio()

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(12)
                    tagView.verticalPadding = getDp(6)
                }
                "custom_color" -> {
                    //按下或选中时使用选中背景色
                    tagView.background = StateListDrawable().apply {
                        // StateListDrawable also picks the first matching state, so the pressed
                        // and checked entries must be added before the empty catch-all that uses
                        // unselectedBgColor.
                        addState(
                            intArrayOf(android.R.attr.state_pressed),
                            GradientDrawable().apply {
                                // Each color string from the entity is passed through
                                // Res.rgbaToArgbColor before Res.parseColor.
                                color = ColorStateList.valueOf(
                                    Res.parseColor(
                                        Res.rgbaToArgbColor(entity.selectedBgColor)
                                    )
                                )
                            }
                        )
                        addState(
                            intArrayOf(R.attr.state_checked),
                            GradientDrawable().apply {
                                color = ColorStateList.valueOf(
                                    Res.parseColor(
                                        Res.rgbaToArgbColor(entity.selectedBgColor)
                                    )
                                )
                            }
                        )
                        addState(
                            intArrayOf(),
                            GradientDrawable().apply {
                                color = ColorStateList.valueOf(
                                    Res.parseColor(
                                        Res.rgbaToArgbColor(entity.unselectedBgColor)
                                    )
                                )
                            }
                        )
                    }

                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf(),
                            ),
                            intArrayOf(
                                Res.parseColor(Res.rgbaToArgbColor(entity.selectedTextColor)),
                                Res.parseColor(Res.rgbaToArgbColor(entity.selectedTextColor)),
                                Res.parseColor(Res.rgbaToArgbColor(entity.unselectedTextColor))
                            )
                        )
                    )
                    cornerRadius = getDp(8)
                    // A null textSize falls back to 14, and the result is scaled either way. For
                    // example, a textSize of 16 with a factor of 1.25 gives 20.
                    tagView.textSize = (entity.textSize?.toFloat() ?: 14f) * WidgetRegisterDelegate.sizeRadio()

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(12)
                    tagView.verticalPadding = getDp(6)
                }
                else -> {
                    tagView.background = tagView.getThemedDrawable(R.drawable.blue_10_eff2f3)
                    tagView.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(R.attr.state_checked),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Res.getColor(R.color.text_text_link),
                                Res.getColor(R.color.text_text_link),
                                tagView.getThemedColor(R.attr.gray_black_333333)
                            )
                        )
                    )
                    cornerRadius = getDp(4)
                    tagView.textSize = 12f

                    tagView.text = entity.name
                    tagView.horizontalPadding = getDp(10)
                    tagView.verticalPadding = getDp(4)
                }
            }
            // Clearing both minimums lets the chip's size come only from its text and the padding
            // set above.
            tagView.minHeight = 0
            tagView.minWidth = 0

            // onTagClick is read when the click happens, so a callback replaced after entity was
            // set still takes effect. The callback runs before the chip is checked.
            tagView.setOnClickListener {
                onTagClick(entity)

                if (enableCheck) {
                    tagView.isChecked = true
                }
            }

            this.addView(tagView)
        }

    /**
     * Defaults to a no-op, so a click with no callback does nothing beyond the optional check.
     */
    var onTagClick: (Tag) -> Unit = {}

    /**
     * Only the stored value and the first TextView child are updated, and that child is the chip
     * built by entity. Before any entity is set, the field changes but no view does.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            // apply check state to the first tag view
            children.filterIsInstance<TextView>().firstOrNull()?.isChecked = value
        }

}

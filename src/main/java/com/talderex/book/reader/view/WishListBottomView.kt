/*
 * Builds the bottom bar of a wish list: a select-all checkbox, a count of selected items, a total
 * price and a purchase button. All child views are created once in the init block through the Anko
 * layout builders and kept in lateinit fields. Callers push new state through updateData and set
 * the purchase handler with registerCallback. A purchase click reaches the handler only when one
 * has been registered, and only through the block passed to forcedLogin(false).
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant._right
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.horizontalPaddingSmall
import com.talderex.book.reader.constant.pageHorizontalPaddingLarge
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.constant.textSizeTiny
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class WishListBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RoundedLinearLayout(context, attrs, defStyle) {

    /**
     * Not private, so outside code can reach the checkbox. Its checked state is overwritten by
     * every updateData call.
     */
    lateinit var checkIcon: CheckBox
    private lateinit var count: TextView
    private lateinit var totalPrice: TextView
    private lateinit var confirmBtn: TextView
    private var listener: Listener? = null

    /**
     * count is shown with the unit 部 and bundleCount with 套. cost goes to
     * Utils.formatPriceWithSymbol. allSelected has no default, so every caller must supply it.
     */
    class PurchaseData(val count: Int = 0, val bundleCount: Int = 0, val cost: Int = 0, val allSelected: Boolean)

    interface Listener {
        fun performPurchase()
    }

    /**
     * isClickable is set on the bar itself, so a touch on its empty space is consumed by the bar
     * and not passed to views underneath. Only the two top corners get the 16dp rounding.
     */
    init {
        rightPadding = 15.dp
        this.backgroundColor = getThemedColor(R.attr.white_ffffff)
        this.leftTopRadius = 16.dpF
        this.rightTopRadius = 16.dpF
        this.isClickable = true
        linearLayout {
            backgroundColor = getThemedColor(R.attr.white_ffffff)
            lparams(matchParent, Utils.dp2pixel(60f))
            linearLayout {
                lparams {
                    width = dip(40)
                    height = matchParent
                    topMargin = 1
                }
                gravity = centerHorizontal
                backgroundColor = getThemedColor(R.attr.white_ffffff)

                checkIcon = checkBox() {
                    val checkMarkDrawable = Res.getDrawable(R.drawable.check_mark_round_gray)
                    // The InsetDrawable adds 12dp left, 8dp top, 10dp right and 8dp bottom around
                    // the check mark. This enlarges the button drawable, and with it the
                    // checkbox's touch area, without resizing the image.
                    setButtonDrawable(InsetDrawable(checkMarkDrawable, dip(12), dip(8), dip(10), dip(8)))
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    gravity = centerVertical
                }
            }

            // Weight 1f gives this label all leftover width, which pushes the count/price column
            // and the button to the right edge.
            text("全选") {
                lparams {
                    width = matchParent
                    height = matchParent
                    weight = 1f
                    topMargin = 1
                }
                backgroundColor = getThemedColor(R.attr.white_ffffff)
                gravity = centerVertical
            }

            verticalLayout {
                lparams {
                    width = wrapContent
                    height = matchParent
                    topMargin = 1
                }
                rightPadding = horizontalPaddingNormal
                backgroundColor = getThemedColor(R.attr.white_ffffff)
                gravity = centerVertical

                count = secondaryText("0 部") {
                    fontSize = textSizeTiny + dip(1)
                    leftPadding = horizontalPaddingSmall
                    bottomPadding = verticalPaddingTiny
                    gravity = _right
                }

                // This initial zero price is replaced on the first updateData call.
                totalPrice = text("${0.formatPriceWithSymbol()} 元") {
                    fontSize = textSizeSmall
                    typeface = Font.Typeface_SANS_SERIF_BOLD
                    textColor = getThemedColor(R.attr.gray_black_333333)
                    gravity = _right
                }
            }

            confirmBtn = text("购买") {
                lparams(wrapContent, 45.dp)
                fontSize = textSizeLarge
                setTextColorArray(R.array.white_arr)
                backgroundDrawable = getThemedDrawable(R.drawable.bg_round_green100)
                horizontalPadding = pageHorizontalPaddingLarge
                gravity = centerVertical
                // When no listener has been registered, the click does nothing. The listener is
                // read again inside the forcedLogin block, so the handler registered at that
                // moment is the one called.
                setOnClickListener {
                    if (listener != null) {
                        forcedLogin(false) {
                            listener!!.performPurchase()
                        }
                    }
                }
            }
        }
    }


    fun updateData(data: PurchaseData) {
        count.visible()
        // The branches pick the count text. For example, bundleCount 2 and count 3 gives "2 套 + 3
        // 部", and bundleCount 2 with count 0 gives "2 套". When both are 0, or either is negative,
        // the else branch shows only count with 部.
        when {
            data.bundleCount > 0 && data.count == 0 -> count.text = "${data.bundleCount} 套"
            data.count > 0 && data.bundleCount == 0 -> count.text = "${data.count} 部"
            data.count > 0 && data.bundleCount > 0 -> count.text = "${data.bundleCount} 套" + " + " +"${data.count} 部"
            else -> count.text = "${data.count} 部"
        }

        totalPrice.text = RichText().append(Utils.formatPriceWithSymbol(data.cost)).append("元")

        // Infix or binds tighter than >, so the two ints are OR-ed bitwise first. For non-negative
        // inputs, the result is positive exactly when either is positive: 0 or 2 is 2, which
        // enables the button. A negative value sets the sign bit, which leaves the button
        // disabled.
        if (data.count or data.bundleCount > 0) {
            confirmBtn.isClickable = true
        } else {
            confirmBtn.isClickable = false
        }

        checkIcon.isChecked = data.allSelected
    }

    /**
     * Replaces any earlier listener and returns the view so the call can be chained.
     */
    fun registerCallback(_listener: Listener): WishListBottomView {
        listener = _listener
        return this
    }
}

/*
 * Builds a shopping-cart bottom bar as a view in code: a select-all checkbox, a label, a column
 * with the selected count and total price, and a purchase button. The init block creates the
 * children and keeps references to the checkbox, count, price and button. Callers attach a
 * Listener, either through the property or the chaining listener() method, and push state through
 * updateData. Until updateData is first called, the bar shows "0 部", a zero price and a green,
 * clickable button.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.horizontalPaddingSmall
import com.talderex.book.reader.constant.pageHorizontalPaddingLarge
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.constant.textSizeTiny
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.extension.autoDimInNightMode
import com.talderex.book.reader.extension.backgroundColorArray
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.textColorArray
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class CartBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Public so callers can reach the checkbox. No change listener is attached to it here;
     * updateData only sets its checked state.
     */
    lateinit var checkIcon: CheckBox

    /**
     * The purchase button's click handler reads this when it fires, so a listener set or replaced
     * after construction still gets the call.
     */
    var listener: Listener? = null

    init {
        isClickable = true
        // The outer row is 45dp tall and uses the divider color as its background. Each child has
        // a 1px top margin, except the button, so a divider-colored line shows along the top edge.
        linearLayout {
            lparams {
                width = matchParent
                height = dip(45)
            }
            backgroundColorArray = R.array.divider_bg_color
            linearLayout {
                lparams {
                    width = dip(40)
                    height = matchParent
                    topMargin=1
                }
                gravity=centerHorizontal
                backgroundColorArray= R.array.page_highlight_bg_color
                checkIcon = checkBox {
                    // On Lollipop and newer, the check mark is wrapped in an InsetDrawable with
                    // 12/8/10/8 dip insets (left, top, right, bottom). Older versions use the
                    // drawable without insets.
                    buttonDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        InsetDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck),dip(12), dip(8),dip(10), dip(8))
                    else
                        Res.getDrawable(R.drawable.check_mark_round_with_uncheck)
                    autoDimInNightMode = true
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    gravity = centerVertical
                }
            }
            text("全选"){
                lparams {
                    width = matchParent
                    height = matchParent
                    // Weight 1 makes the label take up all width the other children leave free,
                    // which pushes the price column and button to the right edge.
                    weight=1f
                    topMargin=1
                }
                backgroundColorArray= R.array.page_highlight_bg_color
                gravity=centerVertical
            }
            verticalLayout {
                lparams {
                    width = wrapContent
                    height = matchParent
                    topMargin=1
                }
                rightPadding= horizontalPaddingNormal
                backgroundColorArray= R.array.page_highlight_bg_color
                gravity=centerVertical
                count= secondaryText("0 部") {
                    fontSize= textSizeTiny+dip(1)
                    leftPadding= horizontalPaddingSmall
                    bottomPadding= verticalPaddingTiny
                }
                totalPrice= text("${0.formatPriceWithSymbol()} 元") {
                    fontSize= textSizeSmall
                    typeface= Font.SANS_SERIF_BOLD
                    textColorArray= R.array.green_110
                }
            }
            confirmBtn = text("确认购买") {
                lparams {
                    width=wrapContent
                    height = matchParent

                }
                fontSize= textSizeLarge
                textColorArray= R.array.invert_text_color
                backgroundColorArray= R.array.green
                horizontalPadding=pageHorizontalPaddingLarge
                gravity=centerVertical
                setOnClickListener {
                    listener?.performPurchase()
                }
            }
        }
    }

    /**
     * These are assigned inside init even though they are declared below it. lateinit properties
     * have no initializer, so property initialization does not overwrite those values.
     */
    private lateinit var count: TextView
    private lateinit var totalPrice: TextView
    private lateinit var confirmBtn: TextView

    /**
     * Returns this view, so the call can be chained after construction.
     */
    fun listener(_listener:Listener) = apply {
        this.listener = _listener
    }

    interface Listener {
        fun performPurchase()
    }

    /**
     * Builds the count text from which kinds are present. For example, bundleCount=2 and count=0
     * gives "2 套", and 2 and 3 gives "2 套 + 3 部". If both are zero, or any case the first three
     * branches miss, the result is "count 部".
     */
    fun updateData(data: purchaseData){
        count.visible()
        if(data.bundleCount>0 && data.count==0){
            count.text="${data.bundleCount} 套"
        }else if (data.count>0 && data.bundleCount==0)
            count.text="${data.count} 部"
        else if(data.count>0 && data.bundleCount>0){
            count.text= "${data.bundleCount} 套 + ${data.count} 部"
        }else
            count.text= "${data.count} 部"
        totalPrice.text= RichText().append(Utils.formatPriceWithSymbol(data.cost)).append("元")
        // The infix or binds tighter than >, so this tests the bitwise OR of both counts against
        // zero. For example, count=0 and bundleCount=2 gives 2 > 0, which enables the button.
        // Setting isClickable to false after setOnClickListener stops the button from taking
        // clicks.
        if(data.count or data.bundleCount >0) {
            confirmBtn.backgroundColorArray = R.array.green
            confirmBtn.isClickable = true
        }else{
            confirmBtn.backgroundColorArray = R.array.disable_btn_gray
            confirmBtn.isClickable = false
        }
        checkIcon.isChecked=data.allSelected
    }

    /**
     * allSelected has no default, so every caller must pass it. The other fields default to 0.
     */
    class purchaseData(
            val count: Int = 0,
            val bundleCount: Int = 0,
            val cost: Int = 0,
            val allSelected: Boolean
    )
}

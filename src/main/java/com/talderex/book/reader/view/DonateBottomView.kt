/*
 * Builds a flower-sending payment bar: it inflates a layout into itself, makes the purchase row
 * visible, styles the red button and keeps three text views for later use. bindData then fills
 * those views with a fixed payment label, an amount derived from the flower count and the current
 * user's name. The views are looked up in init, so bindData works on any instance once it is
 * constructed.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.horizontalPaddingHuge
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.widget.ButtonRed
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import android.widget.TextView

class DonateBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val amountText: TextView
    private val flowerCount: TextView
    private val usernameText: TextView

    init {

        // LinearLayout params set here suit a LinearLayout parent; the bar takes the full width
        // and only the height its content needs.
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_donate_bottom, this, true)
        val purchase_bottom_root = findViewById(R.id.purchase_bottom_root) as LinearLayout
        purchase_bottom_root.visibility = View.VISIBLE
        val purchaseButton = findViewById(R.id.btn_purchase) as ButtonRed
        purchaseButton.text = str(R.string.title_send_flower)
        purchaseButton.applyElevation(3.dpF)
        purchaseButton.horizontalPadding = horizontalPaddingHuge

        amountText = findViewById(R.id.amount_to_pay) as TextView
        flowerCount = findViewById(R.id.text_total) as TextView
        usernameText = findViewById(R.id.user_name) as TextView

    }

    fun bindData(count: Int) {
        flowerCount.text = "实付"
        // The count is multiplied by 100 before formatting, so a count of 5 passes 500 to
        // formatPriceWithSymbol.
        amountText.text = Utils.formatPriceWithSymbol(count * 100)
        usernameText.text = "账号：" + userRepo.userInfo.name
    }
}

/*
 * A card-style toast whose content is set through properties that write straight into child views
 * from R.layout.toast_layout. The children are looked up lazily, so the layout is inflated in init
 * before anything reads them. hasMoreAction decides whether tapping the card or the action button
 * runs onClickCallback or onCloseCallback. It also fills in a default actionButton. peekHeight
 * gives a height from the laid-out view or, before layout, from measuring the message text alone.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.Utils

import org.jetbrains.anko.textColor

class ToastView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Each lookup runs on first access and is then cached, so it must not be read before the
     * layout is inflated.
     */
    private val icon by lazy { findViewById<ImageView>(R.id.icon) }
    private val btnAction by lazy<TextView> { findViewById(R.id.btn_action) }
    private val textToast by lazy<TextView> { findViewById(R.id.text_toast) }
    private val containerCard by lazy<CardView> { findViewById(R.id.container_card) }

    /**
     * The click listeners call these properties when the tap happens, so a callback assigned after
     * hasMoreAction still takes effect.
     */
    var onClickCallback: () -> Unit = { }
    var onCloseCallback: () -> Unit = { }

    /**
     * Once laid out, it subtracts a fixed 35.dp from the real height. For example, at a density
     * where 35.dp is 105 px, a 300 px toast gives 195. Before layout, height is 0, so it measures
     * only the text.
     */
    fun peekHeight(): Int = if (height != 0) {
            height - 35.dp  // TODO: remove MAGIC number
        } else {
            // The text is limited to the screen width minus 80.dp (AT_MOST), and its height is
            // left unbounded.
            val widthSpec = View.MeasureSpec.makeMeasureSpec((screenWidthPX - 80.dp).toInt(), View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            // If the text view is missing, the result is just 5.dp.
            textToast?.measure(widthSpec, heightSpec)
            (textToast?.measuredHeight ?: 0) + 5.dp
        }

    var toastIcon: ToastBuilder.Icon? = null
        set(value) {
            field = value

            // A null icon leaves the previous drawable and its visibility untouched; this setter
            // never hides the icon.
            value?.let {
                icon?.setImageDrawable(it.icon)
                icon?.visible()
            }
        }

    var actionButton: ToastBuilder.ActionButton? = null
        set(value) {
            field = value
            btnAction?.apply {
                text = value?.text
                // A null value clears the text but still shows the button, because null is not
                // NONE.
                showIf(value != ToastBuilder.ActionButton.NONE)
            }
        }

    var message: CharSequence = ""
        set(value) {
            field = value
            textToast?.text = value
        }

    var autoClose = true
        set(value) {
            field = value
            // Setting true does not hide the button again.
            if (!value) {
                btnAction?.visibility = View.VISIBLE
            }
        }

    var hasMoreAction = false
        set(value) {
            field = value

            if (value) {
                setOnClickListener { onClickCallback() }
                btnAction?.setOnClickListener { onClickCallback() }

                // A default is chosen only while actionButton is still null, so set a custom
                // button before hasMoreAction to keep it.
                if (actionButton == null) {
                    actionButton = ToastBuilder.ActionButton.NAVIGATE_TO
                }
            } else {
                setOnClickListener { onCloseCallback() }
                btnAction?.setOnClickListener { onCloseCallback() }

                if (actionButton == null) {
                    actionButton = ToastBuilder.ActionButton.CLOSE
                }
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.toast_layout, this, true)

        initView()
    }

    private fun initView() {
        // The flag is read once at construction, so the colours do not follow later changes.
        if (ReaderActivity.isOpening) {
            containerCard?.setCardBackgroundColor(Res.getReaderColor(R.array.theme_white_ffffff))
            textToast?.textColor = Res.getReaderColor(R.array.gray_black)
        } else {
            containerCard?.setCardBackgroundColor(getThemedColor(R.attr.white_ffffff))
            textToast?.textColor = getThemedColor(R.attr.gray_black_333333)
        }

        // Widens the button's tap target by 5dp on every side.
        btnAction?.enlargeTouchArea(Utils.dp2pixel(5f), Utils.dp2pixel(5f), Utils.dp2pixel(5f), Utils.dp2pixel(5f))
    }
}

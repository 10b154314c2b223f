package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip

open class BadgeDrawableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
        View(context, attrs, defStyle) {

    /*
     * assuming largest number to be shown is 999
     */

    private val settings = object {
        val ICON_SIZE_DEFAULT = dip(30)
        val BADGE_SIZE_DEFAULT = dip(12)
        val NUMBER_SIZE_DEFAULT = dipF(6)
        val TEXT_SIZE_DEFALUT = dip(8)
        val MAX_NUMBER = 999
    }

    /**
     * 0 means no icon, and onDraw skips drawing it.
     */
    var iconDrawableRes = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Changing this without a relayout keeps the old iconArea, because the areas are computed only
     * in onMeasure.
     */
    var iconSize = settings.ICON_SIZE_DEFAULT

    var iconSizeExtra = 0
        set(value) {
            field = value
            invalidate()
        }

    var iconHorizontalOffset = 0
    var iconTintRes = 0
        set(value) {
            field = value
            invalidate()
        }

    /* Location of icon within the view:
     * A square with particular size wrapping
     * the icon centered in the view.
     */
    private val iconArea = RectF()

    /*
     * text suffixed to icon.
     * its usage is specific to the specific page in which this view is used.
     * Hence most adjustment to styles have to be done from outside the text.
     *
     * TODO: implement more styling
     */

    var text: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private var textSize = settings.TEXT_SIZE_DEFALUT
    var textColor = R.attr.gray_black_333333
        set(value) {
            field = value
            invalidate()
        }

    var subText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var subTextSize = settings.TEXT_SIZE_DEFALUT

    var verticalOffset = 0
        set(value) {
            field = value
            invalidate()
        }

    var textVerticalOffset = 0
        set(value) {
            field = value
            invalidate()
        }

    /*
     * to show a badge with the icon
     */

    open val onLeft = false

    /**
     * Drawn only while _showBadge is true, and a value of 0 disables it.
     */
    var badgeDrawableRes = R.drawable.v_checked_stroke
        set(value) {
            field = value
            invalidate()
        }
    var badgeSize = settings.BADGE_SIZE_DEFAULT

    /* Location of badge within the
     * view:
     * An area specified explicitly,
     * if the Number badge is not shown
     * and a point specified explicitly,
     * if Number badge is shown.
     */
    private val badgeArea = RectF()

    /*
     * the badge which is shown on right when
     * the icon is  selected
     * (ex: In notes list to mark selected notes)
     */

    private var number: String? = null

    /*
     * to show number over the icon
     * (ex: number of unread notes)
     */

    private var numberSize = settings.NUMBER_SIZE_DEFAULT
    /**
     * -1 means no colour resource, so the number keeps the default paint colour.
     */
    private var numberBadgeColor = -1

    private var numberBadgeCenterX = -1f
    private var numberBadgeCenterY = -1f

    // for styling whole view
    private var textCenterX = -1f
    private var textcenterY = -1f
    var _dimIconWhenBadgeShown = true
    var _showBadge = false
    var badgeHorizontalOffset = 0
    var badgeVerticalOffset = 0
    var badgeTextOffset = 0

    /*
     * fetch icon-related styles from attrs.xml
     */

    init{
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BadgeDrawableView, defStyle, 0)
            iconSize = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_iconSize, settings.ICON_SIZE_DEFAULT)
            iconSizeExtra = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_iconSizeExtra, 0)
            badgeSize = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_badgeSize, settings.BADGE_SIZE_DEFAULT)
            numberSize = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_numberSize, settings.NUMBER_SIZE_DEFAULT.toInt()).toFloat()
            // A missing attribute leaves -1, which fails the > 0 check in onDraw.
            numberBadgeColor = a.getResourceId(R.styleable.BadgeDrawableView_numberBadgeColor, -1)
            iconDrawableRes = a.getResourceId(R.styleable.BadgeDrawableView_icon, 0)
            badgeDrawableRes = a.getResourceId(R.styleable.BadgeDrawableView_badge, R.drawable.v_checked_stroke)
            iconTintRes = a.getResourceId(R.styleable.BadgeDrawableView_iconTint, 0)
            badgeHorizontalOffset = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_badgeHorizontalOffset, 0)
            badgeVerticalOffset = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_badgeVerticalOffset, 0)
            // A missing attribute yields an empty string, so the icon stays centred without text.
            text = Res.getString(a.getResourceId(R.styleable.BadgeDrawableView_text, R.string.empty))
            textSize = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_textSize, settings.TEXT_SIZE_DEFALUT)
            // When set from XML, the text colour default differs from the property's initial
            // value.
            textColor = a.getResourceId(R.styleable.BadgeDrawableView_textColor, R.attr.gray_a6a6a6)
            textVerticalOffset = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_textVerticalOffset, 0)
            badgeTextOffset = a.getDimensionPixelSize(R.styleable.BadgeDrawableView_badgeTextOffset, 0)
            a.recycle()
        }
    }

    /**
     * To show number over the icon
     * (ex: number of unread notes)
     *
     * @param num the number to be displayed over icon
     */
    fun number(num: String) {
        // A repeated value skips invalidate and so avoids a redundant redraw.
        if (number != num) {
            number = num
            invalidate()
        }
    }

    /**
     * To show number over the icon
     * (ex: number of unread notes)
     *
     * @param num the number to be displayed over icon
     */
    fun number(num: Int) {
        // Values above 999 become "999+", the widest label the badge expects.
        if (num > settings.MAX_NUMBER) {
            number("999+")
        } else {
            number(num.toString())
        }
    }

    /**
     * To hide the badge.
     */
    fun hideBadge() {
        _showBadge = false
        invalidate()
    }

    /**
     * To show a badge with the icon
     * (ex: selection in notes list)
     */
    fun showBadge(dimIcon: Boolean = true) {
        _showBadge = true
        _dimIconWhenBadgeShown = dimIcon
        invalidate()
    }

    /**
     * The value is stored as a resource or attribute id and resolved through getThemedColor in
     * onDraw, not used as a raw colour.
     */
    fun setTintColor(color: Int) {
        iconTintRes = color
        invalidate()
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        var height = measuredHeight

        // With no size imposed by the parent, the view wraps the icon plus padding. The text
        // height is not included here.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width= iconSize + paddingLeft + paddingRight
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height= iconSize + paddingTop + paddingBottom
        }
        val cw = width - paddingLeft - paddingRight
        val ch = height - paddingTop - paddingBottom

        val cx = paddingLeft + cw / 2f
        val cy = paddingTop + ch / 2f

        val halfIconSize = (iconSize + iconSizeExtra).toFloat() / 2

        // Null or empty text keeps the icon centred, since onDraw draws no text in either case.
        if (text.isNullOrEmpty()) {

            iconArea.set(cx - halfIconSize + iconHorizontalOffset, cy - halfIconSize + verticalOffset,
                    cx + halfIconSize + iconHorizontalOffset, cy + halfIconSize + verticalOffset)

        } else {

            // Vertical stack of icon, text line, optional subtext and gap, centred as one block.
            // For example a 30px icon, 8px text and no subtext or offset give 38, so in a 50px
            // view the top sits at 6.
            val totalHeight = (2 * halfIconSize) + textSize +
                    (if (!TextUtils.isEmpty(subText)) subTextSize else 0) + textVerticalOffset

            val top = (height - totalHeight) / 2 + verticalOffset

            iconArea.set(cx - halfIconSize + iconHorizontalOffset, top + paddingTop,
                    cx + halfIconSize + iconHorizontalOffset, top + halfIconSize * 2 + paddingTop)

            textCenterX = cx
            // iconSizeExtra is subtracted so the enlarged icon does not push the text further down
            // than the base icon size would.
            textcenterY = iconArea.bottom + textSize / 2 - iconSizeExtra + textVerticalOffset
        }

        // The number and the plain badge use different anchors, chosen at measure time. A number
        // set after the last measure keeps the badge position computed before it.
        if (number != null) {
            // Number centre sits on the icon's top-right corner, shifted by the badge offsets.
            numberBadgeCenterX = cx + halfIconSize + badgeHorizontalOffset
            numberBadgeCenterY = cy - halfIconSize + badgeVerticalOffset
        } else {
            val halfBadgeSize = badgeSize / 2f

            // The plain badge sits to the right of the icon, vertically centred on the view, with
            // badgeTextOffset as extra horizontal spacing.
            val badgeCenterX = cx + halfIconSize + badgeHorizontalOffset + badgeTextOffset
            val badgeCenterY = cy + badgeVerticalOffset
            badgeArea.set(badgeCenterX - halfBadgeSize, badgeCenterY - halfBadgeSize,
                    badgeCenterX + halfBadgeSize, badgeCenterY + halfBadgeSize)
        }

        setMeasuredDimension(width, height)
    }
    
    override fun onDraw(canvas: Canvas) {
        
        /*
         * getting drawables
         */
        
        if(iconDrawableRes > 0) {
            val iconDrawable = this.getThemedDrawable(iconDrawableRes)

            if (iconDrawable != null) {

                if (iconTintRes > 0) {

                    DrawableCompat.setTint(iconDrawable, this.getThemedColor(iconTintRes))
                }

                // This check runs after the icon tint, so the grey dim tint overrides any tint set
                // through iconTintRes.
                if (_showBadge and _dimIconWhenBadgeShown) {
                    DrawableCompat.setTint(iconDrawable, this.getThemedColor(R.attr.gray50_dddddd))
                }

                CanvasUtils.drawDrawableInArea(canvas, iconDrawable, iconArea, Gravity.TOP, false)
            }
        }
        
        /*
         * fetching badges
         * (a different representation is required if number != null)
         */

        if(_showBadge && badgeDrawableRes > 0) {
            val badgeDrawable = Res.getDrawable(badgeDrawableRes)
            CanvasUtils.drawDrawableCenteredInArea(canvas, badgeDrawable, badgeArea)
        }

        /*
         * drawing number, if any
         */

        number?.let {
            val numberPaint = PaintUtils.obtainPaint()

            numberPaint.textSize = numberSize
            numberPaint.typeface = Font.Typeface_SANS_SERIF_BOLD

            if (numberBadgeColor > 0) {
                numberPaint.color = Res.getColor(numberBadgeColor)
            }
            
            // Zero is hidden. A value of "999+" is shown without parsing, since toInt would throw
            // on the plus sign. Any other non-numeric string also throws here.
            if (it.contains("+") || it.toInt() > 0) {
                CanvasUtils.drawTextCenteredOnPoint(canvas, numberPaint, numberBadgeCenterX, numberBadgeCenterY, it)
            }
        }
        
        /*
         * drawing text, if any
         */

        text?.let {
            if(it.length > 0) {

                val textPaint = PaintUtils.obtainPaint()

                textPaint.textSize = textSize.toFloat()
                textPaint.typeface = Font.Typeface_SANS_SERIF

                if (textColor > 0) {
                    textPaint.color = this.getThemedColor(textColor)
                }

                CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, textCenterX, textcenterY, it)

                /*
                 * text counterpart
                 */

                subText?.let{
                    if(it.isNotEmpty()) {

                        // The subtext baseline is one line height of the main text below it,
                        // pulled up by a fifth of the subtext size. It is measured before the
                        // paint is switched to the subtext size.
                        val subtextcenterY = textcenterY + (textPaint.descent() - textPaint.ascent() - subTextSize / 5)
                        textPaint.textSize = subTextSize.toFloat()
                        textPaint.typeface = Font.Typeface_SANS_SERIF_BOLD

                        CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, textCenterX, subtextcenterY, it)
                    }
                }
            }
        }
    }
}

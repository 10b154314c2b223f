/*
 * A promotion card that paints a diagonal ribbon across its top-left corner, with the colour and
 * label chosen by the promotion's rebateType. Setting promotion sizes the card, binds the data and
 * runs the binding at once. onDraw paints the ribbon on a canvas that is clipped to the padded
 * area, translated and rotated. Because a view's onDraw runs before its children are dispatched,
 * the bound child views are drawn over the ribbon.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Region
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewItemProfilePromotionBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.profile.ProfilePromotionItemViewBinder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ProfileHeaderPromotionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var promotion: ProfilePromotionItemViewBinder.PromotionEntity? = null
        set(value) {
            field = value
            value ?: return
            // A single item fills the parent. Otherwise the width is the screen width minus 70dp,
            // so 1080px at density 3 gives 870px.
            params<LayoutParams> {
                if (value.singleItem) {
                    widthMatchParent()
                } else {
                    width(App.get().resources.displayMetrics.widthPixels - 70.dp)
                }
                heightWrapContent()
            }
            viewBinding.data = value
            // Runs pending bindings synchronously so the views hold the new data before the next
            // layout pass.
            viewBinding.executePendingBindings()
        }

    val viewBinding = ViewItemProfilePromotionBinding.inflate(LayoutInflater.from(context), this, true)

    private val TAG_BORDER_WIDTH = 37.dp
    /**
     * The ribbon length is the diagonal of a 37dp square, 37dp·√2. At density 1 that is about
     * 52.33px, and the height is a quarter of it, about 13.08px.
     */
    private val TAG_WIDTH = Math.sqrt(2.0 * TAG_BORDER_WIDTH * TAG_BORDER_WIDTH).toFloat()
    private val TAG_HEIGHT = TAG_WIDTH / 4

    init {

        // A ViewGroup skips onDraw by default; this enables it so the ribbon is painted.
        setWillNotDraw(false)

        clipChildren = true
        clipToPadding = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        // The clip restricts drawing to the padded content area, which cuts off the ribbon's ends
        // at the card edges.
        canvas.clipRect(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat(),
                Region.Op.INTERSECT)

        // W/2 − W/4 equals H, so the ribbon centre sits at (H, H), about (13.08, 13.08) at density
        // 1. The rotation then lays the band across the corner.
        canvas.translate(TAG_WIDTH / 2 - TAG_HEIGHT, TAG_WIDTH / 2 - TAG_HEIGHT)

        // The paint comes from a shared pool and is returned by recyclePaint before restore.
        val paint = PaintUtils.obtainPaint()

        canvas.rotate(-45f)
        paint.color = rebateLabelColor

        canvas.drawRect(
                -TAG_WIDTH / 2, -TAG_HEIGHT / 2, TAG_WIDTH / 2,
                TAG_HEIGHT / 2, paint
        )

        paint.color = Res.getColor(R.color.white)
        paint.textAlign = Paint.Align.CENTER
        // Text is 60% of the band height, about 7.85px at density 1. It is centred on the rotated
        // origin, so it runs along the band.
        paint.textSize = TAG_HEIGHT * 0.6f
        paint.typeface = Font.Typeface_SANS_SERIF

        CanvasUtils.drawTextCenteredOnPoint(canvas, paint, 0f, 0f, rebateText)
        PaintUtils.recyclePaint(paint)

        canvas.restore()
    }

    private val rebateText
        get() = when (promotion?.rebateType) {
            RebateType.TYPE_PROMOTION -> "特价"
            RebateType.TYPE_BUNDLE -> "套装"
            RebateType.TYPE_PRICE_BREAK_DISCOUNTS -> "满减"
            else -> ""
        }

    private val rebateLabelColor
        get() = when (promotion?.rebateType) {
            RebateType.TYPE_PROMOTION -> Res.getColor(R.color.red_n)
            RebateType.TYPE_BUNDLE -> Res.getColor(R.color.green_n)
            RebateType.TYPE_PRICE_BREAK_DISCOUNTS -> Res.getColor(R.color.yellow)
            else -> 0
        }

    /**
     * A source-only IntDef that lets lint check rebateType values against the three constants 0, 1
     * and 2.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(RebateType.TYPE_PRICE_BREAK_DISCOUNTS, RebateType.TYPE_PROMOTION, RebateType.TYPE_BUNDLE)
    annotation class RebateType {
        companion object {
            const val TYPE_PRICE_BREAK_DISCOUNTS = 0
            const val TYPE_PROMOTION = 1
            const val TYPE_BUNDLE = 2
        }
    }

}

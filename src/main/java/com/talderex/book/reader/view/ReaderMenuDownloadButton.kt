/*
 * Shows a rounded reader-menu button that offers downloading or buying one work, or marks it as
 * already ready. Setting worksId links the view to a ReaderViewModel held by its attached activity
 * and observes the works and manifest data. Each value that arrives runs updateView, which waits
 * until both are present and then picks the label, the enabled state, the owned flag and the click
 * action. The drawing and text-colour code read the enabled state, the owned flag and the pressed
 * state to choose colours. Bus events for this work call updateView again after a delay.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ManifestUpdatedEvent
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.WorksDownloadSuccessEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewStateUtils
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.horizontalPadding

class ReaderMenuDownloadButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Assigning an id builds a view-model factory keyed by that id and gets the model from the
     * attached activity; if the view has no activity, nothing is observed and the button stays
     * unconfigured.
     */
    var worksId = 0
        set(value) {
            field = value
            ReaderViewModel.provideFactory(worksId).let {
                getAttachedActivity()?.run {
                    val vm = ViewModelProvider(this, it)[ReaderViewModel::class.java]

                    vm.works.observe(this) {
                        mWorks = it
                    }

                    vm.manifestData.observe(this) {
                        mManifest = it;
                    }

                }
            }
        }

    /**
     * Each assignment calls updateView, which returns early until both the manifest and the works
     * are set, so they may arrive in either order.
     */
    private var mManifest: Manifest? = null
        set(value) {
            field = value
            updateView()
        }
    private var mWorks: WorksV1? = null
        set(value) {
            field = value
            updateView()
        }

    private var radius = DEFAULT_CORNER_RADIUS
    /**
     * Set to true in the ready branch of updateView; updateTextColor and onDraw use it to choose
     * the owned colours instead of the plain disabled ones.
     */
    private var owned = false

    init {
        eventAwareHere()
        setTextSize(13f)

        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        // All padding is cleared first, so the button keeps only 10dp of padding on the left and
        // right.
        horizontalPadding = getDp(10)

        applyElevation(getDpF(4))
    }

    fun updateView() {
        val works = mWorks ?: return
        val manifest = mManifest ?: return

        val worksData = WorksData.get(worksId, manifest)
        var eventRef = ""

        // The 10dp right margin is the default and applies only when the parent uses FrameLayout
        // params; the ready branch sets it back to 0.
        layoutParams<FrameLayout.LayoutParams> {
            rightMargin = getDp(10)
        }

        when {
            // Fully downloaded and free or owned: show a checked, disabled state
            (works.isOriginal && !works.isColumnOrSerial || !works.isOriginal) && worksData.isReady() && !worksData.isPartial() && (works.isFree || works.hasOwned) -> {
                // Because && binds before ||, the first clause is true for any non-original work
                // and for an original that is neither column nor serial; an original serial
                // therefore never reaches this branch, even when it is fully downloaded. The label
                // starts with a zero-width space ahead of the check icon.
                text = RichText().append('\u200b')
                        .appendIcon(IconFontSpan(R.drawable.v_check).setDrawOnCenter(true).color(R.color.green_n))
                        .append(' ')
                        .append(if (works.isOriginal || works.isFree) str(R.string.works_download_status_ready) else str(R.string.has_purchased))
                layoutParams<FrameLayout.LayoutParams> {
                    rightMargin = getDp(0)
                }
                isEnabled = false
                owned = true;
            }
            // This case applies to a non-original work that is not owned and has a positive
            // promotion price, for example a price of 300; the buy button is enabled.
            !works.isOriginal && !works.hasOwned && works.promotionPrice > 0 -> {
                text = str(R.string.verb_purchase)
                isEnabled = true
                eventRef = "purchase"

            }
            // A work that reaches this case is not owned, not free and has a promotion price of
            // exactly 0, so the buy label shows but the button is disabled.
            !works.hasOwned && !works.isFree && works.promotionPrice == 0 -> {
                text = str(R.string.verb_purchase)
                isEnabled = false
                eventRef = "purchase"
            }
            else -> {
                // All remaining cases land here, for example an owned work that is only partly
                // downloaded, or a free work that is not yet ready.
                text = str(R.string.download)
                isEnabled = true
                eventRef = "download"
            }
        }

        // The listener is replaced on every update. The auto-charge flag is passed as true only
        // when the manifest field is exactly true, and the click is tracked under eventRef, which
        // the ready branch leaves empty.
        setOnClickListener {
            ReaderDownloadButtonDelegate.performDownload(works, mManifest?.is_auto_charge == true, this)
            ReaderEventTracker.trackClick(eventRef, worksId)
        }

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rectangle covers the whole view; it stays null until the first size pass, and until
        // then onDraw skips the background.
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    private var rectF: RectF? = null

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Press and enable changes reach this method, so the text colour follows the current
        // state.
        updateTextColor()
        invalidate()
    }

    private fun updateTextColor() {
        setTextColor(
                when {
                    // The disabled checks come before the pressed check, so a disabled button
                    // keeps its owned or grey text colour even while pressed.
                    !isEnabled && owned -> Res.getReaderColor(FONT_COLOR_RES_OWNED)
                    !isEnabled && !owned -> Res.getReaderColor(DISABLED_TEXT_COLOR_RES)
                    ViewStateUtils.isSelectedOrPressed(drawableState) -> Res.getReaderColor(FONT_COLOR_RES_CHECKED)
                    else -> Res.getReaderColor(FONT_COLOR_RES_NORMAL)

                }
        )
    }

    override fun onDraw(canvas: Canvas) {

        val backgroundPaint = PaintUtils.obtainPaint().apply {
            isAntiAlias = true
            // Here the pressed check comes first, so a pressed button gets the pressed background
            // whatever its enabled state.
            color = when {
                ViewStateUtils.isSelectedOrPressed(drawableState) -> Res.getReaderColor(PRESSED_BACKGROUND_COLOR_RES)
                !isEnabled && owned -> Res.getReaderColor(OWNED_BACKGROUND_COLOR_RES)
                !isEnabled && !owned -> Res.getReaderColor(DISABLED_BACKGROUND_COLOR_RES)
                else -> Res.getReaderColor(NORMAL_BACKGROUND_COLOR_RES)
            }
            style = Paint.Style.FILL_AND_STROKE
        }

        val strokePaint = PaintUtils.obtainPaint()

        rectF?.let {
            canvas.drawRoundRect(it, radius, radius, backgroundPaint)
        }

        // On e-ink devices a 1dp outline is added unless the button is pressed or owned, so the
        // button stays visible against the page.
        if (App.get().isEInkManufactur && !ViewStateUtils.isSelectedOrPressed(drawableState) && !owned) {
            strokePaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = getDpF(1)
                color = Res.getReaderColor(EINK_STROKE_COLOR_RES)
            }
            rectF?.let {
                canvas.drawRoundRect(it, radius, radius, strokePaint)
            }
        }

        // Both paints go back to the pool, and super.onDraw runs last so the text is drawn over
        // the background.
        PaintUtils.recyclePaint(strokePaint)
        PaintUtils.recyclePaint(backgroundPaint)

        super.onDraw(canvas)
    }

    companion object {
        /**
         * These values are computed once, when the companion loads, from the e-ink flag that
         * App.get() reports at that moment.
         */
        private val PRESSED_BACKGROUND_COLOR_RES: Int =
            if (!App.get().isEInkManufactur) R.array.theme_blue_110 else R.array.reader_color_array_black_eink

        private val NORMAL_BACKGROUND_COLOR_RES: Int =
            if (!App.get().isEInkManufactur) R.array.blue_n_arr else R.array.reader_color_array_white_eink

        private val DISABLED_BACKGROUND_COLOR_RES: Int = R.array.reader_color_array_black_eink

        private val DISABLED_TEXT_COLOR_RES: Int = R.array.theme_gray_a6a6a6

        private val EINK_STROKE_COLOR_RES: Int = R.array.reader_color_array_black_eink

        private val OWNED_BACKGROUND_COLOR_RES: Int = R.array.transparent

        private val FONT_COLOR_RES_OWNED: Int = R.array.reader_color_array_gray

        private val FONT_COLOR_RES_CHECKED: Int =
            if (!App.get().isEInkManufactur) R.color.white else R.array.reader_color_array_white_eink

        private val FONT_COLOR_RES_NORMAL: Int =
            if (!App.get().isEInkManufactur) R.array.white_arr else R.array.reader_color_array_black_eink

        private val DEFAULT_CORNER_RADIUS = Res.getDimensionPixelSize(R.dimen.btn_round_corner_radius)
                .toFloat()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // A WorksEvent for another work is dropped here, before any of the checks below.
        if (event is WorksEvent && !event.isValidFor(worksId)) {
            return
        }

        if (event is PurchasedEvent || event is WorksUpdatedEvent || event is WorksDownloadSuccessEvent || event is PagingEndedEvent || event is ManifestUpdatedEvent) {
            // The 500 ms delay runs updateView on the main thread after the event is handled; a
            // new listener and new layout params are applied each time.
            postDelayed({
                updateView()
            }, 500)

        } else if (event is ShelfItemsChangedEvent) {
            if (event.isValidFor(worksId)) {
                postDelayed({ updateView() }, 500)
            }
        } else if (event is ReaderColorThemeChangedEvent) {
            // A theme change only resets the text colour; the background colour is chosen again on
            // the next onDraw.
            updateTextColor()
        }
    }
}

/** Changes this view's layout params as [T], when they are of that type. */
private inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    (layoutParams as? T)?.let {
        it.block()
        // The params are assigned back so the parent sees the change and lays the view out again.
        layoutParams = it
    }
}

/*
 * Shows the download state of one works as an icon with an optional status badge, a percentage
 * while it downloads, and a caption below it. Setting worksId calls initStatus, which reads the
 * downloaded flag off the UI thread and then redraws. onMeasure fills iconArea, badgeArea and the
 * caption centre, and onDraw reads them, so a draw only places things correctly after a measure
 * pass. Download and shelf events schedule a fresh status check after 500 ms. A tap starts a
 * download, and a long press opens the reader once the works is READY.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

/**
 * The view is its own click and long-click listener, so taps go to startDownload and long presses
 * to onLongClick.
 */
class WorksDownloadStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnClickListener, View.OnLongClickListener {

    private val DRAWABLE_DOWNLOAD = R.drawable.profile_download
    private val DRAWABLE_DOWNLOADED = R.drawable.profile_downloaded

    /**
     * These defaults are in pixels, converted from dp or a dimen resource, and are used whenever
     * the matching attribute is missing.
     */
    val CONTENT_SIZE = dip(30)
    val BADGE_SIZE = dip(12)
    val PROGRESS_TEXT_SIZE = dimen(R.dimen.general_font_size_large)
    val TEXT_SIZE_DEFALUT = dip(8)

    private var worksIdData: Int? = null
    /**
     * Each assignment, null included, runs initStatus again. With null it returns early, so
     * downloaded keeps its old value.
     */
    var worksId: Int?
        get() = worksIdData
        set(v) {
            worksIdData = v
            initStatus()
        }

    var iconSize: Int = CONTENT_SIZE
    var badgeSize: Int = BADGE_SIZE
    var progressTextSize: Int = PROGRESS_TEXT_SIZE
    var textSize: Int = TEXT_SIZE_DEFALUT
    /**
     * This holds a resource or attribute id, not a colour value. onDraw resolves it through
     * getThemedColor only when it is above zero.
     */
    var textColor: Int = R.attr.gray_a6a6a6
    /**
     * Both start at -1 and change only in onMeasure's caption branch. A view with an empty caption
     * keeps whatever they held before.
     */
    private var textCenterX = -1f
    private var textcenterY = -1f

    var badgeHorizontalOffset: Int = 0
    var badgeVerticalOffset: Int = 0
    var textVerticalOffset: Int = 0
    var text: String? = null
    var verticalOffset: Int = 0
    var disableDownloadedStatus = false
    var disableStatus = false

    /**
     * initStatus writes this, and onDraw reads it only when the status is READY.
     */
    internal var downloaded: Boolean = false

    var iconArea: RectF
    var badgeArea: RectF

    init {
        // Attributes are read only for views inflated from XML. Views built in code keep text
        // null, which onMeasure lays out as if a caption were present.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WorksDownloadStatusView, defStyle, 0)
            iconSize = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_iconSize, CONTENT_SIZE)
            badgeSize = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_badgeSize, BADGE_SIZE)
            progressTextSize = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_progressTextSize, PROGRESS_TEXT_SIZE)
            badgeHorizontalOffset = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_badgeHorizontalOffset, 0)
            badgeVerticalOffset = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_badgeVerticalOffset, 0)
            textVerticalOffset = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_textVerticalOffset, 0)
            text = Res.getString(a.getResourceId(R.styleable.WorksDownloadStatusView_text, R.string.empty))
            textSize = a.getDimensionPixelSize(R.styleable.WorksDownloadStatusView_android_textSize, TEXT_SIZE_DEFALUT)
            // getResourceId is used here, so the attribute must be a reference, matching how
            // textColor is resolved in onDraw.
            textColor = a.getResourceId(R.styleable.WorksDownloadStatusView_android_textColor, R.attr.gray_a6a6a6)
            a.recycle()
        }
        eventAwareHere()
        setOnClickListener(this)
        setOnLongClickListener(this)

        // These rectangles are created once and overwritten in place by every onMeasure.
        iconArea = RectF()
        badgeArea = RectF()
    }

    var tintColor: Int = R.attr.blue_n
        set(value) {
            field = value
            invalidate()
        }

    override fun onClick(v: View?) {
        startDownload()
    }

    fun startDownload() {
        // Without a worksId nothing happens. Otherwise the id and this view go to the closure that
        // doAsync runs.
        val worksId = worksId ?: return
        doAsync(task = WorksDownloadStatusViewStartDownloadClosure1x1(worksId, this))
    }

    internal fun initStatus() {
        doAsync {
            // worksId is read inside the background block, so the check uses the id current when
            // the task runs, not when it was queued.
            val worksId = worksId ?: return@doAsync
            downloaded = ShelfManager.worksDownloaded(worksId)
            uiThread {
                invalidate()
            }
        }
    }

    /**
     * Returns true on every path, so a long press never also counts as a click. Works that are not
     * READY are ignored.
     */
    override fun onLongClick(v: View?): Boolean {
        val worksId = worksId ?: return true

        if (WorksData.get(worksId).status == WorksData.Status.READY) {
            ShelfManager.addToShelfAsync(worksId)

            // CLEAR_TOP keeps the opened reader from stacking on top of an existing instance in
            // the task.
            val intent = ReaderProxyActivity
                    .intent(app)
                    .mBookId(worksId)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .get()

            PageOpenHelper.from(this).open(intent)
        }

        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        var height = measuredHeight
        // When unconstrained, the view takes CONTENT_SIZE plus padding, not iconSize.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = CONTENT_SIZE + paddingLeft + paddingRight
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = CONTENT_SIZE + paddingTop + paddingBottom
        }

        val boxWidth = width - paddingLeft - paddingRight
        val boxHeight = height - paddingTop - paddingBottom

        val centerX = paddingLeft + 0.5f * boxWidth
        val centerY = paddingTop + 0.5f * boxHeight

        val iconRadius = 0.5f * iconSize
        val text = this.text

        // With an empty caption the icon is centred in the padded box. Otherwise icon and caption
        // are centred together as one block.
        if (text != null && text.isEmpty()) {
            iconArea.set(centerX - iconRadius, centerY - iconRadius + verticalOffset, centerX + iconRadius, centerY + iconRadius + verticalOffset)
        } else {
            // Example: height 100, no padding, iconSize 30, textSize 8, no offsets gives a top of
            // (100 - 30 - 8) / 2 = 31 and a bottom of 61.
            iconArea.set(centerX - iconRadius, (height.toFloat() - 2 * iconRadius - textSize - textVerticalOffset) / 2 + verticalOffset + paddingTop, centerX + iconRadius, (height.toFloat() - 2 * iconRadius - textSize - textVerticalOffset) / 2 + verticalOffset + 2 * iconRadius + paddingTop)
            textCenterX = centerX
            // textSize / 2 is integer division, so a size of 9 adds 4. In the example above the
            // caption centre lands at 61 + 4 = 65.
            textcenterY = iconArea.bottom + textSize / 2 + textVerticalOffset
        }

        val badgeRadius = 0.5f * badgeSize
        // The badge is centred on the icon's right edge and on the box's vertical centre. It
        // ignores verticalOffset and the stacked icon position.
        val badgeCenterX = centerX + iconRadius + badgeHorizontalOffset
        val badgeCenterY = centerY + badgeVerticalOffset

        badgeArea.set(badgeCenterX - badgeRadius, badgeCenterY - badgeRadius, badgeCenterX + badgeRadius, badgeCenterY + badgeRadius)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val worksId = worksId
        var drawText = text
        var drawTextColor = textColor
        // Example: height 100, iconSize 30, progressTextSize 20 gives y = 50 - 15 + 10 = 45.
        // progressTextSize / 2 is integer division.
        val textCenterPoint = PointF((width + paddingLeft - paddingRight) / 2.0f, height / 2.0f - iconSize / 2.0f + progressTextSize / 2)
        if (worksId != null) {

            val status = WorksData.get(worksId).status

            var mainDrawable: Drawable
            var badgeDrawable: Drawable? = null

            // disableStatus draws only the plain icon with no badge and no percentage. The caption
            // is still drawn further down.
            if (disableStatus) {
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawable(DRAWABLE_DOWNLOAD), iconArea)
            } else if (status == WorksData.Status.DOWNLOADING) {
                val paint = PaintUtils.obtainPaint()
                paint.color = Res.getColor(R.color.green_n)
                paint.textSize = progressTextSize.toFloat()
                paint.typeface = Font.Typeface_SANS_SERIF_BOLD

                // For example, a progress of 42 formats as "42%".
                val text = StringUtils.format("%d%%", WorksData.get(worksId).displayDownloadProgress)

                CanvasUtils.drawTextCenteredOnPoint(canvas, paint, textCenterPoint.x, textCenterPoint.y, text)
                PaintUtils.recyclePaint(paint)
            } else {
                mainDrawable = Res.getDrawable(DRAWABLE_DOWNLOAD)
                // FAILED adds a badge but keeps the caption. Statuses not listed draw the plain
                // download icon alone.
                when (status) {
                    WorksData.Status.PENDING -> {
                        badgeDrawable = Res.getDrawableWithTint(R.drawable.v_download_pending, R.attr.gray50_dddddd)

                        if (StringUtils.isNotEmpty(text)) {
                            // This sets only the label for this draw, so the text property keeps
                            // the caption. onMeasure does not run again for this change.
                            drawText = Res.getString(R.string.works_download_status_pending)
                        }
                    }
                    WorksData.Status.PAUSED ->{
                        // Unlike the pending badge, this badge is drawn without a tint.
                        badgeDrawable = Res.getDrawable(R.drawable.v_download_paused)

                        if (StringUtils.isNotEmpty(text)) {
                            drawText = Res.getString(R.string.works_download_status_paused)
                        }
                    }
                    WorksData.Status.FAILED ->
                        badgeDrawable = Res.getDrawable(R.drawable.v_download_failed)
                    // READY changes the icon only when initStatus found the works downloaded and
                    // the downloaded look is not disabled. Otherwise the plain icon is shown.
                    WorksData.Status.READY -> if (downloaded && !disableDownloadedStatus) {
                        mainDrawable = Res.getDrawable(DRAWABLE_DOWNLOADED)
                        if (StringUtils.isNotEmpty(text)) {
                            drawText = Res.getString(R.string.works_download_status_ready)
                        }
                        // This sets the colour for this draw only, leaving the configured colour.
                        drawTextColor = R.attr.gray_a6a6a6

                    }
                    else -> {
                    }
                }

                CanvasUtils.drawDrawableCenteredInArea(canvas, mainDrawable, iconArea)
                if (badgeDrawable != null) {
                    CanvasUtils.drawDrawableCenteredInArea(canvas, badgeDrawable, badgeArea)
                }
            }
        }

        val text = drawText
        // Only an empty string skips the caption. A null text still reaches
        // drawTextCenteredOnPoint.
        if (text == null || text.isNotEmpty()) {
            val paint = PaintUtils.obtainPaint()
            paint.textSize = textSize.toFloat()
            paint.typeface = Font.Typeface_SANS_SERIF
            // When the id is not positive, the paint keeps whatever colour obtainPaint handed out.
            if (drawTextColor > 0) {
                paint.color = getThemedColor(drawTextColor)
            }

            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, textCenterX, textcenterY, text)
        }

        if (worksId == null) {
            // Placeholder icon while no works is bound to the view
            CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawable(DRAWABLE_DOWNLOAD), iconArea)
        }
    }

    /**
     * Runs on the main thread, so postDelayed and initStatus are called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is DownloadStatusChangedEvent, is PackageDownloadFinishedEvent -> {
                // Each event queues its own delayed check, so a burst of events runs initStatus
                // several times.
                postDelayed({ initStatus() }, 500)
            }
            is WorkCacheDeletedEvent -> {
                // A null worksId is tested as 0 against the event.
                if (event.isValidFor(worksId ?: 0)) {
                    postDelayed({ initStatus() }, 500)
                }
            }
            is ShelfItemsChangedEvent -> {
                if (event.isValidFor(worksId ?: 0)) {
                    postDelayed({ initStatus() }, 500)
                }
            }
        }
    }
}

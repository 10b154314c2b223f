/*
 * Draws an illustration paragraph inside a LinearLayout and supplies its images on demand.
 * setIllusParagraphData stores the paragraph and its works and package ids, then requests layout
 * and a redraw. onMeasure writes the available width into the paragraph and sizes the view from
 * the paragraph's height. onDraw gives the paragraph a layout rectangle and registers this view as
 * its image source. getDrawable checks a shared cache first; otherwise it loads the image by uri,
 * falls back to the package's own illustration on failure, and invalidates once a cache entry
 * exists.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.LruCache
import android.widget.LinearLayout

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.paragraph.IllusParagraph
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.imageloader.SimpleImageLoaderListener
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class IllusParagraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), IllusParagraph.OnGetDrawableListener, AnkoLogger {
    private var worksId: Int? = null
    private var packageId: Int? = null
    private var paragraphData: IllusParagraph? = null

    init {
        // LinearLayout skips onDraw by default, so without this the illustration would never be
        // drawn.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = android.view.View.MeasureSpec.getSize(widthMeasureSpec)
        // Width is written into the paragraph before its height is read on the next line.
        paragraphData?.width = width
        // With no paragraph the content height falls back to 1, so padding of 8 and 8 gives 17.
        setMeasuredDimension(width, paddingTop + paddingBottom + (paragraphData?.height?.toInt() ?: 1))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.TRANSPARENT)
        // Clipping to the padded area keeps the illustration off the padding.
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)

        paragraphData?.let {
            // The rectangle starts at paddingTop and ends at the paragraph's height minus its own
            // bottom padding.
            val rect = RectF(0f, paddingTop.toFloat(), width.toFloat(), it.height - it.paddingBottom)

            // This makes getDrawable the image source used while drawIllus runs.
            it.setOnGetDrawableListener(this)
            it.layoutRect = rect
            it.drawIllus(canvas)
        }
    }

    /**
     * A cache hit is returned at once; otherwise a load starts, and the listener fills the caches
     * and invalidates so a later draw finds the image.
     */
    override fun getDrawable(seq: Int): Drawable? {
        val uri = getDrawableUri(seq)
        var drawable: Drawable? = null

        // The cache is shared by all instances and keyed by seq; an entry is only used when the
        // uri it was loaded for matches this paragraph's uri.
        drawable = if (drawableUriCache.get(seq) == uri) drawableLruCache.get(seq) else null

        if (drawable == null) {
            ImageLoaderUtils.loadImageCustomCaching(uri, object : SimpleImageLoaderListener<Bitmap>() {
                override fun onLoadFailed(uri: String, e: Throwable?) {
                    super.onLoadFailed(uri, e)
                    doAsync ({
                        info(it)
                    }, {
                        // Fall back to the illustration stored in the works package
                        val worksId = this@IllusParagraphView.worksId
                        val packageId = this@IllusParagraphView.packageId
                        if (worksId != null && packageId != null) {
                            drawable = WorksData[worksId].getPackageData(packageId).getIllusDrawable(seq)

                            if (drawable != null) {
                                // Both caches get the same seq, so the uri check accepts this
                                // entry on the next draw.
                                drawableLruCache.put(seq, drawable)
                                drawableUriCache.put(seq, uri)
                                uiThread {
                                    invalidate()
                                }
                            }
                        }
                    })
                }

                override fun onResourceReady(uri: String, resource: Bitmap) {
                    super.onResourceReady(uri, resource)
                    drawableLruCache.put(seq, BitmapDrawable(Res.get(), resource))
                    drawableUriCache.put(seq, uri)
                    // The redraw calls drawIllus again, which calls getDrawable and now hits the
                    // cache.
                    invalidate()
                }
            })
        }
        else {
            Logger.d("found image in lruCache $uri")
        }

        return drawable
    }

    override fun isDrawableFailedToLoad(seq: Int): Boolean {
        return false
    }

    private fun getDrawableUri(seq: Int): String {
        var uri: String = ""
        val worksId = this.worksId
        val packageId = this.packageId
        // Both ids are set together by setIllusParagraphData, so before that call no uri is built.
        if (worksId != null && packageId != null) {
            uri = ReaderUri.illus(worksId, packageId, seq, Book.ImageSize.NORMAL)
                    .toString()
        }

        return uri
    }

    fun setIllusParagraphData(data: IllusParagraphData) {
        paragraphData = data.illusParagraph
        worksId = data.worksId
        packageId = data.packageId

        // requestLayout re-measures for the new height; invalidate redraws the images.
        requestLayout()
        invalidate()
    }

    data class IllusParagraphData(val worksId: Int,
                                  val packageId: Int,
                                  val illusParagraph: IllusParagraph)

    companion object {
        /**
         * Holds at most 3 drawables across all instances, keyed only by seq.
         */
        internal val drawableLruCache: LruCache<Int, Drawable> = LruCache(3)

        /**
         * Holds the uri each cached drawable came from, so an entry from another works or package
         * is rejected.
         */
        private val drawableUriCache: LruCache<Int, String> = LruCache(3)
    }
}

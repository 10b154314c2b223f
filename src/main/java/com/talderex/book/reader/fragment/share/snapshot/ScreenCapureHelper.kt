/*
 * Captures the RecyclerView with id list as one tall bitmap and layers extra share views onto it.
 * startCaptureList runs ImageSharable pre-processing, then shotRecyclerView drives processList
 * through scroll-and-capture passes that fill an ordered bitmap cache and sum their heights. The
 * stitched bitmap is merged with the extra views and delivered, after which the list is scrolled
 * to top and post-processing runs.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.exportToImage
import com.talderex.book.reader.extension.scrollToTop
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.internal.LinkedTreeMap
import kotlin.math.min

class ScreenCapureHelper(val context: Context, val viewTree: ViewGroup, val extraViewsForImageShare: List<ImageSharable.ExtraViews>?) {
    fun startCaptureList(endPosition: Int?, onFinish: (Bitmap) -> Unit) {
        // The 500 ms delay applies only when preProcess reports true, giving the tree time to lay
        // out before capture starts.
        val postInterval = if (ImageSharable.preProcess(viewTree)) 500L else 0L
        viewTree.postDelayed({
            val list = viewTree.findViewById<RecyclerView>(R.id.list)!!
            list.shotRecyclerView(endPosition) {
                val imageBitmap = mergeExtraViewsWithList(it)
                onFinish(imageBitmap)
                // onFinish runs before the list scrolls back, so the caller gets the image first;
                // postProcess waits until the scroll to top completes.
                list.scrollToTop {
                    ImageSharable.postProcess(viewTree)
                }
            }
        }, postInterval)
    }

    private fun mergeExtraViewsWithList(listBitmap: Bitmap): Bitmap {
        val extraViews = extraViewsForImageShare
        if (extraViews != null) {
            val blockViews = extraViews.filter { !it.floating }
            blockViews.sumBy {
                it.top + (it.bitmap?.height ?: 0)
            }
        }

        val imageBitmap = Bitmap.createBitmap(listBitmap.width, listBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(imageBitmap)
        val paint = PaintUtils.obtainPaint()

        extraViews?.forEach { view ->
            val bitmap = view.bitmap ?: return@forEach
            // With a positive size the bitmap is scaled into the view's rect, e.g. left 0, top 20,
            // width 100, height 50 gives Rect(0, 20, 100, 70); otherwise it is drawn unscaled at
            // left/top.
            if (view.width > 0 && view.height > 0) {
                canvas.drawBitmap(bitmap, null, Rect(view.left, view.top, view.left + view.width, view.top + view.height), paint)
            } else {
                canvas.drawBitmap(bitmap, view.left.toFloat(), view.top.toFloat(), paint)
            }
        }

        canvas.drawBitmap(listBitmap, 0F, 0F, paint)
        PaintUtils.recyclePaint(paint)
        return imageBitmap
    }

    private fun RecyclerView.shotRecyclerView(endPosition: Int?, onFinish: (Bitmap) -> Unit) {
        val adapter = adapter
        // Capture proceeds only for a MultiTypeAdapter; for any other adapter onFinish is not
        // called.
        if (adapter is MultiTypeAdapter) {
            // Gson's LinkedTreeMap iterates in insertion order, and processList inserts positions
            // in increasing order, so items are stacked top to bottom.
            val bitmapCache = LinkedTreeMap<String, Bitmap>()
            processList(0, 0, bitmapCache, this, endPosition ?: adapter.itemCount) { totalHeight ->
                val paint = Paint()
                // Bitmap.createBitmap rejects a zero height, so a 1-pixel-high bitmap is made when
                // no sharable item was captured.
                val imageBitmap = Bitmap.createBitmap(this.measuredWidth, totalHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(imageBitmap)
                val background = this.background
                if (background is ColorDrawable) {
                    canvas.drawColor(background.color)
                }

                var top = 0
                bitmapCache.forEach { (_, bitmap) ->
                    canvas.drawBitmap(bitmap, 0f, top.toFloat(), paint)
                    top += bitmap.height
                    // Each per-item bitmap is recycled once drawn onto the combined image, so the
                    // cache must not be reused afterwards.
                    bitmap.recycle()
                }
                onFinish(imageBitmap)
            }
        }
    }

    // Captures the visible sharable items, then scrolls further and continues until endPosition is reached
    internal fun processList(startPos: Int, totalHeight: Int, bitmapCache: MutableMap<String, Bitmap>, list: RecyclerView, endPosition: Int, onFinish: (Int) -> Unit) {
        val layoutManager = list.layoutManager as LinearLayoutManager
        val lastVisiblePosition = min(layoutManager.findLastVisibleItemPosition(), endPosition)

        var finalHeight = totalHeight
        for (i in startPos..lastVisiblePosition) {
            val view = list.layoutManager?.findViewByPosition(i)
            if (view?.getTag() == Res.getString(R.string.tags_sharable)) {
                view.exportToImage()?.let {
                    finalHeight += it.height
                    bitmapCache[i.toString()] = it
                }
            }
        }

        // Example: 10 items, 4 visible, endPosition 10: this pass captures 0..3, smooth-scrolls
        // item 3 to the top, and on idle the next pass resumes at 4, repeating until scrolling
        // stops or the end is reached.
        if (list.canScrollVertically(1) && lastVisiblePosition < endPosition) {
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The listener removes itself before recursing, so each pass registers one
                        // listener and continues exactly once.
                        list.removeOnScrollListener(this)
                        processList(lastVisiblePosition + 1, finalHeight, bitmapCache, list, endPosition, onFinish)
                    }
                }

            })
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = lastVisiblePosition
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            onFinish(finalHeight)
        }
    }

}

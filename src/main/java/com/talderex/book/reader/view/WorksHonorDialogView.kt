/*
 * Shows a full-screen pager of works honor pages over a blurred capture of the host activity's
 * screen. bindData expands each incoming model into one page per achievement entry, filters the
 * pages in welcome mode and selects the page matching the first input. The page-change callback
 * then keeps the bound honor, its click handler and the background image in step with the selected
 * page. On attach, the backdrop is captured (by PixelCopy above API R, otherwise from the content
 * view's drawing cache), blurred with RenderScript and set on the bg view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.databinding.ViewWorksHonorsBinding
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.WorksHonorViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundDrawable

class WorksHonorDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), Cancelable {

    /**
     * Starts as the no-op set at the end of init, so the host must assign it for the close button
     * to dismiss anything.
     */
    override lateinit var close: () -> Unit
    private val binding = ViewWorksHonorsBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    private val adapter = MultiTypeAdapter()
    private var isWelcomeMode: Boolean = false

    /**
     * Set once the honor background has been shown and never reset, so showWorksHonorsBg runs at
     * most once per view.
     */
    private var isBgShow = false
    /**
     * Mirrors the selected page from onPageSelected; dispatchTouchEvent uses it to detect the
     * first and last pages.
     */
    var index = 0
    /**
     * X position from the last ACTION_DOWN on an edge page; it is not updated on moves, so swipe
     * direction is measured from the touch-down point.
     */
    var lastX = 0f

    init {
        params {
            widthMatchParent()
            heightMatchParent()
        }

        clipChildren = false

        adapter.register(WorksHonorItemViewModel::class.java, WorksHonorViewBinder())
        binding.list.adapter = adapter
        binding.list.offscreenPageLimit = 1
        // Fades pages by distance from the centre. Position 0 gives alpha 1, -1 or 1 gives 0.3,
        // and 2 gives 1 - 1.4 = -0.4, which abs turns into 0.4.
        binding.list.setPageTransformer { page, position ->
            val modifyAlpha = when {
                position < 0 -> 1.0f + (1.0f - 0.3f) * position
                else -> 1.0f + (0.3f - 1.0f) * position
            }

            page.alpha = Math.abs(modifyAlpha)
        }
        binding.list.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = adapter.items.getOrNull(position)
                if (item is WorksHonorItemViewModel) {
                    // Rebinds the shared honorEvent view to the newly selected item's click
                    // handler, since the view is not part of any page.
                    binding.honorEvent.setOnClickListener { item.onClick.onClick(it) }
                    binding.honor = item

                    val bgVisibility = item.bg_visibility.get()
                    if (bgVisibility == View.VISIBLE) {
                        if (!isBgShow) {
                            isBgShow = true
                            binding.honorImgBg.showWorksHonorsBg()
                        }
                    }
                }
                index = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Hides the background image while a swipe is in progress. Once idle, it takes
                // back the visibility of the currently bound honor.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING) {
                    binding.honorImgBg.invisible()
                } else {
                    binding.honor?.bg_visibility?.get()?.let {
                        binding.honorImgBg.visibility = it
                    }
                }
            }
        })
        binding.circleIndicator.setViewPager(binding.list)

        binding.close.setOnClickListener {
            // In welcome mode, the first page's works_id is reported through
            // worksRepo.seeWorksHonor in the background before closing on the UI thread. The other
            // lambda passed to doAsync also calls close, so the dialog still closes on that path.
            if (!isWelcomeMode) {
                close()
            } else {
                doAsync({
                    close()
                }) {
                    // 上报已读
                    val item = adapter.items.firstOrNull()
                    if (item is WorksHonorItemViewModel) {
                        worksRepo.seeWorksHonor(item.works_id)
                    }

                    uiThread {
                        close()
                    }
                }
            }
        }

        close = {}
    }

    //用于版本要求 >30
    private fun takeScreenshot2() {
        // The request only runs when the window and the root view's handler both exist. The
        // listener runs on that handler, and on any result other than SUCCESS the background stays
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {
            val metrics = DisplayMetrics()
            context.display?.getRealMetrics(metrics)
            // The buffer is sized from the display's real metrics, so it covers the full window.
            val screenshot = Bitmap.createBitmap(
                metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888
            )
            val layer = attachedActivity?.window?.decorView?.rootView
            val listener = PixelCopy.OnPixelCopyFinishedListener {
                if (it == PixelCopy.SUCCESS) {
                    val blurredBitmap = blur(screenshot)
                    setBlurredBackground(blurredBitmap)
                }
            }
            attachedActivity?.window?.let { window ->
                layer?.let { view ->
                    view.handler?.let { handler ->
                        PixelCopy.request(window, screenshot, listener, handler)
                    }
                }
            }
        }

    }

    //用于版本要求 <=30
    private fun takeScreenshot(): Bitmap? {
        // Returns null when the view is not attached to an activity. Bitmap.createBitmap copies
        // the cache, so later redraws do not alter the returned image.
        val view =
            attachedActivity?.window?.decorView?.findViewById<View>(android.R.id.content)
        view?.isDrawingCacheEnabled = true
        val view_bitmap = view?.drawingCache
        return view_bitmap?.let { Bitmap.createBitmap(it) }
    }

    private fun blur(image: Bitmap?): Bitmap? {
        if (null == image) return null
        // A mutable ARGB_8888 copy is the output target; the original image only feeds the input
        // allocation.
        val bitmapForBlur = image.copy(Bitmap.Config.ARGB_8888, true)
        // Initialize RenderScript
        val renderScript = RenderScript.create(context)

        // Create the ScriptIntrinsicBlur instance
        val scriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        // Create the input and output allocations
        val tmpIn = Allocation.createFromBitmap(renderScript, image)
        val tmpOut = Allocation.createFromBitmap(renderScript, bitmapForBlur)

        // Set the blur radius
        scriptIntrinsicBlur.setRadius(25f)
        scriptIntrinsicBlur.setInput(tmpIn)
        scriptIntrinsicBlur.forEach(tmpOut)

        // The result is copied back into bitmapForBlur before the allocations and the RenderScript
        // context are destroyed.
        tmpOut.copyTo(bitmapForBlur)
        tmpIn.destroy()
        tmpOut.destroy()
        scriptIntrinsicBlur.destroy()
        renderScript.destroy()
        return bitmapForBlur
    }

    private fun setBlurredBackground() {
        val blurredBitmap = blur(takeScreenshot())
        val drawable: Drawable = BitmapDrawable(resources, blurredBitmap)
        binding.bg.backgroundDrawable = drawable
    }

    private fun setBlurredBackground(bitmap: Bitmap?) {
        val drawable: Drawable = BitmapDrawable(resources, bitmap)
        binding.bg.backgroundDrawable = drawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This uses the same API threshold as takeScreenshot2's own check, so each path runs on
        // exactly one side of it.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {
            takeScreenshot2()
        } else {
            setBlurredBackground()
        }
    }

    fun bindData(
        items: List<WorksHonorItemViewModel>,
        isWelcomeMode: Boolean = false,
    ) {
        // An empty list returns early and leaves the previous pages, mode and selection untouched.
        if (items.isEmpty()) {
            return
        }

        val newItems = arrayListOf<WorksHonorItemViewModel>()
        // Each input item is marked with the mode and has shouldShow cleared. The item then
        // becomes one new page per entry in data.achieve_detail, so an item with three
        // achievements yields three pages; map is used only for this side effect.
        items.forEach { item ->
            item.isWelcomeMode.set(isWelcomeMode)
            item.shouldShow.set(false)
            item.data.achieve_detail.map { a ->
                newItems += WorksHonorItemViewModel(
                    item.data,
                    item.works_title,
                    item.works_id,
                    item.isActivityHonor,
                    a
                ).also { it.isWelcomeMode.set(isWelcomeMode) }
            }
        }

        val itemShouldShow = arrayListOf<WorksHonorItemViewModel>()
        newItems.forEach {
            // The new page models' shouldShow is read here, then cleared whether or not the page
            // is kept.
            val shouldShow = if (isWelcomeMode) {
                it.shouldShow.get() == true // 未阅读过
            } else {
                true
            }
            it.shouldShow.set(false)
            if (shouldShow) {
                itemShouldShow += it
            }
        }

        // This finds the first page whose achieve_item equals the first input's achieve_item. If
        // none matches, the result is -1, getOrNull returns null, and nothing is posted.
        val showPosition = itemShouldShow.indexOfFirst { it.achieve_item == items.first().achieve_item }

        this.isWelcomeMode = isWelcomeMode
        binding.newHonor.showIf(isWelcomeMode)
        adapter.items = itemShouldShow
        adapter.notifyDataSetChanged()
        binding.list.setCurrentItem(showPosition, false)
        itemShouldShow.getOrNull(showPosition)?.let { item ->
            post {
                binding.honor = item

                val page = item.bg_visibility.get()
                if (page == View.VISIBLE) {
                    isBgShow = true
                    binding.honorImgBg.showWorksHonorsBg()
                }
            }
        }

        // With one page or fewer, swiping is disabled and the indicator is hidden.
        binding.list.isUserInputEnabled = itemShouldShow.size > 1
        binding.circleIndicator.showIf(itemShouldShow.size > 1)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Pages strictly between the first and last dispatch normally; only the edge pages filter
        // moves.
        if (index != 0 && index != adapter.items.size - 1) {
            return super.dispatchTouchEvent(ev)
        }

        ev?.let {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                }

                MotionEvent.ACTION_MOVE -> {
                    // A leftward move (toward the next page) passes through on the first page but
                    // is consumed on the last page. This stops the pager from going past its end.
                    if (lastX > ev.x) {
                        //向后滚动
                        if (index == 0) {
                            return super.dispatchTouchEvent(ev)
                        }
                        return true
                    } else if (lastX < ev.x) {
                        //向前滚动
                        if (index == 0) {
                            // A rightward move on the first page is consumed, which stops swiping
                            // before the start. On the last page it falls through to normal
                            // dispatch.
                            return true
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}

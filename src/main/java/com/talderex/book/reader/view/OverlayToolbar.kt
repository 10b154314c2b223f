/*
 * Extends the AppCompat Toolbar so that a title, a tab strip bound to a ViewPager2, a search box
 * or custom views can be shown in the bar, and it restyles itself for reader screens. After each
 * layout pass, onLayout re-centres the title between the children on the left and right halves,
 * unless titleLeft is set. The private title view is fetched once by reflection into mTitle,
 * guarded by mReflected, so that tabs, search and custom views can hide it. enableSearch only
 * records settings; the SearchView is built in onAttachedToWindow, so it must be called before the
 * view is attached. Reader colours are reapplied when ReaderColorThemeChangedEvent or
 * NightModeChangedEvent is delivered on the main thread.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.event.NightModeChangedEvent
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getHorizontalGravity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.initElevation
import com.talderex.book.reader.extension.measureBeforeRender
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class OverlayToolbar : Toolbar, ReaderPanel {

    /**
     * Holds the TabLayout built by the latest addTabView call; any earlier one is removed from the
     * children before a new one is added.
     */
    private var tabView: TabLayout? = null

    /**
     * When true, onLayout leaves the title where Toolbar placed it instead of centring it.
     */
    var titleLeft: Boolean = false

    var toolbarDelegate: ToolbarDelegate? = null

    private var isSearching = false

    private var mTitle: TextView? = null
    private var mNavButtonView: ImageButton? = null
    /**
     * Stays false until reflectTitle finds the title view, so every entry point that needs mTitle
     * tries the reflection again.
     */
    private var mReflected = false
    /**
     * Read by reflectTitle to switch the title to marquee; it takes effect only when reflectTitle
     * runs, which happens only while mReflected is still false.
     */
    private var mShouldMarquee = false

    private var hasTab: Boolean = false
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var checkedTabIndex: Int = 0
    /**
     * Titles per tab position; with null, addTabView sets no item titles, and a list shorter than
     * 2 hides each item's indicator.
     */
    private var pages: List<String>? = arrayListOf("原创", "出版")
    private var mViewPage: ViewPager2? = null


    /**
     * These setters forward to the search view when it exists; otherwise the value is kept and
     * copied across in addSearchView.
     */
    var listener: SearchView.OnQueryTextListener? = null
        set(value) {
            field = value
            searchView?.listener = value
        }
    var onSearchClicked: (() -> Boolean)? = null
        set(value) {
            field = value
            searchView?.onSearchClicked = value
        }

    private var searchHintText: String? = null
        set(value) {
            field = value
            searchView?.hintText = value
        }

    @ColorInt
    var searchViewBgColor = 0

    /**
     * Applied only when addSearchView creates the view, so a later change does not reach an
     * existing search view.
     */
    var searchViewVerticalMargin = SearchView.VERTICAL_MARGIN

    var searchView: SearchView? = null
    private var searchText: String? = null
        set(value) {
            field = value
            searchView?.text = value
        }
    /**
     * With "never" no search view is created; with "show_and_hide" it starts gone, startSearch
     * shows it and exitSearch hides it again; any other value leaves it visible.
     */
    private var searchViewShowAsActionMode = "never"

    /**
     * Makes isInReader true outside ReaderProxyActivity, so the reader colours apply anywhere.
     */
    private var followReaderTheme: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    /**
     * Does nothing until addSearchView has created the search view.
     */
    fun addHint(text: String) {
        searchView?.addHint(text)
    }

    /**
     * ToolbarUtils returns null title views until a title has been set. The title font is reset to
     * 16 on every layout pass, and only the title is moved; the subtitle is just left out of the
     * bounds.
     */
    private fun maybeCenterTitleViews() {
        val toolbar = this as Toolbar

        val titleTextView = ToolbarUtils.getTitleTextView(toolbar);
        val subtitleTextView = ToolbarUtils.getSubtitleTextView(toolbar);

        if (titleTextView != null) {
            titleTextView.textSize = 16F
        }

        if ((titleTextView != null) || (subtitleTextView != null)) {
            val titleBoundLimits = calculateTitleBoundLimits(titleTextView, subtitleTextView)

            if (titleTextView != null) {
                layoutTitleCenteredHorizontally(titleTextView, titleBoundLimits);
            }
        }
    }

    /**
     * Returns the free horizontal span for the title: the nearest right edge of a child lying left
     * of the midline, and the nearest left edge of a child lying right of it. Example: width 360,
     * nav button right 56, menu left 300 gives (56, 300).
     */
    private fun calculateTitleBoundLimits(titleTextView: TextView?, subtitleTextView: TextView?): Pair<Int, Int> {
        val measuredWidth = measuredWidth
        val layoutHalfWidth = measuredWidth / 2
        
        var leftBound = paddingLeft.toFloat()
        var rightBound = measuredWidth - paddingRight.toFloat()
        
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE ||
                child == titleTextView ||
                child == subtitleTextView) {
                continue
            }
            
            // A child that straddles the midline moves neither bound, so it can overlap the title.
            if (child.right < layoutHalfWidth && child.right > leftBound) {
                leftBound = child.right.toFloat()
            }
            if (child.left > layoutHalfWidth && child.left < rightBound) {
                rightBound = child.left.toFloat()
            }
        }

        return Pair(leftBound.toInt(), rightBound.toInt())
    }

    private fun layoutTitleCenteredHorizontally(titleView: View, titleBoundLimits: Pair<Int, Int>) {
        val parentWidth = measuredWidth
        // Example: parent 360, title 280 gives 40..320; with bounds (56, 300) the shift is max(16,
        // 20) = 20, so the title becomes 60..300 and is remeasured to 240.
        var titleLeft = parentWidth / 2 - titleView.measuredWidth / 2
        var titleRight = titleLeft + titleView.measuredWidth

        // shrink the title on both sides until it fits between the bounds
        val shift = max(
            max((titleBoundLimits.first - titleLeft), 0),
            max((titleRight - titleBoundLimits.second), 0)
        )
        if (shift > 0) {
            titleLeft += shift
            titleRight -= shift
            // Remeasuring at the exact narrowed width lets the title's own ellipsize or marquee
            // handle the text. The height reuses the previous measured height and state.
            titleView.measure(
                MeasureSpec.makeMeasureSpec(
                    (titleRight - titleLeft),
                    MeasureSpec.EXACTLY
                )
                , titleView.measuredHeightAndState
            )
        }

        // Top and bottom come from super.onLayout, so only the horizontal position changes.
        titleView.layout(
            titleLeft,
            titleView.top,
            titleRight,
            titleView.bottom
        )
    }

    /**
     * At construction followReaderTheme is still false, so only the attached activity can switch
     * on the reader styling here.
     */
    private fun init(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        setSubtitleTextAppearance(App.get(), R.style.ToolbarSubtitleAppearance)

        ViewUtils.setEventAware(this)

        setTitleTextAppearance(context, R.style.Toolbar_TitleText)

        if (isInReader()) {
            initElevation()
        }

        updateToolbarThemeForReader()
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.OverlayToolbar,
            defStyleAttr,
            0
        )
        // Reads the first attribute of the OverlayToolbar styleable and falls back to the theme
        // colour when it is absent.
        searchViewBgColor = typedArray.getColor(
            0,
            Res.getThemeColor(context, R.attr.blue5_f8f9f9)
        )
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Centring runs after super.onLayout because it reads the children's final left and right
        // positions.
        if (titleLeft) return
        maybeCenterTitleViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The null check stops a second search view from being added when the toolbar is detached
        // and attached again.
        if (searchViewShowAsActionMode != "never" && searchView == null) {
            addSearchView()
        }
    }

    /**
     * The title is reflected first so that startSearch and exitSearch can hide and show it. Every
     * cached search setting is then copied into the new view.
     */
    private fun addSearchView() {
        if (!mReflected) {
            mReflected = reflectTitle()
        }

        val searchView = SearchView(context)
        searchView.hintText = searchHintText
        searchView.text = searchText
        searchView.listener = listener
        searchView.bgColor = searchViewBgColor
        searchView.onSearchClicked = onSearchClicked

        if (searchViewShowAsActionMode == "show_and_hide") {
            searchView.gone()
        }

        searchView.toolbarDelegate = this.toolbarDelegate
        this.searchView = searchView

        addView(
            searchView,
            Toolbar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                // Without a toolbarDelegate, the gravity comes from a new default ToolbarDelegate.
                gravity = (this@OverlayToolbar.toolbarDelegate ?: ToolbarDelegate()).gravity
            })

        this.searchView?.setVerticalMargin(searchViewVerticalMargin)
    }


    override fun setNavigationIcon(drawable: Drawable?) {
        super.setNavigationIcon(drawable)
        // Marquee is turned on only when sizeRadio returns exactly 2; any other value turns it
        // off.
        setMarquee(WidgetRegisterDelegate.sizeRadio() == 2)
    }


    override fun setNavigationIcon(resId: Int) {
        super.setNavigationIcon(resId)
        setMarquee(WidgetRegisterDelegate.sizeRadio() == 2)
    }

    fun updateTabTitle(call: (tabLayout: TabLayout) -> Unit) {
        // Acts on the first TabLayout child only, and does nothing if none exists.
        val tab = this.children.firstOrNull { it is TabLayout }
        if (tab is TabLayout) {
            call.invoke(tab)
        }
    }

    /**
     * Without pages (null) the tabs start untitled and the page sets their titles itself.
     */
    fun setTabView(
        pages: List<String>? = listOf("原创", "出版"),
        checkedTabIndex: Int = 0,
        listener: TabLayout.OnTabSelectedListener? = null,
        viewPage: ViewPager2? = null,
        selectTabMod: (tabLayout: TabLayout, params: LayoutParams) -> Unit = { _, _ -> },
        normalTabMod: (itemView: DefaultTabTitleItemView, tabView: TabLayout.TabView, position: Int) -> Unit = { _, _, _ -> },
        gravity: Int = Gravity.NO_GRAVITY
    ) {
        // The arguments are stored in fields first because addTabView and its mediator callback
        // read them from there.
        hasTab = true
        this.pages = pages
        tabListener = listener
        this.checkedTabIndex = checkedTabIndex
        mViewPage = viewPage
        addTabView(
            gravity = gravity,
            call = selectTabMod,
            tabItemBuilder = normalTabMod
        )
    }

    @SuppressLint("RestrictedApi")
    private fun addTabView(
        gravity: Int = Gravity.NO_GRAVITY,
        call: (tabLayout: TabLayout, params: LayoutParams) -> Unit,
        tabItemBuilder: (itemView: DefaultTabTitleItemView, tabView: TabLayout.TabView, position: Int) -> Unit = { _, _, _ -> },
    ) {
        if (!mReflected) {
            mReflected = reflectTitle()
        }

        mTitle?.gone()

        // Only the first TabLayout child is removed, so calling setTabView again replaces the
        // strip rather than stacking strips.
        children.toMutableList().indexOfFirst { it is TabLayout }.let { index ->
            if (index != -1) {
                removeViewAt(index)
            }
        }
        val tabLayout = TabLayout(context)
        tabLayout.setTabRippleColorResource(R.color.transparent)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // Without a ViewPager2 no mediator is made, the strip gets no tabs here, and getTabAt
        // below returns null, so nothing is selected.
        val mediator = mViewPage?.let {
            TabLayoutMediator(
                tabLayout,
                it,
                true,
                true
            ) { tab: TabLayout.Tab, position: Int ->
                val itemView = DefaultTabTitleItemView(tabLayout.context, gravity = gravity)
                // A null pages list counts as two pages here, so the indicator stays on.
                if ((pages?.size ?: 2) < 2) {
                    itemView.showIndicator = false
                }
                itemView.indicatorBottomPadding = 0.dp
                // pages must have an entry for every adapter position the mediator asks for.
                pages?.let { itemView.title = it[position] }
                tab.customView = itemView
                tabItemBuilder.invoke(itemView, tab.view, position)
            }
        }

        // attach fills the tabs from the adapter, which is why selection by index can only work
        // after it.
        mediator?.attach()
        tabView = tabLayout
        // The pager is moved without animation before the tab is selected, so the two start on the
        // same index.
        mViewPage?.setCurrentItem(checkedTabIndex, false)
        tabView?.getTabAt(checkedTabIndex)?.select()
        // A transparent drawable hides the built-in indicator; the custom item views draw their
        // own.
        tabView?.setSelectedTabIndicator(Res.getDrawable(R.drawable.transparent))
        // The listener is added after the initial selection, so it is not called for the starting
        // tab.
        tabListener?.let {
            tabView?.addOnTabSelectedListener(it)
        }
        // The strip is centred with a 12dp top margin; `also` passes the params to `call` before
        // addView, so the caller can change them first.
        addView(tabLayout, LayoutParams(Gravity.CENTER).apply {
            topMargin = 12.dp
        }.also { call.invoke(tabLayout, it) })
    }

    fun addCustomView(
        view: View?,
        layout: LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ),
        gravity: Int = Gravity.LEFT,
        overlappingTitle: Boolean = true
    ) {
        if (!mReflected) {
            mReflected = reflectTitle()
        }

        // With overlappingTitle false the title stays visible and the custom view sits alongside
        // it.
        if (overlappingTitle) {
            mTitle?.gone()
        }
        // This gravity replaces any gravity already set on the supplied params.
        layout.gravity = gravity
        addView(view, layout)
    }

    @JvmOverloads
    fun enableSearch(
        hint: String,
        showAsAction: String = "always",
        listener: SearchView.OnQueryTextListener?
    ) {
        // A search view that already exists gets the hint and listener through the property
        // setters, but the new mode neither creates nor removes it.
        searchHintText = hint
        this.listener = listener
        searchViewShowAsActionMode = showAsAction
        searchView?.requestFocus()
    }

    fun startSearch() {
        if (searchViewShowAsActionMode == "show_and_hide") {
            // The click is posted so it runs after this method has made the search view visible.
            post { searchView?.performClick() }
        }

        mTitle?.gone()
        searchView?.visible()
    }

    fun exitSearch(): Boolean {
        mTitle?.visible()

        if (searchViewShowAsActionMode == "show_and_hide") {
            searchView?.gone()
        }

        // Returns false when no search view was ever created.
        return searchView?.exitSearching() ?: false
    }

    fun updateSearchHint(hint: String) {
        searchHintText = hint
    }

    fun updateSearchText(text: String, triggerTextChanged: Boolean = true) {
        // With triggerTextChanged false, lastText is set to the new text before the searchText
        // setter passes the same text to the view.
        if (!triggerTextChanged) searchView?.lastText = text

        searchText = text
    }

    fun setSearchViewBackground(@ColorInt color: Int) {
        searchView?.bgColor = color
    }

    fun setOnSearchClickedCallback(onClick: () -> Boolean) {
        this.onSearchClicked = onClick
    }

    fun setMarquee(shouldMarquee: Boolean) {
        this.mShouldMarquee = shouldMarquee
    }

    override fun setTitle(resId: Int) {
        if (mShouldMarquee && !mReflected) {
            mReflected = reflectTitle()
        }
        super.setTitle(resId)
        selectTitle()
    }

    /**
     * Toolbar creates its title TextView only once a non-empty title is set, which is why
     * reflection has to follow super.setTitle.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // must reflect title afterwards
        if (mShouldMarquee && !mReflected) {
            mReflected = reflectTitle()
        }

        // Only titles with both 《 and 》 get measured; other titles are shown as given.
        if (title?.contains("《") == true && title.contains("》")) {
            if (!mReflected) {
                mReflected = reflectTitle()
            }
            try {
                mTitle?.let {

                    // measure title width, and other views' width if necessary
                    if (it.parent != null) {


                        val titleStr: String = title.toString()
                        val paint = it.paint
                        var titleWidthWithNavBar: Float = paint.measureText(titleStr)
                        (it.parent as ViewGroup).measureBeforeRender()
                        // The available width starts from the screen width, not the toolbar's, and
                        // loses the measured width, padding and horizontal margins of each visible
                        // sibling.
                        var parentWidth = screenWidthPX
                        (it.parent as ViewGroup).children.filterNot {
                            it == mTitle || it.visibility == View.GONE
                        }.forEach {
                            it.measureBeforeRender()
                            val lp: ViewGroup.LayoutParams? = it.layoutParams
                            var margins = 0
                            if (lp is ViewGroup.MarginLayoutParams) {
                                margins += lp.leftMargin + lp.rightMargin
                            }
                            parentWidth -=
                                it.measuredWidth + it.paddingLeft + it.paddingRight + margins
                        }

                        val parentWidthRegular = parentWidth - 10.dp  //微调

                        // if exceeded parent size, ellipsize the segment inside 《》
                        if (titleWidthWithNavBar > parentWidthRegular) {
                            // Example: available 200, "《》" 30, the text after 》 40, "..." 15 gives
                            // 115 for the bracketed part; breakText's result is used as the number
                            // of its leading characters to keep.
                            val latestIndexOfClose = titleStr.indexOf("》")
                            // If nothing follows 》, the title stays as super.setTitle first set
                            // it.
                            if (latestIndexOfClose < titleStr.length - 1) {
                                val bracketsWidth = paint.measureText("《》")
                                val label = titleStr.substring(latestIndexOfClose + 1)
                                val singleWidth = parentWidthRegular -
                                    (bracketsWidth + paint.measureText(label) + paint.measureText("..."))

                                // The greedy match runs from the first 《 to the last 》, and
                                // replace shortens every occurrence of that text in the title.
                                val regex = Regex("《.*》")
                                val singleStr = regex.findAll(titleStr).first().value
                                    .replace("《", "")
                                    .replace("》", "")

                                val count = PaintUtils.breakText(
                                    paint,
                                    singleStr,
                                    singleWidth
                                )
                                super.setTitle(titleStr.replace(singleStr, singleStr.substring(0, count) + "..."))
                            }
                        } else {
                            super.setTitle(title)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.ec(e, "title is $title")
                CrashHelper.postCaughtException(e)
            }

        } else {
            super.setTitle(title)
        }
        // Marking the title selected is what lets a TextView with MARQUEE ellipsize scroll.
        selectTitle()
    }

    /**
     * The title TextView is private in Toolbar, and it can only be reached through its declared
     * field name. It returns false if the field is missing or inaccessible, or Toolbar has not made
     * the title view yet, and callers retry on the next call.
     */
    private fun reflectTitle(): Boolean {
        try {
            val f = Toolbar::class.java.getDeclaredField("mTitleTextView")
            f.isAccessible = true
            mTitle = f.get(this) as? TextView
            // A sizeRadio above 1 fixes the title at 40, and a repeat limit of -1 makes the
            // marquee repeat forever.
            if (WidgetRegisterDelegate.sizeRadio() > 1) {
                mTitle?.textSize = 40F
            }
            if (mShouldMarquee) {
                mTitle?.ellipsize = TextUtils.TruncateAt.MARQUEE
                mTitle?.marqueeRepeatLimit = -1
            }
            return mTitle != null
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            Logger.e(e)
        }

        return false
    }

    /**
     * Reaches the navigation button the same way and returns false on any exception, including
     * when the button has not been created yet.
     */
    private fun reflectNavigation(): Boolean {
        try {
            val f = Toolbar::class.java.getDeclaredField("mNavButtonView")
            f.isAccessible = true
            mNavButtonView = f.get(this) as ImageButton
            return true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            Logger.e(e)
        }

        return false
    }


    fun selectTitle() {
        mTitle?.let {
            it.isSelected = true
            // Reader screens use the toolbar_title colour array; other screens use the theme's
            // gray_black colour.
            if (isInReader()) {
                it.setTextColorArray(R.array.toolbar_title)
                it.setTextColorArrayInReader(R.array.toolbar_title)
            } else {
                it.setTextColor(Res.getThemeColor(context, R.attr.gray_black_333333))
            }
        }
    }

    /**
     * Turning the flag off does not restore the non-reader colours, because
     * updateToolbarThemeForReader only acts in reader mode. The reader background is applied
     * either way.
     */
    fun followReaderTheme(followReaderTheme: Boolean) {
        this.followReaderTheme = followReaderTheme
        updateToolbarThemeForReader()
        setBackgroundColorArrayInReader(R.array.reader_color_array_blue_5)
    }

    /**
     * The height grows by the same amount as the top padding, so the content area keeps its size;
     * repeated calls keep adding.
     */
    fun setTopPadding(topPadding: Int) {
        layoutParams = layoutParams.apply {
            height += topPadding
        }
        setPadding(paddingLeft, paddingTop + topPadding, paddingRight, paddingBottom)
    }

    /**
     * Runs on the main thread because it changes view colours and elevation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ignorableEvent: ReaderColorThemeChangedEvent) {
        updateToolbarThemeForReader()
        if (isInReader()) {
            initElevation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(ignorableEvent: NightModeChangedEvent) {
        updateToolbarThemeForReader()
    }

    fun updateToolbarThemeForReader() {
        if (isInReader()) {
            setTitleTextColor(Res.getReaderColor(R.array.theme_gray_black_333333))
            // A zero inset puts the title right after the navigation icon in reader mode.
            setContentInsetStartWithNavigation(0);
            navigationIcon?.setTint(Res.getReaderColor(R.array.blue_black))
        }
    }

    private fun isInReader(): Boolean {
        return ViewUtils.getAttachedActivity(this) is ReaderProxyActivity || followReaderTheme
    }

    companion object {

        /**
         * True only when shouldLayout passes and the view's horizontal gravity matches LEFT
         * resolved for the given layout direction. The params must be ActionBar.LayoutParams,
         * which Toolbar.LayoutParams extends.
         */
        fun layoutOnLeft(view: View, ld: Int): Boolean {
            if (shouldLayout(view)) {
                val layoutDirection = ld
                val absGrav = GravityCompat.getAbsoluteGravity(Gravity.LEFT, layoutDirection);
                val layoutParams = view.layoutParams as ActionBar.LayoutParams
                val hgrav = view.getHorizontalGravity(layoutParams.gravity)
                return absGrav == hgrav

            }
            return false
        }


        /**
         * The mirror of layoutOnLeft, matching against RIGHT.
         */
        fun layoutOnRight(view: View, ld: Int): Boolean {
            if (shouldLayout(view)) {
                val layoutDirection = ld
                val absGrav = GravityCompat.getAbsoluteGravity(Gravity.RIGHT, layoutDirection)
                val layoutParams = view.layoutParams as ActionBar.LayoutParams
                val hgrav = view.getHorizontalGravity(layoutParams.gravity)
                return absGrav == hgrav

            }
            return false
        }

        /**
         * Accepts only non-null views that are direct children of an OverlayToolbar and not GONE.
         */
        fun shouldLayout(view: View?): Boolean {
            return view != null && view.parent is OverlayToolbar && view.visibility != View.GONE
        }


    }
}

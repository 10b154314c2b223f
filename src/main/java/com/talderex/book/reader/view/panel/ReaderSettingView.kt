/*
 * A two-page settings pager whose pages are built by two view binders, each page entity carrying
 * the current works id. setup() registers the binders, replaces the adapter items, and then runs
 * the parent setup. It runs again after a configuration change and whenever worksId() is called,
 * so the pages are rebuilt with the latest id. A shadow entity follows the reader color theme
 * through EventBus events.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

import com.talderex.book.reader.R
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.view.viewpager.ReaderIndicatedViewPager
import com.talderex.book.reader.viewbinder.reader.ReaderSettingOneViewBinder
import com.talderex.book.reader.viewbinder.reader.ReaderSettingTwoViewBinder
import com.talderex.book.reader.viewmodel.reader.ReaderPanelShadowEntity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置面板
 */
open class ReaderSettingView @JvmOverloads constructor(
    context: Context, val attrs:AttributeSet? = null, val defStyle: Int = R.style.Reader_Widget_Dynamic_Panel
) : ReaderIndicatedViewPager(context, attrs, defStyle) {

    /**
     * Holds flags for the panel shadow: the shadow is not at the top, and the dark flags come from
     * the current theme; BLACK gives isDark true and isDarkGray false.
     */
    private val shadowEntity = ReaderPanelShadowEntity().apply {

        this.isTop.set(false)
        this.isDark.set(Theme.getCurrentReaderColorTheme() == Theme.BLACK)
        this.isDarkGray.set(Theme.getCurrentReaderColorTheme() == Theme.DARK_GRAY)
    }

    init {
        eventAwareHere()

        binding.shadow.setShadow(shadowEntity)
        setup()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        initShadow()
        shadowEntity.isDark.set(Theme.getCurrentReaderColorTheme() == Theme.BLACK)
        shadowEntity.isDarkGray.set(Theme.getCurrentReaderColorTheme() == Theme.DARK_GRAY)
    }

    override fun getPageCount(): Int {
        // Must match the two entities placed in adapter.items by setup.
        return 2
    }

    override fun setup() {

        adapter.register(ReaderSettingOneViewBinder.PageViewEntity::class.java, ReaderSettingOneViewBinder())

        adapter.register(ReaderSettingTwoViewBinder.PageViewEntity::class.java, ReaderSettingTwoViewBinder())

        // Entities are created from mWorksId at call time, so pages built during init carry 0
        // until worksId is called.
        adapter.items = listOf(
            ReaderSettingOneViewBinder.PageViewEntity(mWorksId),
            ReaderSettingTwoViewBinder.PageViewEntity(mWorksId)
        )
        adapter.notifyDataSetChanged()

        super.setup()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setup()
    }

    /**
     * This initializer runs after the init block above, so setup called from init reads the JVM
     * default 0, which is the same value.
     */
    private var mWorksId = 0
    fun worksId(worksId: Int) {
        mWorksId = worksId
        setup()
    }


}

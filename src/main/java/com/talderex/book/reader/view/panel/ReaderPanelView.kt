package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReaderPanelBinding
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.util.ThemedUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reader's panel over the pages: the toolbar, the command bar and its panels (settings,
 * backgrounds, more) and the drawer; hidden while reading, shown by a tap in the middle of a page.
 * The parts ask for each other through [ArkRequestEvent]s; one panel shows at a time. Each part
 * is drawn on the reader theme's panel colour (the toolbar's, `OverlayToolbar.followReaderTheme`),
 * coloured again when the theme changes.
 */
class ReaderPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewReaderPanelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = GONE
        eventAwareHere()
        binding.toolbar.menu.add(R.string.more).setIcon(R.drawable.ic_baseline_more_vert)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { EventBusUtils.post(ArkRequestEvent.READER_PANEL_OPEN_MORE_SETTINGS_PANEL); true }
        binding.toolbar.followReaderTheme(true)
        listOf(binding.commandBar, binding.readerSetting, binding.readerMoreSetting, binding.readerMoreBackground, binding.readerMember)
            .forEach { it.setBackgroundColorArrayInReader(R.array.reader_color_array_blue_5) }
    }

    val isShowing: Boolean
        get() = visibility == VISIBLE

    fun show(worksId: Int) {
        binding.commandBar.setWorksId(worksId)
        binding.readerSetting.worksId(worksId)
        if (binding.readerMoreSetting.bookId != worksId) binding.readerMoreSetting.bookId = worksId
        if (binding.readerMoreBackground.worksId != worksId) binding.readerMoreBackground.worksId = worksId
        showOnly(binding.toolbar, binding.commandBar)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** Shows the given parts of the panel and hides the others. */
    private fun showOnly(vararg parts: View) {
        listOf(binding.toolbar, binding.commandBar, binding.readerSetting, binding.readerMoreSetting,
            binding.readerMoreBackground, binding.readerMember)
            .forEach { it.visibility = if (it in parts) VISIBLE else GONE }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        when (request) {
            ArkRequestEvent.READER_PANEL_OPEN_SETTINGS_PANEL -> showOnly(binding.readerSetting)
            ArkRequestEvent.READER_PANEL_OPEN_MORE_SETTINGS_PANEL -> showOnly(binding.readerMoreSetting)
            ArkRequestEvent.READER_PANEL_OPEN_MORE_BACKGROUND_VIEW -> showOnly(binding.readerMoreBackground)
            ArkRequestEvent.READER_PANEL_HIDE_MORE_BACKGROUND_VIEW -> binding.readerMoreBackground.visibility = GONE
            ArkRequestEvent.READER_PANEL_OPEN_MEMBER_VIEW -> binding.readerMember.visibility = VISIBLE
            ArkRequestEvent.READER_PANEL_HIDE_MEMBER_VIEW -> binding.readerMember.visibility = GONE
            ArkRequestEvent.READER_PANEL_HIDE_ALL -> hide()
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        ThemedUtils.updateReaderViewTree(this)
    }
}

package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.activity.ToastPagingStatusEvent
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.FontEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderFontOrSpacingChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.repo.FontRepo
import com.talderex.book.reader.task.FontDownloadManager
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewCompat
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import java.net.URL

/**
 * 阅读器字体选择: one item for each reader font, in the order of Font.FONT_REGULAR_LIST. A font that
 * is not on the device yet is downloaded first; its item then selects itself.
 */
class ReaderFontSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CheckedGroup(context, attrs, defStyle) {

    private class Item(val displayName: String, val fontName: String, val load: (() -> FontEntity)?)

    /** Index in this list is the font index kept by FontRepo. */
    private val items = listOf(
        Item("系统", "default", null),
        Item("思源宋体", "SourceHanSerifSC", null),
        Item("思源黑体", "SourceHanSansSC") { FontRepo.getHansSans() },
        Item("霞鹜文楷", "LXGWWenKai") { FontRepo.getLXGWWenKai() }
    )
    private var worksId: Int = 0

    init {
        clipChildren = false
        val row = LinearLayout(context).apply { clipChildren = false }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, dip(30)))
        val current = FontRepo.getCurrentFontInReader()
        items.forEachIndexed { index, item ->
            val button = FontSelectedTextView(context).apply {
                id = ViewCompat.generateViewId()
                initItem(index, item.displayName, item.fontName, index == current)
                fontSize = 13f
                registerFontSelectorCallback(object : FontSelectedTextView.FontSelectorCallback {
                    override fun shouldPerformToggle(): Boolean = ensureDownloaded(item)
                })
            }
            row.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                if (index > 0) leftMargin = dip(8)
            })
            if (index == current) check(button.id)
        }
        setOnChildCheckedChangeListener { checkable, isChecked ->
            if (isChecked) onCheckChanged(checkable.tag as Int)
        }
    }

    /** Must be set before the user picks a font: the relayout asks WorksData of this works. */
    fun works(data: Int) {
        worksId = data
    }

    /**
     * True when the font can be used now; otherwise starts its download (the item selects itself
     * when FontDownloadStatusChangedEvent reports success) and answers false.
     */
    private fun ensureDownloaded(item: Item): Boolean {
        val load = item.load ?: return true
        if (FilePath.font(FontRepo.getFilePathByFontName(item.fontName)).exists()) return true
        if (FontDownloadManager.isDownloading(item.fontName)) return false
        doAsync({ ToastUtils.showToast(it.message) }) {
            FontDownloadManager.scheduleDownload(URL(load().url), item.fontName)
        }
        return false
    }

    private fun onCheckChanged(newFont: Int) {
        val oldFont = FontRepo.getCurrentFontInReader()
        FontRepo.setCurrentFontInReader(newFont)
        if (WorksData[worksId].isReady) {
            EventBusUtils.post(ReaderFontOrSpacingChangedEvent(true))
        }
        EventBusUtils.post(ToastPagingStatusEvent(worksId, "正在调整字体..."))
        EventBusUtils.post(ReaderSettingChangedEvent("font", items[newFont].fontName, items.getOrNull(oldFont)?.fontName))
    }
}

/*
 * Builds a row of three ReaderSelectedButton options (horizontal, vertical and paper) inside a
 * CheckedGroup and keeps the reader's page-turn mode in step with whichever one is checked. At
 * construction the mode is read from ReaderActivity, the buttons are created with integer tags,
 * and initStatus then checks the matching button. initStatus runs after the listener is installed,
 * but that first check does nothing in the listener because the tag already equals currentState.
 * When the user checks another button, the listener stores the orientation in app preferences,
 * sets the paper flag on ReaderActivity, and posts an orientation event and a setting-changed
 * event.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Pref

import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class ReaderScrollDirectionSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int   = 0) : CheckedGroup(context, attrs, defStyle) {
    /**
     * Tag of the checked button, one of TAG_HORIZONTAL, TAG_VERTICAL or TAG_PAPER; both the
     * listener and initStatus compare it with each child's tag.
     */
    var currentState: Int = 0
    lateinit var horizontal: ReaderSelectedButton
    lateinit var vertical: ReaderSelectedButton
    lateinit var paper: ReaderSelectedButton
    var worksId: Int = 0

    fun works(data: Int) {
        worksId = data
    }

    /**
     * Each button is 60dp by 30dp inside a 30dp-high row, so a button fills the row's full height.
     */
    private val defaultItemHeight = dip(30)
    private val defaultItemWidth = dip(60)
    private val defaultGroupHeight = dip(30)

    init {
        // Paper mode takes precedence over the stored orientation. Any orientation other than
        // horizontal is shown as vertical.
        currentState = if (ReaderActivity.pagerSetting) {
            TAG_PAPER
        } else {
            if (ReaderActivity.settingOrientation == RecyclerView.HORIZONTAL) TAG_HORIZONTAL else TAG_VERTICAL
        }
        clipChildren =false
        linearLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = defaultGroupHeight
                gravity = center
            }
            clipChildren =false
            // Each button's tag is its mode constant; the listener and initStatus read it back
            // with an Int cast, so tags must stay Ints.
            horizontal = viewFactory({ ReaderSelectedButton(app) }) {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    rightMargin = horizontalPaddingNormal
                }
                textStr = str(R.string.btn_scroll_horizontal)
                fontSize = 13f
                tag = TAG_HORIZONTAL
            }

            vertical = viewFactory({ ReaderSelectedButton(app) }) {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    rightMargin = horizontalPaddingNormal
                }
                textStr = str(R.string.btn_scroll_vertical)
                fontSize = 13f
                tag = TAG_VERTICAL
            }

            paper = viewFactory({ ReaderSelectedButton(app) }) {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    // The last button uses a 2dp right margin instead of the normal horizontal
                    // padding used by the other two.
                    rightMargin = dip(2)
                }
                textStr = "仿真"
                fontSize = 13f
                tag = TAG_PAPER
                // The paper button's visibility goes through goneIf with the e-ink device flag, so
                // whether it shows depends on the device type.
                goneIf(DeviceHelper.isEInk)
            }
        }

        initSelectedListener()
        initStatus()
    }

    private fun initSelectedListener() {
        setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked && this.currentState != checkedView.tag as Int) {
                // The enclosing check ignores uncheck notifications and re-checks of the current
                // mode, such as the one initStatus triggers. Because of this, neither case writes
                // a preference or posts an event.
                val oldState = currentState
                val newState = checkedView.tag as Int
                currentState = newState
                // Paper mode also lays its pages out horizontally.
                val orientation = if (currentState == TAG_HORIZONTAL || currentState == TAG_PAPER) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                // Only the orientation is persisted. Paper is stored as horizontal, so the paper
                // flag must be set separately through setPaper.
                Pref.ofApp().set("app_reader_scroll_direction", orientation)
                // The paper flag is written on every change, so leaving paper for either other
                // mode clears it.
                if (currentState == TAG_PAPER) {
                    ReaderActivity.setPaper(true)
                } else {
                    ReaderActivity.setPaper(false)
                }
                // Listeners receive true for both horizontal and paper, since the two share
                // the horizontal orientation.
                EventBusUtils.post(ReaderActivity.ReaderOrientationChangedEvent(orientation == RecyclerView.HORIZONTAL))

                // Example: moving from paper (2) to horizontal (0) writes HORIZONTAL again, clears
                // the paper flag, posts an orientation event with true, and posts this event with
                // "horizontal" as the new value and "paper" as the old.
                EventBusUtils.post(ReaderSettingChangedEvent("turn-page",
                        getOrientationStringByTag(currentState),
                        getOrientationStringByTag(oldState)))
            }
        }
    }

    private fun initStatus() {
        // Checks the button whose tag equals currentState; the three tags are distinct, so at most
        // one button matches.
        val viewList = listOf(horizontal, vertical, paper)
        for (tmpView in viewList) {
            if (tmpView.tag == currentState) {
                this.check(tmpView.id)
            }
        }
    }

    companion object {
        const val TAG_HORIZONTAL = 0
        const val TAG_VERTICAL = 1
        const val TAG_PAPER = 2

        /**
         * An unknown tag maps to "vertical", the same fallback init uses for any orientation other
         * than horizontal.
         */
        fun getOrientationStringByTag(tag: Int): String {
            return when(tag) {
                TAG_HORIZONTAL -> "horizontal"
                TAG_VERTICAL -> "vertical"
                TAG_PAPER -> "paper"
                else -> "vertical"
            }
        }
    }
}

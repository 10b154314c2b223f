/*
 * Shows a tappable reader panel that opens the discussion list for the current chapter and keeps
 * its colours in step with the reader theme. The init block inflates the layout, wires the click,
 * applies shadow, elevation, background, label colour and border. Afterwards only theme changes
 * arriving through updateColor recolour the background and label. The border is set once and is
 * not touched again. The background picks a dynamic colour array or a fixed gold colour, depending
 * on the device and theme name.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewReaderWriteCommentBinding
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.setBackgroundDynamicColorArrayInReader
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor

class ReaderWriteCommentsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    /**
     * Read only when the panel is tapped, so it can be set any time after construction; if it is
     * never set, 0 is sent.
     */
    var chapterId: Int = 0

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout.
     */
    private val binding = ViewReaderWriteCommentBinding.inflate(inflator(), this, true)
    private val label = binding.root.findViewById<TextView>(R.id.label)

    init {
        eventAwareHere()
        disableTouchTheft()
        // The fragment receives chapterId under KEY_WORKS_ID plus a fixed "dcm" entry, and is
        // shown as its own activity.
        setOnClickListener {
            DiscussionListFragment()
                .withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to chapterId,
                    "dcm" to "discussion_icon"
                )
                .showAsActivity(this)
        }

        applyShadow(30.dp, 0, 0, 0, 0)
        applyElevation(2.dpF)

        // The fixed gold background is used only for the "gold" theme on devices that are not
        // e-ink. For example, the gold theme on an e-ink device still gets the dynamic array.
        if (App.get().isEInkManufactur || Theme.getCurrentNameReader() != "gold") {
            binding.rootContentContainer.setBackgroundDynamicColorArrayInReader(R.array.reader_color_array_dynamic)
        } else {
            binding.rootContentContainer.backgroundColor = Res.getColor(R.color.rd_gold_150)
        }
        label.setTextColorArrayInReader(R.array.reader_widget_color)
        // The border colour is not reapplied in updateColor, so it stays the same across theme
        // switches.
        binding.rootContentContainer.borderWidth = 1.dpF
        binding.rootContentContainer.borderColor = Res.getColor(R.color.primary_alpha_200)
    }

    /**
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColor(ev: ReaderSettingChangedEvent) {
        // Any setting other than "theme" is ignored; the branch below mirrors init and must be
        // kept in step with it.
        if (ev.setting == "theme") {
            if (App.get().isEInkManufactur || Theme.getCurrentNameReader() != "gold") {
                binding.rootContentContainer.setBackgroundDynamicColorArrayInReader(R.array.reader_color_array_dynamic)
            } else {
                binding.rootContentContainer.backgroundColor = Res.getColor(R.color.rd_gold_150)
            }
            label.setTextColorArrayInReader(R.array.reader_widget_color)
        }
    }
}

/*
 * Shows a member prompt with two buttons and sends every dismissal through the event bus instead
 * of hiding itself. Closing posts the hide event directly, while going on first opens the member
 * center as an activity and then posts the same hide event.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.PanelReaderMemberBinding
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.MemberCenterFragment

class ReaderMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: PanelReaderMemberBinding = PanelReaderMemberBinding.inflate(inflator, this, true)

    init {
        binding.tvClose.setOnClickListener {
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_MEMBER_VIEW)
        }
        binding.tvGo.setOnClickListener {
            // This view is passed to showAsActivity as the starting point of the launch, and the
            // panel is hidden only after the call returns.
            MemberCenterFragment().showAsActivity(this)
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_MEMBER_VIEW)
        }
    }
}

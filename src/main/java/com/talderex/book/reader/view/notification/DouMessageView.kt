/*
 * Renders one message with an avatar, the sender's name, an optional title, a date and time, the
 * message content with links, and an optional footer whose text carries links. Assigning data
 * inflates the layout and looks up the child views again only while payload is empty. With a
 * non-empty payload, the setter keeps the views found earlier and just refills their values. If
 * payload is non-empty before any inflation, the child views are still null and the null-safe
 * calls leave the view blank.
 */
package com.talderex.book.reader.view.notification

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DouMessage
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.wrapLink
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.UserAvatarView

class DouMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    var payload: List<Any> = listOf()
    private var avatar: UserAvatarView? = null
    private var name: TextView? = null
    private var date: TextView? = null
    private var time: TextView? = null
    private var content: TextView? = null
    private var sys_text: TextView? = null
    private var title: TextView? = null

    var data: DouMessage? = null
        set(value) {
            field = value

            // removeAllViewsInLayout drops the previous inflation before a fresh one is attached,
            // so repeated full rebuilds don't stack copies of the layout.
            if (payload.isEmpty()) {
                removeAllViewsInLayout()
                val view = LayoutInflater.from(context).inflate(R.layout.view_dou_read_conversation_message, this, true)

                avatar = view.findViewById(R.id.avatar)
                name = view.findViewById(R.id.name)
                date = view.findViewById(R.id.date)
                time = view.findViewById(R.id.time)
                content = view.findViewById(R.id.content)
                sys_text = view.findViewById(R.id.sys_text)
                title = view.findViewById(R.id.content_title)
            }
            data?.let { data ->
                val (messageDate, _, user, _, messageContent) = data
                avatar?.displayAvatar(user?.avatar)
                name?.text = user?.name?.toString()
                title?.showIf(!this@DouMessageView.data?.title.isNullOrBlank())
                title?.text = this@DouMessageView.data?.title
                title?.setBackgroundColor(getThemedColor(R.attr.white_ffffff))
                // showTime decides only whether the date line is visible. The time text is always
                // set.
                date?.showIf(data.showTime)
                date?.text = DateUtils.formatDate(messageDate)
                time?.text = DateUtils.formatTimeWithoutSecond(messageDate)
                sys_text?.showIf(this@DouMessageView.data?.footer != null)
                // The footer's text and its links are passed to parseTextLink. LinkMovementMethod
                // on the next line lets the link spans in the result respond to taps.
                this@DouMessageView.data?.let { sys_text?.text = it.footer?.text.parseTextLink(it.footer?.links) }

                sys_text?.movementMethod = LinkMovementMethod.getInstance()

                content?.showIf(!TextUtils.isEmpty(messageContent))
                content?.setBackgroundColor(getThemedColor(R.attr.white_ffffff))
                content?.wrapLink(messageContent)
                // An empty click listener still makes the whole view clickable, so taps on it are
                // consumed here.
                setOnClickListener {
                }
            }
        }

    init {
        setBackgroundColor(Res.getColor(R.color.transparent))
        // Turning off clipping for children and padding lets child views draw outside this view's
        // bounds.
        setClipChildren(false)
        setClipToPadding(false)
        this.params {
            widthMatchParent()
        }
    }
}

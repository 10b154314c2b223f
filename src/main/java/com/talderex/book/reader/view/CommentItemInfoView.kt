/*
 * Shows the header of a comment item: author name, avatar, date, flower count, and purchase,
 * author and VIP badges. The constructor reads the in_reader attribute to pick one of two layouts
 * and inflates it into itself. The lazily found child views resolve against that layout, and every
 * child is nullable, so either layout may omit some. Callers fill the view through chained methods
 * that each return the view. Tapping the author name or the avatar opens user info with the stored
 * agentId and userId.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.parentNotClipChildren
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.widget.AuthorTag
import com.talderex.book.reader.widget.VipTag

class CommentItemInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each lookup is lazy and cached on its first read, so no child property may be read before
     * the inflate in init, or it would stay null from then on.
     */
    private val author: TextView? by lazy { findViewById(R.id.author) }
    private val creator_avatar: UserAvatarView? by lazy { findViewById(R.id.creator_avatar) }
    private val all_purchase: TextView? by lazy { findViewById(R.id.all_purchase) }
    private val flower_view: CommentFlowerView? by lazy { findViewById(R.id.flower_view) }
    private val create_date: TextView? by lazy { findViewById(R.id.create_date) }
    private val author_tag: AuthorTag? by lazy { findViewById(R.id.author_tag) }
    private val vip_badge: VipTag? by lazy { findViewById(R.id.vip_badge) }

    private var authorOfWork = false
    private var agentId = 0
    private var userId = 0

    /**
     * Setting this also sets the flower view's visibility: 0 or a negative amount hides it, and 3
     * shows it with 3.
     */
    var amount = 0
        set(value) {
            field = value
            flower_view?.amount = amount
            flower_view?.showIf(amount > 0)
        }

    var hasAllPurchased = false
        set(value) {
            field = value
            all_purchase?.showIf(value)
        }

    init {
        val inReader = if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CommentItemInfoView,
                defStyleAttr,
                0,
            )
            // Without attrs or with the in-reader attribute absent it is false, so the default
            // layout is used.
            val value = array.getBoolean(R.styleable.CommentItemInfoView_in_reader, false)
            array.recycle()
            value
        } else {
            false
        }

        val layoutRes = if (inReader) {
            R.layout.view_comment_item_info_view_in_reader
        } else {
            R.layout.view_comment_item_info_view
        }
        LayoutInflater.from(context).inflate(layoutRes, this)

        // Posted so it runs on a later main-loop pass, after the constructor has returned and the
        // view may already have a parent.
        post {
            clipToPadding = false
            clipChildren = false
            parentNotClipChildren()
        }

        // The ids are read when the click happens, not now. Values set later through agentId and
        // userId are the ones used, and both are 0 if never set.
        author?.setOnClickListener {
            UserInfoClickDelegate.onUserInfoClicked(this, agentId, userId)
        }

        creator_avatar?.setOnClickListener {
            UserInfoClickDelegate.onUserInfoClicked(this, agentId, userId)
        }
    }

    fun avatar(url: String) = this.also {
        creator_avatar?.displayAvatar(url)
    }

    fun authName(name: CharSequence) = this.also {
        author?.text = name
    }

    fun date(date: CharSequence) = this.also {
        create_date?.text = date
    }

    fun hideDate() = this.also {
        create_date?.gone()
    }

    fun agentId(agentId: Int) = this.also {
        this.agentId = agentId
    }

    fun userId(userId: Int) = this.also {
        this.userId = userId
    }

    fun isAuthorOfWork(isAuthorOfWorks: Boolean) = this.also {
        creator_avatar?.setShowBirdLogo(isAuthorOfWorks)
        authorOfWork = isAuthorOfWorks

        author_tag?.showIf(isAuthorOfWorks)
    }

    fun showVipLabel(show: Boolean) = this.also {
        vip_badge?.showIf(show)
    }
}

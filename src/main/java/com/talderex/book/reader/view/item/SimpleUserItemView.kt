/*
 * Shows a user as an avatar followed by the display name, in one horizontal row centred
 * vertically. The row is built in code by an init block that runs after whichever constructor is
 * used. That sets the lateinit avatar and name views before bindData can use them, and bindData
 * then fills both from a UserInfo.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.UserAvatarView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 用戶头像、名字
 */
class SimpleUserItemView : LinearLayout, ViewBinder<UserInfo> {
    lateinit var userAvatar: UserAvatarView
    lateinit var userName: TextView

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    init {
        linearLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }

            // Padding goes on the inner row rather than on this view, so the outer LinearLayout
            // only wraps the row.
            horizontalPadding = pageHorizontalPadding
            verticalPadding = verticalPaddingNormal
            gravity = centerVertical

            // The avatar is a square whose side is the user_avatar_normal dimension.
            userAvatar = viewFactory(
                factory = { UserAvatarView(context) },
                init = {
                    lparams {
                        width = dimen(R.dimen.user_avatar_normal)
                        height = dimen(R.dimen.user_avatar_normal)
                    }
                })

            userName = text {
                lparams {
                    width = wrapContent
                    height = wrapContent
                }
                // Left padding, not a margin, keeps the name clear of the avatar inside the text
                // view's own bounds.
                leftPadding = horizontalPaddingNormal
            }
        }
    }

    /**
     * A null user still reaches displayUserAvatar, and the name is set to null, which a TextView
     * shows as empty text.
     */
    override fun bindData(data: UserInfo?) {
        userAvatar.displayUserAvatar(data)
        userName.text = data?.getDisplayName()
    }
}

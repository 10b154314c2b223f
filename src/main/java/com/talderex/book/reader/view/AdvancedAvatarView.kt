package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils

/**
 * An avatar view for [UserInfo] with some decorations.
 */
class AdvancedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Both children come from view_advanced_avatar, so that layout must define these ids.
     */
    val avatar: UserAvatarView
    private val agentLogo: ImageView

    init {
        View.inflate(context, R.layout.view_advanced_avatar, this)

        avatar = findViewById(R.id.avatar)
        agentLogo = findViewById(R.id.agent_logo)
    }


    /**
     * Display the avatar of [userInfo], with the agent logo for certified authors.
     */
    fun displayAvatar(userInfo: UserInfo) {
        // The agent logo is shown only for certified authors.
        avatar.displayUserAvatar(userInfo)
        agentLogo showIf userInfo.isCertifiedAuthor
    }

    /**
     * Set the color used for anonymous avatars.
     */
    fun anonymousAvatarColor(colorArray: Int) {
        avatar.setAnonymousAvatarColor(colorArray)
    }

    /**
     * Display a uri.
     */
    fun displayAvatar(uri: String?): AdvancedAvatarView {
        ImageLoaderUtils.displayCircleImage(uri, avatar)
        return this
    }

    /**
     * Show/Hide the agent logo.
     */
    fun showAgentLogoIf(show: Boolean): AdvancedAvatarView {
        agentLogo showIf show

        return this
    }
}

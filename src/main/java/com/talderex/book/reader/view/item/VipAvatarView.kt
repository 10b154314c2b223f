/*
 * Draws a user avatar with a crown image from an inflated layout. After each layout pass, the
 * crown is rotated 30 degrees around a pivot taken from the avatar's position and size.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.view.UserAvatarView

class VipAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    var isVip = false
    var view: View = LayoutInflater.from(context).inflate(R.layout.view_vip_avatar, this)
    var avatar: UserAvatarView = view.findViewById(R.id.vip_avatar)
    var crown: ImageView = view.findViewById(R.id.vip_crown)


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Posted so it runs after the avatar is laid out, when its x, y, width and height hold
        // their final values.
        avatar.post {
            crown.setRotation(30f)
            crown.pivotX = avatar.x + avatar.width / 2
            crown.pivotY = avatar.y + avatar.height / 2
        }
    }

    init {
        crown.setImageResource(R.drawable.ic_v_vip)
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
    }
}

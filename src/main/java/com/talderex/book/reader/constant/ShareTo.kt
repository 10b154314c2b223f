package com.talderex.book.reader.constant

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

/**
 * The targets a share can go to, each with the name analytics know it by and the icon and
 * label the share target selector shows.
 */
enum class ShareTo(
    val trackingName: String,
    private val label: String,
    @DrawableRes private val icon: Int,
    @ColorInt val tintColor: Int = Color.parseColor("#42BD56")
) {
    DOUBAN("douban", "豆瓣广播", R.drawable.v_douban),
    WEIBO("weibo", "微博", R.drawable.ic_share_wb, Color.parseColor("#E6162D")),
    WEIXIN("weixin", "微信好友", R.drawable.ic_share_wx),
    WEIXIN_FRIEND("weixin", "微信好友", R.drawable.ic_share_wx),
    TIMELINE("timeline", "朋友圈", R.drawable.ic_share_pyq),
    WEIXIN_TIMELINE("timeline", "朋友圈", R.drawable.ic_share_pyq),
    ALBUM("album", "保存到相册", R.drawable.ic_save, Color.GRAY),
    IMAGE("image", "分享图片", R.drawable.ic_icon_image, Color.GRAY),
    COPY_LINK("copy_link", "复制链接", R.drawable.v_link, Color.GRAY),
    OTHER("other", "更多", R.drawable.ic_baseline_more_vert, Color.GRAY),
    OTHERS("other", "更多", R.drawable.ic_baseline_more_vert, Color.GRAY);

    /** The reader draws the icons in its own dimmer grey. */
    @ColorInt
    val tintColorInReader: Int? = if (tintColor == Color.GRAY) Color.DKGRAY else null

    fun getIconDrawable(): Drawable? = Res.getDrawable(icon)

    fun getDisplayText(): CharSequence = label
}

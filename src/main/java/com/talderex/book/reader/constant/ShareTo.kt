package com.talderex.book.reader.constant

/**
 * The targets a share can go to.
 */
enum class ShareTo {
    DOUBAN,
    WEIBO,
    WEIXIN,
    WEIXIN_FRIEND,
    TIMELINE,
    WEIXIN_TIMELINE,
    ALBUM,
    IMAGE,
    COPY_LINK,
    OTHER,
    OTHERS
}

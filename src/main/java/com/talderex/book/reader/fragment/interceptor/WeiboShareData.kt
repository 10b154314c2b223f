package com.talderex.book.reader.fragment.interceptor

/**
 * What a share to Weibo carries: the text, the link it points to and the picture shown with it.
 */
class WeiboShareData {
    var title: String? = null
    var link: String? = null
    var img_url: String? = null
}

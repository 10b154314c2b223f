/*
 * Holds fixed tuning numbers for the reader: image size and compression ratios, a minimum
 * brightness, page-flip and search-hint delays split by mobile and EInk, a request limit, and
 * cache sync and retry bounds.
 */
package com.talderex.book.reader.constant

object Config {
    const val MIN_IMAGE_SIZE = 150
    const val IMAGE_COMPRESS_RATIO = 1f
    const val IMAGE_COMPRESS_RATIO_EBOOK = 0.75f
    const val IMAGE_COMPRESS_RATIO_SPLASH = 0.8f
    const val MIN_BRIGHTNESS = 0.001f

    // 循环翻页的延迟时间，单位ms
    const val LOOP_PAGE_FLIP_DELAY_MOBILE = 4_500
    /**
     * EInk waits 20 s where mobile waits 4.5 s, and the search-hint delays follow the same split.
     */
    const val LOOP_PAGE_FLIP_DELAY_EInk = 20_000

    // 搜索提示词自动翻页的延迟时间，单位ms
    const val LOOP_SEARCH_HINT_FLIP_DELAY_MOBILE = 3_500
    const val LOOP_SEARCH_HINT_FLIP_DELAY_EInk = 10_000

    const val REQUEST_LIMIT = 20

    const val DELAY_SYNC_LOCAL_CACHE = 20000L // 缓存同步间隔 ms

    const val CACHED_REQUEST_MAX_RETRY_COUNT = 20 // 单条缓存请求最多经历几次发送失败

    /**
     * 分页时至少对用户可见的章节数
     */
    const val MIN_CHAPTER_VISIBLE_FOR_USER_IN_PAGING = 5
}

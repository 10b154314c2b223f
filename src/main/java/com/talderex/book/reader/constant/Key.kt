package com.talderex.book.reader.constant

/**
 * Preference keys shared by several parts of the app.
 */
object Key {
    const val SETTING_ENABLE_ORIGINAL_INDEX_RECOMMEND_CARD = "setting_enable_original_index_recommend_card"
    const val SETTING_ENABLE_SHELF_RECOMMEND_CARD = "setting_enable_shelf_recommend_card"
}

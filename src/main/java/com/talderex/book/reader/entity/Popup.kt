/*
 * Describes a popup with a button, optional floating and background images and a uri, and derives
 * display strings and colors from them. Missing images yield empty strings rather than null.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import java.util.Date

data class Popup(
    val button: Button,
    val floatingImage: Image?,
    val image: Image?,
    val uri: String
) : Identifiable {

    /**
     * Always 1, so every Popup reports the same identity.
     */
    override val id: Any get() = 1

    val backgroundImageUrl: String
        get() = image?.url ?: ""
    /**
     * Adds a leading "#" when absent, e.g. "FF6600" becomes "#FF6600" while "#FF6600" stays
     * unchanged; nightThemeColor does the same.
     */
    val dayThemeColor: String
        get() = if(!button.dayMode.startsWith("#", ignoreCase = true)) "#${button.dayMode}" else button.dayMode
    val nightThemeColor: String
        get() = if(!button.nightMode.startsWith("#", ignoreCase = true)) "#${button.nightMode}" else button.nightMode
    val btnStr: String
        get() = button.text
    val floatingBtnImage: String
        get() = floatingImage?.url ?: ""
    val floatingBtnTarget: String
        get() = floatingImage?.target ?: ""
    /**
     * Passes the floating image's end time, which is null when there is no floating image, to
     * DateUtils.isBefore.
     */
    val isInSale: Boolean
        get() = DateUtils.isBefore(floatingImage?.endTime)


    class Button(
        val dayMode: String,
        val nightMode: String,
        val target: String,
        val text: String,
        val night_mode_text: String?,
        val day_mode_text: String?
    )
    class Image(
        val scale: Int,
        val url: String,
        val target: String,
        val endTime: Date?
    )
}

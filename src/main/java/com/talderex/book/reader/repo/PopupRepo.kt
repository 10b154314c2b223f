/*
 * Posts to the popup endpoint and saves any non-null reply in app preferences under
 * app_popup_info; fetchPopupData reads it back from there.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Popup
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.StringUtils

object PopupRepo : BaseManager<Popup>("popup", Popup::class.java) {
    override fun post(): Popup? {
        val response = super.post()
        response?.let { Pref.ofApp().set("app_popup_info", it) }
        return response
    }

    fun fetchPopupData(): Popup? {
        val popupInfo = Pref.ofApp().getObject("app_popup_info", Popup::class.java)
        // Null when nothing is stored (let yields null, and null != false), when the button image
        // is empty, or when isInSale is false.
        return if (popupInfo?.let { StringUtils.isEmpty(it.floatingBtnImage) } != false || !popupInfo.isInSale) {
            null
        } else popupInfo
    }
}

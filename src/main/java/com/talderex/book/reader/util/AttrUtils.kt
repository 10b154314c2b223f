/*
 * Reads an integer attribute straight from a raw AttributeSet by scanning for the entry whose name
 * resource matches, without obtaining a styled array.
 */
package com.talderex.book.reader.util

import android.util.AttributeSet

object AttrUtils {
    /**
     * The integer set for a framework attribute, or [defaultValue].
     */
    @JvmStatic
    fun getInteger(attrs: AttributeSet?, attr: Int, defaultValue: Int): Int {
        attrs ?: return defaultValue
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeNameResource(i) == attr) return attrs.getAttributeIntValue(i, defaultValue)
        }
        return defaultValue
    }
}

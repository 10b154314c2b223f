/*
 * Names the BaseFragment subclass a tab switch targets, with an optional payload; PayLoad holds
 * string payload constants.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.fragment.BaseFragment

class HomeTabSwitchEvent(val clazz: Class<out BaseFragment>, val payload: Any? = null) {

    object PayLoad {
        const val CHECK_DOWNLOADED = "check_download"

    }
}

/*
 * Data class holding a list of Activity subclasses named skippingList.
 */
package com.talderex.book.reader.event

import android.app.Activity

data class RestartActivityEvent(val skippingList: List<Class<out Activity>>)

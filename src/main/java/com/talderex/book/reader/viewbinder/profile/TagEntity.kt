package com.talderex.book.reader.viewbinder.profile

import android.view.View
import com.talderex.book.reader.util.ThemedUtils

/**
 * One tag chip; a null onClickListener leaves the chip without a click handler.
 */
data class TagEntity(val text: String,
		     val icon: Icon,
		     val onClickListener: View.OnClickListener?) {
	data class Icon(val iconLight: String? = null,
	                val iconDark: String? = null) {
		// Light icon is used only outside dark mode, dark icon only in dark mode
		fun showIcon() =
			(!ThemedUtils.isUsingDarkMode() && !iconLight.isNullOrEmpty()) ||
				(ThemedUtils.isUsingDarkMode() && !iconDark.isNullOrEmpty())
	}
}

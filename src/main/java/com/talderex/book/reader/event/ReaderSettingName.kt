/*
 * Groups the reader setting key strings as constants in an annotation's companion, so they can be
 * written as Setting.NAME.
 */
package com.talderex.book.reader.event

object ReaderSettingName {
	/**
	 * With SOURCE retention the annotation is not kept for runtime reflection; its const strings
	 * are inlined where used.
	 */
	@Retention(AnnotationRetention.SOURCE)
	annotation class Setting {
		companion object {
			const val DISABLE_LOCK_SCREEN = "disable-lock-screen"
			const val THEME = "theme"
			const val LINE_SPACING = "line-spacing"
			const val FONT_SIZE = "font-size"
			const val TURN_PAGE = "turn-page"
			const val BRIGHTNESS = "brightness"
			const val TURN_PAGE_BY_LEFT_CLICK = "turn-page-by-left-click"
			const val USE_SYSTEM_BRIGHTNESS = "use-system-brightness"
			/**
			 * The key string is font-family, which differs from the constant's name.
			 */
			const val TYPE_FACE = "font-family"
			const val BACKGROUND = "background"
			const val HIDE_OTHERS_ANNOTATION = "hide-others-annotation"
		}
	}
}

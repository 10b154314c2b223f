/*
 * Supplies a do-nothing AnnouncementView action for callers needing no setup.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.view.notification.AnnouncementView

val EmptyAnnouncementViewAction: AnnouncementView.() -> Unit = {}

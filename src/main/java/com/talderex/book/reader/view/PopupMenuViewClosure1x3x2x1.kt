/*
 * When run, adds an underline over the given range to the annotations of the view's book, drawn in
 * the local underline style.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.UnderLineManager

class PopupMenuViewClosure1x3x2x1 (
        private val view: PopupMenuView,
        private val range: Range) : TaggedRunnable("underline") {
    override fun run() {
        AnnotationManager.ofWorks(view.bookId).newUnderline(range, UnderLineManager.getLocalStyle())
    }
}

/*
 * Declares an empty singleton object; it holds no state or methods.
 */
package com.talderex.book.reader.view.page

object UpdateFooterAndHeaderByParent

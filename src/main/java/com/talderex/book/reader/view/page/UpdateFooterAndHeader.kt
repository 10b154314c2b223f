/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.talderex.book.reader.view.page

object UpdateFooterAndHeader

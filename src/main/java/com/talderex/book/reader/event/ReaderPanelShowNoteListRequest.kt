/*
 * Bundles a Long pid with a Paragraph into one request object.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.content.paragraph.Paragraph

class ReaderPanelShowNoteListRequest(val pid: Long, val data: Paragraph)

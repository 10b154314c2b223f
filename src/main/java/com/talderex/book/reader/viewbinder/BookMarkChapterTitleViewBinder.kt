package com.talderex.book.reader.viewbinder

/**
 * The chapter title above the bookmarks of that chapter; it looks as the volume headings of a
 * table of contents do.
 */
class BookMarkChapterTitleViewBinder : ChapterTitleViewBinder()

/*
 * Lets a view receive rally info for a column; chapterId defaults to 0.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.ColumnRally

interface RallyChildView {
    fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int = 0)
}

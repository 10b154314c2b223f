/*
 * Wraps a BaseWorks so AudioTabViewBinder can render it as its own row.
 */
package com.talderex.book.reader.view.profile

import com.talderex.book.reader.entity.BaseWorks

data class AudioTab(val data: BaseWorks)

/*
 * Wraps a BaseWorks so AudioTabViewBinder3 can render it as a separate row type.
 */
package com.talderex.book.reader.view.profile

import com.talderex.book.reader.entity.BaseWorks

data class AudioTab3(val data: BaseWorks)

/*
 * Refresh listener that ignores refresh requests, so retrying from that error page leaves the
 * fragment unchanged.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.LoadErrorPageView

class AnnotationDetailFragmentOnViewCreatedClosure4x1 internal constructor() : LoadErrorPageView.RefreshListener {
    override fun onRefresh() {
        // do nothing
    }
}

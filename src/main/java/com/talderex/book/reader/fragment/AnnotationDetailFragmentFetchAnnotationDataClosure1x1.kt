/*
 * Turns a refresh request from the load-error page into a fresh call to the fragment's
 * fetchAnnotationData, so a retry reloads the annotation.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.LoadErrorPageView

class AnnotationDetailFragmentFetchAnnotationDataClosure1x1 internal constructor(private val fragment: AnnotationDetailFragment) : LoadErrorPageView.RefreshListener {
    override fun onRefresh() {
        fragment.fetchAnnotationData()
    }
}

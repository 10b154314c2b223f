package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.talderex.book.reader.R

abstract class BaseContentFragment : BaseRefreshFragment() {

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View? {
        val layoutView = inflater.inflate(R.layout.frag_base_content, container, false) as ViewGroup
        val contentScrollBase = layoutView.findViewById<ScrollView>(R.id.content_scroll_base)!!

        // A view from createContentView that is not in the scroll view yet is added to it; only on
        // null is the layout resource inflated and attached into the scroll view.
        val contentView = createContentView(inflater, contentScrollBase, savedInstanceState)
            ?.also { if (it.parent == null) contentScrollBase.addView(it) }
            ?: inflater.inflate(onObtainContentViewLayoutResId(), contentScrollBase, true)

        contentView?.let {
            // The scroll view, not the content view, is registered as the content root.
            setAsRootOfContentView(contentScrollBase)
        }

        return layoutView
    }

    protected abstract fun onObtainContentViewLayoutResId(): Int

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? = null
}

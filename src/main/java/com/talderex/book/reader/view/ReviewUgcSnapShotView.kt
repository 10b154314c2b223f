/*
 * Snapshot view of a review that picks a reader or a normal layout, and has setters that push the
 * review text and rating label into it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talderex.book.reader.R

class ReviewUgcSnapShotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : UgcSnapShotView(context, attrs, defStyle) {

    /**
     * The lookup runs only once, and if it runs before initContent has inflated the layout, null
     * is cached and later text updates are silently skipped.
     */
    private val content: TextView? by lazy {
        findViewById<TextView>(R.id.content)
    }

    private val ratingStar: TextView? by lazy {
        findViewById<TextView>(R.id.rating_star)
    }

    public var contentText: CharSequence? = null
        set(v) {
            field = v
            content?.text = v
        }

    public var ratingText: CharSequence? = null
        set(v) {
            field = v
            ratingStar?.text = v
        }

    override fun initContent(container: ViewGroup): View {
        // Calling inflate with a container attaches the layout and returns the container, not the
        // inflated root.
        val view = if (inReader) {
            LayoutInflater.from(context).inflate(R.layout.view_ugc_review_snap_shot_in_reader, container)
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_ugc_review_snap_shot, container)
        }
        return view
    }


}

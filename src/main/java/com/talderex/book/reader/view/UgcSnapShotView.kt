/*
 * A base share snapshot that inflates one of two card layouts depending on inReader, lets a
 * subclass fill the ugc_content_container, and fills shared header fields from a work and its
 * manifest. initView stores the work, and link later builds the store URI from that stored work's
 * id, so initView must have run with a non-null work before link is read.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.util.DateUtils
import java.util.Date

/**
 * Note: Mount a UgcSnapShot Layout
 */
abstract class UgcSnapShotView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyle: Int = 0)
    : SnapShotView(context, attrs, defStyle) {
    private var works: BaseWorks? = null

    /**
     * Setting userInfo also writes it straight into the user TextView, so it must come after the
     * layout holding R.id.user is in this view's hierarchy.
     */
    var userInfo: CharSequence? = null
        set(value) {
            field = value
            user.text = value
        }

    /**
     * These lookups resolve on first use and are then cached, so first use must come after the
     * snapshot layout containing these ids is part of this view.
     */
    private val date: TextView by lazy { findViewById<TextView>(R.id.date) }
    private val cover: WorksCoverView by lazy { findViewById<WorksCoverView>(R.id.cover) }
    private val title: TextView by lazy { findViewById<TextView>(R.id.title) }
    private val author: TextView by lazy { findViewById<TextView>(R.id.author) }
    private val user: TextView by lazy { findViewById<TextView>(R.id.user) }
    private val copyrightInfo: TextView by lazy { findViewById<TextView>(R.id.copyright_info) }

    /**
     * Each read inflates a new layout and calls initContent on its container, so reading
     * contentView twice builds two separate view trees.
     */
    override val contentView: View
        get() {
            val contentView: View = if (inReader) {
                View.inflate(context, R.layout.view_ugc_snap_shot_in_reader, null)
            } else {
                View.inflate(context, R.layout.view_ugc_snap_shot, null)
            }
            initContent(contentView.findViewById(R.id.ugc_content_container))
            return contentView
        }

    abstract fun initContent(container: ViewGroup): View


    override val link: String
        get() = StoreUriHelper.works(works!!.id).toString()

    fun initView(works: BaseWorks?, manifest: Manifest) {
        // A null work returns at once, leaving every field and the stored work unchanged.
        works?: return
        this.works = works
        // The date shown is the moment initView runs, not a date taken from the work.
        date.text = DateUtils.formatDate(Date(System.currentTimeMillis()))
        cover?.works(works)
        title?.text = works.title
        author?.text = works.get_author()

        // The district falls back to "全球" only when authorized_district is empty; otherwise
        // authorized_district is used.
        val district: String = if (manifest.authorized_district.isNullOrEmpty()) {
            "全球"
        } else {
            manifest.authorized_district
        }

        // Original works credit the author and others credit the publisher, each joined with the
        // district chosen above.
        copyrightInfo?.text = if (works.isOriginal) {
            "本作品由" + works.get_author() + "授权豆瓣阅读" + district + "范围内电子版制作与发行。"
        } else {
            "本作品由" + works.publisher + "授权豆瓣阅读" + district + "范围内电子版制作与发行。"
        }
    }
}

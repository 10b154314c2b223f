/*
 * Shows announcements as an endless scrolling list. It supplies the announcement repository's
 * lister, registers one view binder for Announcement rows, and inflates its own toolbar as the top
 * view, whose back action goes to the activity.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Announcement
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.viewbinder.notification.AnnouncementViewBinder
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.bottomPadding

class AnnouncementFragment : BaseEndlessRecyclerListFragment<Announcement>(), TrackablePage {
    /**
     * Set in the initializer, so the empty hint exists from construction, before any view is
     * created.
     */
    init {
        setPageEmptyHint(R.string.hint_empty_announcement)
    }

    /**
     * Assigned only in onCreateTopView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: OverlayToolbar

    override fun onCreateTopView(): View? {
        // Inflated with a null parent, so the XML root's layout params are ignored; the cast
        // throws if view_toolbar's root is not an OverlayToolbar.
        toolbar = LayoutInflater.from(context).inflate(R.layout.view_toolbar, null) as OverlayToolbar
        return toolbar
    }

    override fun onNavigationClicked() {
        // activity is null once the fragment is detached, and the safe call then drops the back
        // press.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("公告")

        list.apply {
            topPadding = Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
            bottomPadding = Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
            // Turning clipToPadding off lets rows scroll into the top and bottom padding instead
            // of being cut off at its edge.
            clipToPadding = false
            backgroundColor = Res.getColor(R.color.blue_10)
        }
    }

    override fun onCreateLister(): ILister<Announcement> {
        return MessageCenterRepo.AnnouncementRepo.list()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Announcement::class.java, AnnouncementViewBinder())
    }

    override fun getPageInfo(): PageInfo = Page.Announcement()

    override fun topViewFloatOnRecyclerview() = false
}

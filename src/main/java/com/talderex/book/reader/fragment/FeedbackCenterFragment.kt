/*
 * Builds a help screen of three tabs in a view pager, each a HelpCenterItem that gets its own page
 * URL under the "key_url" argument, with a bottom bar pinned over the content. onCreate appends
 * the tabs, and onCreateView inflates the binding and hands its pager and tab layout to
 * TabFragment. onViewCreated registers the appeal menu and paints toolbar, status bar and
 * navigation bar in the page background colour. It also routes toolbar clicks to onBackPressed and
 * attaches a bar whose two buttons open feedback editing and the feedback list. The menu's action
 * view, once prepared, opens the account appeal choice.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragFeedBackCenterBinding
import com.talderex.book.reader.databinding.ViewHelpCenterBottomBinding
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.share.FeedbackEditFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DefaultTabTitleItemView

class FeedbackCenterFragment : TabFragment(), TrackablePage {
    override fun getPageInfo(): PageInfo = Page.Feedbacks()

    /**
     * Set in onCreateView; later steps reach it through ?. so a missing binding skips them instead
     * of throwing.
     */
    private var mBinding: FragFeedBackCenterBinding? = null

    init {
        title = Res.getString(R.string.title_feedback_center)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragFeedBackCenterBinding.inflate(inflater, container, false)
        // The !! is on a binding assigned on the line above, so it is non-null here.
        val root = mBinding!!.root
        setViewPager(mBinding?.viewPager)
        setTabLayout(mBinding?.viewPagerTab)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three tabs are the same type and differ only in URL argument and title; the
        // appendTab order is the left-to-right tab order.
        val readerTabItem = HelpCenterItem()
        readerTabItem.bindArgument("key_url", FEEDBACK_CENTER_READER_URL)
        readerTabItem.title = "读者"
        appendTab(readerTabItem)

        val accountTabItem = HelpCenterItem()
        accountTabItem.bindArgument("key_url", FEEDBACK_CENTER_ACCOUNT_URL)
        accountTabItem.title = "账号与社区"
        appendTab(accountTabItem)

        val authorTabItem = HelpCenterItem()
        authorTabItem.bindArgument("key_url", FEEDBACK_CENTER_AUTHOR_URL)
        authorTabItem.title = "作者"
        appendTab(authorTabItem)

    }

    override fun customTabItemView(position: Int): View? {
        // A new title view is built for each position; position itself is not read, so every tab
        // looks alike apart from its title.
        return DefaultTabTitleItemView(requireContext(), null, 0, 3).apply {
            hasSelectIndicatorColor = true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A missing menu item yields null, which the nullable cast passes through and the apply
        // below skips.
        val tryAppeal = menu.findItem(R.id.action_appeal_try)?.actionView as TextView?

        tryAppeal?.apply {
            setOnClickListener {
                AccountAppealChoiceFragment().showAsActivity(this@FeedbackCenterFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the appeal menu whose action_appeal_try item onPrepareOptionsMenu wires up.
        optionsMenu(R.menu.appeal)
        (activity as? BaseActivity)?.disableFloatPlayer()
        // Toolbar, status bar and navigation bar all take background_page so the chrome blends
        // with the page.
        setToolbarColorInt(getThemedColor(R.attr.background_page))
        setStatusBarColor(R.attr.background_page)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        (activity as? BaseActivity)?.setToolbarListener {
            onBackPressed()
        }

        // Skipped when the binding or its root container is null, so no bottom bar appears.
        mBinding?.baseContainerRoot?.let {
            // Inflated with no parent, so its layout params come from the explicit FrameLayout
            // params built below.
            val binding = ViewHelpCenterBottomBinding.inflate(LayoutInflater.from(context), null, false)
            binding.addFeedback.setOnClickListener {
                FeedbackEditFragment().showAsActivity(this@FeedbackCenterFragment)
            }
            binding.feedback.setOnClickListener {
                FeedbackListFragment().showAsActivity(this@FeedbackCenterFragment)
            }
            val bottomView = binding.root
            bottomView.applyShadow(24.dp)
            // Full width, own height, gravity BOTTOM pins the bar to the container's lower edge
            // above the pager.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            it.addView(bottomView, layoutParams)
        }
        hideActionBarShadow()
    }

    /**
     * The reader, account and author URLs feed the three tabs' key_url arguments in onCreate.
     */
    companion object {
        val FEEDBACK_CENTER_URL = "https://reader.example/app/faq"
        val FEEDBACK_CENTER_ACCOUNT_URL = "https://reader.example/helpcenter/account_and_community/"
        val FEEDBACK_CENTER_READER_URL = "https://reader.example/helpcenter/reader/"
        val FEEDBACK_CENTER_AUTHOR_URL = "https://reader.example/helpcenter/author/"
    }
}

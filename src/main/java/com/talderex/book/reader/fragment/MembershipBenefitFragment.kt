/*
 * Shows the membership benefits page with a title and a share action in the options menu. Tapping
 * share opens ShareUrlEditFragment as its own activity, passing a fixed benefits URL and the
 * page's current title as the default share title. The page reports Page.MembershipBenefit for
 * tracking.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragMembershipBenefitBinding
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.StringUtils

open class MembershipBenefitFragment : BaseFragment(), TrackablePage {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragMembershipBenefitBinding.inflate(inflater, container, false).getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("会员权益")

        // The block runs each time the share menu item is chosen, so the title is read at tap
        // time.
        optionsMenu(R.menu.share) {
            ShareUrlEditFragment().withArguments(
                    "key_share_url" to "https://reader.example/membership/benefit",
                    "key_default_title" to StringUtils.toStr(this.title)
            ).showAsActivity(PageOpenHelper.from(this))
        }
    }

    /**
     * TrackablePage uses this to identify the screen.
     */
    override fun getPageInfo(): PageInfo
        = Page.MembershipBenefit

}

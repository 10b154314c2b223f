/*
 * Loads the current user's home-page visibility settings in the background, then binds them to
 * seven switches on the UI thread. Each switch writes its new state into the one shared
 * HomePageProfileVisibility object, sends a manage_privacy analytics event, and uploads the whole
 * object through the user repository. All listeners change that same instance, so every upload
 * carries the latest value of all seven settings, not just the one that changed.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragManageHomePageSettingBinding
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import org.json.JSONObject

class ManageHomePageFragment : BaseFragment(R.layout.frag_manage_home_page_setting), TrackablePage {
    private val binding by viewBindingFragment(FragManageHomePageSettingBinding::bind)

    /**
     * Title and page flag are set at construction, before any view exists.
     */
    init {
        setTitle("管理个人主页")
        setShouldBeConsideredAsAPage(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doAsync {
            val homePageProfileVisibility =
                userRepo.getUserProfileVisibility(userRepo.userId)
            uiThread {
                // The fetch may finish after the view is gone, so the switches are bound only
                // while the fragment's view can still be updated.
                if (isSafeToUpdateFragmentView) {
                    initView(homePageProfileVisibility)
                }
            }
        }
    }

    private fun initView(homePageProfileVisibility: HomePageProfileVisibility) {

        // Each switch's state is set before its listener is attached, so loading the saved values
        // neither logs an event nor triggers an upload.
        binding.bookShelf.isChecked = homePageProfileVisibility.library
        binding.bookShelf.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.library = isChecked
            // The analytics name here is "bookshelf" although the field it changes is library.
            sendPrivacyManageEvent("bookshelf",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.discussion.isChecked = homePageProfileVisibility.works_comment
        binding.discussion.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.works_comment = isChecked
            sendPrivacyManageEvent("works_comment",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.review.isChecked = homePageProfileVisibility.review
        binding.review.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.review = isChecked
            sendPrivacyManageEvent("review",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.annotation.isChecked = homePageProfileVisibility.annotation
        binding.annotation.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.annotation = isChecked
            sendPrivacyManageEvent("annotation",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.recommend.isChecked = homePageProfileVisibility.works_recommend
        binding.recommend.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.works_recommend = isChecked
            sendPrivacyManageEvent("works_recommend",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.vote.isChecked = homePageProfileVisibility.rec_vote
        binding.vote.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.rec_vote = isChecked
            sendPrivacyManageEvent("rec_vote",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }

        binding.donation.isChecked = homePageProfileVisibility.donation
        binding.donation.setOnCheckedChangeListener { _, isChecked ->
            homePageProfileVisibility.donation = isChecked
            sendPrivacyManageEvent("donation",isChecked)
            updateHomeProfile(homePageProfileVisibility)
        }
    }

    /**
     * Fire-and-forget: the repository call runs in the background and its result or failure is not
     * observed here; userid defaults to the current user at call time.
     */
    fun updateHomeProfile(profileVisibility: HomePageProfileVisibility,userid:Int=userRepo.userId) {
      doAsync {
          userRepo.manageProfileVisibility(userid, profileVisibility)
      }
    }

    /**
     * Reports this screen as the Privacy page for tracking.
     */
    override fun getPageInfo(): PageInfo = Page.Privacy()

    /**
     * For example, turning review off sends extra {"name":"review","action":"hide"} with a null
     * second argument.
     */
    fun sendPrivacyManageEvent(eventName: String, show: Boolean) {
        val extra = JSONObject()
        extra.put("name", eventName)
        extra.put("action", if (show) "show" else "hide")
        Analysis.sendEventWithExtra("manage_privacy", null, extra)
    }
}

/*
 * Holds observable fields that a data-bound user home page header reads. The first bindData copies
 * a profile into text and visibility fields and sets up the follow button for other users. The
 * second bindData fills the shelf preview, the more button and the privacy hints. Both read
 * userId, which the first bindData sets, so the profile should be bound before the shelf.
 * Otherwise the privacy branch and the click handler see a stale or zero id.
 */
package com.talderex.book.reader.viewmodel.userhomepage

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.UserLibraryFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.FollowButton

class UserHomePageHeaderInfoViewModel : ViewModel() {

    val avatar = ObservableField<String>()
    val avatarFrame = ObservableField<String>()
    val name = ObservableField<String>()
    /**
     * These defaults show until bindData replaces them with the formatted counts.
     */
    val follower = ObservableField<String>("被关注 0 ")
    val following = ObservableField<String>("关注 0 ")
    val showAgentHome = ObservableField<Boolean>(false)

    val vipTagVisibility = ObservableField<Int>(View.GONE)

    val totalReadingTime = ObservableField<String>("0 分")
    val readWorksCount = ObservableField<String>("0")
    val likedCount = ObservableField<String>("0")
    val ipLocation = ObservableField<String>()

    val followedByMe = ObservableField<Boolean>()
    val shelfHint = ObservableField<String>()
    val shelfHintVisibility = ObservableField<Int>()
    val shelfLibrary = ObservableField<List<UserLibraryPreView.Works>>()
    val shelfWorksListVisibility = ObservableField<Int>(View.GONE)
    val shelfCommonLibraryWorks = ObservableField<UserLibraryPreView.CommonLibrary>()
    val shelfMoreButtonText = ObservableField<CharSequence>()
    /**
     * The listener calls onShelfMoreClick at click time, so reassigning it in the second bindData
     * takes effect without rebinding the listener.
     */
    val shelfMoreClickCallback = View.OnClickListener {
        onShelfMoreClick(it)
    }

    var userId: Int = 0
    /**
     * This is built while userId is still 0; bindData later writes the real id into
     * followButtonViewModel.userId for other users.
     */
    val followButtonViewModel = FollowButton.ViewModel(userId = userId)
    val showEditButton = ObservableField<Boolean>(false)
    val isBlockingOrBlocked = ObservableField<Boolean>()
    val isSuicide = ObservableField<Boolean>()

    private var onShelfMoreClick: (View) -> Unit = {}

    /**
     * It is assigned only in the other-user branch, which is also the only place the callback
     * reading it is registered, so the callback never sees it uninitialized.
     */
    private lateinit var followProfile: UserProfile
    private var followCallbackAdded = false

    val genderText = ObservableField("")
    val isMale = ObservableField(false)
    val isFemale = ObservableField(false)

    fun bindData(userInfo: UserProfile) {
        avatar.set(userInfo.avatar)
        avatarFrame.set(userInfo.avatar_frame)
        name.set(userInfo.name)
        follower.set("被关注 ${userInfo.follower_count.formatDecimal()}")
        following.set("关注 ${userInfo.following_count.formatDecimal()}")
        // A profile flagged is_suicide hides both the author home entry and the VIP tag.
        showAgentHome.set(userInfo.is_certified_author && !userInfo.is_suicide)
        vipTagVisibility.set(if (userInfo.is_vip && !userInfo.is_suicide) View.VISIBLE else View.GONE)

        totalReadingTime.set(DateUtils.hourMinute(userInfo.total_reading_time))
        readWorksCount.set(userInfo.read_works_count.formatDecimal().toString())
        likedCount.set(userInfo.received_like_count.toString())

        ipLocation.set("IP 属地：${userInfo.location ?: "未知"}")

        userId = userInfo.id

        // The follow button shows only for another user who is neither blocking, blocked nor
        // is_suicide; on the own profile it is always hidden.
        if (userId != userRepo.userId) {
            followButtonViewModel.followedByMe.set(userInfo.is_followed)
            followButtonViewModel.mutual_followed.set(userInfo.is_mutual_followed)
            followButtonViewModel.userId = userId
            followButtonViewModel
                .showFollowButton
                .set(!userInfo.is_blocking && !userInfo.is_blocked && !userInfo.is_suicide)
            // The callback is added only once and changes follower_count on the latest bound
            // userInfo, e.g. 10 becomes 11 after a follow.
            followProfile = userInfo
            // The flag keeps rebinding from stacking callbacks, which would otherwise change the
            // count once per bind.
            if (!followCallbackAdded) {
                followCallbackAdded = true
                followButtonViewModel.callbackList.add { _, isFollowed ->
                    if (isFollowed) {
                        followProfile.follower_count += 1
                    } else {
                        followProfile.follower_count -= 1
                    }
                    follower.set("被关注 ${followProfile.follower_count.formatDecimal()}")
                }
            }
        } else {
            followButtonViewModel.showFollowButton.set(false)
        }
        // isMe decides the edit button, while the follow branch above compares against
        // userRepo.userId directly.
        showEditButton.set(userRepo.isMe(userId))
        isBlockingOrBlocked.set(userInfo.is_blocking || userInfo.is_blocked)
        isSuicide.set(userInfo.is_suicide)
        genderText.set(userInfo.getGenderText())
        // A gender of 1 sets isMale and 2 sets isFemale; any other value leaves both false.
        isMale.set(userInfo.gender == 1)
        isFemale.set(userInfo.gender == 2)
    }

    fun bindData(userLibrary: UserLibraryPreView?, userProfile: UserProfile, privacySetting: HomePageProfileVisibility) {
        userLibrary?.let {
            // A pad shows up to 20 works and a phone up to 10; for example, 15 entries on a phone
            // show the first 10.
            val takeCount = if (DeviceHelper.isPad) 20 else 10
            shelfLibrary.set(it
                .library
                .data
                .take(takeCount)
                .map { data -> data.works })
            // Visibility depends on the untruncated list, so it is visible whenever any entry
            // exists.
            shelfWorksListVisibility.set(if (it.library.data.isEmpty()) View.GONE else View.VISIBLE)
            // When the total is above zero, for example 37, the button reads "37 部" plus an arrow
            // icon, and a click opens UserLibraryFragment as an activity for this user.
            if (it.library.total > 0) {
                shelfMoreButtonText.set(RichText()
                    .append("${it.library.total} 部")
                    .appendIcon(IconFontSpan(R.drawable.ic_go_more_arrow_blue_black)
                        .paddingLeft(getDp(5))
                        .setCustomSize(getDpF(6), getDpF(11))))
                // userId is read when the click happens, so it reflects the latest profile bound.
                onShelfMoreClick = {
                    UserLibraryFragment()
                        .withArguments(
                            "key_user_id" to userId,
                            "key_user_name" to userProfile.name)
                        .showAsActivity(it)
                }
            } else {
                shelfMoreButtonText.set(null)
                onShelfMoreClick = {}
            }
            // The shared library is set only when viewing someone else's home page.
            if (userProfile.id != userRepo.userId) {
                shelfCommonLibraryWorks.set(it.common_library)
            }
        }
        // With the library visible, the hint appears only when the total is 0 or userLibrary is
        // null.
        if (privacySetting.library) {
            if ((userLibrary?.library?.total ?: 0) > 0) {
                shelfHintVisibility.set(View.GONE)
                shelfHint.set(null)
            } else {
                shelfHintVisibility.set(View.VISIBLE)
                shelfHint.set("暂无作品")
            }
        } else {
            // For another user with a private library, the more button text and click set earlier
            // in this method are cleared again.
            if (userId == userRepo.userId) {
                shelfHint.set("已开启隐私设置，仅自己可见")
                shelfHintVisibility.set(View.VISIBLE)
            } else {
                shelfHint.set("用户已开启隐私设置")
                shelfHintVisibility.set(View.VISIBLE)
                shelfMoreButtonText.set(null)
                onShelfMoreClick = {}
            }
        }
    }

}

/*
 * The profile header for a user's home page, backed by its own `UserHomePageHeaderInfoViewModel`,
 * which is attached to the binding at construction. `bindProfileData` pushes profile fields into
 * that model and rebinds the click handlers for the agent page, the follower and following lists,
 * and editing. `bindLibraryData` passes the library preview and privacy settings to the same
 * model. The horizontal shelf list receives its items through the `library_list` binding adapter.
 * The avatar's screen edges and the follow-button model are exposed to callers.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewUserHomeInfoBinding
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.UserProfileFragment
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.UserInfoShelfViewBinder
import com.talderex.book.reader.viewmodel.userhomepage.UserHomePageHeaderInfoViewModel
import com.drakeet.multitype.MultiTypeAdapter

class UserHomeInfoView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val binding = ViewUserHomeInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once per view and never replaced, so both bind methods update the same instance.
     */
    private val viewModel = UserHomePageHeaderInfoViewModel()

    init {
        binding.viewModel = viewModel

        binding.avatar.apply {
            borderColor = R.color.white
            borderWidth = 2.dp
        }

        binding.shelfList.apply {
            // `setCommonLibraryList` casts this adapter to `MultiTypeAdapter`, and only `Works`
            // items are registered here.
            adapter = MultiTypeAdapter().apply {
                register(UserLibraryPreView.Works::class, UserInfoShelfViewBinder())
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 10 dp spacing between horizontally scrolled shelf items.
            addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
        }
    }

    fun bindProfileData(userInfo: UserProfile) {
        viewModel.bindData(userInfo)

        // The label is the agent-page string followed by a right-arrow icon-font glyph at 1.2
        // ratio, tinted with the themed colour.
        binding.goAgentPage.apply {
            text = RichText()
                .append(Res.getString(R.string.agent_home_page))
                .appendIcon(IconFontSpan(R.drawable.v_arrow_right).color(getThemedColor(R.attr.blue_black_3e4347))
                    .ratio(1.2f).setDrawOnCenter(true))

            // Listeners are replaced on every bind and capture that call's `userInfo`, so clicks
            // use the most recently bound profile.
            setOnClickListener {
                // `agent_id` is converted with `toInt()` and passed as "key_agent_id".
                WorksAgentFragment()
                    .withArguments("key_agent_id" to userInfo.agent_id.toInt())
                    .showAsActivity(this)
            }
        }

        binding.follower.setOnClickListener {
            // The third argument, 1 here and 0 for following, tells the delegate which of the two
            // entries was tapped.
            UserInfoClickDelegate.onFollowClick(this, userInfo, 1)
        }
        binding.following.setOnClickListener {
            UserInfoClickDelegate.onFollowClick(this, userInfo, 0)
        }

        binding.btnEdit.setOnClickListener {
            val fragment = UserProfileFragment()
            fragment.showAsActivity(this)
        }
    }

    fun bindLibraryData(userLibrary: UserLibraryPreView?, userProfile: UserProfile, privacySetting: HomePageProfileVisibility) {
        viewModel.bindData(userLibrary, userProfile, privacySetting)
    }

    /**
     * 返回头像在屏幕上的上、下边缘纵坐标
     */
    fun getAvatarTopAndBottomOnScreen(): IntArray {

        // `getLocationOnScreen` fills [x, y] with the top-left corner, so index 1 is the top edge;
        // for example, y 300 and height 160 give [300, 460]. Before layout the height is 0, so
        // both values are equal.
        val avatarLocation = IntArray(2).also { binding.avatar.getLocationOnScreen(it) }

        val top = avatarLocation[1]
        val bottom = avatarLocation[1] + binding.avatar.height
        return intArrayOf(top, bottom)
    }

    fun getFollowViewModel(): FollowButton.ViewModel {
        return viewModel.followButtonViewModel
    }
}

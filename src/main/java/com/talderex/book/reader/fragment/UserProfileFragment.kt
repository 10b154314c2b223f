/*
 * Drives the plain profile page. onViewCreated labels and wires the buttons, and the avatar picker
 * sends a chosen photo to the view model. The name and avatar shown are always read from
 * userRepo.userInfo, not from the model's value, so updateViews runs on first show, on each change
 * of the model's userInfo and on each UserInfoUpdatedEvent. The file also defines
 * avatarPhotoHelper, which both profile pages use to turn a picked photo into a bitmap for the
 * model.
 */
package com.talderex.book.reader.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragUserProfileBinding
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.ImageResourceHelper
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.helper.SelectPhotoHelper
import com.talderex.book.reader.repo.userRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in user's own profile: the avatar and name with their edit buttons, the user
 * agreement and logging out. It follows user info updates and closes on logout.
 */
open class UserProfileFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so calls arriving after the view is gone
     * find null and return.
     */
    private var binding: FragUserProfileBinding? = null
    private val model: UserProfleModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragUserProfileBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("个人资料")
        val b = binding ?: return
        b.btnEditAvatar.text = "修改头像"
        b.btnEditNickname.text = "修改昵称"
        b.btnLogout.text = "退出登录"
        b.textAgreement.text = "用户协议"
        val photoHelper = avatarPhotoHelper(model)
        b.btnEditAvatar.setOnClickListener { photoHelper.openSelectMenu(it) }
        b.btnEditNickname.setOnClickListener { UserNewProfileEditFragment(model).showAsActivity(this) }
        b.btnLogout.setOnClickListener { LogoutHelper(activity).logout() }
        b.textAgreement.setOnClickListener {
            // Opens the agreement page with the path argument, titled with the link's own text.
            AgreementFragment().withArguments("path" to "key_agreement").setTitle(b.textAgreement.text).showAsActivity(this)
        }
        // The observed value itself is ignored; any change just triggers a fresh read from
        // userRepo.
        model.userInfo.observe(viewLifecycleOwner) { updateViews() }
        // Called once directly, so the views are filled even while the model holds no value yet.
        updateViews()
    }

    private fun updateViews() {
        val b = binding ?: return
        val user = userRepo.userInfo
        b.userAvatar.displayUserAvatar(user)
        b.userName.text = user.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        // Keeps the page current when user info changes outside this page's model.
        updateViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedOutEvent) {
        finish()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/** The avatar picker of the profile pages: the chosen photo, decoded, becomes the user's new avatar. */
internal fun BaseFragment.avatarPhotoHelper(model: UserProfleModel) =
    SelectPhotoHelper(PageOpenHelper.from(this), object : SelectPhotoHelper.OnPhotoSelectedListener {
        override fun onPhotoSelected(helper: ImageResourceHelper) {
            // Uses the helper's bitmap when it has one, or else decodes the photo's uri through
            // the content resolver, closing the stream afterwards; with neither, or when decoding
            // yields null, the avatar is left as it was.
            val bitmap = helper.bitmap ?: helper.uri?.let { uri ->
                context?.contentResolver?.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            bitmap?.let { model.updateAvatar(it) }
        }
    })

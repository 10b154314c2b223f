/*
 * Drives the profile page of a user who signed up in the app. onViewCreated labels each row and
 * wires its click to an editor page or dialog, then observes the view model's user info and asks
 * it to refresh. Each update goes through updateViews, which keeps the profile for the click
 * handlers and writes the row hints. Two event bus handlers close the page on logout and bind the
 * partner account when a sign-in tagged with this page's type completes.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.DoubanLoginWrapper
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragUserNewProfileBinding
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.maskPhoneNum
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.manager.ArkAccountManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The profile of a user who signed up here rather than with the partner account: avatar,
 * nickname, gender and birthday to edit, the bound phone and partner account, the security centre
 * and the settings. It closes on logout; a partner sign-in started here binds that account.
 */
class UserNewProfileFragment : BaseFragment(R.layout.frag_user_new_profile) {

    /**
     * Built from requireView, so it can only be read once the view exists, as in onViewCreated and
     * later.
     */
    private val binding: FragUserNewProfileBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragUserNewProfileBinding.bind(fragment.requireView())
    }
    /**
     * Handed to the avatar picker and to the name, gender, birthday and unbind editors, so they
     * all act on this page's model.
     */
    private val model: UserProfleModel by viewModels()
    /**
     * The last profile shown, read by the phone and partner-account clicks; it is null until the
     * first update, which sends both rows down the unbound path.
     */
    private var profile: ArkAccountManager.UserProfile? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("个人资料")
        val photoHelper = avatarPhotoHelper(model)
        binding.ivEditAvatar.setOnClickListener { photoHelper.openSelectMenu(it) }
        binding.userAvatar.setOnClickListener { photoHelper.openSelectMenu(it) }
        binding.name.title = "昵称"
        binding.name.onClick = { UserNewProfileEditFragment(model).showAsActivity(this) }
        binding.gender.title = "性别"
        binding.gender.onClick = { EditGenderBottomFragment(model).show(PageOpenHelper.from(this)) }
        binding.birthday.title = "生日"
        binding.birthday.onClick = { EditBirthdayBottomFragment(model).show(this) }
        binding.phone.title = "手机号"
        // With no bound phone (null or empty) the bind page opens; otherwise the rebind dialog
        // does.
        binding.phone.onClick = {
            if (profile?.bound_phone.isNullOrEmpty()) BindPhoneFragment().showAsActivity(this) else RebindPhoneDialog().show(this)
        }
        binding.doubanAccount.title = "豆瓣账号"
        binding.doubanAccount.onClick = {
            if (profile?.douban_user_name.isNullOrEmpty()) {
                // The type tag lets loginWithDouban below pick out the sign-in this page started.
                LoginHelper.startDoubanLogin(DOUBAN_LOGIN_TYPE)
            } else {
                // phoneBind tells the dialog whether a phone is bound, and it is true only for a
                // non-empty bound_phone.
                UnbindDoubanDialog(model, phoneBind = !profile?.bound_phone.isNullOrEmpty()).show(this)
            }
        }
        binding.securityCenter.title = "安全中心"
        binding.securityCenter.onClick = { SecureCenterFragment().showAsActivity(this) }
        binding.goSetting.text = "设置"
        binding.goSetting.setOnClickListener { SettingFragment().showAsActivity(this) }

        // Observed with the view's lifecycle, so updates stop once the view is destroyed;
        // updateUserInfo then asks the model to load fresh data.
        model.userInfo.observe(viewLifecycleOwner) { updateViews(it) }
        model.updateUserInfo()
    }

    private fun updateViews(profile: ArkAccountManager.UserProfile) {
        this.profile = profile
        binding.userAvatar.displayAvatar(profile.avatar)
        binding.name.hint = profile.name.orEmpty()
        // Codes 1 and 2 map to the two labels; any other value, 0 included, shows as not set.
        binding.gender.hint = when (profile.gender) {
            1 -> "男"
            2 -> "女"
            else -> "未设置"
        }
        binding.birthday.hint = profile.birthday ?: "未设置"
        // Shows the masked form of the bound phone, and the fallback text when that comes back
        // null.
        binding.phone.hint = profile.bound_phone.maskPhoneNum() ?: "未绑定"
        binding.doubanAccount.hint = profile.douban_user_name ?: "未绑定"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedOutEvent) {
        finish()
    }

    /** The partner sign-in this page started: its token binds the partner account. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginWithDouban(e: DoubanLoginWrapper) {
        // Sign-ins started elsewhere with another type are ignored, and a missing token binds
        // nothing.
        if (e.data.type != DOUBAN_LOGIN_TYPE) return
        e.data.access_token?.let { model.bindDouban(it) }
    }

    companion object {
        private const val DOUBAN_LOGIN_TYPE = "bind"
    }
}

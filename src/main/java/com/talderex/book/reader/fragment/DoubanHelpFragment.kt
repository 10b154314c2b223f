/*
 * Shows a help page telling users who signed in by older methods how to log in through the
 * third-party account instead, with a contact address appended. Force dark is turned off and the
 * status bar made transparent at construction, before any view exists. The binding is read only
 * once the view is created, because it binds requireView().
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragDouanHelpBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.RichText

class DoubanHelpFragment : BaseFragment(R.layout.frag_douan_help) {
    val binding: FragDouanHelpBinding by FragmentViewBindingProperty { fragment: Fragment -> FragDouanHelpBinding.bind(fragment.requireView()) }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
        binding.info.text = RichText()
            .append("由于登录系统升级，以往通过微博、微信、密码登录的用户，请下载并登录豆瓣 App，然后进入豆瓣阅读 App 选择豆瓣第三方登录\n如有疑问，请邮件联系我们 ")
            .append("support@contact.example")
    }
}

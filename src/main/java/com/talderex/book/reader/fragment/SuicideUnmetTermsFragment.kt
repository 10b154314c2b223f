/*
 * Shows each condition that ArkAccountManager.unmetCondition reports as unmet, one inflated row
 * per condition. The lookup runs in doAsync, and the rows are built in uiThread.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideUnmetBinding
import com.talderex.book.reader.databinding.UserSuicideUnmetBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.manager.ArkAccountManager

class SuicideUnmetTermsFragment : BaseFragment(R.layout.frag_user_suicide_unmet) {

    val binding: FragUserSuicideUnmetBinding by viewBinding(FragUserSuicideUnmetBinding::bind)

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        doAsync {
            val unmet_conditions = ArkAccountManager.unmetCondition()
            uiThread {
                // Clears the container first so that it ends up holding only the rows added below.
                binding.container.removeAllViews()
                // A null result or a null list adds no rows, so the container stays empty.
                unmet_conditions?.unmet_conditions?.forEach { item ->
                    binding.container.addView(
                        UserSuicideUnmetBinding.inflate(LayoutInflater.from(context), null, false).apply {
                            this.text.text = item.title
                            this.desc.text = item.desc
                            // The title is always set, but the description is hidden when it is
                            // null, empty or only whitespace, such as "  ".
                            desc.showIf(item.desc.isNullOrBlank().not())
                        }.root
                    )
                }
            }
        }
    }
}

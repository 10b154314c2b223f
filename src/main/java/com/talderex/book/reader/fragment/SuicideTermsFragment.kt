/*
 * Shows the list of suicide conditions from ArkAccountManager.suicideCondition() as one inflated
 * row per entry, and the done button asks ArkAccountManager.unmetCondition() which screen to open
 * next. Both account calls run inside doAsync, and their view updates are posted through uiThread.
 * If the first load fails, a load-error page is shown, and its retry runs the same loading steps
 * again.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideItemBinding
import com.talderex.book.reader.databinding.FragUserSuicideTermsBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.manager.ArkAccountManager
import org.jetbrains.anko.backgroundColor

class SuicideTermsFragment : BaseFragment(R.layout.frag_user_suicide_terms) {
    val binding by viewBindingFragment(FragUserSuicideTermsBinding::bind)

    init {
        disableForceDark()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.run {
            setSystemNavigationBarColor(getThemedColor(R.attr.background_page))
            setStatusBarColor(getThemedColor(R.attr.background_page))
            activityToolbar.backgroundColor = getThemedColor(R.attr.background_page)
        }

        binding.done.setOnClickListener {
            doAsync {
                val suicideData = ArkAccountManager.unmetCondition()
                uiThread {
                    // Comparing to true sends a null result to the unmet-terms screen as well as a
                    // false can_suicide.
                    if (suicideData?.can_suicide == true) {
                        SuicideTipsFragment().showAsActivity(this@SuicideTermsFragment)
                    } else {
                        SuicideUnmetTermsFragment().showAsActivity(this@SuicideTermsFragment)
                    }
                }
            }

        }

        // The first lambda handles the failure passed in as it, and the trailing lambda does the
        // load.
        doAsync({
            runOnUiThreadSafe {
                showLoadErrorPage(it) {
                    doAsync {
                        val data = ArkAccountManager.suicideCondition()
                        uiThread {
                            // Clearing first means a retry replaces the earlier rows instead of
                            // adding a second set.
                            binding.container.removeAllViews()
                            for (item in data.conditions) {
                                // Each row is inflated without a parent and attached by the
                                // addView call below.
                                val row = FragUserSuicideItemBinding.inflate(LayoutInflater.from(context), null, false)
                                row.text.setText(item)
                                binding.container.addView(row.root)
                            }
                        }
                    }
                }
            }
        }) {
            val data = ArkAccountManager.suicideCondition()
            uiThread {
                binding.container.removeAllViews()
                for (item in data.conditions) {
                    val row = FragUserSuicideItemBinding.inflate(LayoutInflater.from(context), null, false)
                    row.text.setText(item)
                    binding.container.addView(row.root)
                }
            }
        }

    }

}

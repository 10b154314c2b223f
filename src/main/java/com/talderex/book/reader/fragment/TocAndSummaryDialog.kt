/*
 * A bottom sheet that shows a works' table of contents and, for ebooks only, a second AI outline
 * page, in a ViewPager2 paired with a TabLayout. The constructor values are stored as fragment
 * arguments, and the lazy properties read them back, so a sheet rebuilt by the system still knows
 * its works. The adapter builds the pages, and each page's click callback dismisses the sheet.
 * When a user without VIP status moves to the second page, a purchase prompt opens. Its answer
 * either opens the member center and closes the sheet, or sends the pager back to the first page.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.databinding.ViewTocSummaryDialogBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Both constructor parameters have defaults, so the system can rebuild the sheet with no
 * arguments; the real values come back through the arguments below.
 */
class TocAndSummaryDialog(
    worksId: Int = 0,
    is_ebook: Boolean = false
) : ThemedBottomSheetDialogFragment() {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_IS_EBOOK = "key_is_ebook"
    }

    init {
        // The sheet takes the full screen height in pixels, while its content view is later sized
        // shorter, by the status bar and action bar heights.
        height = screenHeightPx.toInt()
        followReaderTheme = true
        // Kept in the arguments, so a sheet the system makes again with the no-arg constructor
        // (a configuration change, a process restore) shows the same works and pages.
        bindArgument(KEY_WORKS_ID, worksId).bindArgument(KEY_IS_EBOOK, is_ebook)
    }

    /**
     * Lazy, so the value is read from the arguments once, on first use, and then cached; with no
     * arguments it falls back to 0.
     */
    val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    val is_ebook: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_EBOOK) ?: false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pages the system restores with the sheet are made without their click callbacks; they
        // get the sheet's again as they attach.
        childFragmentManager.addFragmentOnAttachListener { _, page ->
            (page as? TocFragment)?.c = { dismissAllowingStateLoss() }
            (page as? AiSummaryFrag)?.click = { dismissAllowingStateLoss() }
        }
    }

    /**
     * Taps outside the sheet close it.
     */
    override fun getClickOutsideClose(): Boolean = true

    val adapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            /**
             * Ebooks get two pages (contents plus AI outline); other works get only the contents
             * page, and the tab strip is hidden for them too.
             */
            override fun getItemCount() = if (is_ebook) 2 else 1

            override fun createFragment(position: Int): Fragment {
                // Position 0 is always the contents page and any other position is the AI outline.
                // The contents page gets the works id through its arguments, the outline page
                // through its constructor.
                return if (position == 0) {
                    TocFragment {
                        dismissAllowingStateLoss()
                    }.apply {
                        bindArgument(
                            TocFragment.KEY_WORKS_ID,
                            worksId
                        )
                    }
                } else {
                    AiSummaryFrag(
                        worksId
                    ) {
                        dismissAllowingStateLoss()
                    }
                }
            }

        }
    }

    override fun onCreateDialogContentView(): View {
        val binding = ViewTocSummaryDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.params {
            widthMatchParent()
            height((screenHeightPx - Dimen.STATUS_BAR_HEIGHT - Dimen.actionBarHeight).toInt())
        }
        binding.tab.showIf(is_ebook)
        // The selected or reselected tab gets a rounded white background and a 2dp margin; an
        // unselected tab loses the background and its margin goes back to 0.
        val listener = (object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = Res.getThemeDrawable(context, R.drawable.bg_white_round_corner_24)
                tab?.view?.params { margin(2.dp) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = null
                tab?.view?.params { margin(0.dp) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.view?.background = Res.getThemeDrawable(context, R.drawable.bg_white_round_corner_24)
                tab?.view?.params { margin(2.dp) }
            }
        })

        binding.tab.addOnTabSelectedListener(listener)
        binding.tab?.tabMode = TabLayout.MODE_FIXED

        binding.tab?.tabGravity = TabLayout.GRAVITY_CENTER
        binding.tab.background = Res.getThemeDrawable(context, R.drawable.bg_theme_blue15_round_corner_24)
        binding.tab.setTabRippleColorResource(R.color.transparent)
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only position 1 with a non-VIP user triggers the prompt. It cannot be cancelled,
                // so the user must answer through its callback.
                if (position == 1 && !userRepo.userInfo.isVip) {
                    PurchaseOutlineBottomFragment(call = {
                        if (it == false) {
                            MemberCenterFragment().showAsActivity(binding.tab)
                            dismissAllowingStateLoss()
                        } else {
                            binding.pager.currentItem = 0
                        }
                    }).apply {
                        this.isCancelable = false
                    }.show(binding.tab)
                }
            }
        })
        adapter.notifyDataSetChanged()
        // 假如 TabLayout 和 ViewPager2 绑定使用
        TabLayoutMediator(binding.tab, binding.pager, true, !DeviceHelper.isEInk) { tab, position ->
            tab.view.params {
                width(80.dp)
            }
            tab.customView = DefaultTabTitleItemView(
                requireContext(),
                gravity = if (WidgetRegisterDelegate.sizeRadio() == 2) {
                    DefaultTabTitleItemView.Gravity.CHART
                } else {
                    DefaultTabTitleItemView.Gravity.CENTER
                }
            ).apply {
                title = if (position == 0) "目录" else "AI 大纲"
                hasIndicator = false
            }.params {

                width(80.dp)
            }

        }.attach()
        // The sheet always opens on the contents page.
        binding.pager.currentItem = 0
        return binding.root
    }
}

/*
 * Builds the content view of a MineFragment as an Anko layout. Inside a scrollPage block, given a
 * background color array resource, it makes five views with viewFactory and stores each one in a
 * field of the fragment. Some views get one argument and others get two.
 */
package com.talderex.book.reader.fragment

import android.support.v4.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.scrollPage
import com.talderex.book.reader.extension.viewFactory
import org.jetbrains.anko.AnkoContext

/**
 * invoke sets the fragment's five view fields in the order written, so they hold these views only
 * after it has run.
 */
class MineFragmentOnCreateContentViewClosure(private val fragment: MineFragment) : (AnkoContext<Fragment>) -> Unit {
    override fun invoke(ui: AnkoContext<Fragment>) {
        ui.scrollPage(R.array.page_light_blue_bg_color) {
            fragment.userSummaryCard = viewFactory(MineFragmentOnCreateContentViewClosure1x1x1)

            fragment.cartView = viewFactory(MineFragmentOnCreateContentViewClosure1x1x2, MineFragmentOnCreateContentViewClosure1x1x3)

            fragment.feedView = viewFactory(MineFragmentOnCreateContentViewClosure1x1x4, MineFragmentOnCreateContentViewClosure1x1x5)

            fragment.userOwnView = viewFactory(MineFragmentOnCreateContentViewClosure1x1x6)

            fragment.agentWorksView = viewFactory(MineFragmentOnCreateContentViewClosure1x1x7, MineFragmentOnCreateContentViewClosure1x1x8)
        }
    }
}

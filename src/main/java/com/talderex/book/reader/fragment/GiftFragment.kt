package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

/**
 * The user's gifts: the gifts received and the gift packs sent, a tab each.
 */
open class GiftFragment : TabFragment() {

    init {
        setTitle("礼物")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appendTab(GiftListFragment().setTitle("收到的礼物"))
        appendTab(GiftPackListFragment().setTitle("送出的礼物"))
    }
}

package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.repo.giftRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.gift.GiftPackBoxViewBinder
import com.talderex.book.reader.viewbinder.gift.GiftPackTitleViewBinder
import com.talderex.book.reader.viewbinder.gift.GiftPackWorksInfoViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A gift the user was given, opened by its "uuid" argument: the giver and message over the
 * wrapped works and the works' card. It reloads once the user signs in.
 */
class GiftDetailFragment : BaseRecyclerListFragment<Any>() {

    // A String from the gift list, a UUID from a link.
    private val uuid: String? by lazy { arguments?.get("uuid")?.toString() }

    init {
        setTitle("礼物")
    }

    override fun onLoadData(): List<Any> {
        val gift = giftRepo.get(uuid)
        val title = RichText().appendBoldText(gift.giver?.name).appendAsNewLineIfNotEmpty(gift.message)
        return listOfNotNull(GiftPackTitleViewBinder.GiftPackTitle(title), gift.works?.id, gift.works)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(GiftPackTitleViewBinder.GiftPackTitle::class.java, GiftPackTitleViewBinder())
        adapter.register(Int::class.javaObjectType, GiftPackBoxViewBinder())
        adapter.register(WorksV1::class.java, GiftPackWorksInfoViewBinder())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInEvent) {
        onRefresh()
    }
}

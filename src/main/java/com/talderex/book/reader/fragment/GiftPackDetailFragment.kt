/*
 * Loads one gift pack on the list's load path and turns it into up to three rows, each drawn by
 * the binder registered for its type. The loaded pack is kept so that update events can be matched
 * against it.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.GiftPackUpdatedEvent
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.GiftPackRepo
import com.talderex.book.reader.viewbinder.gift.GiftPackBoxViewBinder
import com.talderex.book.reader.viewbinder.gift.GiftPackMessageViewBinder
import com.talderex.book.reader.viewbinder.gift.GiftPackWorksInfoViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A gift pack's page, opened by the pack's id (KEY_PACK_ID) or by the code its shared link
 * carries (KEY_HASH_CODE): the wrapped works, the works' card and the giver's message. It reloads
 * when the pack is updated.
 */
class GiftPackDetailFragment : BaseRecyclerListFragment<Any>() {

    /**
     * Zero when the argument is absent, which makes onLoadData look the pack up by hashCode
     * instead.
     */
    private val packId: Int by lazy { arguments?.getInt(KEY_PACK_ID) ?: 0 }
    private val hashCode: String? by lazy { arguments?.getString(KEY_HASH_CODE) }
    private var pack: GiftPack? = null

    init {
        setTitle("礼物")
    }

    override fun onLoadData(): List<Any> {
        // An id above zero wins; otherwise the pack is fetched with a query that carries hashCode
        // as "code".
        val pack = if (packId > 0) GiftPackRepo.get(packId)
            else GiftPackRepo.get(RequestParam.queryString().append("code", hashCode))
        this.pack = pack
        // Rows in this order: the works id as an Int (for the box binder), the works, then the
        // pack itself. listOfNotNull drops the first two when the pack has no works.
        return listOfNotNull(pack.works?.id, pack.works, pack)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Int::class.javaObjectType registers java.lang.Integer, the boxed class the id row has
        // inside a List<Any>; Int::class.java is the primitive int and would match no item.
        adapter.register(Int::class.javaObjectType, GiftPackBoxViewBinder())
        adapter.register(WorksV1::class.java, GiftPackWorksInfoViewBinder())
        adapter.register(GiftPack::class.java, GiftPackMessageViewBinder())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GiftPackUpdatedEvent) {
        // Refreshes only for events that isValidFor accepts against the pack from the last load.
        if (event.isValidFor(pack)) {
            onRefresh()
        }
    }

    companion object {
        const val KEY_PACK_ID = "key_pack_id"
        const val KEY_HASH_CODE = "key_hash_code"
    }
}

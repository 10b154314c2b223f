package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Interest
import com.talderex.book.reader.entity.NewbieGiftEntity
import com.talderex.book.reader.entity.Popup
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam

object NewbieRepo : BaseManager<Interest>("newbie", Interest::class.java) {

    fun listForInterests(): Lister<Interest> = interestsSubManager.list()
    @Throws(DataLoadException::class, RestException::class)
    fun postNewbieInterests(params: JsonRequestParam): NewbieGiftEntity = interestsSubClient.post(params) ?: throw DataLoadException()
    @Throws(DataLoadException::class)
    fun checkNewbiePopup(): Popup = newbiePopupSubManager.get()

    private val interestsSubManager: BaseManager<Interest>
        get() = getSubManager("interests", Interest::class.java)

    private val newbiePopupSubManager: BaseManager<Popup>
        get() = getSubManager("popup", Popup::class.java)

    private val interestsSubClient: RestClient<NewbieGiftEntity>
        get() = restClient.getSubClient("interests", NewbieGiftEntity::class.java)

    fun getGroupCoupon(groupId: String) {
        getSubManager("task_group/$groupId/coupon", DummyEntity::class.java).post()
    }

    fun doTasks(taskIds: List<Int>) {
        val requestParam: RequestParam<JsonRequestParam> = RequestParam.json()
        requestParam.append("task_ids", taskIds)
        getSubManager("task", DummyEntity::class.java).post(requestParam)
    }

}

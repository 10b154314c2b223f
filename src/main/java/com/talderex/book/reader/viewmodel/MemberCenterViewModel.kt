/*
 * Backs the membership center screen with LiveData for the chosen plan, the agreement checkbox,
 * the loaded profile-and-works data, the bottom bar, the loading view and an announcement, and it
 * builds the rows the page lists. On creation it starts loading. The free-works response goes into
 * a replayed shared flow, which is combined with a profile flow, and the pair is handed to a
 * collector object. It also fetches the announcement in the background. The isVip-style checks
 * read whatever data has been posted and answer false until then.
 */
package com.talderex.book.reader.viewmodel

import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.VipAnnouncement
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.VipBenefits
import com.talderex.book.reader.viewbinder.VipCenterWorks
import com.talderex.book.reader.viewbinder.VipFAQ
import com.talderex.book.reader.viewbinder.VipInfoItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The application comes from App.get() rather than a constructor argument, which is why Factory
 * can build it with no arguments.
 */
class MemberCenterViewModel : AndroidViewModel(App.get()) {

    /**
     * Starts with no value, so isCheckAutoRenewPlan is false until a plan is set.
     */
    val checkedVipPlan = MutableLiveData<VipProfile.VipPlan>()
    val isCheckAgreement = MutableLiveData(false)
    val vipProfileAndWorks = MutableLiveData<VipProfileAndWorks>()

    val bottomViewVisible = MutableLiveData(false)
    val loadViewVisible = MutableLiveData(false)
    val vipTips = MutableLiveData<VipAnnouncement?>(null)

    /**
     * No code in this class emits to this flow. Internal visibility lets other code in the module
     * do so, and replay of 1 keeps the last profile for a collector that subscribes after the
     * emit.
     */
    internal val vipProfileFlow = MutableSharedFlow<VipProfile>(replay = 1)
    /**
     * The nullable element type lets a missing works payload still pass through combine.
     */
    internal val vipFreeWorksFlow = MutableSharedFlow<VipFreeWorks?>(replay = 1)

    /**
     * The safe calls make this false while no data has been posted, not only for non-members.
     */
    fun isVip() = vipProfileAndWorks.value?.vipProfile?.is_vip == true

    fun isAutoRenewVip() = vipProfileAndWorks.value?.vipProfile?.is_auto_renewable == true

    fun isCheckAutoRenewPlan() = checkedVipPlan.value?.is_auto_renewable == true

    /**
     * The trailing lambda is loadData's onError argument, not a success callback. It hides the
     * loading view and is handed to both error closures there.
     */
    init {
        loadData {
            loadViewVisible.postValue(false)
        }
        // combine emits only after each flow has produced at least one value, then again whenever
        // either emits, pairing the latest value of each.
        viewModelScope.launch(Dispatchers.IO) {
            //combine 利用 replay = 1 的设定解决先溢出事件后订阅会丢失事件的问题
            vipFreeWorksFlow.combine(
                vipProfileFlow,
                transform = MemberCenterViewModelClosure2x1()
            ).collect(MemberCenterViewModelClosure2x2(this@MemberCenterViewModel))
        }
        // postValue is used because this block runs off the main thread. vipTips keeps its null
        // initial value until the announcement arrives.
        doAsync {
            val vipAnnouncement = userRepo.getVipAnnouncement()
            vipTips.postValue(vipAnnouncement)
        }
    }

    companion object {
        fun provideFactory() = Factory()
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked, and whatever class is requested gets a MemberCenterViewModel
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MemberCenterViewModel() as T
        }
    }

    /**
     * The first row is this view model itself, followed by the benefits row. In teenager mode
     * there are 6 rows. Otherwise there are 9, with three works sections between benefits and the
     * info links, and each section's list is null when data.vipFreeWorks is null.
     */
    fun getPageList(data: VipProfileAndWorks): List<Any> {

        // Built anew on each call with four entries. The last two each carry one link over part of
        // their text.
        val helpFAQItem = VipFAQ(
            listOf(
                VipFAQ.VipFAQItem("部分书籍因版权方要求，不支持会员免费在线阅读或会员八折购买，敬请谅解。"),
                VipFAQ.VipFAQItem(
                    "连续包月：会员服务到期前 1 天内扣费，扣费成功后订阅自动顺延一个订阅周期。请保证扣费时账户余额充足，否则会自动取消续费。"
                ),
                VipFAQ.VipFAQItem(
                    "取消连续包月：如需取消连续包月，请在会员服务到期前至少 1 天操作，" +
                            " 不同开通方式对应不同取消方法，详见会员业务帮助与解答。",
                    listOf(
                        TextLink(
                            text = "会员业务帮助与解答",
                            url = "https://read.talderex.com/faq?type=membership&dcs=membership-shop"
                        )
                    )
                ),
                VipFAQ.VipFAQItem(
                    "若购买后长时间未生效，请在「我的-反馈中心」中联系豆瓣阅读工作人员。",
                    listOf(
                        TextLink(
                            text = "我的-反馈中心",
                            url = "https://read.talderex.com/account/feedback/?dcs=membership-shop&dcm=shop-description"
                        )
                    )
                )
            )
        )

        // The teenager state is read at call time, so the row set follows whatever it is when the
        // page list is rebuilt.
        return if (TeenagerModeRepo.localTeenagerState) listOf(
            this,
            VipBenefits,
            VipInfoItem(
                "赠送会员礼品卡",
                "https://read.talderex.com/membership/gift?dcs=membership",
            ),
            VipInfoItem(
                "使用兑换码",
                "ark://p/account/redeem?dcs=membership",
            ),
            VipInfoItem(
                "会员业务帮助与解答",
                "https://read.talderex.com/faq?type=membership&dcs=membership-shop",
            ),
            helpFAQItem
        )
        else listOf(
            this,
            VipBenefits,
            VipCenterWorks(
                "会员免费-热门出版",
                data.vipFreeWorks?.hot_ebook_list,
                "ark://p/vip?channel=vip_ebook&type=single&subtype=hot&dcs=membership&dcm=hot-free-works-list",
                Res.getColor(R.color.red_10),
                Res.getColor(R.color.red_150),
                showPrice = true
            ),
            VipCenterWorks(
                "会员免费-热门原创",
                data.vipFreeWorks?.hot_original_list,
                "ark://p/vip?channel=vip_original&type=single&subtype=hot&dcs=membership&dcm=hot-free-works-list",
                Res.getColor(R.color.green_10),
                Res.getColor(R.color.green_150),
                showPrice = false
            ),
            VipCenterWorks(
                "会员免费-热门有声",
                data.vipFreeWorks?.hot_audio_list,
                "ark://p/vip?channel=vip_audio&type=single&subtype=hot&dcs=membership&dcm=hot-free-works-list",
                Res.parseColor("#38FF8200"),
                Res.parseColor("#38FF8200"),
                showPrice = false,
                audio = true
            ),
            VipInfoItem(
                "赠送会员礼品卡",
                "https://read.talderex.com/membership/gift?dcs=membership",
            ),
            VipInfoItem(
                "使用兑换码",
                "ark://p/account/redeem?dcs=membership",
            ),
            VipInfoItem(
                "会员业务帮助与解答",
                "https://read.talderex.com/faq?type=membership&dcs=membership-shop",
            ),
            helpFAQItem
        )
    }

    /**
     * Returns five rows with no view model entry and no works sections. The FAQ has the same four
     * entries that getPageList builds.
     */
    fun getDefaultDataList() = listOf(
        VipBenefits,
        VipInfoItem(
            "赠送会员礼品卡",
            "https://read.talderex.com/membership/gift?dcs=membership",
        ),
        VipInfoItem(
            "使用兑换码",
            "ark://p/account/redeem?dcs=membership",
        ),
        VipInfoItem(
            "会员业务帮助与解答",
            "https://read.talderex.com/faq?type=membership&dcs=membership-shop",
        ),
        VipFAQ(
            listOf(
                    VipFAQ.VipFAQItem("部分书籍因版权方要求，不支持会员免费在线阅读或会员八折购买，敬请谅解。"),
                    VipFAQ.VipFAQItem(
                        "连续包月：会员服务到期前 1 天内扣费，扣费成功后订阅自动顺延一个订阅周期。请保证扣费时账户余额充足，否则会自动取消续费。"
                    ),
                    VipFAQ.VipFAQItem(
                        "取消连续包月：如需取消连续包月，请在会员服务到期前至少 1 天操作，" +
                                " 不同开通方式对应不同取消方法，详见会员业务帮助与解答。",
                        listOf(
                            TextLink(
                                text = "会员业务帮助与解答",
                                url = "https://read.talderex.com/faq?type=membership&dcs=membership-shop"
                            )
                        )
                    ),
                    VipFAQ.VipFAQItem(
                        "若购买后长时间未生效，请在「我的-反馈中心」中联系豆瓣阅读工作人员。",
                        listOf(
                            TextLink(
                                text = "我的-反馈中心",
                                url = "https://read.talderex.com/account/feedback/?dcs=membership-shop&dcm=shop-description"
                            )
                        )
                    )
               )
        )
    )

    /**
     * Starts two independent background tasks, so their results can arrive in either order. delay
     * goes only to the first task's closure, while onError is shared by both.
     */
    fun loadData(delay: Long = 0L, onError: suspend (Throwable) -> Unit = {}) {
        doAsync(
            MemberCenterViewModelLoadDataClosure2(onError),
            MemberCenterViewModelLoadDataClosure3(delay, this)
        )
        // The block fetches the JSON synchronously through responseString inside the background
        // task, then parses it with Gson.
        doAsync(
            MemberCenterViewModelLoadDataClosure4(onError, this)
        ) {
            //VIP免费阅读数据
            val json = RestClient(
                Uri.parse("https://read.talderex.com/j/mine_vip"),
                VipFreeWorks::class.java
            ).responseString
            val vipFreeWorks: VipFreeWorks = Gson().fromJson(json, VipFreeWorks::class.java)
            // tryEmit does not suspend. The replayed value still reaches the combine started in
            // init even if that collector subscribes later.
            vipFreeWorksFlow.tryEmit(vipFreeWorks)
        }
    }

}

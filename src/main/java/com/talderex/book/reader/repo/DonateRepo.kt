/*
 * Wraps the donation endpoints: each public call builds parameters, sends them through this
 * manager or a sub-manager chosen by path segment, and casts the reply to the expected entity. The
 * four order-creating calls (plain donation, Alipay, WeChat Pay and e-ink WeChat Pay) all share
 * one body built by getDonateRequestParams, so changing a field there changes all of them. The
 * listing calls return Lister objects that the caller pages through. Only getDonateCount loads a
 * page itself.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.AliOrderInfo
import com.talderex.book.reader.entity.Donate
import com.talderex.book.reader.entity.DonationChart
import com.talderex.book.reader.entity.EInkWXOrderInfo
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.WXOrderInfo
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.QueryString
import com.talderex.book.reader.network.param.RequestParam

object DonateRepo : BaseManager<Donate>("donations", Donate::class.java) {
    @Throws(DataLoadException::class)
    fun doDonate(worksId: String, amount: Int, isPrivate: Boolean = false, comment: String = ""): Donate {
        return post(getDonateRequestParams(worksId, amount, isPrivate, comment)) as Donate
    }

    /**
     * Requests the chart sub-path with works_id and limit as query parameters; limit defaults to
     * 20.
     */
    fun getChart(worksId: Int, limit: Int = 20): DonationChart {
        return getSubManager("chart", DonationChart::class.java).get(
                QueryString().append("works_id", worksId).append("limit", limit)) as DonationChart
    }

    /**
     * Filters the donation list to one works with limit 1, loads a single page, and reads
     * totalCount after that one load instead of counting the items.
     */
    fun getDonateCount(worksId: Int): Int {
        val lister = list().filter(
                DataFilter()
                        .append("works_id", worksId)
                        .append("limit", 1)
        )
        lister.loadMore()
        return lister.totalCount
    }

    @Throws(DataLoadException::class)
    fun getAliPayDonateOrderInfo(worksId: String, amount: Int, isPrivate: Boolean = false, comment: String = ""): AliOrderInfo {
        val params = getDonateRequestParams(worksId, amount, isPrivate, comment)
        return getAliPaySubManager().post(params) as AliOrderInfo
    }

    @Throws(DataLoadException::class)
    fun getWXPayDonateOrderInfo(worksId: String, amount: Int, isPrivate: Boolean = false, comment: String = ""): WXOrderInfo {
        val params = getDonateRequestParams(worksId, amount, isPrivate, comment)
        return getWePaySubManager().post(params) as WXOrderInfo
    }

    @Throws(DataLoadException::class)
    fun getWXPayDonateOrderInfoForEInk(worksId: String, amount: Int, isPrivate: Boolean = false, comment: String = ""): EInkWXOrderInfo {
        val params = getDonateRequestParams(worksId, amount, isPrivate, comment)
        // Only the e-ink variant sends use_qr_code=true; the rest of the body matches the other
        // payment calls.
        params.append("use_qr_code", true)

        return getEInkWePaySubManager().post(params) as EInkWXOrderInfo
    }

    /**
     * worksId may be null and is appended as given. isPrivate and comment default to false and the
     * empty string, and all four keys are always sent.
     */
    fun getDonateRequestParams(worksId: String?, amount: Int, isPrivate: Boolean = false, comment: String = ""): JsonRequestParam {
        return RequestParam.json()
                .append("works_id", worksId)
                .append("amount", amount)
                .append("is_private", isPrivate)
                .append("comment", comment)
    }

    /**
     * A donorLimit of 0 or below sends no limit; for example, donorLimit 5 sends works_id plus
     * limit=5.
     */
    fun getDonorsForWorks(worksId: Int, donorLimit: Int = 0): Lister<UserInfo> {
        val filter = DataFilter().append("works_id", worksId)
        if (donorLimit > 0) {
            filter.append("limit", donorLimit)
        }
        return getDonatorSubManager().list().filter(filter)
    }

    fun getUserDonateHistory(): Lister<Donate> {
        return getUserDonateHistorySubManager().list()
    }

    private fun getUserDonateHistorySubManager(): BaseManager<Donate> = getSubManager("history", Donate::class.java)
    private fun getDonatorSubManager(): BaseManager<UserInfo> = getSubManager("donators", UserInfo::class.java)
    private fun getAliPaySubManager(): BaseManager<AliOrderInfo> = getSubManager("alipay", AliOrderInfo::class.java)
    /**
     * The WeChat Pay and e-ink managers use the same wxpay path and differ only in the class the
     * reply is read into.
     */
    private fun getWePaySubManager(): BaseManager<WXOrderInfo> = getSubManager("wxpay", WXOrderInfo::class.java)
    private fun getEInkWePaySubManager(): BaseManager<EInkWXOrderInfo> = getSubManager("wxpay", EInkWXOrderInfo::class.java)
}

package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.DonationChart
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.CoroutineScope

class DonationChartFragmentLoadDataInvokeSuspendInlinedRunOnUiThreadClosure2x3(
    private val index: Int,
    private val donationChart: DonationChart,
    private val fragment: DonationChartFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, such as index past the end of rankings, is logged instead of thrown.
        try{
            // Gap to the nearest ranking above the user's own amount
            var nearBehindBeans = 0
            // Walks upward from the entry just above index to the top, so the first ranking with a
            // larger amount is the nearest one ahead; if none is larger the gap stays 0.
            for (i in 0 until index){
                if (donationChart.rankings[index-1-i].amount > donationChart.my_ranking.amount){
                    nearBehindBeans = donationChart.rankings[index-1-i].amount - donationChart.my_ranking.amount
                    break
                }
            }
            // Amounts are divided by 100 and rounded up, so a gap of 250 shows as 3
            // flowers.
            fragment.donationChartBottomView?.setDonateInfo("（还差 ${(nearBehindBeans + 99) / 100} 朵花追上前一名）")
            Logger.d("run_on_ui_with_lifecycle")
        }catch (e: Throwable){
            Logger.e("run_on_ui_error:$e")
        }
    }
}

/*
 * Report listener for one recommendation: when the report dialog submits, the stored id and the
 * dialog's request parameters go to the repository.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.WorksRecommendsRepo

class WorksRecommendWebFragmentReportWorksRecommendClosure internal constructor(private val id: Int) :
    ReportDialogFragment.Listener {
    override fun doReport(requestParam: JsonRequestParam) {
        WorksRecommendsRepo.reportRecommend(id, requestParam)
    }
}

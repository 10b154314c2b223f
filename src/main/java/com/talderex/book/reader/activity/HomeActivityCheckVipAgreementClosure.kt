/*
 * Decides whether to prompt about the VIP privacy agreement: if the repo says it was not checked
 * within a day and a new version exists, a VipPrivacyDialog is shown on the UI thread.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.VipPrivacyDialog
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.VipAgreementRepo

internal class HomeActivityCheckVipAgreementClosure : suspend (AnkoAsyncContext<HomeActivity>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<HomeActivity>) {
        if (!VipAgreementRepo.isAgreementCheckedInOneDay()) {
            if (VipAgreementRepo.hasNewVersion()) {
                Logger.i("隐私协议有更新")
                context.uiThread {
                    VipPrivacyDialog().apply {
                        // Acceptance is recorded only through the positive click.
                        onPositiveClick = {
                            VipAgreementRepo.vipAgreementAccepted()
                        }
                        show(it)
                    }
                }
            } else {
                // With no new version, the check is still recorded, so the one-day guard applies.
                VipAgreementRepo.vipAgreementChecked()
            }
        } else {
            Logger.i("同一天内检查过检查隐私协议更新")
        }
    }
}

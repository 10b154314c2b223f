/*
 * Pairs a possibly null free-works value with a VIP profile, passing the profile first to
 * VipProfileAndWorks.
 */
package com.talderex.book.reader.viewmodel

class MemberCenterViewModelClosure2x1 : suspend (VipFreeWorks?, VipProfile) -> VipProfileAndWorks {
    override suspend fun invoke(works: VipFreeWorks?, profile: VipProfile) = VipProfileAndWorks(
        profile,
        works
    )
}

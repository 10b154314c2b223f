package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.WorksSubscription

/**
 * The works the user subscribed to (`subscriptions`): the current ones, the ended ones (history),
 * and a search of them by title.
 */
object SubscriptionRepo : BaseManager<WorksSubscription>("subscriptions", WorksSubscription::class.java) {

    fun subscriptionLister(isHistory: Boolean): Lister<WorksSubscription> =
        defaultLister().filter(DataFilter().append("is_history", isHistory))

    fun searchSubscription(query: String): Lister<WorksSubscription> =
        defaultLister().filter(DataFilter().append("q", query))
}

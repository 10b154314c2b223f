/*
 * Gives each manager object a second top-level name ending in Repo, so callers can reach them all
 * from one package. The capitalised aliases hold the objects through lazy delegates, while the
 * lower-case properties and the get-functions read those aliases back. Their JvmName annotations
 * keep the JVM method names of all three forms apart.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.ChapterManager
import com.talderex.book.reader.manager.CouponManager
import com.talderex.book.reader.manager.DoubanAccountManager
import com.talderex.book.reader.manager.FeedbackManager
import com.talderex.book.reader.manager.GiftManager
import com.talderex.book.reader.manager.GiftPackManager
import com.talderex.book.reader.manager.NotificationManager
import com.talderex.book.reader.manager.PurchaseManager
import com.talderex.book.reader.manager.ReviewManager
import com.talderex.book.reader.manager.SearchHistoryManager
import com.talderex.book.reader.manager.SubscriptionRepo
import com.talderex.book.reader.manager.UnreadCountManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.VersionManager
import com.talderex.book.reader.manager.WorksAgentManager
import com.talderex.book.reader.manager.WorksContributorManager
import com.talderex.book.reader.manager.WorksManager

/**
 * Each lazy runs its block once, on first read and in the default synchronized mode, then keeps
 * returning that same object; each alias has the type of the object it names.
 */
val WorksRepo by lazy { WorksManager }
val ReviewRepo by lazy { ReviewManager }
val FeedbackRepo by lazy { FeedbackManager }
val UserRepo by lazy { UserManager }
val NotificationRepo by lazy { NotificationManager }
val UnreadCountRepo by lazy { UnreadCountManager }
val WorksAgentRepo by lazy { WorksAgentManager }
val WorksContributorRepo by lazy { WorksContributorManager }
val CouponRepo by lazy { CouponManager }
val AnnotationRepo by lazy { AnnotationManager }
val SelectionRepo by lazy { SelectionManager }
val GiftPackRepo by lazy { GiftPackManager }
val GiftRepo by lazy { GiftManager }
val PurchaseRepo by lazy { PurchaseManager }
val VersionRepo by lazy { VersionManager }
val SearchHistoryRepo by lazy { SearchHistoryManager }
val ChapterRepo by lazy { ChapterManager }
val DoubanAccountRepo by lazy { DoubanAccountManager }

/**
 * The lower-case names callers import stand for the same objects as the aliases above.
 */
@get:JvmName("userRepo") val userRepo get() = UserRepo
@get:JvmName("worksRepo") val worksRepo get() = WorksRepo
@get:JvmName("annotationRepo") val annotationRepo get() = AnnotationRepo
@get:JvmName("reviewRepo") val reviewRepo get() = ReviewRepo
@get:JvmName("worksAgentRepo") val worksAgentRepo get() = WorksAgentRepo
@get:JvmName("doubanAccountRepo") val doubanAccountRepo get() = DoubanAccountRepo
@get:JvmName("couponRepo") val couponRepo get() = CouponRepo
@get:JvmName("notificationRepo") val notificationRepo get() = NotificationRepo
@get:JvmName("feedbackRepo") val feedbackRepo get() = FeedbackRepo
@get:JvmName("purchaseRepo") val purchaseRepo get() = PurchaseRepo
@get:JvmName("searchHistoryRepo") val searchHistoryRepo get() = SearchHistoryRepo
@get:JvmName("versionRepo") val versionRepo get() = VersionRepo
@get:JvmName("chapterRepo") val chapterRepo get() = ChapterRepo
@get:JvmName("giftRepo") val giftRepo get() = GiftRepo
@get:JvmName("selectionRepo") val selectionRepo get() = SelectionRepo
@get:JvmName("unreadCountRepo") val unreadCountRepo get() = UnreadCountRepo
@get:JvmName("worksContributorRepo") val worksContributorRepo get() = WorksContributorRepo
/**
 * SubscriptionRepo is imported under that name from the manager package and has no lazy alias, so
 * this getter returns the object directly.
 */
@get:JvmName("subscriptionRepo") val subscriptionRepo get() = SubscriptionRepo
/**
 * These functions would also get JVM names such as getUserRepo and clash with both properties
 * above, so JvmName gives them names ending in Of; Kotlin callers still call getUserRepo().
 */
@JvmName("userRepoOf") fun getUserRepo() = UserRepo
@JvmName("worksRepoOf") fun getWorksRepo() = WorksRepo
@JvmName("annotationRepoOf") fun getAnnotationRepo() = AnnotationRepo
@JvmName("feedbackRepoOf") fun getFeedbackRepo() = FeedbackRepo

package com.talderex.book.reader.host

import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.EventBusIndex
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.repo.userRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application's start-up registers it on the bus; it hands the signed-in user to the pages' shared state. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appFollowsTheUserThroughSignInAndOut() {
        userRepo.setUserInfo(UserInfo(id = 42))
        EventBusUtils.post(LoggedInEvent())
        assertEquals(42, App.get().viewModel.userInfo.value.id)
        LogoutHelper(null).doLogout()
        assertEquals(UserInfo.createDefault().id, App.get().viewModel.userInfo.value.id)
    }

    /** EventBus throws on registering a class whose index entry names a method the class does not hold. */
    @Test
    fun subscriberIndexNamesMethodsItsClassesHold() {
        val index = EventBusIndex::class.java.getDeclaredField("SUBSCRIBER_INDEX").apply { isAccessible = true }
            .get(null) as Map<*, *>
        val stale = index.values.map { it as SubscriberInfo }
            .filter { runCatching { it.subscriberMethods }.isFailure }.map { it.subscriberClass.name }
        assertEquals(emptyList<String>(), stale)
    }
}

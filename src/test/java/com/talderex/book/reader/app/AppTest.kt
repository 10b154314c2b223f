package com.talderex.book.reader.app

import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.repo.userRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /** The start-up work registers the App, and a login hands the new user to the pages' shared state. */
    @Test
    fun loggedInEventReachesTheApp() {
        userRepo.setUserInfo(UserInfo(id = 42))
        EventBusUtils.post(LoggedInEvent())
        assertEquals(42, App.get().viewModel.userInfo.value.id)
    }
}

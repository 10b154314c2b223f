package com.talderex.book.reader.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.EventBusIndex
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.fragment.AutoChargeManageFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

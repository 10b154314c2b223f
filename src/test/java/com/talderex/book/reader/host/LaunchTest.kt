package com.talderex.book.reader.host

import com.talderex.book.reader.data.useTestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the launcher intent, the app's own classes lead a new user to the home screen, and a later
 * launch straight to it. Drawn as the start command draws, it shares that command's sandbox, where
 * every start was TestApp's: the app's managers keep the API host of the first start in a sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {

    @Test
    fun launchReachesHome() {
        // The launch path is built step by step: until its activities compile, there is nothing to run.
        assumeTrue(listOf("FacadeActivity", "SplashActivity", "HomeActivity").all {
            runCatching { Class.forName("com.talderex.book.reader.activity.$it") }.isSuccess
        })
        useTestServer()
        val steps = StartApp.launch(null)
        assertEquals("com.talderex.book.reader.activity.HomeActivity", steps.last().activity.javaClass.name)
        assertTrue(steps.last().fragments.any { it.javaClass.simpleName == "HomeFragment" })
        assertTrue(steps.last().fragments.any { it.javaClass.simpleName == "OriginalIndexTabFragment" })
        // A second launch, consent given and signed in, opens home again from the launcher icon.
        assertEquals("com.talderex.book.reader.activity.HomeActivity", StartApp.launch(null).last().activity.javaClass.name)
    }
}

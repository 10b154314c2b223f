/*
 * Checks that after a new phone number is bound, the SMS-code login accepts that number and
 * refuses the other one. The test signs in as a reader, gives the active network internet
 * capability and binds the number with a code. It then runs a local helper twice, once per number.
 * The helper opens the login link, requests a code, waits for the next activity and types the
 * bound code into it. Only toasts are read to judge each attempt.
 */
package com.talderex.book.reader.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.typeCode
import com.talderex.book.reader.manager.ArkAccountManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** A number bound in place of the first signs in by its SMS code; the number it replaced no longer does. */
@RunWith(RobolectricTestRunner::class)
class ReboundPhoneSignInTest {
    @Test
    fun aReboundNumberSignsInAndTheOldOneIsRefused() {
        signInAsReader()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Adds NET_CAPABILITY_INTERNET to the shadow's capabilities for the active network, so any
        // connectivity check made during sign-in sees a connected network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The code bound here is the same one the helper types on both attempts, so only the
        // number decides the outcome.
        ArkAccountManager.bindPhone("+8613900002002", "246810")
        fun signIn(number: String) {
            val login = openLink("ark://p/login")
            login.findViewById<EditText>(R.id.et_phone_number).setText(number)
            findText(login, login.getString(R.string.btn_get_captcha))!!.performClick()
            // The code request must start an activity before nextPage can return the page the code
            // is typed into.
            assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
            typeCode(nextPage(), "246810")
        }
        val success = RuntimeEnvironment.getApplication().getString(R.string.login_success)
        signIn("13800001001")
        assertTrue(idleUntil { ShadowToast.showedToast("wrong verification code") })
        // Checked after the refusal toast has shown, so the old number never produced a success
        // toast at any point before then.
        assertFalse(ShadowToast.showedToast(success))
        signIn("13900002002")
        // ShadowToast keeps every toast shown in the test. Because the previous line proved no
        // success toast existed before, this one can only come from the rebound number.
        assertTrue(idleUntil { ShadowToast.showedToast(success) })
    }
}

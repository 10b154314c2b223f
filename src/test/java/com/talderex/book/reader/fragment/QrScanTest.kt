/*
 * Checks that a scanned code opens its page. The test signs in, grants the camera permission, and
 * marks the active network as reaching the internet. It then starts FacadeActivity with OPEN_SCAN
 * and builds the scan screen from the intent it started. Reflection reaches QrScanFragment's
 * cameraScan and, inside it, DefaultCameraScan's result LiveData. A decoded QR result posted there
 * stands in for a camera frame. The test then follows the next started intent to a page hosting
 * QrLoginWebFragment and checks its menu.
 */
package com.talderex.book.reader.fragment

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.zxing.DefaultCameraScan
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** OPEN_SCAN shows the scan screen on a camera that gives no frames; a decoded code handed to it opens the code's page. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    @Test
    fun scanScreenOpensAndAHandedCodeOpensItsPage() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        // The scan flow starts from a signed-in reader with the agreement accepted.
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        // Without the camera permission granted, the scan screen would not open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device is online: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Robolectric.buildActivity(FacadeActivity::class.java,
            Intent(app, FacadeActivity::class.java).setAction("com.talderex.book.reader.OPEN_SCAN")).setup()
        // Two seconds of idling let FacadeActivity route the action and record the activity it
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Robolectric only records started activities, so the scan screen is built from the
        // recorded intent.
        val scanScreen = Robolectric.buildActivity(GeneralFragmentActivity::class.java, nextPage()).setup().get()
        val scan = scanScreen.supportFragmentManager.fragments.filterIsInstance<QrScanFragment>().single()

        // The library posts each decoded code to its result LiveData, which calls the fragment back.
        val cameraScan = QrScanFragment::class.java.getDeclaredField("cameraScan").apply { isAccessible = true }.get(scan)
        // The private field names must match the fragment's and the library's; if one is renamed,
        // getDeclaredField throws NoSuchFieldException.
        @Suppress("UNCHECKED_CAST")
        val results = DefaultCameraScan::class.java.getDeclaredField("mResultLiveData")
            .apply { isAccessible = true }.get(cameraScan) as MutableLiveData<Result>
        // The result carries no raw bytes and no result points, only its text and the QR_CODE
        // format.
        results.postValue(Result("https://bookapp.example/works/1", null, null, BarcodeFormat.QR_CODE))
        // postValue delivers to the observer only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val codePage = nextPage()
        // The KEY_FRAGMENT_CLASS extra names the fragment that the next page will host.
        assertEquals(QrLoginWebFragment::class.java.name, codePage.getStringExtra(GeneralFragmentActivity.KEY_FRAGMENT_CLASS))
        // The scan screen finishes once it has handed the code on.
        assertTrue(scanScreen.isFinishing)
        // The code's web page opens, its share and cart items in its options menu.
        val web = Robolectric.buildActivity(GeneralFragmentActivity::class.java, codePage).setup().get()
        assertTrue(web.supportFragmentManager.fragments.any { it is QrLoginWebFragment })
        // Both menu items must be found in the built page's options menu.
        assertTrue(listOf(R.id.action_share, R.id.action_cart).all { shadowOf(web).optionsMenu.findItem(it) != null })
    }

    /**
     * generateSequence pulls started intents until nextStartedActivity returns null, which empties
     * the queue, so a later call only sees newer starts; last throws if none of them is for
     * GeneralFragmentActivity.
     */
    private fun nextPage(): Intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .last { it.component?.className == GeneralFragmentActivity::class.java.name }
}

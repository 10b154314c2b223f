/*
 * Checks that only the consent button accepts the privacy agreement. answer shows a
 * PrivacyDialogFragment in a bare AppCompatActivity, clicks one button, and returns the value its
 * click callback recorded. The test declines first, then consents, and reads AgreementRepo after
 * each answer.
 */
package com.talderex.book.reader.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.repo.AgreementRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The privacy agreement gate: declining leaves it unaccepted, only the consent button accepts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PrivacyGateTest {

    /**
     * Returns null if neither callback ran.
     */
    private fun answer(buttonId: Int): Boolean? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var accepted: Boolean? = null
        PrivacyDialogFragment().apply {
            onPositiveClick = { accepted = true }
            onNegativeClick = { accepted = false }
        }.show(activity)
        // Idling lets show's fragment transaction commit, so the dialog can be found below.
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one PrivacyDialogFragment is attached.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().single()
        dialog.dialog!!.findViewById<View>(buttonId).performClick()
        // Idling again lets the click and its callback run before accepted is read.
        shadowOf(Looper.getMainLooper()).idle()
        return accepted
    }

    @Test
    fun onlyTheConsentButtonAcceptsTheAgreement() {
        useTestServer()
        // Starts from not accepted, so the effect of each answer can be seen.
        AgreementRepo.setPrivacyAgreementAccepted(false)

        assertEquals(false, answer(R.id.negative))
        assertFalse(AgreementRepo.isPrivacyAgreementAccepted())
        // Declining leaves the agreement unaccepted but still marks it as checked.
        assertTrue(AgreementRepo.isPrivacyAgreementChecked())

        assertEquals(true, answer(R.id.positive))
        assertTrue(AgreementRepo.isPrivacyAgreementAccepted())
    }
}

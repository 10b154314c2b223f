/*
 * Reads launch extras into the state inherited from ReaderActivity, then lets the base reader
 * start from that state. injectExtras_ runs before super.onCreate and again on every setIntent;
 * apart from the book id, it strips each extra it consumes, so a second pass over the same intent
 * leaves those fields as they are. onNewIntent either moves to a new position in the open book or
 * finishes and relaunches for another book. IntentBuilder_ builds launch intents under the
 * companion's keys and starts them from an activity, a platform fragment or a support fragment.
 */
package com.talderex.book.reader.activity

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.core.app.ActivityCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.helper.ActivityIntentBuilder
import com.talderex.book.reader.helper.PostActivityStarter
import com.talderex.book.reader.helper.ReferrerHelper
import com.talderex.book.reader.util.ToastUtils
import java.io.Serializable
import java.util.UUID

class ReaderProxyActivity : ReaderActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the fields already hold the launch values while the
        // base class's onCreate runs.
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once bookId has been taken from the extras.
        initSource()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val extras = intent.extras ?: return

        // Same book: jump to the requested position; another book: restart with the new intent.
        if (extras.containsKey(M_BOOK_ID_EXTRA)) {
            val bookId = extras.getInt(M_BOOK_ID_EXTRA)
            // An id of zero or below, or an absent key, leaves the current reader untouched.
            if (bookId > 0) {
                if (bookId == this.bookId) {
                    // The setIntent override re-runs injectExtras_, so positionToShow comes from
                    // the new intent before gotoPage reads it.
                    setIntent(intent)
                    gotoPage()
                }
                else {
                    // Closes this reader and starts one for the other book with the same intent.
                    finish()
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Turns the pending position into a page: with no book or no matching page the page is -1 and
     * nothing changes. For example, a position mapped to page 12 in an ordinary chapter sets
     * currentPage to 12 and clears positionToShow and chapterToShow. In a PreviewChapter the page
     * is set but the request stays pending.
     */
    private fun gotoPage() {
        val position = positionToShow ?: return

        val page = book?.getPageForPosition(position) ?: -1
        if (page >= 0) {
            currentPage = page

            val chapter = book?.getChapterById(position.packageId)
            // Also true when no chapter has that id, so the request is cleared then too.
            if (chapter !is PreviewChapter) {
                positionToShow = null
                chapterToShow = 0
            }
        }
    }

    private fun init_(savedInstanceState: Bundle?) {
        injectExtras_()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.reader, menu)
        mMenuItemPurchase = menu.findItem(R.id.action_purchase)
        mMenuItemAddToShelf = menu.findItem(R.id.action_add_to_shelf)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Keys that are absent leave the matching fields unchanged. extras is a copy of the intent's
     * Bundle, so removing keys from the intent doesn't change what is read here.
     */
    private fun injectExtras_() {
        val extras = getIntent().extras
        if (extras != null) {
            if (extras.containsKey(M_BOOK_ID_EXTRA)) {
                // The book id is kept on the intent, unlike the other extras.
                bookId = extras.getInt(M_BOOK_ID_EXTRA)
            }
            if (extras.containsKey(M_U_UID_EXTRA)) {
                // A null UUID stored by the builder reads back as null.
                mUUid = extras.getSerializable(M_U_UID_EXTRA) as UUID?
                getIntent().removeExtra(M_U_UID_EXTRA)
            }
            if (extras.containsKey(POSITION_TO_SHOW_EXTRA)) {
                positionToShow = extras.getParcelable(POSITION_TO_SHOW_EXTRA)
                getIntent().removeExtra(POSITION_TO_SHOW_EXTRA)
            }
            if (extras.containsKey(CHAPTER_TO_SHOW_EXTRA)) {
                chapterToShow = extras.getInt(CHAPTER_TO_SHOW_EXTRA)
                getIntent().removeExtra(CHAPTER_TO_SHOW_EXTRA)
            }
            if (extras.containsKey(CHECK_PURCHASE_EXTRA)) {
                checkPurchase = extras.getBoolean(CHECK_PURCHASE_EXTRA)
                getIntent().removeExtra(CHECK_PURCHASE_EXTRA)
            }
            if (extras.containsKey(URI_TO_OPEN_AFTER_PAGING)) {
                uriToOpenAfterPaging = extras.getString(URI_TO_OPEN_AFTER_PAGING)
                getIntent().removeExtra(URI_TO_OPEN_AFTER_PAGING)
            }
            if (extras.containsKey(TRIAL_READING)) {
                isTrialReading = extras.getBoolean(TRIAL_READING)
                getIntent().removeExtra(TRIAL_READING)
            }
        }
    }

    override fun setIntent(newIntent: Intent) {
        super.setIntent(newIntent)
        injectExtras_()
    }

    /**
     * Builds a ReaderProxyActivity intent from a context, a platform fragment or a support
     * fragment, using the companion's keys; the fragment it was built from decides how the
     * activity is started.
     */
    class IntentBuilder_ : ActivityIntentBuilder<IntentBuilder_> {
        private var fragment_: Fragment? = null
        private var fragmentSupport_: androidx.fragment.app.Fragment? = null

        constructor(context: Context) : super(context, ReaderProxyActivity::class.java)

        constructor(fragment: android.app.Fragment) : super(fragment.getActivity(), ReaderProxyActivity::class.java) {
            fragment_ = fragment
        }

        constructor(fragment: androidx.fragment.app.Fragment) : super(fragment.requireActivity(), ReaderProxyActivity::class.java) {
            fragmentSupport_ = fragment
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A plain context falls back to startActivity, where requestCode is unused and no result
         * comes back. The support fragment path doesn't pass lastOptions.
         */
        override fun startForResult(requestCode: Int): PostActivityStarter {
            if (fragmentSupport_ != null) {
                fragmentSupport_!!.startActivityForResult(intent, requestCode)
            }
            else if (fragment_ != null) {
                fragment_!!.startActivityForResult(intent, requestCode, lastOptions)
            }
            else if (context is Activity) {
                ActivityCompat.startActivityForResult(context as Activity, intent, requestCode, lastOptions)
            }
            else {
                context.startActivity(intent, lastOptions)
            }
            return PostActivityStarter(context)
        }

        fun mBookId(mBookId: Int): IntentBuilder_ {
            return super.extra(M_BOOK_ID_EXTRA, mBookId) as IntentBuilder_
        }

        /**
         * A null UUID is stored as a null extra, so the key is still present; the reader reads it
         * back as a null mUUid.
         */
        fun mUUid(mUUid: UUID?): IntentBuilder_ {
            return super.extra(M_U_UID_EXTRA, mUUid as Serializable?) as IntentBuilder_
        }

        fun trialReading(isTrialReading: Boolean): IntentBuilder_ {
            return super.extra(ReaderProxyActivity.TRIAL_READING, isTrialReading) as IntentBuilder_
        }

        fun positionToShow(positionToShow: Position?): IntentBuilder_ {
            return super.extra(POSITION_TO_SHOW_EXTRA, positionToShow as android.os.Parcelable?) as IntentBuilder_
        }

        fun chapterToShow(chapterToShow: Int?): IntentBuilder_ {
            return super.extra(CHAPTER_TO_SHOW_EXTRA, chapterToShow) as IntentBuilder_
        }

        fun uriToDownload(uriToDownload: Uri?): IntentBuilder_ {
            return super.extra(URI_TO_DOWNLOAD_EXTRA, uriToDownload) as IntentBuilder_
        }

        fun checkPurchase(checkPurchase: Boolean): IntentBuilder_ {
            return super.extra(CHECK_PURCHASE_EXTRA, checkPurchase) as IntentBuilder_
        }

        fun uriToOpen(uriToOpen: String): IntentBuilder_ {
            return super.extra(URI_TO_OPEN_AFTER_PAGING, uriToOpen) as IntentBuilder_
        }
    }

    /**
     * Keys shared by IntentBuilder_ and injectExtras_, so a value written by the builder is read
     * under the same name.
     */
    companion object {
        @JvmField
        val M_BOOK_ID_EXTRA = "mBookId"
        @JvmField
        val M_U_UID_EXTRA = "mUUid"
        @JvmField
        val POSITION_TO_SHOW_EXTRA = "positionToShow"
        @JvmField
        val CHAPTER_TO_SHOW_EXTRA = "chapterToShow"
        @JvmField
        val URI_TO_DOWNLOAD_EXTRA = "uriToDownload"
        @JvmField
        val CHECK_PURCHASE_EXTRA = "checkPurchase"

        @JvmField
        val URI_TO_OPEN_AFTER_PAGING = "uriToOpen"

        @JvmField
        val TRIAL_READING = "trial_reading"

        fun intent(context: Context): IntentBuilder_ {
            return IntentBuilder_(context)
        }

        fun intent(fragment: android.app.Fragment): IntentBuilder_ {
            return IntentBuilder_(fragment)
        }

        fun intent(supportFragment: androidx.fragment.app.Fragment): IntentBuilder_ {
            return IntentBuilder_(supportFragment)
        }
    }

    /**
     * A "__source" extra is saved as the referrer for this book and shown in a debug toast. When
     * it is absent, ReferrerHelper.toastLogMessage is called for the book instead.
     */
    private fun initSource() {
        val source = intent.getStringExtra("__source")
        source?.let { sourceInfo ->
            ReferrerHelper.saveReferrerWorks(bookId, sourceInfo)
            ToastUtils.showDebugToast("source = $sourceInfo")
        } ?: ReferrerHelper.toastLogMessage(bookId)
    }
}

/*
 * A bottom action bar for a works profile page. It inflates its own layout, fills its parent and
 * wires the present, comment, download, read and add-to-shelf buttons only once a works is
 * assigned. Assigning works is the entry point: the setter binds every button to that works' id,
 * hides the present button for unpriced works and may post a guide over three buttons. The
 * main-thread event handler reacts to download, purchase and update events for the current works
 * by refetching it remotely when local data is READY. It then assigns the result back, which
 * reruns the setter and rebinds all listeners.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.delegate.DownloadStatusToastDelegate
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.PackageEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showToast
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.GiftPackCreateFragment_
import com.talderex.book.reader.fragment.PurchaseWorksBottomFragment
import com.talderex.book.reader.activity.ReaderActivity_
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.BadgeDrawableView
import com.talderex.book.reader.view.ProfileDownloadButton
import com.talderex.book.reader.view.ReadButton
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("5.10.8开始统一使用ProfileBottomView")
class WorksProfileOriginBottomView : ConstraintLayout {

    /**
     * Built with this view as its host; its worksId is updated on each works assignment in the
     * setter.
     */
    private val toastDelegate = DownloadStatusToastDelegate(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        eventAwareHere()

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_works_profile_origin_bottom, this, true)

        // Runs after inflation so this bar matches its parent in both dimensions.
        params { widthMatchParent(); heightMatchParent() }
        setBackgroundColor(Res.getColor(R.color.day_highlight_page_bg))
    }

    private var downloadClicked: Boolean = false

    var works: WorksV1? = null
        set(works) {
            // A null assignment is ignored, so the previous works and its listeners stay in place.
            if (works == null) return

            field = works

            tuneLayoutForWorksStatus(works)

            toastDelegate.worksId = works.id
            toastDelegate.onReadyCallback = { }

            findViewById<BadgeDrawableView>(R.id.btn_present).setOnClickListener {
                GiftPackCreateFragment_.builder().worksId(works.id).build().showAsActivity(it)
            }

            findViewById<BadgeDrawableView>(R.id.btn_comment).setOnClickListener {
                CommentTabFragment().withArguments(CommentTabFragment.KEY_WORKS_ID to works.id).showAsActivity(this@WorksProfileOriginBottomView)
            }

            findViewById<ProfileDownloadButton>(R.id.btn_download).setOnClickListener {
                downloadClicked = true

                val data = WorksData.get(works.id)

                // Fast path when local data is complete (READY and not partial) and the current
                // works is owned or free. On a background thread it adds the works to the shelf
                // only if it is not already downloaded, then shows the success toast on the UI
                // thread. For example, a free works that is fully downloaded but not on the shelf
                // gets added and toasted, while one already downloaded does nothing.
                if (data.status == WorksData.Status.READY && data.isPartial.not() && (this.works?.hasOwned?:false || this.works?.isFree?:false)) {
                    doAsync {
                        if (!ShelfManager.worksDownloaded(works.id)) {
                            ShelfManager.addToShelfAsync(works.id)

                            uiThread {
                                showToast(R.string.works_purchase_status_download_success)
                            }
                        }
                    }
                    return@setOnClickListener
                }

                // A priced works the user does not own opens the purchase sheet instead of
                // starting a download.
                if (works.workPriced() && !works.hasOwned) {
                    PurchaseWorksBottomFragment()
                            .bindArgument("key_works_id", works.id)
                            .show(this@WorksProfileOriginBottomView)
                    return@setOnClickListener
                }

                // Remaining case: put the works on the shelf, then schedule its download by its
                // works URI.
                ShelfManager.addToShelfAsync(works.id)

                WorksDownloadManager.scheduleDownload(ReaderUri.works(works.id))
            }

            findViewById<ReadButton>(R.id.btn_read).worksId = works.id
            findViewById<ReadButton>(R.id.btn_read).setOnClickListener {
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing reader instance in the task come
                // forward, with the activities above it cleared, instead of stacking a new one.
                val intent = ReaderActivity_.intent(app).mBookId(works.id).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get()
                PageOpenHelper.from(this).open(intent)
            }

            findViewById<AddToShelfView>(R.id.btn_add_to_shelf).worksId = works.id

            // The guide appears only for original, priced, unowned works. It is posted so that it
            // runs after the download button is laid out, and the non-null assertion requires this
            // view to be attached to an activity by then.
            if (this.works?.isOriginal() == true && this.works?.workPriced() == true) {
                if (this.works?.hasOwned == false) {
                    findViewById<ProfileDownloadButton>(R.id.btn_download).post {
                        GuidePageManager(ViewUtils.getAttachedActivity(this)!!).showWorksProfilePageGuide(findViewById<ProfileDownloadButton>(R.id.btn_download), findViewById<ReadButton>(R.id.btn_read), findViewById<AddToShelfView>(R.id.btn_add_to_shelf))
                    }
                }
            }

        }

    /**
     * Only ever hides the present button; nothing here shows it again if a later assignment is
     * priced.
     */
    private fun tuneLayoutForWorksStatus(works: WorksV1) {
        if (!works.workPriced()) {
            findViewById<BadgeDrawableView>(R.id.btn_present).gone()
        }
    }

    @Suppress("unused")
    @JvmSuppressWildcards
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: Any) {
        when (event) {
            is WorkCacheDeletedEvent -> event.isValidFor(works?.id ?: 0)
            is ShelfItemsChangedEvent -> event.isValidFor(works?.id ?: 0)
            is DownloadStatusChangedEvent, is PackageDownloadFinishedEvent, is PurchasedEvent, is WorksUpdatedEvent -> {
                // An event counts only when it is a PackageEvent or WorksEvent valid for the
                // current id, with 0 used when no works is set.
                val isValidEvent = (event is PackageEvent && event.isValidFor(works?.id ?: 0)) ||
                        (event is WorksEvent && event.isValidFor(works?.id ?: 0))
                if (!isValidEvent) return

                // Only READY data triggers the silent remote fetch. Its result is assigned on the
                // UI thread through the setter, where a null result changes nothing.
                when(WorksData.get(works?.id?:0).status) {
                    WorksData.Status.READY -> doAsync {
                        val fetchWorks = worksRepo.getFromRemoteSilently(works?.id?:0)
                        uiThread {
                            works = fetchWorks
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

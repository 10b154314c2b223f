/*
 * Shows a grid of interests loaded from NewbieRepo, lets the user check several, posts the chosen
 * ids, then replaces the grid with the gift works and coupons returned by the server and schedules
 * downloads of those works. onCreate builds one MultiTypeAdapter over the shared `items` list.
 * onViewCreated wires the grid, the check callbacks and the bottom button, then starts the first
 * load. Both the load and the confirm step run their network work inside doAsync and post list
 * changes back through supportFragmentUiThread. Those changes clear and refill `items` in place
 * and then call notifyDataSetChanged, so the adapter and the span lookup always read the same
 * list.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.Interest
import com.talderex.book.reader.entity.NewbieCouponListBottomEntity
import com.talderex.book.reader.entity.NewbieGiftListHeaderEntity
import com.talderex.book.reader.entity.NewbieInterestsHeaderEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.NewbieRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.IndicatedTextView
import com.talderex.book.reader.view.MultiCheckedGroup
import com.talderex.book.reader.view.bottom.NewbieInterestsBottomView
import com.talderex.book.reader.viewbinder.CouponItemViewBinder
import com.talderex.book.reader.viewbinder.DummyTransparentViewBinder
import com.talderex.book.reader.viewbinder.InterestItemViewBinder
import com.talderex.book.reader.viewbinder.NewbieCouponListBottomItemViewBinder
import com.talderex.book.reader.viewbinder.NewbieGiftListHeaderItemViewBinder
import com.talderex.book.reader.viewbinder.NewbieGiftWorksItemViewBinder
import com.talderex.book.reader.viewbinder.NewbieInterestsHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.attempt

class NewbieInterestsListFragment : BaseRefreshFragment(), NewbieInterestsBottomView.BottomBtnCallback, NewbieGiftWorksItemViewBinder.NewbieGiftWorksOpenCallback {
    /**
     * These views are resolved on first access from getView(), so they must not be touched before
     * onCreateContentView has returned; if getView() is null the cast throws.
     */
    private val list: RecyclerView by lazy { getView()?.findViewById<View>(android.R.id.list) as RecyclerView }
    private val interestsContainer: MultiCheckedGroup by lazy { getView()?.findViewById<View>(R.id.interest_container) as MultiCheckedGroup }
    private val bottomView: NewbieInterestsBottomView by lazy { getView()?.findViewById<View>(R.id.interest_confirm_btn) as NewbieInterestsBottomView }

    private var contentView: View? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Holds the backing list for both the adapter and the span lookup; later code only clears and
     * refills it, never reassigns it.
     */
    private var items: MutableList<Any> = mutableListOf()

    init {
        setTitle(str(R.string.title_choose_interests))
    }

    private var lister: Lister<Interest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lister = NewbieRepo.list()
        // The fresh list must exist before MultiTypeAdapter is built below, because the adapter
        // keeps this instance and every later refill mutates it.
        items = mutableListOf()

        // Every object put into `items` must be an instance of one of these seven registered
        // classes. The WorksV1 binder gets this fragment as its callback, so its open button lands
        // in onOpenWorksBtnClicked.
        adapter = MultiTypeAdapter(items)?.apply {
            register(NewbieInterestsHeaderEntity::class.java, NewbieInterestsHeaderViewBinder())
            register(Interest::class.java, InterestItemViewBinder())
            register(NewbieGiftListHeaderEntity::class.java, NewbieGiftListHeaderItemViewBinder())
            register(WorksV1::class.java, NewbieGiftWorksItemViewBinder().setNewbieGiftWorksOpenCallback(this@NewbieInterestsListFragment))
            register(DummyTransparentEntity::class.java, DummyTransparentViewBinder())
            register(Coupon::class.java, CouponItemViewBinder())
            register(NewbieCouponListBottomEntity::class.java, NewbieCouponListBottomItemViewBinder())
        }
    }


    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_newbie_interest_list, container, false).also {
            contentView = it
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off, so a reload only happens through the retry on the load error
        // page.
        enablePullToRefresh(false)
        bottomView?.registerBottomClickCallback(this@NewbieInterestsListFragment)
        // The confirm button starts disabled and is enabled only by the check callbacks below.
        bottomView.toggleConfirmBtn(false)

        val gridLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        // Interest items share a row; every other item spans the full width
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With SPAN_COUNT of 3, a header followed by five interests lays out as a header
                // row, then a row of three, then a row of two.
                return if (items[position] is Interest) {
                    1
                } else {
                    3
                }
            }
        }

        list.layoutManager = gridLayoutManager
        list.adapter = adapter

        // The group reports a normal check, a check past its limit, or an uncheck down to zero;
        // only the first and last change the button state.
        interestsContainer.setMultiCheckedCallback(object : MultiCheckedGroup.MultiCheckedGroupCallback {
            override fun onCheckedNormal() {
                bottomView.toggleConfirmBtn(true)

            }

            override fun onCheckedCountOverflow() {
                ToastUtils.showToast(this@NewbieInterestsListFragment, R.string.hint_newbie_interests_limit)
            }

            override fun onCheckedCountEmpty() {
                bottomView.toggleConfirmBtn(false)

            }

        })

        performDataLoad()

    }

    override fun onBottomInterestsConfirmBtnClicked() {
        doAsync({
            dismissLoadingDialog()
            // On failure the dialog is closed and the error page gets a retry object built around
            // this fragment.
            showLoadErrorPage(it, NewbieInterestsListFragmentOnBottomInterestsConfirmBtnClickedClosure1x1(this@NewbieInterestsListFragment))
        }, {
            supportFragmentUiThread {
                showLoadingDialog()
            }
            // Each checked id is a view id; the tag of that IndicatedTextView is what is sent as
            // interest_ids. A missing view makes the cast throw, which goes to the error handler
            // above.
            val interests = interestsContainer.checkedIdList.map {
                val indicatedTextView = getView()?.findViewById<View>(it) as IndicatedTextView
                indicatedTextView.tag
            }

            if (interests.isNotEmpty()) {
                // This blocking call runs on the doAsync worker; any exception it throws is
                // handled by the first lambda.
                val gift = NewbieRepo.postNewbieInterests(
                        RequestParam.json()
                                .append("interest_ids", interests) as JsonRequestParam
                )

                supportFragmentUiThread {
                    dismissLoadingDialog()
                    setTitle(str(R.string.title_newbie_gift_received_success))
                    // For example, 2 works and 1 coupon give 11 rows: header, works header, each
                    // work with its spacer (4), spacer, coupon header, the coupon, bottom entity
                    // and a final spacer.
                    items.clear()
                    bottomView.gone()
                    items.add(NewbieInterestsHeaderEntity(NewbieInterestsHeaderEntity.Type.TAKE_GIFT))
                    items.add(NewbieGiftListHeaderEntity(NewbieGiftListHeaderEntity.Type.WORKS, gift.worksList.size))
                    gift.worksList.forEach {
                        items.add(it)
                        items.add(DummyTransparentEntity())
                    }
                    items.add(DummyTransparentEntity())
                    items.add(NewbieGiftListHeaderEntity(NewbieGiftListHeaderEntity.Type.COUPON, gift.couponList.size))
                    gift.couponList.forEach {
                        items.add(it)
                    }
                    items.add(NewbieCouponListBottomEntity())
                    items.add(DummyTransparentEntity())
                    adapter?.notifyDataSetChanged()
                    // Clears the app preference that requests the newbie popup check, once the
                    // gift list is on screen.
                    Pref.ofApp().set("app_should_check_newbie_popup", false)
                }

                // Runs on the worker thread after the UI update has been posted; attempt catches
                // any exception, so a download failure never reaches the error page.
                if (gift.worksList.isNotEmpty()) {
                    attempt { downloadGiftWorks(gift.worksList) }
                }
            }
        })
    }

    override fun onOpenWorksBtnClicked(item: WorksV1) {
        // The fragment finishes before the reader is opened; the intent is built from the app
        // context with FLAG_ACTIVITY_CLEAR_TOP.
        finish()
        val intent = ReaderProxyActivity.intent(app).mBookId(item.id).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get()
        PageOpenHelper.from(this).open(intent)
    }

    private fun performDataLoad() {
        doAsync({
            dismissLoadingDialog()
            Logger.ec(it)
            ToastUtils.showToast(this@NewbieInterestsListFragment, it)
            showLoadErrorPage(it) {
                performDataLoad()
            }
        }, {
            supportFragmentUiThread {
                showLoadingDialog()
            }
            // Fetches the interest page on the worker thread; a thrown error goes to the error
            // handler, which retries by calling this method again.
            val loadedItems = NewbieRepo.listForInterests().loadMore()
            // An empty result leaves the bottom view as it is and only dismisses the loading
            // dialog.
            if (loadedItems.isEmpty()) {
                supportFragmentUiThread { dismissLoadingDialog() }
            } else {
                supportFragmentUiThread {
                    bottomView.visible()
                    dismissLoadingDialog()
                    items.clear()
                    items.add(NewbieInterestsHeaderEntity())
                    items.addAll(loadedItems)
                    // This trailing spacer is not an Interest, so it spans all three columns.
                    items.add(DummyTransparentEntity(DummyTransparentEntity.Type.HUGE))
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * Called from the doAsync worker in onBottomInterestsConfirmBtnClicked, wrapped in attempt.
     */
    private fun downloadGiftWorks(worksList: List<WorksV1>) {
        val worksIdList = worksList.map {
            it.id
        }

        // Total size in MB
        val worksSize = worksIdList.fold(0f) { total, next ->
            total + WorksData.get(next).getTotalSize() / ONE_MB
        }

        // A total of zero or less ends here, before the error report and before any download is
        // scheduled.
        if (worksSize <= 0) return
        // Records a custom error report with the app version, channel and device manufacturer each
        // time gift works are about to be downloaded.
        CrashHelper.postCustomError("Newbie Gift",
                "version" to AppInfo.versionName,
                "channel" to AppInfo.getChannelName(),
                "manufacturer" to Build.MANUFACTURER)

        // Ask for confirmation before downloading more than 8 MB without Wi-Fi
        val confirmDownloadMessage = if (worksSize <= 8f || Utils.isUsingWifi()) {
            null
        } else {
            // For example, works of 3 MB and 6 MB total 9 MB, which is above 8, so off Wi-Fi this
            // message is built with 2 and 9.0.
            Res.getString(R.string.dialog_message_non_wifi_download_gift_works_confirm, worksIdList.size, worksSize)
        }

        // With a message, downloads are scheduled only from the OK action, and Cancel schedules
        // none; without one they are scheduled at once. Both paths walk the ids from last to
        // first.
        if (confirmDownloadMessage != null) {
            alertWithMessage(confirmDownloadMessage,
                    positiveBtn = R.string.dialog_button_ok,
                    negativeBtn = R.string.dialog_button_cancel,
                    positiveAction = {
                        for (i in (worksIdList.size - 1) downTo 0) {
                            ReaderUri.works(worksIdList[i]).apply {
                                WorksDownloadManager.scheduleDownload(this)
                            }
                        }
                    })
        } else {
            for (i in (worksIdList.size - 1) downTo 0) {
                ReaderUri.works(worksIdList[i]).apply {
                    WorksDownloadManager.scheduleDownload(this)
                }
            }
        }

    }

    companion object {
        private const val SPAN_COUNT = 3
        /**
         * A Float, so the division gives fractional megabytes: 1572864 bytes become 1.5.
         */
        private const val ONE_MB = 1024 * 1024f
    }
}

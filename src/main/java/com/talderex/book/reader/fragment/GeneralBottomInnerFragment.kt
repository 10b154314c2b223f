/*
 * A bottom-sheet page that callers configure before it is shown, by setting fields and queuing
 * content views into viewList and action items into itemViewList. onViewCreated then lays out the
 * layout's title, title image and description, adds the queued views, and adds the items as
 * buttons or grid cells. The confirm and cancel methods read chapterId or worksId and run an
 * AgentCenterRepo call off the UI thread, many of them behind an optional captcha. On success the
 * page closes its GeneralBottomFragment parent and posts a delayed chapter-list change event. A
 * failed UiCallback opens another page of this class that shows the error messages.
 */
package com.talderex.book.reader.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CalendarView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.ChapterDraftItem
import com.talderex.book.reader.entity.agentcenter.UiCallback
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.TAG
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.captchaIf
import com.talderex.book.reader.extension.customShadowColor
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.doAsyncWrapperPreJob
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.showLoadingBird
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.uiThreadWrapperWithPreJob
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.StringHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.DateHourMinPicker
import com.talderex.book.reader.view.SelectorItemGridView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * A view to display in [GeneralBottomFragment].
 */
class GeneralBottomInnerFragment : BaseFragment() {
    /**
     * Chooses how an item from itemViewList is drawn: Primary and Secondary inflate different
     * button layouts, and Image becomes a cell of the SelectorItemGridView.
     */
    enum class ButtonType {
        Primary,
        Secondary,
        Image
    }

    /**
     * Extra content views, added to the container before the buttons.
     */
    val viewList = ArrayList<View>()


    /**
     * Filled by addView, addImage and addCancelButton, and read once in onViewCreated, so items
     * added after the view is created are not shown.
     */
    private val itemViewList = mutableListOf<ItemView>()
    /** The sheet's heading, kept as BaseFragment's title, which callers also set with setTitle. */
    var title: String?
        get() = getTitle()?.toString()
        set(value) { setTitle(value) }
    /**
     * Shown under the title, and the description view is hidden when this is null or empty.
     */
    var desc: CharSequence? = null
    /**
     * Set only by addTimePicker, and confirmScheduled returns without doing anything while it is
     * null.
     */
    private var timePicker: DateHourMinPicker? = null
    private lateinit var container: LinearLayout
    /**
     * Created in onViewCreated and holds every Image item, whatever its position in itemViewList.
     */
    private var imageItemContainer: SelectorItemGridView? = null
    /**
     * Starts at today's midnight and is replaced by midnight of the day the user picks, so
     * confirmScheduled uses today when the date is never changed.
     */
    private var datePickerCalendar: Calendar = getDatePickerCalendar()
    /**
     * Captured at construction and moved forward in place by addTimePicker to compute the
     * calendar's maximum date.
     */
    private val currentCalendar = getCurrentCalendr()

    /**
     * Target of the chapter actions, and each of them does nothing while it is null.
     */
    var chapterId: String? = null

    /**
     * Target of the work actions (confirmWorkOnsale, submitReview, confirmWorkWithdrawn,
     * confirmWorkDelete), and each does nothing while it is null.
     */
    var worksId: String? = null
    /**
     * The image view is shown only when this is non-empty, and it is resized only when both
     * titleImgWidth and titleImgHeight are set, both in dp.
     */
    var titleImg: String? = null
    var titleImgHeight: Int? = null
    var titleImgWidth: Int? = null

    /**
     * Keeps the layout's container, which onViewCreated and the captcha calls of the confirm
     * methods need, so those methods must run after this one.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_bottom_general_inner, parent, false)
        this.container = view.findViewById(R.id.container)
        return view
    }

    /**
     * Children go into the container in this order: the views from the layout, the queued viewList
     * views, the image grid, then one button per non-image item in queue order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The queued views are added only on first creation; when state is restored they are not
        // added again.
        if (savedInstanceState == null) for (view1 in viewList) {
            container.addView(view1)
        }
        val okButtons: LinearLayout = container

        // Added even when no Image items exist, with icons 20 dp wide.
        val imageItemContainer = SelectorItemGridView(requireContext())
        okButtons.addView(imageItemContainer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        imageItemContainer.imageWidth = 20.dp

        this.imageItemContainer = imageItemContainer
        itemViewList.forEach { item ->
            if (item.buttonType == ButtonType.Image) {
                // The grid's own click callback invokes the item's onClick, and return@forEach
                // skips the button code for this item.
                this.imageItemContainer?.addView(item.image, item.text, item.enabled) {
                    item.onClick()
                }
                return@forEach
            }
            // Any non-Primary type that reaches this line is Secondary, because Image items
            // returned above.
            val buttonResId = if (item.buttonType == ButtonType.Primary) {
                R.layout.textview_primary_button
            } else {
                R.layout.textview_secondary_button
            }

            val okButton = LayoutInflater.from(context).inflate(buttonResId, okButtons, false) as Button
            okButton.applyElevation(4.dpF)
            okButton.customShadowColor()
            okButton.text = item.text
            okButton.isEnabled = item.enabled
            // Debounced so repeated fast taps do not fire the action, such as a publish request,
            // more than once.
            okButton.onDebounceClick {
                item.onClick()
            }
            okButtons.addView(okButton)
        }

        val titleText = container.findViewById<TextView>(R.id.title)
        titleText.showIf(StringUtils.isNotEmpty(title))
        titleText.text = title

        val titleView = container.findViewById<ImageView>(R.id.iv_title)
        titleView.showIf(StringUtils.isNotEmpty(titleImg))
        ImageLoaderUtils.displayImage(titleImg, titleView)
        // Both sizes are needed; with only one of them set the layout's size is left as it is.
        if (titleImgWidth != null && titleImgHeight != null) {
            titleView.params {
                width(titleImgWidth!!.dp)
                height(titleImgHeight!!.dp)
            }
        }

        val descriptionText = container.findViewById<TextView>(R.id.description)
        descriptionText.showIf(StringUtils.isNotEmpty(desc))
        descriptionText.text = desc
    }

    /**
     * The viewList views outlive this view, so they are detached from their parent here; otherwise
     * adding them to a new container would fail because a view can have only one parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        for (view1 in viewList) {
            if (view1.parent != null) {
                val parent = view1.parent
                (parent as ViewGroup).removeView(view1)
            }
        }
    }

    /**
     * All four addView overloads only queue an ItemView; a resource id is resolved to its string
     * when the call is made, and enabled defaults to true.
     */
    fun addView(stringRes: Int, buttonType: ButtonType, onClick: () -> Unit) {
        itemViewList.add(ItemView(Res.getString(stringRes), buttonType, onClick = onClick))
    }

    fun addView(stringRes: Int, buttonType: ButtonType, enabled: Boolean, onClick: () -> Unit) {
        itemViewList.add(ItemView(Res.getString(stringRes), buttonType, enabled = enabled, onClick = onClick))
    }

    fun addView(string: String, buttonType: ButtonType, enabled: Boolean, onClick: () -> Unit) {
        itemViewList.add(ItemView(string, buttonType, enabled = enabled, onClick = onClick))
    }

    fun addView(text: String, buttonType: ButtonType, onClick: () -> Unit) {
        itemViewList.add(ItemView(text, buttonType, onClick = onClick))
    }

    /**
     * Queues an Image item, which onViewCreated puts in the grid with the given text and drawable.
     */
    fun addImage(text: String, drawable: Drawable?, enabled: Boolean = true, onClick: () -> Unit) {
        itemViewList.add(ItemView(text, ButtonType.Image, drawable, enabled, onClick))
    }

    /**
     * Queues a Secondary button that closes the parent sheet.
     */
    fun addCancelButton() {
        addView(str(R.string.dialog_button_cancel), ButtonType.Secondary) {
            dismissBottomSheetFragment()
        }
    }

    /**
     * Inflates a calendar plus an hour and minute picker and queues them as one view. The calendar
     * runs from now to a maximum computed from maxDate, and confirmScheduled later reads
     * datePickerCalendar and the picker's hour and minute.
     */
    fun addTimePicker(minDate: Date?, maxDate: Date?) {
        val timePickerView = LayoutInflater.from(context).inflate(
                R.layout.view_date_time_picker,
                null
        )
        val datePicker = timePickerView.findViewById<CalendarView>(R.id.date_picker)
        // CalendarView gives a zero-based month, which GregorianCalendar.set also expects; the
        // time is set to 00:00:00 so that confirmScheduled can add the hour and minute to it.
        datePicker?.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val calendar = GregorianCalendar()
            calendar.set(year, month, dayOfMonth, 0, 0, 0)
            datePickerCalendar = calendar
        }

        datePicker?.minDate = currentCalendar.time.time

        // With maxDate null the range ends 30 days from now, e.g. the 1st to the 31st of a 31-day
        // month; otherwise the days from DateUtils.getDaysSince plus one are added. This mutates
        // currentCalendar, so each call starts from the end of the previous one.
        currentCalendar.add(Calendar.DAY_OF_MONTH, if (maxDate != null) DateUtils.getDaysSince(maxDate).toInt() + 1 else 30)

        datePicker?.maxDate = currentCalendar.time.time

        val timePicker = timePickerView.findViewById<DateHourMinPicker>(R.id.date_time_picker)
        this.timePicker = timePicker
        // Hides the picker's month-day spinner, so the day comes only from the calendar, and
        // blocks focus on the hour and AM/PM spinners' children.
        timePicker?.run {
            mMonthDaySpinner?.visibility = View.GONE
        }
        timePicker?.run {
            mHourSpinner?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        timePicker?.run {
            mAmPmSpinner?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        viewList.add(timePickerView)
    }

    fun addScheduledTimeView(text: CharSequence) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_scheduled_time_text, null) as ViewGroup
        val scheduledText = view.findViewById<TextView>(R.id.scheduled_text)
        scheduledText.text = text
        viewList.add(view)
    }

    /**
     * Renders the index followed by a dot, e.g. 3 becomes "3.", next to the text.
     */
    fun addIndexText(index: Int, text: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_index_text, null) as ViewGroup
        val itemIndex = view.findViewById<TextView>(R.id.index)
        itemIndex.text = "$index."
        val itemText = view.findViewById<TextView>(R.id.text)
        itemText.text = text
        viewList.add(view)
    }

    fun addTakeOffView(text: CharSequence) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_take_off_text, null) as ViewGroup
        val textView = view.findViewById<TextView>(R.id.take_off_text)
        textView.text = text
        viewList.add(view)
    }

    /**
     * LinkMovementMethod makes link spans in the text clickable; onCheck receives each change of
     * the box and defaults to a no-op.
     */
    fun addCheckText(text: CharSequence, onCheck: (isChecked: Boolean) -> Unit = {}) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_check_text, null) as ViewGroup
        val checkTextView = view.findViewById<CheckBox>(R.id.check_text)
        checkTextView!!.setOnCheckedChangeListener { _, isChecked ->
            onCheck(isChecked)
        }
        val itemText = view.findViewById<TextView>(R.id.text)
        itemText.text = text
        itemText.setMovementMethod(LinkMovementMethod.getInstance())
        viewList.add(view)
    }

    /**
     * Builds one display string per chapter, using an empty string for a null title.
     */
    fun addChapterPicker(chapters: List<ChapterDraftItem>? = null, onPicker: (index: Int) -> Unit) {
        val titleArr = Array(chapters?.size ?: 0) { "" }
        for (index in 0 until titleArr.size) {
            titleArr[index] = chapters?.get(index)?.title ?: ""
        }
        // A null or empty list adds no view, so NumberPicker is never given an empty
        // displayedValues array.
        if (titleArr.isEmpty()) return
        val view = LayoutInflater.from(context).inflate(R.layout.view_chapter_picker, null) as ViewGroup
        val chapterPicker = view.findViewById<NumberPicker>(R.id.chapter_picker)
        chapterPicker.run {
            displayedValues = titleArr
            minValue = 0
            // With three chapters the range is 0 to 2, and wrapping is off so the wheel stops at
            // both ends.
            maxValue = displayedValues.size - 1
            value = 0
            wrapSelectorWheel = false
            // Only changes are reported, so the initial index 0 reaches onPicker only when the
            // user moves back to it.
            setOnValueChangedListener { picker, oldVal, newVal ->
                onPicker(newVal)
            }
        }
        viewList.add(view)
    }

    /**
     * Schedules chapterId for publishing at the picked date and time. The picked time is midnight
     * of datePickerCalendar plus the hour converted by DateUtils plus the minute times 60000 ms,
     * e.g. 30 minutes adds 1,800,000 ms.
     */
    fun confirmScheduled() {
        if (timePicker == null) {
            return
        }
        showLoadingDialog()
        // The loading dialog is shown before the captcha check, and is dismissed on cancel and
        // again in both lambdas given to doAsync.
        container.captchaIf(FeatureSwitchRepo.isPublishCaptchaEnabled(),
                "publish",
                onCanceled = {
                    dismissLoadingDialog()
                },
                onCompleted = { captchaId, captchaCode ->
                    val scheduledCalendar = Date(datePickerCalendar.timeInMillis + DateUtils.getHourMilliSeconds(timePicker!!.hour) + timePicker!!.minute * 60000L)
                    Logger.d(TAG, scheduledCalendar)
                    chapterId?.let {
                        doAsync({
                            dismissLoadingDialog()
                        }) {
                            val result = AgentCenterRepo.ChapterRepo.schedulePublish(it, scheduledCalendar, captchaId, captchaCode)
                            uiThread {
                                dismissLoadingDialog()
                                // Only a UiCallback reporting failure counts as failure; any other
                                // result shows the success toast and closes the sheet.
                                if (result is UiCallback && !result.isSuccess()) {
                                    showFailedFragment("定时发表失败", result.error)
                                    return@uiThread
                                }
                                ToastUtils.showToast("定时发表成功")
                                dismissBottomSheetFragment()

                                // Notifies the chapter submit list 1500 ms later, after this sheet
                                // has been dismissed.
                                EventBusUtils.postDelayed(ChapterSubmitTabFragment.ChapterSubmitListChangeEvent(), 1500)
                            }
                        }
                    }
                })
    }

    /**
     * Builds a page with the title, the messages joined by StringHelper.formatMsgs, and one
     * Primary button that closes its sheet.
     */
    fun showFailedFragment(title: String, msgs: List<String>, view: View? = null) {
        val commonBottomSheetFragment = GeneralBottomInnerFragment().also {
            it.title = title
            it.desc = StringHelper.formatMsgs(msgs)
            it.addView("知道了", ButtonType.Primary) {
                it.dismissBottomSheetFragment()
            }
        }

        // Inside an added GeneralBottomFragment the page is pushed onto its stack; otherwise a new
        // sheet is shown on view, and with view null nothing is shown.
        if (parentFragment is GeneralBottomFragment && parentFragment?.isAdded == true) {
            (parentFragment as GeneralBottomFragment).addFragmentToStackWithAnimation(commonBottomSheetFragment)
        } else {
            view?.let {
                GeneralBottomFragment().setPrimaryFragment(commonBottomSheetFragment).show(it)
            }
        }
    }

    /**
     * Uses sendRequest with an empty failure handler, so a failed UiCallback only dismisses the
     * loading indicator.
     */
    fun cancelScheduled() {
        chapterId?.let {
            sendRequest(asyncTask = {
                AgentCenterRepo.ChapterRepo.cancelScheduledPublish(it)
            }, uiOnSuccess = {
                ToastUtils.showToast("取消定时发表成功")
            }, uiOnFailed = {})
        }
    }


    /**
     * Publishes chapterId, as a novella or as a plain chapter. isReview changes only the wording
     * of the messages, and is passed on to the novella call. callBack receives false on a failed
     * UiCallback and true otherwise, before the sheet closes.
     */
    fun confirmPublish(
            view: View,
            isNovella: Boolean = false,
            isReview: Boolean = false,
            callBack: (success: Boolean) -> Unit = {},
    ) {
        showLoadingDialog()
        // Cancelling the captcha also closes the whole sheet, unlike confirmScheduled and
        // confirmOnSale.
        container.captchaIf(FeatureSwitchRepo.isPublishCaptchaEnabled(),
                "publish",
                onCanceled = {
                    dismissLoadingDialog()
                    dismissBottomSheetFragment()
                },
                onCompleted = { captchaId, captchaCode ->
                    dismissLoadingDialog()
                    chapterId?.let { cpid ->
                        val reviewWord = if (isReview) "提交" else "发表"
                        view.showLoadingBird(true, "${reviewWord}需要一些时间，请耐心等待")

                        // Posting to the view's queue starts the request only after the loading
                        // indicator set on the line above has been processed.
                        view.post {
                            doAsync({
                                view.showLoadingBird(false)
                            }) {
                                val result = if (isNovella) {
                                    AgentCenterRepo.ChapterRepo.publishNovella(cpid, captchaId, captchaCode, isReview)
                                } else {
                                    AgentCenterRepo.ChapterRepo.publish(cpid, captchaId, captchaCode)
                                }
                                uiThread {
                                    view.showLoadingBird(false)
                                    // Any result that is not a failed UiCallback counts as success
                                    // here, and failure is reported on the given view, so it can
                                    // still be shown when there is no parent sheet.
                                    if (result is UiCallback && !result.isSuccess()) {
                                        showFailedFragment("${reviewWord}失败", result.error, view)
                                        callBack(false)
                                        return@uiThread
                                    }
                                    ToastUtils.showToast("${reviewWord}成功")
                                    EventBusUtils.postDelayed(ChapterSubmitTabFragment.ChapterSubmitListChangeEvent(), 1500)
                                    callBack(true)
                                    dismissBottomSheetFragment()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Runs the same ChapterRepo.publish call as confirmPublish through sendRequest, with a
     * captcha; on failure the error list defaults to empty when the result is null.
     */
    fun confirmOnSale() {
        showLoadingDialog()
        container.captchaIf(FeatureSwitchRepo.isPublishCaptchaEnabled(),
                "publish",
                onCanceled = {
                    dismissLoadingDialog()
                },
                onCompleted = { captchaId, captchaCode ->
                    dismissLoadingDialog()
                    chapterId?.let {
                        sendRequest(asyncTask = {
                            AgentCenterRepo.ChapterRepo.publish(it, captchaId, captchaCode)
                        }, uiOnSuccess = {
                            ToastUtils.showToast("上架成功")
                        }, uiOnFailed = {
                            showFailedFragment("上架失败", it?.error.orEmpty())
                        })
                    }
                })
    }

    /**
     * No failure handler is given, so a failed UiCallback only dismisses the loading indicator and
     * leaves the sheet open.
     */
    fun confirmWithdrawChapter() {
        chapterId?.let {
            sendRequest(asyncTask = {
                AgentCenterRepo.ChapterRepo.withDraw(it)
            }, uiOnSuccess = { ToastUtils.showToast("下架成功") })
        }
    }

    fun confirmDeleteChapter() {
        chapterId?.let {
            sendRequest(asyncTask = {
                AgentCenterRepo.ChapterRepo.deleteChapter(it)
            }, uiOnSuccess = { ToastUtils.showToast("成功删除") })
        }
    }

    /**
     * The four work actions share one pattern: worksId goes to a WorksRepo call, cb runs after the
     * success toast, and a failed UiCallback opens a failure page with its errors.
     */
    fun confirmWorkOnsale(cb: () -> Unit = {}) {
        worksId?.let {
            sendRequest(
                    asyncTask = {
                        AgentCenterRepo.WorksRepo.publishColumn(it)
                    },
                    uiOnSuccess = {
                        ToastUtils.showToast("上架成功", true)
                        cb()
                    },
                    uiOnFailed = {
                        showFailedFragment("很抱歉，目前无法上架作品", it.error)
                    })
        }
    }

    fun submitReview(cb: () -> Unit = {}) {
        worksId?.let {
            sendRequest(
                    asyncTask = {
                        AgentCenterRepo.WorksRepo.submitReview(it)
                    },
                    uiOnSuccess = {
                        ToastUtils.showToast("提交成功", true)
                        cb()
                    },
                    uiOnFailed = {
                        showFailedFragment("很抱歉，目前无法提交作品", it.error)
                    })
        }
    }

    fun confirmWorkWithdrawn(cb: () -> Unit = {}) {
        worksId?.let {
            sendRequest(
                    asyncTask = {
                        AgentCenterRepo.WorksRepo.withDrawnColumn(it)
                    },
                    uiOnSuccess = {
                        ToastUtils.showToast("下架成功", true)
                        cb()
                    },
                    uiOnFailed = {
                        showFailedFragment("无法下架", it.error)
                    }
            )
        }
    }

    fun confirmWorkDelete(cb: () -> Unit = {}) {
        worksId?.let {
            sendRequest(
                    asyncTask = {
                        AgentCenterRepo.WorksRepo.deleteColumn(it)
                    },
                    uiOnSuccess = {
                        ToastUtils.showToast("删除成功", true)
                        cb()
                    },
                    uiOnFailed = {
                        showFailedFragment("无法删除", it.error)
                    }
            )
        }
    }

    //删除作者自言自语部分
    fun confirmDeleteChapterAgentNote() {
        // On success it also posts AuthorSayEditFragment.AgentNoteDeletedEvent right away, besides
        // the delayed list event that sendRequest posts.
        chapterId?.let {
            sendRequest(
                    asyncTask = {
                        AgentCenterRepo.ChapterRepo.deleteAuthorNote(it)
                    },
                    uiOnSuccess = {
                        ToastUtils.showToast("已删除")
                        EventBusUtils.post(AuthorSayEditFragment.AgentNoteDeletedEvent)
                    })
        }
    }

    /**
     * Does nothing when the parent is not a GeneralBottomFragment. dismissAllowingStateLoss lets
     * it close even when the request finishes after the host has saved its state.
     */
    fun dismissBottomSheetFragment() {
        val parentFragment = parentFragment
        if (parentFragment is GeneralBottomFragment) {
            parentFragment.dismissAllowingStateLoss()
        }
    }

    private fun getCurrentCalendr(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * Returns today's date with the time cleared to 00:00:00, e.g. 14:25 on some day becomes 00:00
     * on the same day.
     */
    private fun getDatePickerCalendar(): GregorianCalendar {
        Calendar.getInstance()
        val calendar = Calendar.getInstance()
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0)
        return gregorianCalendar
    }

    /**
     * Runs asyncTask on a background thread and handles the result on the UI thread. null, Unit
     * and a successful UiCallback run uiOnSuccess, close the sheet and post the list event after
     * 1500 ms. A failed UiCallback runs only uiOnFailed. Any other result runs neither and leaves
     * the sheet open.
     */
    private fun <T> sendRequest(
            asyncTask: () -> T,
            uiOnSuccess: ((result: T) -> Unit)? = null,
            uiOnFailed: ((result: T) -> Unit)? = null
    ) {
        // defaultExceptionHandler is the exception handler, and showLoadingBird(false) runs on the
        // UI thread before the work starts.
        doAsyncWrapperPreJob(defaultExceptionHandler, preJobOnUI = {
            showLoadingBird(false)
        }) {
            val result = asyncTask()
            // beforeCallback runs first, so the loading indicator is dismissed before either
            // outcome is handled.
            uiThreadWrapperWithPreJob(this@GeneralBottomInnerFragment::beforeCallback) {
                // null, Unit or a successful UiCallback count as success; a failed UiCallback goes to uiOnFailed
                if (result == null || result is Unit || (result is UiCallback && result.isSuccess())) {
                    if (uiOnSuccess != null)
                        uiOnSuccess(result)
                    dismissBottomSheetFragment()
                    EventBusUtils.postDelayed(ChapterSubmitTabFragment.ChapterSubmitListChangeEvent(), 1500)
                } else if (result is UiCallback) {
                    if (uiOnFailed != null)
                        uiOnFailed(result)
                }
            }
        }
    }

    /**
     * Passed to uiThreadWrapperWithPreJob in sendRequest, so it runs on the UI thread before each
     * result is handled.
     */
    internal fun beforeCallback() {
        dismissLoadingBird()
    }

    /**
     * Shows the throwable as a toast and dismisses the loading indicator, so an exception still
     * clears the indicator.
     */
    private val defaultExceptionHandler: (Throwable) -> Unit = { throwable ->
        ToastUtils.showToast(throwable)
        dismissLoadingBird()
    }

    /**
     * One queued action: its text, how it is drawn, an optional image used only by Image items,
     * whether it starts enabled, and the click callback.
     */
    data class ItemView(
            val text: String,
            val buttonType: ButtonType,
            val image: Drawable? = null,
            val enabled: Boolean = true,
            val onClick: () -> Unit
    )
}

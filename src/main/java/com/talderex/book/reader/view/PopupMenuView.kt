/*
 * Builds the floating menu shown over a text selection in the reader. It has underline, note,
 * share, copy and correction buttons, a row of underline style buttons, and a scrollable list of
 * extra commands for links or translation. The owner calls bindData with the book and package ids,
 * which records the selection range and picks between the add and delete underline buttons, then
 * calls addExtraBtn to fill the extra list. Button handlers read currentRange, which prefers the
 * live selection in selectionRepo over the range stored at bind time. Most buttons post
 * SelectedTextOperationFinishedEvent after acting; add underline does not, so the menu stays open
 * to show the style row.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant._left
import com.talderex.book.reader.constant._top
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.horizontalDividerAccentHeight
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.touchable.LinkTouchable
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.DismissTextSelectionEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectedTextOperationFinishedEvent
import com.talderex.book.reader.exception.ManifestException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.removeTextColorArray
import com.talderex.book.reader.extension.setDrawableTop
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.NoteEditDialogFragment
import com.talderex.book.reader.fragment.ShareRangeEditDialogFragment
import com.talderex.book.reader.fragment.share.CorrectRangeEditFragment_
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.UnderLineManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.selectionRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.ReaderTaskManager
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.UriUtils
import com.talderex.book.reader.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class PopupMenuView(context: Context) : FrameLayout(context), BalloonFrame.BalloonFrameChild {
    /**
     * Text color shared by the main buttons and the extra commands; E-Ink devices get the darker
     * gray.
     */
    private val color = if (App.get().isEInkManufactur) com.talderex.book.reader.R.color.gray_black_333333 else com.talderex.book.reader.R.color.gray

    /**
     * Both ids are set by bindData. bookId keys every annotation, text and tracking call below, so
     * bindData must run before any button is tapped.
     */
    var packageId = 0
    var bookId = 0

    // The live selection wins over the range remembered when the menu was bound
    internal var currentRange = Range.EMPTY
        get() = if (selectionRepo.getSelectionRange() != Range.EMPTY) Range(selectionRepo.getSelectionRange()) else field

    /**
     * Guards animateUnderlineButtons so the style row is revealed only once per view instance,
     * even if add underline is tapped again.
     */
    private var animated = false
    private fun animateUnderlineButtons() {
        if (animated) {
            return
        }

        animated = true

        // The container becomes visible while each style button is hidden, so the row takes its
        // space at once. The buttons are then passed one by one, on the main thread, through the
        // flow's onEach and collect steps.
        underStyleContainer.visible()

        underStyleContainer.children.forEach { it.gone() }

        CoroutineScope(Dispatchers.Main).safeLaunch {
            underStyleContainer.children.asFlow()
                .onEach(PopupMenuViewAnimateUnderlineButtonsClosure2x1())
                .collect(PopupMenuViewAnimateUnderlineButtonsClosure2x2)
        }
    }

    /**
     * Selections longer than this many characters get no translate command: a 201-character
     * selection is skipped, a 200-character one is not.
     */
    val MAX_TRANSLATION_COUNT = 200
    /**
     * Reserves room above the balloon background for the style row, matching the row's fixed 40dp
     * height set in init; it is 0 while the row is hidden.
     */
    override val backgroundTopPadding: Int
        get() = if (underStyleContainer.visibility == VISIBLE) 40.dp else 0

    lateinit var underStyleContainer: ViewGroup
    lateinit var divider: View
    lateinit var addUnderLineBtn: TextView
    lateinit var deleteUnderLineBtn: TextView
    lateinit var addNewNoteBtn: TextView
    lateinit var shareBtn: TextView
    lateinit var copyBtn: TextView
    lateinit var correctBtn: TextView

    lateinit var extraCommandContainer: LinearLayout
    /**
     * Must be set through listener() before the translate command is tapped, because that click
     * calls performTranslate on it.
     */
    lateinit var listener: Listener
    fun listener(data: Listener): PopupMenuView {
        listener = data
        return this
    }

    interface Listener {
        fun performTranslate(range: Range)
    }

    init {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            bottomPadding = 10.dp
            // One image button is added per style in UnderLineManager.STYLE_LIST. Each is tagged
            // with its style value so refreshUnderlineStyle can find it with findViewWithTag.
            underStyleContainer = linearLayout {
                layoutParams = LinearLayout.LayoutParams(wrapContent, 40.dp).apply { gravity = _left or _top }
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = Res.getDrawable(com.talderex.book.reader.R.drawable.divider_transparent_10)
                for (i in UnderLineManager.STYLE_LIST) {
                    underlineStyleBtn(UnderLineManager.getDrawableResByStyle(i, false)) {
                        // Restyles the underline covering the current range, then remembers the
                        // choice as the local style.
                        UnderLineManager.updateUnderlineStyle(i, currentRange, bookId)
                        UnderLineManager.localStyle = i
                    }.setTag(i)
                }
            }

            linearLayout {
                horizontalPadding = 10.dp
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = centerHorizontal }

                // autoClose is false here, so no finish event is posted. Instead the handler
                // queues the underline task, highlights the local style, reveals the style row and
                // swaps this button for the delete button, leaving the menu open.
                addUnderLineBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_add_underline, com.talderex.book.reader.R.drawable.v_underline, false) {
                    val range = Range(selectionRepo.getSelectionRange())
                    currentRange = Range(selectionRepo.getSelectionRange())
                    // The range goes to the background task; a failure there is logged and shown
                    // as a load-failed toast rather than thrown.
                    ReaderTaskManager.submitTask(PopupMenuViewClosure1x3x2x1(this@PopupMenuView, range)) { ex ->
                        Logger.e(ex)
                        ToastUtils.showToast(ex, com.talderex.book.reader.R.string.general_load_failed)
                    }
                    ReaderEventTracker.onReaderSelectText(bookId, "underline")
                    refreshUnderlineStyle(UnderLineManager.getLocalStyle())
                    animateUnderlineButtons()
                    // The selection highlight is dismissed while the menu stays up; the button row
                    // is invalidated so the button swap is redrawn.
                    EventBusUtils.post(DismissTextSelectionEvent)
                    (parent as ViewGroup).invalidate()
                    // gone() hides this add button itself, because the handler runs with the
                    // TextView as its receiver.
                    gone()
                    deleteUnderLineBtn.visible()
                }

                deleteUnderLineBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_delete_underline, com.talderex.book.reader.R.drawable.v_underline_erase) {
                    try {
                        // Cuts underlines within the selection. A DataLoadException is only
                        // logged, and the tracking event and the finish event still follow.
                        AnnotationManager.ofWorks(bookId).cutUnderlinesInRange(currentRange)
                    } catch (e: DataLoadException) {
                        Logger.e(e)
                    }

                    ReaderEventTracker.onReaderSelectText(bookId, "cancel_underline")
                }

                addNewNoteBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_note, com.talderex.book.reader.R.drawable.v_note) {
                    NoteEditDialogFragment(bookId, currentRange)
                        .show(this)
                    ReaderEventTracker.onReaderSelectText(bookId, "annotation")
                }
                shareBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_share, com.talderex.book.reader.R.drawable.v_share) {
                    ShareRangeEditDialogFragment(bookId, currentRange)
                        .apply {
                            // Each chosen share target is tracked under its own tracking name, in
                            // addition to the general share event below.
                            setOnClickTarget { shareTo ->
                                ReaderEventTracker.sendEventWithExtra(bookId, "reader_text_share", Pair("target", shareTo.trackingName))
                            }
                        }
                        .show(this)
                    ReaderEventTracker.onReaderSelectText(bookId, "share")
                }
                copyBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_copy, com.talderex.book.reader.R.drawable.v_copy) {
                    // Book.get may return null, in which case getText is skipped.
                    var text: CharSequence? = Book.get(bookId)?.getText(currentRange)
                    // The text is cut to at most 300 characters before any decoration is added.
                    text = StringUtils.truncate(text, 300)

                    if (text.length > 50) {
                        val copiedText = RichText()
                            .append('\u300c')
                            .append(text)
                            .append('\u300d')

                        try {
                            worksRepo.getFromCache(bookId)?.apply {
                                copiedText.append('\n')
                                copiedText.append('\n')
                                copiedText.append(quotedCopyright)
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            Manifest.getFromCache(bookId).apply {
                                copiedText.append('\n')
                                copiedText.append('\n')
                                copiedText.append(acknowledgements)
                            }
                        } catch (e: ManifestException) {
                        }

                        text = copiedText
                    }

                    ClipboardUtils.copy(text)

                    ToastUtils.showToast(this@PopupMenuView, com.talderex.book.reader.R.string.toast_text_copy)

                    ReaderEventTracker.onReaderSelectText(bookId, "copy")
                }
                correctBtn = menuTextBtn(com.talderex.book.reader.R.string.menu_text_selection_correct, com.talderex.book.reader.R.drawable.v_correction) {
                    // The correction screen opens only when a network is available; otherwise a
                    // toast is shown. The erratum event is tracked in both cases.
                    if (Utils.isNetworkAvailable()) {
                        val frag = CorrectRangeEditFragment_().withArguments(
                            CorrectRangeEditFragment_.WORKS_ID_ARG to bookId,
                            CorrectRangeEditFragment_.RANGE_ARG to currentRange
                        )

                        // The fragment, carrying the work id and range as arguments, is handed
                        // with this view to an async task.
                        doAsync(task = PopupMenuViewClosure1x3x7x1(this@PopupMenuView, frag))
                    } else {
                        ToastUtils.showToast(this@PopupMenuView, com.talderex.book.reader.R.string.toast_general_error_no_network)
                    }

                    ReaderEventTracker.onReaderSelectText(bookId, "erratum")
                }
            }

            // Hidden until addExtraCommands adds the first extra command.
            divider = horizontalDivider {
                params { height(horizontalDividerAccentHeight) }
                horizontalPadding = horizontalPaddingMedium
                backgroundColor = getColor(com.talderex.book.reader.R.color.gray_black_50)
                gone()
            }

            // The scroll view caps the extra list at 200dp, so many link commands scroll instead
            // of stretching the balloon.
            viewFactory({ FlexibleScrollView(context) }) {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                maxHeight = dipF(200)

                extraCommandContainer = verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    gravity = center
                }
            }

            gravity = center
        }
    }

    /**
     * Builds a 30dp style image. Its click runs the callback and then posts the finish event, so
     * picking a style closes the menu.
     */
    fun ViewManager.underlineStyleBtn(image: Int, onClickCallback: () -> Unit): ImageView = imageView {
        params {
            width(30.dp)
            height(30.dp)
        }
        setImageDrawable(Res.getDrawable(image))
        setOnClickListener(PopupMenuViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            onClickCallback()
            EventBusUtils.post(SelectedTextOperationFinishedEvent())
        })
    }

    /**
     * Builds a menu button with its icon above the label. A click runs init, the button's own
     * handler with the TextView as receiver, and then posts the finish event unless autoClose is
     * false.
     */
    fun ViewManager.menuTextBtn(@StringRes strRes: Int,
                                @DrawableRes iconRes: Int,
                                autoClose: Boolean = true,
                                init: TextView.() -> Unit = nop,
    ) = text(str(strRes)) {
        params {
            widthWrapContent()
            heightWrapContent()
        }
        horizontalPadding = horizontalPaddingNormal
        verticalPadding = verticalPaddingNormal
        compoundDrawablePadding = dip(3)
        setFontSize(textSizeSmall)
        setTextColor(getColor(color))
        removeTextColorArray()
        setDrawableTop(iconRes)
        gravity = center
        setOnClickListener(PopupMenuViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            init()
            if (autoClose) {
                EventBusUtils.post(SelectedTextOperationFinishedEvent())
            }
        })
    }

    /**
     * Call once a selection exists. It stores the ids and the selection range, then asks
     * AnnotationManager for an underline that fills the whole selection.
     */
    fun bindData(id: Int, packageId: Int): PopupMenuView {
        bookId = id
        this.packageId = packageId
        currentRange = Range(selectionRepo.getSelectionRange())
        val note: Note? = AnnotationManager.ofWorks(bookId).getUnderlinesFillsRange(selectionRepo.getSelectionRange())

        // With such a note, the delete button and the style row show and the note's style is
        // highlighted. Otherwise only the add button shows and the row is hidden.
        val underlined = note != null
        deleteUnderLineBtn.showIf(underlined)
        addUnderLineBtn.showIf(!underlined)
        underStyleContainer.showIf(underlined)
        if (underlined && note != null) {
            refreshUnderlineStyle(note.mark_style)
        }
        return this
    }

    /**
     * style must be one of the tags set in init, since the lookup result is declared non-null; the
     * matching button gets its selected drawable.
     */
    private fun refreshUnderlineStyle(style: Int) {
        val imageView: ImageView = underStyleContainer.findViewWithTag(style)
        imageView.setImageDrawable(Res.getDrawable(UnderLineManager.getDrawableResByStyle(style, true)))
    }

    fun addExtraBtn(touchables: Collection<LinkTouchable>, range: Range) {
        // Links in the selection take priority: when there are touchables, one command per
        // distinct link is added and translation is not offered.
        if (touchables.isNotEmpty()) {
            val addUriList = mutableListOf<Uri>()
            for (touchable in touchables) {
                val uri = touchable.link
                // addUriList drops repeats, so two touchables with the same link give one command.
                if (!addUriList.contains(uri)) {
                    // The label is the link without its scheme. Tapping opens the link through
                    // PageOpenHelper and closes the menu.
                    addExtraCommands(UriUtils.toStringRemovingScheme(uri)) {
                        setOnClickListener(PopupMenuViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
                            PageOpenHelper.from(this).open(uri)
                            EventBusUtils.post(SelectedTextOperationFinishedEvent())
                        })
                    }
                    addUriList.add(uri)
                }
            }
        } else {
            // Without links, the translate command is added only when the book text is available
            // and at most MAX_TRANSLATION_COUNT characters long.
            val text = Book.get(bookId)?.getText(range) ?: return
            if (text.length > MAX_TRANSLATION_COUNT) return
            addExtraCommands(str(com.talderex.book.reader.R.string.menu_text_selection_translate)) {
                // The first child of the list gets the querying label. This branch adds no link
                // commands itself, so that child is the translate command whenever it was added to
                // an empty list.
                setOnClickListener(PopupMenuViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
                    (extraCommandContainer.getChildAt(0) as TextView?)?.text = str(com.talderex.book.reader.R.string.menu_text_translation_querying)
                    listener.performTranslate(range)
                    ReaderEventTracker.onReaderSelectText(bookId, "definition")
                })
            }
        }
    }


    /**
     * Each call appends another full-width, one-line command to the scrollable list and makes the
     * divider visible; long labels are ellipsized in the middle.
     */
    fun addExtraCommands(btnStr: CharSequence,
                         init: TextView.() -> Unit,
    ) {
        divider.visible()

        extraCommandContainer.text(btnStr) {
            params {
                widthMatchParent()
                heightWrapContent()
            }
            horizontalPadding = horizontalPaddingNormal
            topPadding = verticalPaddingNormal
            bottomPadding = verticalPaddingSmall
            setFontSize(textSizeMedium)
            setTextColor(getColor(color))
            removeTextColorArray()
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MIDDLE
            gravity = center
            // init runs last, so the caller's click listener or other settings override the
            // defaults above.
            init()
        }
    }
}

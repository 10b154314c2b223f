/*
 * Renders one works-conversation message as a chat row, inflating an author or editor layout for
 * either a text message or an attachment. setData drives everything: it picks the layout, inflates
 * it only when the payload list is empty, then binds the sender, timestamps, attachment preview or
 * text, QA feedback buttons and sending status. Attachment files can download automatically or on
 * tap through downLoadFile. Upload progress arrives through the main-thread UploadEvent
 * subscriber. Payload, QA-feedback flag, editor mention names and works id must be set before
 * setData, because setData reads them and the setters only store values.
 */
package com.talderex.book.reader.view.notification

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.event.UploadEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.wrapLink
import com.talderex.book.reader.fragment.MessageRetryBottomFragment
import com.talderex.book.reader.fragment.message.PreviewFragment
import com.talderex.book.reader.helper.DownloadHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.AppThemedForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import com.talderex.book.reader.util.IOUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.CorneredBorderLayout
import com.talderex.book.reader.view.UserAvatarView
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * A FrameLayout that rebuilds its children on each full bind. The view references below are null
 * until the first setData with an empty payload, and every use goes through ?. so calls before
 * that do nothing.
 */
class ConversationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var avatar: UserAvatarView? = null
    internal var downLoadProcessView: DownloadProgressView? = null
    private var name: TextView? = null
    private var date: TextView? = null
    private var time: TextView? = null
    private var content: TextView? = null
    private var sys_text: TextView? = null
    internal var sending: TextView? = null
    private var photo: ImageView? = null
    private var ic: ImageView? = null
    private var messageBorderLayout: CorneredBorderLayout? = null
    private var qaFeedbackContainer: LinearLayout? = null
    private var qaFeedbackResolved: TextView? = null
    private var qaFeedbackUnresolved: TextView? = null
    private var data: WorksConversationMessage? = null
    private var showsQaFeedback = false
    private var worksId: Int = 0
    private var isAttachment = true
    internal val countDown = ConversationViewCountDownClosure(this)
    /**
     * A non-empty payload marks a partial rebind, so setData keeps the inflated children and only
     * rebinds values into them.
     */
    private var payload: List<Any> = emptyList()
    private var editorMentionNames: List<String> = emptyList()
    /**
     * Called with the bound message and true for resolved or false for unresolved. It is wired
     * only while feedback is pending, and the default does nothing.
     */
    var onQaFeedback: (WorksConversationMessage, Boolean) -> Unit = { _, _ -> }

    /**
     * The retry sheet in setData calls retry or cancel on the message's callback.
     */
    interface Callback {
        fun cancel()
        fun retry()
    }

    /**
     * Children are not clipped to this view's bounds or padding, and the row takes the full parent
     * width.
     */
    init {
        backgroundColor = Res.getColor(R.color.transparent)
        clipChildren = false
        clipToPadding = false
        params { widthMatchParent() }
        eventAwareHere()
    }

    fun getPayload(): List<Any> = payload

    /**
     * Only stored. It changes behaviour on the next setData call.
     */
    fun setPayload(payload: List<Any>) {
        this.payload = payload
    }

    fun getWorksId(): Int = worksId

    fun setWorksId(worksId: Int) {
        this.worksId = worksId
    }

    fun getShowsQaFeedback(): Boolean = showsQaFeedback

    fun setShowsQaFeedback(showsQaFeedback: Boolean) {
        this.showsQaFeedback = showsQaFeedback
    }

    fun getEditorMentionNames(): List<String> = editorMentionNames

    fun setEditorMentionNames(editorMentionNames: List<String>) {
        this.editorMentionNames = editorMentionNames
    }

    fun getData(): WorksConversationMessage? = data

    /**
     * Rebinds the whole row from the message. A null value still replaces data but binds nothing.
     */
    fun setData(value: WorksConversationMessage?) {
        data = value
        val l = value?.attachments
        // isAttachment is false only when the attachments list exists and is empty. A null list
        // counts as an attachment, and the attachment block then finds nothing and binds nothing.
        isAttachment = !(l != null && l.isEmpty())

        // The author layouts are used when the sender's id equals the signed-in user's id. A null
        // sender falls to the editor layouts.
        val layout = if (data?.user != null && data?.user?.id == userRepo.userInfo.id) {
            if (isAttachment)
                R.layout.view_author_conversation_file_attachment
            else
                R.layout.view_author_conversation_message
        } else {
            if (isAttachment)
                R.layout.view_editor_conversation_file_attachment
            else
                R.layout.view_editor_conversation_message
        }

        // Full bind: the old children are dropped and every view reference is re-resolved from the
        // new layout. With a payload, the previous layout and references are reused as they are.
        if (payload.isEmpty()) {
            removeAllViewsInLayout()
            LayoutInflater.from(context).inflate(layout, this, true).let {
                avatar = it.findViewById(R.id.avatar)
                name = it.findViewById(R.id.name)
                date = it.findViewById(R.id.date)
                time = it.findViewById(R.id.time)
                content = it.findViewById(R.id.content)
                sys_text = it.findViewById(R.id.sys_text)
                sending = it.findViewById(R.id.sending_status)
                photo = it.findViewById(R.id.attachment_photo)
                ic = it.findViewById(R.id.file_ic)
                downLoadProcessView = it.findViewById(R.id.download_progress_view)
                messageBorderLayout = it.findViewById(R.id.cornered_border)
                qaFeedbackContainer = it.findViewById(R.id.qa_feedback_container)
                qaFeedbackResolved = it.findViewById(R.id.qa_feedback_resolved)
                qaFeedbackUnresolved = it.findViewById(R.id.qa_feedback_unresolved)
            }
        }

        data?.let {
            avatar?.displayAvatar(it.user?.avatar)
            // AI messages show the assistant's localized name instead of the sender's name. A
            // missing sender name becomes an empty string.
            name?.text = if (it.is_ai_msg) {
                context.getString(R.string.qa_assistant_name)
            } else {
                it.user?.name ?: ""
            }
            date?.showIf(it.show_time)
            date?.text = DateUtils.formatDate(it.create_time)
            time?.text = DateUtils.formatTimeWithoutSecond(it.create_time)

            if (isAttachment) {
                // Only the first attachment of a message is rendered.
                data?.attachments?.first()?.let { attachment ->

                    photo?.let {photo ->
                        photo.showIf(attachment.isImage())
                        // A local uri is shown first, then the remote thumbnail loads into the
                        // same ImageView with rounded corners.
                        attachment.localUri?.let { ImageLoaderUtils.displayImage(it, photo) }
                        ImageLoaderUtils.displayImage(attachment.thumbnailUrl, photo, 0, 4.dp, listener = object : ImageLoaderListener<Drawable> {
                            override fun onResourceReady(uri: String, resource: Drawable) {
                                Logger.d("workmessage", "${resource.intrinsicWidth} ${resource.intrinsicHeight}")
                                // Example: an 800×400 image gives a ratio of 0.5, so the view
                                // becomes 224dp wide and 112dp tall.
                                if (resource.intrinsicWidth >= resource.intrinsicHeight) { //宽 >= 高的图片：宽设为 224dp，高按原图比例
                                    val canvasChange = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth.toFloat()
                                    val layout = this@ConversationView.photo?.layoutParams
                                    layout?.let {
                                        it.height = (224.dp * canvasChange).toInt()
                                        it.width = 224.dp
                                        this@ConversationView.photo?.layoutParams = it
                                    }
                                } else { //宽 < 高，保持宽度不变，高按原图比例
                                    // Example: with a current width of 300px and a 400×800 image,
                                    // the ratio is 2 and the height becomes 600px.
                                    val canvasChange = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth.toFloat()
                                    val layout = this@ConversationView.photo?.layoutParams
                                    layout?.let {
                                        it.height = (it.width * canvasChange).toInt()
                                        this@ConversationView.photo?.layoutParams = it
                                    }
                                }
                            }

                            override fun onLoadFailed(uri: String, e: Throwable?) {}
                        })

                        // Tapping the image opens the preview as an activity with this attachment
                        // bound as an argument.
                        photo.setOnClickListener { PreviewFragment().bindArgument("attachment", attachment).showAsActivity(it) }
                    }

                    // The filename and the size text appear only for file attachments and are
                    // hidden for images.
                    content?.let {
                        it.text = attachment.filename
                        it.showIf(attachment.isFile())
                    }

                    sys_text?.let {
                        it.text = FileUtils.getSizeString(attachment.size)
                        it.showIf(attachment.isFile())
                    }

                    if (attachment.isFile()) {
                        ic?.let {
                            // The file icon shows a placeholder until the thumbnail arrives.
                            ImageLoaderUtils.displayImage(attachment.thumbnailUrl, it, R.drawable.ic_file_placeholder, 0, listener = object : ImageLoaderListener<Drawable> {
                                override fun onResourceReady(uri: String, resource: Drawable) {
                                    ic?.setImageDrawable(resource) }
                                override fun onLoadFailed(uri: String, e: Throwable?) {}
                            })
                        }
                    }

                    messageBorderLayout?.showIf(attachment.isFile())

                    // A file is auto-downloaded only when from_editor is explicitly false, the
                    // file is not yet saved, and both uri and url exist. A null from_editor skips
                    // it. The target path combines the attachment id and filename, normalized.
                    if (data?.from_editor == false && attachment.isFile() && !attachment.isSaved())  {
                        attachment.getUri()?.let { uri ->
                            attachment.url?.let { url ->
                                val progressListener = ConversationViewDataClosure1x1x5x1x1()
                                downLoadFile(uri, FilePath.worksMessageAttachment(FileUtils.normalizeFilename("${attachment.id}${attachment.filename}")), url, progressListener) { }
                            }
                        }
                    }

                    // The progress view starts invisible on every bind. The sending-status
                    // handling further down may show it again.
                    downLoadProcessView?.visibility = View.INVISIBLE
                    // Tapping the bordered file block shows progress, then either downloads an
                    // unsaved file with a listener tied to this view, or hides the progress and
                    // previews a saved file.
                    messageBorderLayout?.setOnClickListener {
                        downLoadProcessView?.visibility = View.VISIBLE
                        if (attachment.isFile()) {
                            if (!attachment.isSaved()) {
                                val uri = attachment.getUri() ?: return@setOnClickListener
                                val file = FilePath.worksMessageAttachment(FileUtils.normalizeFilename("${attachment.id}${attachment.filename}"))
                                val url = attachment.url ?: return@setOnClickListener
                                val progressListener = ConversationViewDataClosure1x1x6x1(this@ConversationView)
                                downLoadFile(
                                    uri,
                                    file,
                                    url,
                                    progressListener
                                ) { }
                            } else {
                                downLoadProcessView?.visibility = View.INVISIBLE
                                PreviewFragment().bindArgument("attachment", data?.attachments?.first()).showAsActivity(it)
                            }
                        }
                    }

                }
            } else {
                // Messages with legacy QA transfer system text get no system text at all.
                val systemText = if (it.hasLegacyQaTransferSystemText()) null else it.sys_text
                sys_text?.showIf(!TextUtils.isEmpty(systemText))
                sys_text?.text = systemText
                content?.showIf(!TextUtils.isEmpty(it.text))
                // The message's own colors replace the themed color list and background only when
                // a color is set.
                if (it.color != null) {
                    sys_text?.textColor = Res.getColor(it.sysTextColor)
                    sys_text?.setTextColorArray(null)
                    sys_text?.backgroundColor = Res.getColor(it.sysBgColor)
                }

                content?.backgroundColor = Res.getColor(R.color.white)
                content?.setTextColorArray(R.array.content_text_color_themed_gray_black)
                // wrapLink sets the link-wrapped text first. The mention spans are then laid on
                // whatever text that leaves in the view.
                content?.wrapLink(it.text ?: "")
                content?.let { v -> applyEditorMentionStyle(v) }
            }

            // The feedback row needs the view-level flag, an AI message and feedback data. Buttons
            // accept taps only while feedback is pending and not already being submitted.
            val shouldShowQaFeedback = showsQaFeedback && it.is_ai_msg && it.hasQaFeedback()
            val qaFeedbackPending = shouldShowQaFeedback && it.isQaFeedbackPending && !it.qa_feedback_submitting
            qaFeedbackContainer?.showIf(shouldShowQaFeedback)
            qaFeedbackResolved?.isEnabled = qaFeedbackPending
            qaFeedbackUnresolved?.isEnabled = qaFeedbackPending
            qaFeedbackResolved?.isActivated = it.qa_feedback == "resolved"
            qaFeedbackUnresolved?.isActivated = it.qa_feedback == "unresolved"
            // A chosen answer stays fully opaque after feedback closes. Unchosen buttons dim to
            // 0.6 unless feedback is still pending.
            qaFeedbackResolved?.alpha = if (qaFeedbackPending || qaFeedbackResolved?.isActivated == true) 1f else 0.6f
            qaFeedbackUnresolved?.alpha = if (qaFeedbackPending || qaFeedbackUnresolved?.isActivated == true) 1f else 0.6f
            // Listeners are cleared first so a reused view does not keep the previous message's
            // handlers when feedback is not pending.
            qaFeedbackResolved?.setOnClickListener(null)
            qaFeedbackUnresolved?.setOnClickListener(null)
            if (qaFeedbackPending) {
                qaFeedbackResolved?.setOnClickListener { _ -> onQaFeedback(it, true) }
                qaFeedbackUnresolved?.setOnClickListener { _ -> onQaFeedback(it, false) }
            }

            // The attachment is null for text messages, so they fall to the sending-status branch.
            val attachment = if (!isAttachment)  null else data?.attachments?.first()  //图片消息没有发送中的状态

            if (attachment?.isImage() == true) {
                sending?.showIf(false)
            } else {
                // The status line appears for any status other than null or IDEL.
                sending?.showIf(it.sending_status != null  && it.sending_status != WorksConversationMessage.SENDING_STATUS.IDEL)
            }

            // This runs after the attachment block, so a SENDING status shows the progress view
            // again. Any other status hides it.
            it.sending_status?.let {
                sending?.text = getStatusText(it)

                when (it) {
                    WorksConversationMessage.SENDING_STATUS.SENDING -> { downLoadProcessView?.showIf(true) }
                    else ->  downLoadProcessView?.visibility = View.INVISIBLE
                }
            }

            // Only a FAIL status reacts to taps. It opens the retry sheet with the works id and
            // the message text.
            sending?.setOnClickListener { _ ->
                if (it.sending_status == WorksConversationMessage.SENDING_STATUS.FAIL) {
                    MessageRetryBottomFragment()
                            .withArguments(MessageRetryBottomFragment.KEY_WORKS_ID to worksId, MessageRetryBottomFragment.KEY_MESSAGE to it.text)
                            .apply {
                                // These read the data field at tap time, so they act on whatever
                                // message is bound then.
                                onRetry = { data?.callback?.retry() }
                                onCancel = { data?.callback?.cancel() }
                            }.show(this@ConversationView)
                }
            }

            // An empty listener makes the row clickable, so taps on it are consumed here.
            setOnClickListener {  }
        }
    }


    private fun applyEditorMentionStyle(textView: TextView) {
        val spannable = textView.text as? android.text.Spannable ?: return
        val content = spannable.toString()
        // Blank names are dropped, and longer names run first so a longer name is matched as a
        // whole.
        val names = editorMentionNames
                .filter { it.isNotBlank() }
                .sortedByDescending { it.length }

        names.forEach { name ->
            // 匹配 @名字，且其后不能紧跟字母、数字、下划线或汉字
            val pattern = Regex("@${Regex.escape(name)}(?=${'$'}|[^A-Za-z0-9_\\u4e00-\\u9fff])")
            // IntRange.last is inclusive, so the span end is last + 1. Overlapping matches from
            // names that share a prefix all get the same color.
            pattern.findAll(content).forEach { match ->
                spannable.setSpan(
                        AppThemedForegroundColorSpan(context, R.attr.text_text_link),
                        match.range.first,
                        match.range.last + 1,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Builds the status line: plain gray text while sending, a checkmark with green text for sent
     * or downloaded, and a warning icon with red text for either failure. Any other status,
     * including IDEL, returns null.
     */
    fun getStatusText(status: WorksConversationMessage.SENDING_STATUS): RichText? {
        return when (status) {
            WorksConversationMessage.SENDING_STATUS.SENDING ->
                RichText().appendWithSpans("发送中 …", ThemedForegroundColorSpan(R.color.gray_a6a6a6))
            WorksConversationMessage.SENDING_STATUS.SUCCESS ->
                RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.ic_v_checkmark).useOriginalColor().verticalOffsetRatio(-0.1f))
                        .append(' ').appendWithSpans("发送成功", ThemedForegroundColorSpan(R.color.green_n))
            WorksConversationMessage.SENDING_STATUS.FAIL ->
                RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.ic_warning).useOriginalColor().verticalOffsetRatio(-0.1f))
                        .append(' ').appendWithSpans("发送失败", ThemedForegroundColorSpan(R.color.red_n))
            WorksConversationMessage.SENDING_STATUS.DOWNLOAD_SUCCESS ->
                RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.ic_v_checkmark).useOriginalColor().verticalOffsetRatio(-0.1f))
                        .append(' ').appendWithSpans("下载成功", ThemedForegroundColorSpan(R.color.green_n))
            WorksConversationMessage.SENDING_STATUS.DOWNLOAD_FAIL ->
                RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.ic_warning).useOriginalColor().verticalOffsetRatio(-0.1f))
                        .append(' ').appendWithSpans("下载失败", ThemedForegroundColorSpan(R.color.red_n))
            else -> null
        }
    }

    /**
     * Runs the download task off the main thread through doAsync and passes this view to the task.
     */
    private fun downLoadFile(uri: Uri, file: File, url: String, process: IOUtils.ProgressListener, delete: DownloadHelper.OnFileDelete) {
        doAsync(task = ConversationViewDownLoadFileClosure(uri, file, process, delete, url, this))
    }

    /**
     * The countdown is cancelled before detaching so it does not keep running for a view that is
     * off screen.
     */
    override fun onDetachedFromWindow() {
        countDown.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Handles upload progress on the main thread. It needs this view registered with the event
     * bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : UploadEvent) {
        // This returns early unless the row is an attachment whose first attachment is explicitly
        // not saved. A null attachments list makes isSaved null and also returns. An empty list
        // returns at isAttachment, before first() is reached.
        if (!isAttachment || data == null || data?.attachments?.first()?.isSaved() != false) {
            return
        }
        val uri = event.uri.toString()
        // Only events whose uri ends in the segment "attachments" update the progress bar. A
        // trailing slash leaves an empty last segment and is ignored. The event is not matched to
        // this particular attachment.
        val targetUri = uri.split("/").last()
        if (targetUri == "attachments") {
            downLoadProcessView?.post(Runnable{ downLoadProcessView?.setProcess(event.progress) })
        }
    }
}

/*
 * A chat input bar that sends text, photos and files for the works whose id is in worksId, and
 * offers an "@" mention of one editor. Each send builds a placeholder message in the SENDING
 * state, hands it to callback.beforeMessageSend, then does the network work in doAsync, which ends
 * in afterMessageSent or, on failure, onSendFailed plus a toast. A plus button toggles an animated
 * tools panel holding the photo and file pickers. The text field's focus, click and edit events
 * keep the mention suggestion row in sync with the cursor.
 */
package com.talderex.book.reader.view

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewChatBottomBinding
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.helper.ImageResourceHelper
import com.talderex.book.reader.helper.SelectFileHelper
import com.talderex.book.reader.helper.SelectPhotoHelper
import com.talderex.book.reader.manager.AttachmentManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.UriUtils
import com.talderex.book.reader.util.Utils
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

class ChatBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout
     * itself.
     */
    val binding = ViewChatBottomBinding.inflate(inflator, this, true)

    /**
     * Only sendMessage reads this id; it should be set before the user can send text.
     */
    var worksId = 0
    var callback: Callback? = null

    private var toolsViewShowing = false
    private var selectFileHelper: SelectFileHelper? = null
    /**
     * Null whenever no editor is set or the name given was blank, which turns every mention
     * feature off.
     */
    private var editorMentionName: String? = null
    private var avatar: String? = null


    init {

        // The same button toggles the tools panel open and shut by flipping the current
        // toolsViewShowing state.
        binding.ivSent.setOnClickListener(ChatBottomViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            showMessageExtraPicker(!toolsViewShowing)
        })

        binding.etChat.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendMessage()
                    true
                }
                else -> false
            }
        }
        binding.etChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the text field closes the tools panel at once, with no animation.
                showMessageExtraPicker(false, withAnim = false)
                updateEditorMentionSuggestion()
            }
        }
        binding.etChat.setOnClickListener {
            updateEditorMentionSuggestion()
        }
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateEditorMentionSuggestion()
            }
        })
        binding.editorMentionSuggestion.setOnClickListener(ChatBottomViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            editorMentionName?.let(::insertEditorMention)
        })

        binding.photoPicker.setOnClickListener(ChatBottomViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            // The helper is created for each tap; its callbacks go to onPhotoSelectedListener,
            // which forwards each uri to sendPhoto.
            SelectPhotoHelper(PageOpenHelper.from(this), onPhotoSelectedListener)
                .selectPhotoFromGallery(true)
        })

        binding.filePicker.setOnClickListener(ChatBottomViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            selectFileHelper = SelectFileHelper(PageOpenHelper.from(this), onFileSelected)
            selectFileHelper?.selectFileFromFileManager()
        })
    }

    /**
     * Returns early on blank or whitespace-only input, so no placeholder is made and no callback
     * fires.
     */
    private fun sendMessage() {
        val chatContent = binding.etChat.text.toString().trim()
        if (TextUtils.isEmpty(chatContent)) {
            return
        }
        // Checked before the field is cleared, against the trimmed text, and sent to the server as
        // a flag.
        val containsEditorMention = containsEditorMention(chatContent)

        // clear editText
        binding.etChat.setText(null)
        hideEditorMentionSuggestion()

        val attachmentList = ArrayList<Attachment>()
        // The temporary id is zero or negative: abs of the summed hashes is subtracted from zero,
        // and even Int.MIN_VALUE, which abs returns unchanged, wraps back to Int.MIN_VALUE.
        val chatMessage = WorksConversationMessage(
            chatContent,
            null,
            Date(),
            0 - abs(
                System.currentTimeMillis().hashCode()
                        + chatContent.hashCode()
            ),
            null,
            null,
            WorksConversationMessage.User(
                userRepo.userInfo.avatar,
                userRepo.userInfo.id,
                userRepo.userInfo.name
            ),
            false,
            WorksConversationMessage.SENDING_STATUS.SENDING,
            false,
            attachments = attachmentList,
            contains_editor_mention = containsEditorMention
        )

        callback?.beforeMessageSend(chatMessage)

        doAsync({
            callback?.onSendFailed(chatMessage)
            ToastUtils.showToast(it)
        }) {
            // Runs inside doAsync; the returned server message is paired with the placeholder so
            // the callback can replace it.
            val message = worksRepo.sendMessage(worksId, chatContent, containsEditorMention)
            callback?.afterMessageSent(chatMessage, message)
        }
    }

    fun sendFile(data: Uri?) {
        val attachmentList = ArrayList<Attachment>()
        attachmentList.add(Attachment().apply {
            data?.let {
                // Size is taken from the stream's available() count, and it stays 0 when the
                // stream cannot be opened or the uri is null.
                this.size = App.get().contentResolver.openInputStream(it)?.use { stream -> stream.available().toLong() } ?: 0
                this.filename = UriUtils.getFileName(it)
            }
            this.localUri = data
            this.mime_type = "application/"
        })

        val message = WorksConversationMessage(
            "",
            null,
            Date(),
            0 - abs(System.currentTimeMillis().hashCode()
                    + (data?.hashCode() ?: 0)
            ),
            null,
            null,
            WorksConversationMessage.User(
                userRepo.userInfo.avatar,
                userRepo.userInfo.id,
                userRepo.userInfo.name
            ),
            false,
            WorksConversationMessage.SENDING_STATUS.SENDING,
            false,
            attachments = attachmentList
        )

        callback?.beforeMessageSend(message)

        // The task is built from the uri, this view and the placeholder, then run by doAsync as
        // its work block.
        val sendFileTask = ChatBottomViewSendFileClosure3(data, this, message)
        doAsync({
            // Reads the wrapped cause, so a business error shows its own readable text and
            // anything else shows the generic failure string.
            val exception = it.cause
            when (exception) {
                is ArkBizException -> ToastUtils.showToast(exception.humanReadableMessage)
                else -> ToastUtils.showToast(Res.getString(R.string.sent_fail))
            }
            callback?.onSendFailed(message)
        }, sendFileTask)
    }

    fun sendPhoto(data: Uri?) {
        val attachmentList = ArrayList<Attachment>()
        attachmentList.add(Attachment().apply {
            this.mime_type = "image/"
            this.localUri = data
        })
        // The id comes only from the time hash, so photos sent within the same millisecond get the
        // same temporary id.
        val message = WorksConversationMessage(
            "",
            null,
            Date(),
            0 - abs(System.currentTimeMillis().hashCode()),
            null,
            null,
            WorksConversationMessage.User(
                userRepo.userInfo.avatar,
                userRepo.userInfo.id,
                userRepo.userInfo.name
            ),
            false,
            WorksConversationMessage.SENDING_STATUS.SENDING,
            false,
            attachments = attachmentList
        )
        callback?.beforeMessageSend(message)

        val sendPhotoTask = ChatBottomViewSendPhotoClosure2(data, this, message)
        doAsync({
            callback?.onSendFailed(message)
            ToastUtils.showToast(Res.getString(R.string.sent_fail))
        }, sendPhotoTask)
    }

    private fun showMessageExtraPicker(show: Boolean, withAnim: Boolean = true) {
        // A repeated request for the current state returns at once, so no animator is started for
        // it.
        if (toolsViewShowing == show)
            return
        toolsViewShowing = show
        if (show) {
            hideEditorMentionSuggestion()
        }
        val degree = 45f
        if (!withAnim) {
            binding.messagePicker.layoutParams.height = if (show) TOOLS_VIEW_HEIGHT else 0
            binding.messagePicker.requestLayout()
            binding.ivSent.rotation = if (show.not()) 0f else degree
            return
        }

        // The same 0-to-height animator serves both ways: start grows the panel, and reverse
        // shrinks it from full height back to 0.
        val animator = ValueAnimator.ofInt(0, TOOLS_VIEW_HEIGHT).apply {

            addUpdateListener {
                val layoutParams = binding.messagePicker.layoutParams
                layoutParams.height = it.animatedValue as Int
                binding.messagePicker.requestLayout()
            }
            duration = 200
        }

        if (show) {
            animator.start()
        } else {
            animator.reverse()
        }


        // The button turns 45 degrees while the panel is open and back to 0 when it closes.
        binding.ivSent.animate().rotation(if (show.not()) 0f else degree).setDuration(200).start()

        if (show) {
            Utils.hideKeyBoard(this)
        }
    }

    /**
     * Returns true only when it actually closed the tools panel, so a caller can treat back as
     * handled; the keyboard and suggestion are hidden either way.
     */
    fun collapse(): Boolean {
        Utils.hideKeyBoard(binding.etChat)
        hideEditorMentionSuggestion()
        return if (toolsViewShowing) {
            showMessageExtraPicker(false)
            true
        } else {
            false
        }
    }

    fun setEditorMentionCandidate(editorName: String?, avatar: String?) {
        editorMentionName = editorName?.trim()?.takeIf(String::isNotEmpty)
        this.avatar = avatar
        binding.editorMentionName.text = editorMentionName.orEmpty()
        updateEditorMentionSuggestion()
    }

    private fun updateEditorMentionSuggestion() {
        val editorName = editorMentionName
        if (editorName == null) {
            hideEditorMentionSuggestion()
            return
        }

        val text = binding.etChat.text
        val cursor = binding.etChat.selectionStart
        // Shown only when the character just before the cursor is "@" and the cursor sits at the
        // end or before a space. For "hi @" with the cursor at 4 it shows; for "hi @x" with the
        // cursor at 4 it hides, since text[4] is 'x'.
        val shouldShow = cursor > 0
                && cursor <= text.length
                && text[cursor - 1] == '@'
                && (cursor == text.length || text[cursor] == ' ')

        binding.editorMentionName.text = editorName
        if (!avatar.isNullOrEmpty()) {
            ImageLoaderUtils.displayCircleImage(
                avatar,
                binding.avatar,
                0,
                0,
                R.drawable.ic_qa_editor_mention
            )
        } else {
            binding.avatar.setImageResource(R.drawable.ic_qa_editor_mention)
        }
        binding.editorMentionSuggestion.visibility = if (shouldShow) VISIBLE else GONE
    }

    private fun hideEditorMentionSuggestion() {
        binding.editorMentionSuggestion.visibility = GONE
    }

    fun insertEditorMention(editorName: String) {
        val text = binding.etChat.text
        val cursor = binding.etChat.selectionStart.coerceIn(0, text.length)
        // Takes in a typed "@" just before the cursor so it is replaced rather than doubled.
        val mentionStart = if (cursor > 0 && text[cursor - 1] == '@') cursor - 1 else cursor
        val mention = "@$editorName"
        // A space is added only when one doesn't already follow, so the mention is always followed
        // by exactly one space.
        val suffix = if (cursor < text.length && text[cursor] == ' ') "" else " "
        text.replace(mentionStart, cursor, "$mention$suffix")
        text.setSpan(
            ForegroundColorSpan(getThemedColor(R.attr.text_text_link)),
            mentionStart,
            mentionStart + mention.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Example: "hi @" with the cursor at 4 and name Ann gives mentionStart 3 and text "hi @Ann
        // ", the link colour on 3..7, and the cursor at 8, just after the space.
        val nextCursor = (mentionStart + mention.length + 1).coerceAtMost(text.length)
        binding.etChat.setSelection(nextCursor)
        binding.etChat.requestFocus()
        hideEditorMentionSuggestion()
    }

    private fun containsEditorMention(message: String): Boolean {
        val editorName = editorMentionName ?: return false
        // The lookahead allows a match only at the end or before a character that is not an ASCII
        // letter, digit, underscore or CJK ideograph. "@Ann hi" matches, but "@Annie" does not.
        val pattern = "@" + Regex.escape(editorName) + "(?=$|[^A-Za-z0-9_\\u4e00-\\u9fff])"
        return Regex(pattern).containsMatchIn(message)
    }

    private val onPhotoSelectedListener = object : SelectPhotoHelper.OnPhotoSelectedListener {
        override fun onPhotoSelected(resolvedImage: ImageResourceHelper) {
            sendPhoto(resolvedImage?.uri)
        }

        override fun onPhotosSelected(uris: List<Uri>) {
            // A pick of more than nine images is rejected as a whole with a toast; nothing from it
            // is sent.
            if (uris.size > 9) {
                ToastUtils.showToast("单次最多可发送 9 张图片")
                return
            }
            for (uri in uris) {
                sendPhoto(uri)
            }
        }
    }

    private val onFileSelected = object : SelectFileHelper.OnFileSelectedListener {
        override fun onFileSelected(data: Uri?) {
            sendFile(data)
        }
    }

    @Throws(DataLoadException::class)
    fun uploadAttachments(images: List<Uri>): List<Attachment> {
        return AttachmentManager.uploadAttachments(images).filterNotNull()
    }

    companion object {
        private val TOOLS_VIEW_HEIGHT = 270.dp
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the stages it
     * needs.
     */
    interface Callback {
        fun beforeMessageSend(message: WorksConversationMessage) {

        }

        /**
         * tmpMessage is the placeholder given earlier to beforeMessageSend, and resultMessage is
         * what the server returned for it.
         */
        fun afterMessageSent(tmpMessage: Any?, resultMessage: WorksConversationMessage) {

        }

        fun onSendFailed(message: WorksConversationMessage) {
        }
    }

}

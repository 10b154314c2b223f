/*
 * Shows a floating reader panel that checks background-listening permissions when tapped and then
 * opens the speech screen for the current work. Setting worksId binds the view to a
 * ReaderViewModel scoped to the host activity. The view model's manifest decides whether the panel
 * is visible, and its works data supplies worksV1, which goPlayer reads later. goPlayer relies on
 * worksId and worksV1, so worksId should be set before the panel is tapped.
 */
package com.talderex.book.reader.view.reader

import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.manager.speech.isSpeaking
import com.talderex.book.reader.manager.speech.worksData
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.databinding.ViewReaderListenBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.jetbrains.anko.backgroundColor

class ReaderListenView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    /**
     * Filled only by the works observer registered in the worksId setter; while it is null,
     * hasAudio in goPlayer is false.
     */
    private var worksV1: WorksV1? = null

    private val binding = ViewReaderListenBinding.inflate(inflator, this, true)

    init {
        disableTouchTheft()
        // A tap anywhere on the panel calls goPlayer with runStart left at true.
        setOnClickListener { goPlayer() }
        applyShadow(30.getDp(), 0, 0, 0, 0)
        applyElevation(2.getDpF())
        binding.rootContentContainer.backgroundColor = Res.getColor(R.color.primary_alpha_200)
    }

    /**
     * The permission requests do not block the rest of this method: their callbacks only show a
     * toast on denial, and the checks below run straight after the requests are issued.
     */
    fun goPlayer(runStart: Boolean = true) {
        if (!PermissionUtil.checkPermissionForegroundService(context)) {
            val activity = this.attachedActivity
            // The foreground-service permission is requested only on API 34 and above with a
            // BaseActivity host; in every other case it is skipped without a message.
            if (activity is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PermissionUtil.requestPermissionForegroundService(activity) {
                    if (!it) {
                        ToastUtils.showToast("后台听书需要该权限")
                    }
                }
            }
        }

        // If the host is not a BaseActivity, the user only gets the toast and no permission
        // prompt.
        if (!PermissionUtil.checkPermissionNotification(context)) {
            val activity = this.attachedActivity
            if (activity is BaseActivity) {
                PermissionUtil.requestPermissionNotification(activity) {
                    if (!it) {
                        ToastUtils.showToast("后台听书需要通知权限")
                    }
                }
            } else {
                ToastUtils.showToast("后台听书需要通知权限")
            }
        }

        // Without a loaded manifest, speech is still allowed
        val manifest = Book.get(worksId)?.manifest
        // A loaded manifest that disallows TTS or marks a preview stops here with a toast, and no
        // player is touched.
        if (manifest != null && (!manifest.can_tts || manifest.is_preview)) {
            ToastUtils.showToast(R.string.speech_not_support)
        } else if (PagingTaskManager.isPaging(worksId)) {
            ToastBuilder().message(R.string.paging_wait_hint).show()
        } else {
            val player = BookPlayerManager.getCurrentPlayer()
            val worksData = player?.worksData?.value
            // A player that is speaking a different work, or has no work data, is paused before
            // the speech screen opens; a player already on this work keeps running.
            if (player == null || worksData == null || worksData.worksId != worksId) {
                val currentPlayer = BookPlayerManager.getCurrentPlayer()
                if (currentPlayer != null && currentPlayer.isSpeaking) {
                    BookPlayerManager.getCurrentPlayer()?.pause()
                }
            }

            // A null or empty relatedAudioWorks list gives false.
            val hasAudio = !worksV1?.relatedAudioWorks.isNullOrEmpty()
            // A missing manifest yields null, which the == true check below turns into false.
            val supportLLM = Book.get(worksId)?.manifest?.can_llm_tts
            SpeechTabFragment(
                worksId,
                supportLLM == true,
                runStart,
                fromReader = true,
                hasRelatedAudioWorks = hasAudio
            ).apply {
                showAsActivity(this@ReaderListenView)
            }

        }
    }

    /**
     * The factory is keyed by the new id. If the view has no attached activity, nothing is
     * observed. Each call registers a new pair of observers on the activity's view model.
     */
    var worksId = 0
        set(value) {
            field = value

            val factory = ReaderViewModel.provideFactory(value)
            attachedActivity?.let { activity ->
                ViewModelProvider(activity as ViewModelStoreOwner, factory)[ReaderViewModel::class.java].apply {
                    manifestData.observe(activity) {
                        // The panel is hidden while the manifest is null or can_tts is false.
                        this@ReaderListenView.showIf(it != null && it.can_tts)
                    }

                    works.observe(activity) { workV1 ->
                        this@ReaderListenView.worksV1 = workV1
                    }
                }
            }
        }
}

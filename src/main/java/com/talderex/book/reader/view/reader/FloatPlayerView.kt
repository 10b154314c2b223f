/*
 * Shows a small floating player for the book that BookPlayerManager is currently speaking. When
 * the view is attached to a window, it loads the work's cover in the background and creates a
 * SyntheticSpeechViewModel for that work. It then ties the play ring, the progress and the cover
 * tap to the shared player through lifecycle-scoped observers and flow collectors. The host places
 * the view with attach and removes it with dettach, and the view keeps only a weak reference to
 * the container. onTocChange reacts to a chapter and position by pausing for purchase or by
 * fetching the full chapter.
 */
package com.talderex.book.reader.view.reader

import com.talderex.book.reader.manager.speech.playProgress
import com.talderex.book.reader.manager.speech.worksData
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.databinding.ViewFloatPlayerBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onClick
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewLifeCycleHere
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatPlayerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), BaseMiniPlayer {
    private val binding = ViewFloatPlayerBinding.inflate(inflator, this, true)

    var tocItem: TocItem? = null
    var viewModel: SyntheticSpeechViewModel? = null
    /**
     * Starts true, so a first showPlayer(true) does nothing until the player has been hidden once.
     */
    private var showing: Boolean = true

    /**
     * Weak so the view doesn't hold on to the host container; attach sets it and dettach reads it.
     */
    private var containerWeakReference: WeakReference<ViewGroup?>? = null

    init {
        eventAwareHere()
    }

    fun bindCover(cover: String) {
        binding.cover.url(cover)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Every observer and collector below uses this owner's lifecycle scope.
        val viewLifeCycleOwner = viewLifeCycleHere()
        // Only a positive id counts as a work being played; zero or less skips the cover load and
        // the rest of setup.
        val workId = BookPlayerManager.speechWorks
        if (workId > 0) {
            doAsync {
                // The cache is checked first and the remote fetch runs only on a miss; a null
                // result leaves the cover unchanged.
                val works =
                    worksRepo.getFromCacheSafe(workId) ?: worksRepo.getFromRemoteSilently(
                        workId
                    )
                uiThread {
                    works?.coverUrl?.also {
                        bindCover(it)
                    }
                }
            }
        }

        // Runs before the id check, so a view model from an earlier attach is unregistered even
        // when no new one is created.
        viewModel?.unregister()

        if (workId <= 0) return

        viewModel = SyntheticSpeechViewModel(
            workId, Manifest.getFromCacheSafe(workId)?.can_llm_tts == true, false
        )
        viewLifeCycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            BookPlayerManager.currentPosFlow.collect(
                FloatPlayerViewOnAttachedToWindowClosure2x1(
                    this@FloatPlayerView
                )
            )
        }
        viewLifeCycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            BookPlayerManager.currenChapter.collect(
                FloatPlayerViewOnAttachedToWindowClosure3x1(
                    this,
                    this@FloatPlayerView
                )
            )
        }

        // With no active player, the view model sets up the book itself.
        if (BookPlayerManager.currentPlayer == null) viewModel?.initBook()

        binding.seekBar.progressDrawable =
            getThemedDrawable(R.drawable.player_circle)

        BookPlayerManager.playState.observe(viewLifeCycleOwner) {
            // States 2 and -1 show the player_circle drawable, and every other state shows the
            // pause variant.
            val res = if (it == 2 || it == -1) {
                R.drawable.player_circle
            } else {
                R.drawable.player_circle_pause
            }

            binding.seekBar.progressDrawable = getThemedDrawable(res)
        }

        binding.seekBar.onClick {
            BookPlayerManager.currentPlayer?.togglePlay()
        }

        binding.cover.onClick { view ->
            val currentPlayer = BookPlayerManager.currentPlayer
            val worksData = currentPlayer?.worksData?.value
            // Opening the speech tab needs loaded work data and no paging in progress for that
            // work; otherwise a wait hint is shown.
            if (worksData == null || PagingTaskManager.isPaging(worksData.worksId)) {
                ToastBuilder().message(R.string.paging_wait_hint).show()
                return@onClick
            }
            // Looks up the manifest by the id captured at attach, not by worksData.worksId.
            val manifest = worksRepo.getFromCacheSafe(
                workId
            )
            val hasAudioWork = !manifest?.relatedAudioWorks.isNullOrEmpty()
            SpeechTabFragment(
                worksId = worksData.worksId,
                can_llm_tts = worksData.can_llm_tts,
                false,
                hasAudioWork = hasAudioWork
            ).showAsActivity(view)
        }

        // Removes the view, clears the saved player flag, then releases the shared player and this
        // view model.
        binding.close.onClick {
            dettach()
            Pref.ofDevices().set(
                "sp_has_player_2",
                false
            )
            BookPlayerManager.currentPlayer?.release(true)
            viewModel?.unregister()
        }
        binding.close.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)

        // Bound only if a player exists at attach time, so a player created later gets no progress
        // observer here.
        BookPlayerManager.currentPlayer?.playProgress?.observe(viewLifeCycleOwner) {
            binding.seekBar.progress = it
        }
    }

    /**
     * A null view model or lock status matches no branch, so nothing happens.
     */
    internal fun onTocChange(toc: TocItem, position: Position) {
        val isLocked = viewModel?.getLockStatus(toc)?.let {
            it.lockStatus
        }
        when (isLocked) {
            1 -> {

                // Pausing and waiting for purchase run 200 ms later, not at once.
                postDelayed({
                    BookPlayerManager.currentPlayer?.pause()
                    viewModel?.waitPurchased()
                }, 200)

            }

            2, 0 -> {
                val intactChapter = viewModel?.getBook()?.getChapterById(position.packageId)

                // Only a preview chapter triggers a download of the full chapter by its package
                // id, with a runnable posted 100 ms later.
                if (intactChapter !is TextChapter && intactChapter is PreviewChapter) {
                    postDelayed(FloatPlayerViewOnTocChangeInlinedPostDelayedClosure2(), 100)

                    val packageId = position.packageId
                    viewModel?.downloadChapter(packageId)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.unregister()
    }

    override fun attach(parent: PlayerParent) {
        val rootLayout = parent.container
        if (rootLayout != null) {
            (this.parent as? ViewGroup)?.removeView(this)
            val bottomMargin =
                if (parent is ReaderActivity) 0 else 75.dp
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            ).apply {
                marginStart = 16.dp
                this.bottomMargin = bottomMargin
            }
            rootLayout.addView(
                this,
                params
            )
        }

        // Stored even when the container is null, which makes a later dettach remove nothing.
        containerWeakReference = WeakReference(rootLayout)
    }

    override fun dettach() {
        Logger.d("float_play_de")
        // Nothing is removed if the container has already been garbage collected.
        containerWeakReference?.get()?.removeView(this)
        viewModel?.unregister()
    }

    override fun showPlayer(show: Boolean) {
        // Repeated calls with the same value are ignored, so the animation doesn't restart.
        if (showing == show) return

        showing = show

        if (show) {
            ViewUtils.visibleWithAnim(R.anim.push_bottom_in, this)
        } else {
            ViewUtils.goneWithAnim(R.anim.push_bottom_out, this)
        }
    }
}

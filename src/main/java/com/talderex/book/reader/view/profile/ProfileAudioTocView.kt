/*
 * Shows a work's audio tracks in a vertical list, lets the user flip their order and opens a
 * speech player when a track is tapped. bind stores the work, loads its tracks and saved progress
 * off the UI thread, then marks the last-played track, fills the adapter and scrolls to it. An
 * observer on AudioSpeechManager.currentWorkTrack keeps each item's checked flag in step with the
 * playing track, but only while the playing audio book's id equals the bound work's id. The stored
 * work in data is shared by bind, play and that observer.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAudioProfileTocBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewLifeCycleHere
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.manager.speech.AudioProgressManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.repo.AudioRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.AudioTrackViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ProfileAudioTocView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding = ViewAudioProfileTocBinding.inflate(inflator(), this, true)
    val adapter = MultiTypeAdapter()

    // 正序：true，倒叙： false
    private var asc = true

    /**
     * Set by bind; while null, play uses source id 0 and the observer acts only if the playing
     * book's id is also null.
     */
    private var data: BaseWorks? = null

    init {
        params {
            heightMatchParent()
            widthMatchParent()
        }

        binding.list.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.list.adapter = adapter


        // Tapping a row hands its track id to play.
        adapter.register(
            WorkAudioTrack::class.java,
            AudioTrackViewBinder(true, object : AudioTrackViewBinder.Callback {

                override fun onTocItemClick(t: WorkAudioTrack) {
                    play(t.id,t.checked)
                }
            })
        )

        // Starts at 正序 to match asc = true; the icon and the text both toggle the order.
        binding.sortText.text = "正序"
        binding.sortText.setTextColor(getThemedColor(R.attr.text_text))
        binding.sortIc.setOnClickListener {
            sort()
        }
        binding.sortText.setOnClickListener {
            sort()
        }

        // One pass over the items records the old checked row, the new playing row and the
        // last-played row. Example: items A, B, C with A checked, B lastPlay and track C arriving:
        // currentPosition 0, lastPosition 1, position 2; B loses lastPlay, only C ends checked and
        // all three rows are redrawn.
        AudioSpeechManager.currentWorkTrack.observe(viewLifeCycleHere()) {
            if (AudioSpeechManager.audioBook.value?.id != data?.id) {
                return@observe
            }

            var position = -1
            var lastPosition = -1
            var currentPosition = -1
            adapter.items.forEachIndexed { index, any ->
                if (any !is WorkAudioTrack || it == null) {
                    return@forEachIndexed
                }

                if (any.checked) {
                    currentPosition = index
                }

                if (any.id == it.id) {
                    position = index
                }

                // lastPlay is cleared once any track plays, so the bind-time marker disappears.
                if (any.lastPlay) {
                    any.lastPlay = false
                    lastPosition = index
                }

                any.checked = any.id == it.id
            }

            if (lastPosition != -1) {
                adapter.notifyItemChanged(lastPosition)
            }

            if (position != -1) {
                adapter.notifyItemChanged(position)

                // Delayed by 1000 ms before scrolling to the playing row.
                postDelayed({
                    binding.list.scrollToPosition(position)
                }, 1000)
            }
            // Redraws the previously checked row so its old highlight clears.
            if (currentPosition!=-1){
                adapter.notifyItemChanged(currentPosition)
            }
        }
    }

    /**
     * The checked argument is not read here.
     */
    private fun play(id: String,checked:Boolean) {
        val sourceId = data?.audioSourceWorks?.id ?: 0
        showLoadingImmediatly()

        doAsync({ dismissLoading() }) {
            // A nonzero source id reads the manifest from cache and falls back to the network if
            // that throws; id 0 gives no manifest.
            val manifest = if (sourceId != 0) {
                try {
                    Manifest.getFromCacheSafe(sourceId)
                } catch (e: Exception) {
                    Manifest.loadFromNetworkSafeSilently(sourceId)
                }
            } else {
                null
            }

            uiThread {
                val audioId = data?.audioSourceWorks?.id ?: 0
                // TTS is requested only when a manifest loaded and its can_llm_tts flag is set.
                val needTTS = manifest != null && manifest.can_llm_tts
                val fragment = SpeechTabFragment(
                    audioId,
                    needTTS,
                    true,
                    true,
                    includeTTS = true,
                    hideAICheck = true,
                    autoPlay = true,
                    worksId = data?.id,
                    trackId = id
                )
                fragment.showAsActivity(this@ProfileAudioTocView)
                dismissLoading()
            }
        }
    }

    /**
     * Reverses whatever items are shown and redraws them all, so two calls restore the original
     * order.
     */
    private fun sort() {
        asc = !asc
        if (asc) {
            binding.sortText.text = "正序"
        } else {
            binding.sortText.text = "倒序"
        }
        adapter.items = adapter.items.reversed()
        adapter.notifyDataSetChanged()
    }

    fun bind(t: BaseWorks) {
        data = t
        doAsync {
            // A null lister or list leaves the adapter and count untouched.
            val audioTrackLister = AudioRepo.getAudioTrackLister(t.id)

            val list = audioTrackLister?.loadAll()
            // Missing progress (DataLoadException) just means no track is marked as last played.
            val progress = try {
                AudioProgressManager(t.id).getProgress()
            } catch (e: DataLoadException) {
                null
            }

            uiThread {
                var current = -1
                if (list != null) {
                    val isFinalize = t.is_finalize
                    // Finalized works show the total as 共 N 集, others as 已更新 N 集.
                    binding.tocCount.text = RichText().appendBoldText(t.finalized_cn).appendIf(isFinalize, " 共 ${list.size} 集").appendIf(!isFinalize, " 已更新 ${list.size} 集")
                    if (progress != null) {
                        list.forEachIndexed { index, workAudioTrack ->
                            workAudioTrack.lastPlay = workAudioTrack.id == progress.paragraphId.toString()
                            if (workAudioTrack.lastPlay) {
                                current = index
                            }
                        }
                    }
                    adapter.items = list
                    adapter.notifyDataSetChanged()

                    if (current != -1) {
                        // Delayed by 500 ms before scrolling to the last-played track.
                        postDelayed({
                            binding.list.scrollToPosition(current)
                        }, 500)
                    }
                }
            }
        }
    }
}

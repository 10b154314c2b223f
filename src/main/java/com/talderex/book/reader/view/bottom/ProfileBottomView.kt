/*
 * Builds the bottom action bar of a profile page with view binding: add-to-shelf, read, download
 * and audio buttons. Assigning a works object passes it to three of the buttons and then lays out
 * the bar again. Related audio works decide whether the audio button and spacer show, and whether
 * the read button's weight is 2 or the weight from the layout. Price info decides alignment and
 * margin. For image sharing the bar hides itself and shows again on restore.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewBottomProfileBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.ProfileDownloadButton
import com.talderex.book.reader.view.ReadButton
import com.talderex.book.reader.view.RoundedLinearLayout

open class ProfileBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ImageSharable {

    /**
     * Setting null only clears the child buttons' works and leaves the current layout as it is; a
     * non-null value also runs updateLayout.
     */
    var works: BaseWorks? = null
        set(value) {
            field = value
            initData()
            value?.let { updateLayout(it) }
        }

    /**
     * This is inflated and attached during construction, before the init block and before any
     * works assignment.
     */
    val binding = ViewBottomProfileBinding.inflate(inflator, this, true)

    val btnAddToShelf: AddToShelfView = binding.btnAddToShelf
    val btnRead: ReadButton = binding.btnRead
    val btnDownload: ProfileDownloadButton = binding.btnDownload
    val btnAudio: RoundedLinearLayout = binding.btnAudio
    val viewOccupy: View = binding.viewOccupy

    /**
     * This is read once, before updateLayout can change it, so the else branch can restore the
     * layout's own weight; it is null when the params aren't LinearLayout params.
     */
    private val defaultReadWeight = (binding.btnRead.layoutParams as? LinearLayout.LayoutParams)?.weight

    init {
        // A clickable bar consumes touches on its empty areas, so they don't reach views
        // underneath.
        isClickable = true
    }

    /**
     * The current works, which may be null, goes to three buttons; the audio button gets it only
     * through its click listener in updateLayout.
     */
    fun initData() {
        binding.btnAddToShelf.works = works
        binding.btnRead.works = works
        binding.btnDownload.works = works
    }

    /**
     * Shows the audio button and spacer for works with related audio, and hides them otherwise.
     */
    open fun updateLayout(works: BaseWorks) {
        val relatedAudioWorks = works.getRelatedAudioWorks()
        // A null list and an empty list both take the else branch.
        if (relatedAudioWorks.isNullOrEmpty().not()) {
            binding.btnRead.params {
                weight(2)
            }
            binding.btnAudio.visible()
            binding.viewOccupy.visible()
            // Each call replaces the previous listener, so repeated updates don't stack them; the
            // else branch removes it.
            btnAudio.setOnClickListener {
                doAsync {
                    // The manifest loads off the main thread, and the dialog is built on the UI
                    // thread; a null manifest means can_llm_tts is treated as false.
                    val bookManifest = Manifest.loadFromNetworkSafeSilently(works.id)
                    uiThread {
                        // The id is read again at click time, and it falls back to 0 when the list
                        // is empty or the first id is null or not numeric, for example "12a".
                        val firstAudioBookId = works.getRelatedAudioWorks()?.firstOrNull()?.id?.toIntOrNull() ?: 0
                        SpeechTabFragment(
                            works.id,
                            bookManifest?.can_llm_tts ?: false,
                            isAudioBookReadable = true,
                            fromProfilePage = true,
                            null,
                            true,
                            true,
                            true,
                            audioBookId = firstAudioBookId
                        ).showAsActivity(this@ProfileBottomView)
                    }
                }
            }
        } else {
            (binding.btnRead.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                defaultReadWeight?.let { lp.weight = it }
                // Assigning layoutParams back requests a new layout; changing lp in place would
                // not.
                binding.btnRead.layoutParams = lp
            }
            binding.btnAudio.gone()
            binding.viewOccupy.gone()
            btnAudio.setOnClickListener(null)
        }

        // A null price or null or blank info centers the shelf and download containers and gives
        // the read button no left margin; otherwise they are start-aligned with a 4dp margin.
        if (works.getRealPrice()?.info.isNullOrBlank()) {
            binding.shelfContainer.gravity = Gravity.CENTER
            binding.downloadContainer.gravity = Gravity.CENTER
            binding.btnRead.params {
                leftMargin(0.getDp())
            }
        } else {
            binding.shelfContainer.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.downloadContainer.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.btnRead.params {
                leftMargin(4.getDp())
            }
        }
    }

    fun hideReadButton() {
        // updateLayout never changes this button's visibility, so it stays hidden after a later
        // works assignment.
        binding.btnRead?.gone()
    }

    /**
     * While the shared image is made, the whole bar is gone; restore always makes it visible,
     * whatever its state was before.
     */
    override fun beforeImageCreated() {
        gone()
    }

    override fun restore() {
        visible()
    }
}

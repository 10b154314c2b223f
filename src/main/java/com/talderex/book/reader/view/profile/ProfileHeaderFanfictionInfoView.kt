/*
 * Shows a work's fanfiction kudos panel in a profile header. Assigning works builds a ViewModel
 * that the data-bound layout reads. A ReaderGiveKudoEvent for the same work id replaces that model
 * with one in the given state, carrying one more kudo. The model's click listener sends the kudo
 * through worksRepo off the main thread, then updates its observable fields on the UI thread. The
 * binding is inflated during construction, so the works setter can use it right away.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import com.talderex.book.reader.databinding.ViewProfileFanfictionInfoBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.ReaderGiveKudoEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.formatUnit
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileHeaderFanfictionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Setting null only stores it and leaves whatever was last shown untouched; a non-null value
     * rebuilds the ViewModel and re-applies visibility.
     */
    var works: WorksV2? = null
        set(works) {
            field = works
            if (works == null) return

            // Pre-included works are hidden even when they carry fanfiction data.
            if (works.fanfiction != null && !works.isPreIncludedWorks) {
                visible()

                binding.entity = ViewModel(
                    works.id,
                    works.fanfiction!!.kudo_count,
                    works.fanfiction!!.has_kudo_given,
                    works.fanfiction!!.badges
                )
            } else {
                gone()
            }

            // The kudo button stays hidden and the more link stays shown whichever branch ran
            // above.
            binding.giveKudo.showIf(false)
            binding.more.showIf(true)
            binding.more.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
            binding.more.setOnClickListener {
                it?.openUrl("https://read.talderex.com/fanfictions/")
            }

            // The whole block is only shown for fandom light events
            binding.root.showIf(works?.fanfiction?.is_fandom_light_event == true)
        }

    val binding = ViewProfileFanfictionInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        eventAwareHere()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderGiveKudoEvent) {
        // Only the work currently shown reacts. The count shown is the stored kudo_count plus one,
        // so a stored 41 displays as 42, with the button in its given state.
        works?.let { works ->
            if (works.id == event.worksId) {
                binding.entity = works.fanfiction?.run {
                    ViewModel(works.id, kudo_count + 1, true, works.fanfiction!!.badges)
                }
            }
        }
    }

    /**
     * Holds one snapshot of a work's kudo state; the ObservableFields let onClick update the
     * layout without building a new model.
     */
    data class ViewModel(
        private val worksId: Int,
        private val kudoCount: Int,
        private val kudoGiven: Boolean,
        val badges: List<BaseWorks.Fanfiction.Badge>?
    ) {
        val kudoCountString = ObservableField<CharSequence>(kudoCount.formatUnit())
        val giveKudoText = ObservableField<CharSequence>(if (kudoGiven) "已献膝盖" else "献上膝盖")
        val giveKudoButtonEnabled = ObservableField<Boolean>(!kudoGiven)
        /**
         * True when badges is null or empty, so emptyList() gives true.
         */
        val badgesContainerVisible = badges == null || badges.isEmpty()

        val onClick = View.OnClickListener {
            // kudoGiven is fixed when the model is built, so a model created as already given
            // ignores clicks.
            if (!kudoGiven) {
                // An error from giveKudo is shown as a toast and skips the uiThread block, leaving
                // the count and the button unchanged.
                doAsync({ ToastUtils.showToast(it) }) {
                    worksRepo.giveKudo(worksId)

                    uiThread {
                        giveKudoButtonEnabled.set(false)
                        giveKudoText.set("已献膝盖")
                        kudoCountString.set((kudoCount + 1).formatUnit())
                        ToastUtils.showToast("感谢喜欢，作者已收到你的支持")
                    }
                }
            }
        }
    }
}

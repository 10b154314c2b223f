/*
 * Shows a footer with the remaining trial-reading percentage and a link to membership or purchase,
 * visible only while a preview is open that the user cannot fully read. Visibility depends on
 * isPreview, canRead and whether the reader is in paper mode, and the setters of the first two
 * recompute it through updateVisibility. Assigning viewModel subscribes to its LiveData for
 * progress, preview state and works data. Works data flows into updateMore, which styles the link
 * and sets canRead. Bus events for orientation, theme and preview end restyle or re-check
 * visibility.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewReadingLimitedBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.setTintColorArrayInReader
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.reader.PreviewReadingEnd
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import java.text.DecimalFormat

open class ReadingLimitedFooter : FrameLayout {

    var gone: Boolean = false
    /**
     * The first access inflates the layout and attaches it to this view.
     */
    val binding by lazy { ViewReadingLimitedBinding.inflate(inflator(), this, true) }

    /**
     * Subclasses return true to follow the paper-mode reader, which inverts the mode
     * updateVisibility requires and makes the viewModel setter skip its observers.
     */
    open val inPaper = false
    var viewModel: ReaderViewModel? = null
        set(value) {
            // A null assignment is ignored and keeps the previous model.
            value ?: return
            field = value

            (getAttachedActivity())?.let { activity ->
                if (inPaper) return@let

                // The activity is the lifecycle owner, so these observers stay registered after
                // this view is detached, until the activity is destroyed.
                value.trialReading.observe(activity, {
                    var progressLimit=it.limit*100;
                    // Values under 0.0001 count as zero: a limit of 0.5 becomes 50 and displays
                    // "50", while 0.00005 displays "0".
                    if(it.limit<0.0001f)
                    {
                        progressLimit=0f;
                    }

                    binding.limitProgress.text = "本书试读剩余 ${DecimalFormat("0.##").format(progressLimit)}%"

                    // Unlike updateVisibility, this check also hides the footer when
                    // disableByTrialReading returns true.
                    showIf(value.disableByTrialReading().not() && isPreview && !ReaderActivity.isPaper && !canRead)
                })
                value.manifestData?.observe(activity) {
                    // A null manifest counts as not a preview.
                    isPreview = it?.is_preview == true
                }
                value.isTrialReading?.observe(activity) {
                    isPreview = it
                }
                value.works?.observe(activity) {
                    // The works value is cached so that updateColor can restyle the footer after a
                    // theme change.
                    works=it;
                    updateMore(it)
                }
            }
        }

    var works:WorksV1?=null;
    var canRead = false
        set(value) {
            field = value
            updateVisibility()
        }

    var isPreview = false
        set(value) {
            field = value
            updateVisibility()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        gone()
        eventAwareHere()
        updateVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderActivity.ReaderOrientationChangedEvent) {
        updateVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PreviewEnd(e: PreviewReadingEnd) {
        gone()
    }

    // Styles the footer for the current theme and wires the "more" link to membership or purchase
    fun updateMore(works: WorksV1?) {

        // E-ink devices use a separate colour array for both the text and the icon tint.
        binding.limitProgress.textColor = Theme.getReaderColor(if (DeviceHelper.isEInk) R.array.reader_text_color_eink else R.array.reader_text_color)

        binding.icon.setTintColorArrayInReader(if (DeviceHelper.isEInk) R.array.reader_text_color_eink else R.array.reader_text_color)

        // The gold theme selects alternate link colours, except when App reports an e-ink
        // manufacturer.
        val isGold = !App.get().isEInkManufactur && Theme.getCurrentNameReader() == "gold"
        if (works != null && works.isVipCanReadStateForMe())
        {
            binding.readingLimitMore.textColor = if (isGold) Res.getColor(R.color.gold_50) else Res.getColor(R.color.gold)
            binding.readingLimitMore.text = RichText().append("开通会员免费读").appendRightArrow()
            binding.readingLimitMore.setOnClickListener {
                MemberCenterFragment().showAsActivity(it);
            }
            // Assigning canRead runs updateVisibility, so for a VIP user the footer hides.
            canRead=userRepo.userInfo.isVip

        } else
        {
            // For any other works, the footer hides only if it is owned, and a null works counts
            // as not owned.
            canRead=works?.hasOwned==true
            binding.readingLimitMore.textColor = if (isGold) Res.getColor(R.color.blue_90) else Res.getColor(R.color.blue_n)
            binding.readingLimitMore.text = RichText().append("购买").appendRightArrow()
            binding.readingLimitMore.setOnClickListener { view ->
                view?.forcedLogin(false) {
                    works?.let {
                        PurchaseFragment().withArguments(
                                "prompt_download" to false,
                                "uri" to ReaderUri.works(it.id)
                        ).showAsActivity(view)
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColor(ev: ReaderSettingChangedEvent) {
        // Only the "theme" setting restyles the footer, and nothing happens before any works value
        // has arrived.
        if (ev.setting == "theme") {
            works?.let {
                updateMore(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ReaderActivity.isPaper is read from the class rather than from this view, so it is
        // checked again on every attach.
        updateVisibility()

    }

    /**
     * Example: with inPaper false, isPaper false, isPreview true and canRead false, the footer
     * shows; setting canRead to true hides it.
     */
    private fun updateVisibility() {
        if (inPaper) {
            showIf(ReaderActivity.isPaper && isPreview && !canRead)
        } else {
            showIf(ReaderActivity.isPaper.not() && isPreview && !canRead)
        }
    }
}

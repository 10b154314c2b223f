/*
 * Shows a reading entry button whose label, colors, subtitle and countdown depend on the bound
 * works and on whether the current user is VIP. Setting works stores its id and calls updateView,
 * which installs the click handler, picks a background, sets the label through updateReadingText,
 * and starts or stops a one-second CountDownTimer. The status getter is the shared decision point:
 * updateView, updateReadingText and each timer tick recompute it from works and the user repo.
 * Attaching redraws, and detaching cancels the timer and clears timerStarted so a later updateView
 * can start a fresh one.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReadButtonProfileBinding
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import kotlin.math.abs

class ReadButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so its views are added to this FrameLayout when this
     * field initializes, before the init block runs.
     */
    val binding = ViewReadButtonProfileBinding.inflate(inflator, this, true)

    /**
     * Setting works also copies its id into worksId and redraws the button, so the click handler
     * always sees the latest pair; a running countdown is cancelled so it starts again for them.
     */
    var works: BaseWorks? = null
        set(value) {
            field = value
            worksId = value?.id ?: 0
            timer?.cancel()
            timerStarted = false
            updateView()
        }
    /**
     * Holds the id the click handler sends, and is 0 when works is null; being public, it can also
     * be set on its own and then differ from works?.id.
     */
    var worksId = 0

    /**
     * Stops repeated updateView calls from starting a second countdown, and is reset wherever the
     * timer is cancelled.
     */
    private var timerStarted = false
    private var timer: CountDownTimer? = null
    /**
     * The countdown length is read from the works bound when it starts.
     */
    private fun newTimer(): CountDownTimer {
        // Captured once, so the countdown length is fixed when the timer is built, while onTick
        // still reads works live for the subtitle.
        val timeLeft = timeLeft
        return object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick redraws the label because status can change mid-countdown, for example
                // when the user's VIP flag changes.
                updateReadingText()

                binding.buttonSubText.text = DateUtils.formatDateTimeAboveThreeDaysSince(works?.limitedReading?.endTime)
            }

            override fun onFinish() {
                // When the countdown ends, the label falls back to start-reading whatever the
                // status is, and the subtitle keeps its last text.
                binding.buttonText.text = str(R.string.start_reading)
                requestLayout()
            }
        }
    }

    /**
     * abs turns a result of either -5000 or 5000 into a 5000 ms countdown.
     */
    private val timeLeft: Long
        get() = abs(DateUtils.getMilliSecondsSince(works?.limitedReading?.endTime))

    init {
        eventAwareHere()
        // Stays hidden until updateView shows it for a limited-reading state.
        binding.buttonSubText.gone()
    }

    fun updateView() {
        // Installed before the null check, so with no works a click still fires with id 0 and
        // identities 0.
        setOnClickListener {
            ReadButtonDelegate.onClick(worksId, works?.identities ?: 0, this)
        }
        // With no works, the colors, label and timer are left as they were.
        val works = works ?: return

        // Gold styling needs a VIP user plus either VIP reading or a valid limited VIP window;
        // otherwise the blue selector is used.
        if ((works.vip?.canRead == true || works.limitedReading?.isLimitedVipCanReadValid == true)
            && getUserRepo().getUserInfo().isVip
        ) {
            binding.root.setBackgroundColor(Res.parseColor("#FEDD83"))
            binding.buttonSubText.setTextColor(Res.getColor(R.color.gold_110))
            binding.buttonText.setTextColor(Res.getColor(R.color.gold_110))
            // Only LIMITED_VIP_CAN_READ replaces the flat color with a left-to-right gradient,
            // while VIP_CAN_READ keeps the flat color.
            if (status == Status.LIMITED_VIP_CAN_READ) {
                val drawable = GradientDrawable()
                drawable.apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    setColors(
                        intArrayOf(
                            Res.parseColor("#F3CB5F"), Res.parseColor("#FFDF89")
                        )
                    )
                }

                binding.root.background = drawable
            }
        } else if (works.isLimitedGeneralCanReadStateForMe) {
            binding.buttonSubText.setTextColor(Color.WHITE)
            binding.buttonText.setTextColor(Color.WHITE)
            binding.root.setBackgroundResource(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
        } else {
            binding.buttonSubText.setTextColor(Color.WHITE)
            binding.buttonText.setTextColor(Color.WHITE)
            binding.root.setBackgroundResource(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
        }

        updateReadingText()
        // Here isLimitedVipCanReadStateForMe counts only for VIP users, whereas the timer
        // condition below accepts it for anyone.
        binding.buttonSubText.showIf(
            status == Status.LIMITED_VIP_CAN_READ || status == Status.LIMITED_GENERAL_CAN_READ
                    || works.isLimitedGeneralCanReadStateForMe
                    || works.isLimitedVipCanReadStateForMe && getUserRepo().getUserInfo().isVip
        )

        if (status == Status.LIMITED_VIP_CAN_READ || status == Status.LIMITED_GENERAL_CAN_READ
            || works.isLimitedGeneralCanReadStateForMe
            || works.isLimitedVipCanReadStateForMe
        ) {
            // A countdown that is already running is not restarted, so it keeps the duration it
            // was built with.
            if (!timerStarted) {
                timer = newTimer().start()
                timerStarted = true
            }
        } else if (timerStarted) {
            // onFinish is called by hand after cancel, then the label is redrawn for the current
            // status.
            timer?.cancel()
            timer?.onFinish()
            timerStarted = false
            updateReadingText()
        }

        requestLayout()
    }

    @get:Status
    val status: Int
        get() {
            val works = works ?: return Status.DEFAULT
            // VIP reading wins for VIP users. Otherwise a valid limited window gives LIMITED_VIP
            // for VIP users with a valid VIP window and LIMITED_GENERAL for everyone else; for
            // example, a non-VIP user on works with vip.canRead true and a valid window gets
            // LIMITED_GENERAL_CAN_READ.
            return when {
                works.vip?.canRead == true && getUserRepo().getUserInfo().isVip -> {
                    Status.VIP_CAN_READ
                }

                works.limitedReading?.isLimitedCanReadValid() == true -> {
                    if (works.limitedReading?.isLimitedVipCanReadValid == true && getUserRepo().getUserInfo().isVip) {
                        Status.LIMITED_VIP_CAN_READ
                    } else {
                        Status.LIMITED_GENERAL_CAN_READ
                    }
                }

                else -> Status.DEFAULT
            }
        }

    private fun updateReadingText() {
        binding.buttonText.text = when (status) {
            Status.LIMITED_GENERAL_CAN_READ -> {
                Res.getString(R.string.limited_reading_general)
            }

            Status.LIMITED_VIP_CAN_READ -> {
                Res.getString(R.string.limited_reading_vip)
            }

            Status.VIP_CAN_READ -> {
                str(R.string.read_vip_free)
            }

            else -> str(R.string.start_reading)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Redrawing on attach restarts the countdown that detach cancelled, provided the works is
        // still in a limited state.
        updateView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // runCatching keeps a failure of the cancel from escaping detach.
        runCatching {
            timer?.cancel()
        }
        timerStarted = false
    }

    /**
     * SOURCE retention means the IntDef only serves lint checks on status, which is a plain Int at
     * run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Status.DEFAULT, Status.VIP_CAN_READ, Status.LIMITED_VIP_CAN_READ, Status.LIMITED_GENERAL_CAN_READ)
    annotation class Status {
        companion object {
            /**
             * 正常从头开始读
             */
            const val DEFAULT = 0

            /**
             * VIP 可看
             */
            const val VIP_CAN_READ = 1

            /**
             * 限时 VIP 可看
             */
            const val LIMITED_VIP_CAN_READ = 2

            /**
             * 限时都可看
             */
            const val LIMITED_GENERAL_CAN_READ = 3
        }
    }
}

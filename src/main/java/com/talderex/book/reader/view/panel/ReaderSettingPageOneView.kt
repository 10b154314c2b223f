/*
 * A full-size panel of reader settings: font, line spacing, font size, brightness, night shift and
 * background. Nothing beyond the layout is wired until worksId is called. That call sets up the
 * selectors for one work, the brightness slider and the switches. Brightness goes through a
 * BrightnessHelper tied to the hosting activity: dragging applies a value to the window, and
 * releasing the slider saves it. On e-ink devices the scroll and theme pickers are hidden and the
 * follow-system switch gives way to a dark-mode switch, while theme-change events recolor the
 * switches.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.PanelReaderSettingPageOneBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.adaptReaderColor
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.NightShiftMode
import com.talderex.book.reader.helper.BrightnessHelper
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.FontScaleManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderSettingPageOneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this FrameLayout, so the panel's children are attached during
     * construction.
     */
    private val binding = PanelReaderSettingPageOneBinding.inflate(inflator(), this, true)

    private val BG_DRAWABLE_VALID_COLOR = R.array.widget_text_blue_invert

    private val BG_DRAWABLE_INVALID_COLOR = R.array.theme_gray50_dddddd

    /**
     * Re-reads the preference on every access, and the default of true selects the gray array.
     */
    private val progressBarColor: Int
        get() = if (Pref.ofApp().getBoolean("app_use_system_brightness", true)) {
            BG_DRAWABLE_INVALID_COLOR
        } else {
            BG_DRAWABLE_VALID_COLOR
        }

    private var mWorksId: Int = 0

    /**
     * Built on first use from whatever activity the view is attached to at that moment, not at
     * construction.
     */
    private val mBrightnessHelper: BrightnessHelper by lazy {
        BrightnessHelper(ViewUtils.getAttachedActivity(this@ReaderSettingPageOneView))
    }


    init {

        params {
            widthMatchParent()
            heightMatchParent()
        }
        // Registers for bus events here, which onEventMainThread below depends on.
        eventAwareHere()
        if (App.get().isEInkManufactur) {//墨水屏隐藏滚动方式、主题选择
            binding.selectScrollDirectionContainer.gone()
            binding.selectThemeContainer.gone()
        }
    }


    /**
     * Must be called before the panel is usable, since every listener and the brightness setup are
     * installed here rather than in init.
     */
    fun worksId(worksId: Int) {
        mWorksId = worksId
        binding.fontSelector?.works(mWorksId)
        binding.lineSpacingSelector?.works(mWorksId)
        binding.fontSizeSelector.apply {
            currentIndex = FontScaleManager.getScale()
            mWorksId = worksId
            valueList = FontScaleManager.FONT_SIZE_LIST
            // indexOf gives -1 if 20 is missing from FONT_SIZE_LIST.
            defaultItemIndex = valueList.indexOf(20)
            // Builds the toast text for each size, appending the default marker only at 20.
            toastOnSelectorMove = { scale ->
                var message = "当前字号： $scale"
                if (scale == 20) {
                    message += "（默认）"
                }
                message
            }
        }
        initBrightness()

        // A missing manifest or language makes this false, so the font selector stays visible
        // unless the work is known to be non-CJK.
        val isNotCjkWork = Manifest.getFromCacheSafe(worksId)?.languageBean?.isLanguageInCJK == false

        ViewUtils.showIf(!isNotCjkWork, binding.fontSelectorContainer)

        initBightnessSwitchBtn()

        // The saved state is set before the listener is attached, so restoring it posts no
        // NightShiftMode event.
        binding.switchNightShiftMode.isChecked =
            Pref.ofDevices().getBoolean("night_shift_mode", false)
        binding.switchNightShiftMode.setOnCheckedChangeListener { _, isChecked ->
            EventBusUtils.post(NightShiftMode(isChecked))
            Pref.ofDevices().set("night_shift_mode", isChecked)
        }

        binding.llMoreBackground.setOnClickListener {
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_OPEN_MORE_BACKGROUND_VIEW)
        }
    }

    private fun initBightnessSwitchBtn() {
        binding.switchBlockBrightnessFollowSystem.apply {
            isChecked = Pref.ofApp().getBoolean("app_use_system_brightness", true)
            adaptReaderColor()
        }
        binding.switchBlockDarkModeEink.adaptReaderColor()
        binding.switchNightShiftMode.adaptReaderColor()
        if (!App.get().isEInkManufactur) {
            binding.switchBrightness.setText("系统")
            // The slider works only while the system-brightness switch is off.
            binding.brightnessSeekbar.isEnabled = !binding.switchBlockBrightnessFollowSystem.isChecked
            binding.switchBlockBrightnessFollowSystem.setOnCheckedChangeListener { _, isUseSystem ->
                mBrightnessHelper.isUseSystemBrightness = isUseSystem
                binding.brightnessSeekbar?.isEnabled = !isUseSystem

                // Turning system brightness off applies the slider's current value at once, rather
                // than waiting for a drag.
                if (!isUseSystem) {
                    val window = ViewUtils.getAttachedActivity(this@ReaderSettingPageOneView)!!.window
                    mBrightnessHelper.applyOverriddenBrightness(window, binding.brightnessSeekbar.progress)
                }
            }
        } else {
            binding.switchBrightness.setText("夜间模式")
            binding.switchBlockBrightnessFollowSystem.gone()
            binding.switchBlockDarkModeEink.visible()
            // On e-ink the switch reflects and sets the reader theme, choosing between EINK_BLACK
            // and EINK_WHITE.
            binding.switchBlockDarkModeEink.isChecked = Theme.getCurrentReaderColorTheme() == Theme.EINK_BLACK
            binding.switchBlockDarkModeEink.setOnCheckedChangeListener { _, isChecked ->
                Theme.setReaderColorTheme(if (isChecked) Theme.EINK_BLACK else Theme.EINK_WHITE)
            }
            // Fixes the brightness row at 50dp for the e-ink layout.
            binding.brightnessContainer.layoutParams.height = 50.getDp()

            // Without custom brightness support, the slider row is swapped for a placeholder and
            // the container is laid out again.
            if (!DeviceHelper.customBrightnessSupported()) {
                binding.brightnessSeekbar.gone()
                binding.brightnessTitle.gone()
                binding.brightnessDivider.gone()
                binding.brightnessPlaceHolder.visible()
                binding.brightnessContainer.requestLayout()
            }
        }
    }

    private fun initBrightness() {
        val activity = ViewUtils.getAttachedActivity(this)
        binding.brightnessSeekbar.sliderBgHeight = Utils.dp2pixel(1.0f)
        binding.brightnessSeekbar.isThumbTextVisible = false
        // The slider tops out at 250 on e-ink devices and 255 elsewhere.
        binding.brightnessSeekbar.max =
            if (App.get().isEInkManufactur) 250 else 255

        // The saved value is set before the listener is attached, so it is not re-applied to the
        // window.
        binding.brightnessSeekbar.progress = mBrightnessHelper.overriddenBrightness

        binding.brightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onProgressChanged(seekBar: SeekBar, brightness: Int, fromUser: Boolean) {
                // Only user drags change the window, and only while system brightness is off.
                if (fromUser) {
                    if (!mBrightnessHelper.isUseSystemBrightness) {
                        val window = activity!!.window
                        mBrightnessHelper.applyOverriddenBrightness(window, seekBar.progress)
                    }
                }
            }

            // Saving happens once on release, not on every step of a drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mBrightnessHelper.saveOverriddenBrightness(seekBar.progress)
            }
        })
    }

    /**
     * Re-tints the three switches whenever the reader color theme changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        binding.switchBlockBrightnessFollowSystem?.adaptReaderColor()
        binding.switchBlockDarkModeEink.adaptReaderColor()
        binding.switchNightShiftMode.adaptReaderColor()

    }
}

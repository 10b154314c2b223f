/*
 * A settings panel page that shows reader preference switches and keeps each one in step with its
 * stored value. The switches are set up only when worksId() is called, not in the init block; each
 * reads its state from ReaderSettingManager or Pref and writes changes back, some also posting
 * EventBus events. worksId() also observes the ReaderViewModel scoped to the hosting activity: the
 * works value decides whether the first-line indent switch is visible, and chapter changes refresh
 * that switch. The updateByChapter flag stops a refresh from being reported as a user change.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.activity.ReaderActivity.Companion.hasParagraphSpacing
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.PanelReaderSettingPageTwoBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ParaNoteSwitchEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.ReaderSettingManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.page.UpdateFooterAndHeader
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel

class ReaderSettingPageTwoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val binding: PanelReaderSettingPageTwoBinding

    /**
     * Starts true in init, so chapter refreshes of the indent switch happen until the works value
     * says otherwise.
     */
    private var isColumnOrSerial = false

    private var mWorksId = 0

    /**
     * Gets or creates the activity-scoped ReaderViewModel for this id, so other views asking for
     * the same activity and factory share it.
     */
    fun worksId(worksId: Int){
        mWorksId = worksId
        attachedActivity?.let { activity ->
            val viewModel = ViewModelProvider(activity, ReaderViewModel.provideFactory(worksId))[ReaderViewModel::class.java]
            viewModel.works.observe(activity) {
                // A null works value counts as neither column nor serial, which hides the indent
                // switch.
                isColumnOrSerial = it?.isColumnOrSerial == true

                // first-line indent is only offered for columns and serials
                post {
                    // Posting defers the visibility change to the view's message queue instead of
                    // applying it inside the observer call.
                    binding.switchFirstIndent.showIf(isColumnOrSerial)
                }
            }

            viewModel.currentChapter.observe(activity) {
                // Marks the refresh as coming from a chapter change so the indent listener does
                // not post FirstLineIndentEvent when isChecked is reassigned.
                if (isColumnOrSerial) {
                    updateByChapter = true
                    updateIndentSwitch()
                }
            }
        }

        // Switches are configured here, so the panel's switches keep their inflated defaults until
        // worksId is called.
        initSwitchBtn()
    }

    /**
     * Set true only around a chapter-driven updateIndentSwitch call, and reset to false at the end
     * of updateIndentSwitch.
     */
    private var updateByChapter = false

    init {
        binding = PanelReaderSettingPageTwoBinding.inflate(inflator(), this, true)
        eventAwareHere()

        params {
            widthMatchParent()
            heightMatchParent()
        }

        isColumnOrSerial = true

    }

    fun initSwitchBtn() {
         binding.switchOneHand.run {
            text = "点击屏幕左侧翻到下一页"
            isChecked = ReaderSettingManager.isTurningPageWithOneHandEnabled()
            onCheckChanged = { isChecked ->
                ReaderSettingManager.enableTurningPageWithOneHand(isChecked)
            }
        }

         binding.switchKeepScreenOn.run {
            text = "阅读时关闭自动锁屏"
            isChecked = ReaderSettingManager.isPreserveReadingScreenSave()
            onCheckChanged = { isChecked ->
                Pref.ofApp().set("reading_screensave", isChecked)
                (ViewUtils.getAttachedActivity(this) as ReaderActivity).run {
                    if (isChecked) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }


                EventBusUtils.post(ReaderSettingChangedEvent("disable-lock-screen", isChecked))

            }
        }

         binding.switchPageTurnWithVolume.run {
            // The switch is hidden on devices without volume-key paging but still gets its text,
            // state and listener.
            if (!DeviceHelper.turningPageByVolumeButtonSupported()) {
                gone()
            }

            text = "使用音量键翻页"
            isChecked = ReaderSettingManager.isTurningPageWithVolumeButton()
            onCheckChanged = { isChecked ->
                Pref.ofApp().set("pageturn_with_volume", isChecked)
            }
        }

         binding.switchBlockOthersAnnotation.run {
             text = "不看他人的批注"
             isChecked = ReaderSettingManager.isSocialNoteBlocked()
             onCheckChanged = { isChecked ->
                 ReaderSettingManager.onBlockSocialNote(isChecked)
                 EventBusUtils.post(ParaNoteSwitchEvent())
             }
        }

         binding.switchBatteryAndTime.run {
             text = "显示时间和电量"
             isChecked = Pref.ofApp().getBoolean("battery_and_time", false)
             onCheckChanged = { isChecked ->
                 Pref.ofApp().set("battery_and_time", isChecked)
                 EventBusUtils.post(UpdateFooterAndHeader)
             }
        }

         binding.switchPadMode.run {
             // Shown only on pad devices that are not flagged as e-ink; otherwise hidden by
             // showIf.
             showIf(DeviceHelper.isPad && !App.get().isEInkManufactur)
             text = "平板横屏仅显示一列"
             isChecked = Pref.ofApp().getBoolean("disable_pad_mode", false)
             onCheckChanged = { isChecked ->
                 Pref.ofApp().set("disable_pad_mode", isChecked)
                 EventBusUtils.post(ReaderActivity.DisablePadModeEvent(isChecked))
             }
        }

        // Sets the indent switch's state and enabled flag before its listener is assigned below.
        updateIndentSwitch()

        binding.switchFirstIndent.run {
            text = "首行缩进"
            onCheckChanged = { isChecked ->
                if (hasParagraphSpacing && !updateByChapter) {
                    EventBusUtils.post(ReaderActivity.FirstLineIndentEvent(isChecked))
                }
            }
        }
    }

    private fun updateIndentSwitch(){
        binding.switchFirstIndent.run {
            // Checked only when both the device pref and paragraph spacing are true; for example,
            // pref true with no paragraph spacing gives an unchecked, disabled switch with the
            // hint text.
            isChecked = Pref.ofDevices().getBoolean("use_first_line_indent", false) && hasParagraphSpacing
            if (!hasParagraphSpacing) {
                this.hint = "该版式暂不支持调整"
                enableSwitch(false)
            } else {
                enableSwitch(true)
            }
            // Cleared after isChecked is assigned, so any listener call caused by that assignment
            // still sees the flag set.
            updateByChapter = false
        }
    }
}

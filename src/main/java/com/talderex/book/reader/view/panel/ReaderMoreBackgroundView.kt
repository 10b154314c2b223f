/*
 * A two-column grid panel for choosing an image background for the reader page. Tapping an item
 * runs the binder callback in `init`. A VIP-only item for a non-VIP user only opens the member
 * view. Any other item is applied once its image file exists, after a download if needed.
 * `selectImg` may switch night mode and restart the reader before `changeTheme` saves the choice
 * and posts events. Setting `worksId` fills the grid from a `ReaderViewModel` list, and
 * `viewBinder.selectId` holds the highlighted item.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.PanelReaderMoreBackgroundBinding
import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.event.RestartActivityEvent
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.ReaderBackgroundManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.decoration.SpacesGridItemDecoration
import com.talderex.book.reader.viewbinder.ReaderBackgroundViewBinder
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderMoreBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attach set to true, so the layout is already a child of this frame.
     */
    private val binding = PanelReaderMoreBackgroundBinding.inflate(inflator(), this, true)
    private val adapter = MultiTypeAdapter()
    private lateinit var viewBinder: ReaderBackgroundViewBinder

    init {
        eventAwareHere()

        // On tablets the width is capped: a screen 600dp wide or narrower fills the parent, and an
        // 800dp screen gets a 600dp panel. Both sides of the comparison are in pixels.
        if (DeviceHelper.isPad) {
            if (screenWidthPX <= 600.dpF) {
                ViewUtils.of(this)
                    .widthMatchParent()
                    .commit()
            } else {
                ViewUtils.of(this)
                    .width(600.dp)
                    .commit()
            }
        }
        viewBinder =
            ReaderBackgroundViewBinder { item, isToast ->
                if (item.isVipOnly == true && !userRepo.userInfo.isVip) {
                    EventBusUtils.post(ArkRequestEvent.READER_PANEL_OPEN_MEMBER_VIEW)
                } else {
                    EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_MEMBER_VIEW)
                    // A cached image is applied at once. Otherwise it is downloaded first, and
                    // `post` runs the selection on the UI thread.
                    val filePath = ReaderBackgroundManager.getImageById(item.id)
                    val file = File(filePath)
                    if (file.exists()) {
                        selectImg(item, this, isToast)
                    } else {
                        ReaderBackgroundManager.downloadImage(item) {
                            this.post {
                                selectImg(item, this, isToast)
                            }
                        }
                    }
                }
            }
        adapter.register(ReaderBackground::class.java, viewBinder)
        binding.rvTheme.adapter = adapter
        binding.rvTheme.addItemDecoration(SpacesGridItemDecoration(2, 8.dp, false))
        binding.rvTheme.layoutManager = GridLayoutManager(context, 2)

        // Re-highlights the saved background unless its id is blank, or it was marked VIP and the
        // user is no longer VIP.
        val id = ReaderBackgroundManager.getLocalImageId()
        id?.takeIf {
            it.isNotBlank() && (!Theme.isVipBackground() || userRepo.userInfo.isVip)
        }?.let {
            viewBinder.selectId = it
        }
        // The close tap area grows by 15dp on each side. A click hides this panel and the member
        // view, then reopens the settings panel.
        binding.ivClose.enlargeTouchArea(15.dp, 15.dp, 15.dp, 15.dp)
        binding.ivClose.setOnClickListener {
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_MORE_BACKGROUND_VIEW)
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_MEMBER_VIEW)
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_OPEN_SETTINGS_PANEL)
        }
    }

    private fun selectImg(item: ReaderBackground, view: ReaderMoreBackgroundView, isToast: Boolean) {
        // The file is checked again because this is also reached after a download. If it is still
        // missing, a toast is shown and nothing changes.
        var filePath = ReaderBackgroundManager.getImageById(item.id)
        var file = File(filePath)
        if (!file.exists()) {
            ToastUtils.showToast("背景加载失败，请重新选择")
            return
        }
        // With force-dark support, a mismatch flips night mode first: a dark item while in light
        // mode, or a non-dark or null item while in dark mode. The theme is applied and the reader
        // activity restarted only if the toggle callback reports true.
        if (ThemedUtils.isForceDarkSupport() && (item.isDarkMode == true && !ThemedUtils.isUsingDarkMode() || item.isDarkMode != true && ThemedUtils.isUsingDarkMode())) {
            val pageOpenHelper =
                PageOpenHelper.from(view)
            ThemedUtils.toggleNightMode(
                pageOpenHelper,
                false
            ) {
                if (it) {
                    view.changeTheme(item, isToast)
                    EventBusUtils.post(RestartActivityEvent(listOf(ReaderProxyActivity::class.java)))
                }
            }
        } else {
            view.changeTheme(item, isToast)
        }
    }

    private fun changeTheme(item: ReaderBackground, isToast: Boolean) {
        val isDarkMode = item.isDarkMode//是否是黑暗风格
        // Items with a null `isDarkMode` are ignored entirely.
        if (isDarkMode != null) {
            // The old id is read before saving so the settings event can carry both the new and
            // the previous id.
            val pre = ReaderBackgroundManager.getLocalImageId()
            if (ReaderBackgroundManager.setLocalBackgroundDynamicColor(
                    item.id,
                    isDarkMode
                )
            ) {
                Theme.setReaderBackgroundImgTheme(isDarkMode)
                EventBusUtils.post(BackgroundClickEvent(isToast))
                EventBusUtils.post(ReaderSettingChangedEvent("background", item.id, pre))

                // This flag is what `init` checks to drop the highlight once the user loses VIP.
                if (item.isVipOnly == true) {
                    Theme.setVipBackground(true)
                } else {
                    Theme.setVipBackground(false)
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any visibility change, including hiding, scrolls the grid back to the top.
        binding.rvTheme.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        // Switching to a non-image color theme clears the highlight.
        if (!Theme.isImageMode()) {
            viewBinder.selectId = ""
        }
    }

    data class BackgroundClickEvent(
        val isToast: Boolean
    )

    /**
     * The ViewModel is scoped to the host activity, and the factory is only used if none exists
     * yet. Null lists are skipped, and each update refreshes the whole adapter. Without an
     * attached activity nothing is bound.
     */
    var worksId: Int = 0
        set(value) {
            field = value
            val factory = ReaderViewModel.provideFactory(value)
            attachedActivity?.let { activity ->
                ViewModelProvider(activity, factory).get(ReaderViewModel::class.java).apply {
                    readerBackgroundList.observe(activity) {
                        it?.let {
                            adapter.items = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes every touch so that none reaches views beneath the panel.
        return true
    }
}

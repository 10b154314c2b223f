/*
 * Builds a debug settings screen in code and wires each row to a developer action. onCreate fills
 * one preference screen with titled categories, and most rows are checkboxes built by
 * createDebugSwitchPref, which store their state under a string key. A few of those switches
 * replace the shared change listener so that flipping them also starts or stops monitoring or
 * moves the database. The remaining rows are plain click actions that open other fragments, show
 * dialogs, copy values or change the login session. The user-info row is created once and passed
 * to the token and logout actions, so each of them can refresh its title and summary after
 * changing the session.
 */
package com.talderex.book.reader.fragment

import android.os.Build
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.database.DatabaseHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.md5
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.BitmapMonitorHelper
import com.talderex.book.reader.helper.DataTrackingHelper
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.helper.reader.ReaderDialogHelper
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.repo.FontRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import java.io.File
import java.io.IOException

/**
 * Preference screen holding developer toggles and one-off debug actions; there is no XML, and
 * every row is built in onCreate.
 */
class DebugSwitchFragment : BasePreferenceFragment() {
    /**
     * Builds the whole hierarchy in order: each category is added to the root before its rows, and
     * the rows appear in the order they are added within their category.
     */
    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)

        setTitle(R.string.title_debug_switch)

        // The screen and every preference take the application context from App.get() rather than
        // the hosting activity.
        val rootPref = preferenceManager.createPreferenceScreen(App.get())
        setPreferenceScreen(rootPref)

        // A single variable is reused for each new category; once it is reassigned, rows can only
        // reach the previous category through a saved reference such as infoPrefs.
        var debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_api)
        rootPref.addPreference(debugPrefs)

        debugPrefs.addPreference(createDaeDebugPref())

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_info)
        rootPref.addPreference(debugPrefs)

        debugPrefs.addPreference(createTrackLoggingPanelPref())
        debugPrefs.addPreference(createLoggingPref())
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_book_ids", R.string.setting_item_show_book_ids))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_note_ids", R.string.setting_item_show_note_ids))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_test_field", R.string.setting_item_show_test_field))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_test_works", R.string.setting_item_show_test_works))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_svg_border", R.string.setting_item_show_svg_border))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_index_widget_id", R.string.setting_item_show_index_widget_id))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_index_widget_class", R.string.setting_item_show_index_widget_class))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_dummy_card", R.string.setting_item_show_dummy_widget_card))

        // Keeps a handle on the info category so that rows can still be appended to it after
        // debugPrefs points at the layout category.
        val infoPrefs = debugPrefs
        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_layout)
        rootPref.addPreference(debugPrefs)

        // These two switches are listed under the info category
        infoPrefs.addPreference(createDebugSwitchPref("app_debug_show_paging_always", R.string.setting_item_auto_fill_placeholder_to_last_paragraph))
        infoPrefs.addPreference(createDebugSwitchPref("app_debug_show_paragraph_ids", R.string.setting_item_show_paragraph_ids))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_page_grid_lines", R.string.setting_item_show_page_grid_lines))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_page_margins", R.string.setting_item_show_page_margins))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_paragraph_margins", R.string.setting_item_show_paragraph_margins))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_illus_margins", R.string.setting_item_show_illus_margins))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_line_stretches", R.string.setting_item_show_line_stretches))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_line_baseline", R.string.setting_item_show_line_baseline))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_headline_level", R.string.setting_item_show_headline_level, R.string.setting_item_show_headline_level_summary))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_all_headlines_in_toc_page", R.string.setting_item_show_all_headlines_in_toc_page, R.string.setting_item_show_all_headlines_in_toc_page_summary))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_page_break", R.string.setting_item_show_page_break))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_selection_range_info", R.string.setting_item_show_selection_range_info))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_magnifier_focus", R.string.setting_item_show_magnifier_focus))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_touchable", R.string.setting_item_show_touchable))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_page_flip_area", R.string.setting_item_show_page_flip_area))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_soft_line_break", R.string.setting_item_show_soft_line_break))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_open_essay_with_essay_reader", R.string.setting_item_open_essay_with_native_reader))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_reading_record_upload_not_allow", R.string.setting_item_allow_reading_record_upload))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_reader_print_raw_json", R.string.setting_item_show_raw_json))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_reader_show_image_uri", R.string.setting_item_show_image_uri))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_skip_trim_paragraph_start_space", R.string.setting_item_skip_trim_start_space))

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_log)
        rootPref.addPreference(debugPrefs)

        debugPrefs.addPreference(createDebugSwitchPref("app_debug_enable_strict_mode", R.string.setting_item_enable_strict_mode))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_enable_fabric", R.string.setting_item_enable_fabric))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_print_full_network_response", R.string.setting_item_print_full_network_response))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_print_amonsul_log", R.string.setting_item_print_amonsul_log))
        // Kept in a local so that its change listener can be replaced after creation.
        val pref = createDebugSwitchPref("app_debug_enable_bitmap_monitor", R.string.setting_item_enable_bitmap_monitor)
        debugPrefs.addPreference(pref)
        // Replaces the pass-through listener installed by createDebugSwitchPref. Returning true
        // lets the checkbox store the new value, and the monitor is started or stopped in the same
        // step.
        pref.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                // The cast holds because a CheckBoxPreference reports its new state as a Boolean.
                if (newValue as Boolean) {
                    BitmapMonitorHelper.start()
                } else {
                    BitmapMonitorHelper.stop()
                }
                return true
            }
        }

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_feature)
        rootPref.addPreference(debugPrefs)

        // Ticking the e-ink switch sets the reader theme to EINK_WHITE, and unticking sets it to
        // WHITE. The stored checkbox value and the theme change together through the
        // onCheckChanged callback.
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_e_ink_device", R.string.setting_item_e_ink_device, onCheckChanged = {
            var theme = Theme.WHITE
            if (it) {
                theme = Theme.EINK_WHITE
            }
            Theme.setReaderColorTheme(theme)
        }))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_automotive_device", R.string.setting_item_automotive_device))
        // This switch and the WebView-debugging switch below are the only ones in the screen that
        // default to on; every other switch defaults to off.
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_tencent_captcha_web", R.string.setting_item_tencent_captcha_web, defaultValue = true))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_cutout", R.string.setting_item_cutout))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_tts_small_buffer_size", R.string.setting_item_small_tts_buffer_size))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_tts_text", R.string.setting_debug_tts_text))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_force_alert_privacy_update_dialog", R.string.setting_item_force_alert_privacy_update_dialog))
        debugPrefs.addPreference(createClearCachePref())
        debugPrefs.addPreference(createClearReadingDialogPref())

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_others)
        rootPref.addPreference(debugPrefs)

        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_store_url", R.string.setting_item_show_webview_url))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_allow_webview_debugging", R.string.setting_item_allow_webview_debugging, defaultValue = true))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_decipher_files", R.string.setting_item_decipher_zip_entries))
        debugPrefs.addPreference(createMoveDbToSdPref())
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_money_saving_mode", R.string.setting_item_money_saving_mode))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_skip_paging_cache", R.string.setting_item_skip_paging_cache))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_lazy_add_to_cart", R.string.setting_item_lazy_add_to_cart))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_guide_page", R.string.setting_item_show_guide_page))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_honors", R.string.setting_item_show_works_honors))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_walk_though", R.string.setting_item_show_walk_through))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_show_update", R.string.setting_item_show_update))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_use_judian_official_view", R.string.setting_item_use_official_dictionary_view))
        debugPrefs.addPreference(createDebugSwitchPref("app_debug_i_am_frodo", R.string.setting_item_i_am_frodo))

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_file)
        rootPref.addPreference(debugPrefs)

        // Each storage root becomes a row whose summary is the root's absolute path, and clicking
        // the row browses that directory.
        val internalSD = FilePath.internalStorageRoot()
        debugPrefs.addPreference(createFileListPref(internalSD, R.string.setting_item_internal_storage))
        val sdCard = FilePath.externalStorageRoot()
        debugPrefs.addPreference(createFileListPref(sdCard, R.string.setting_item_external_storage))

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_debug_push)
        rootPref.addPreference(debugPrefs)
        debugPrefs.addPreference(createPushDebugPref())

        debugPrefs = PreferenceCategory(App.get())
        debugPrefs.setTitle(R.string.setting_category_user)
        rootPref.addPreference(debugPrefs)

        // Created once and shared with the clear-token, refresh-login and logout rows, which all
        // redraw it after they change the session.
        val userInfoPref = createUserInfoPref()
        debugPrefs.addPreference(userInfoPref)
        debugPrefs.addPreference(createDeviceInfoPref())
        debugPrefs.addPreference(createClearTokenPref(userInfoPref))
        debugPrefs.addPreference(createOverrideTokenPref())
        debugPrefs.addPreference(createOverrideRefreshTokenPref())
        debugPrefs.addPreference(createLoginWithRefreshTokenPref(userInfoPref))
        debugPrefs.addPreference(createLogoutPref(userInfoPref))
        debugPrefs.addPreference(createClearDbPref())
    }


    /**
     * A switch that moves the database file. Checked means FORCE_EXTERNAL and unchecked means
     * FORCE_INTERNAL, and the stored checkbox value only changes when the move succeeds.
     */
    private fun createMoveDbToSdPref(): Preference {
        val pref = createDebugSwitchPref("app_debug_save_database_to_sd_card", R.string.setting_item_save_database_to_sd_card)
        // Overrides the pass-through listener from createDebugSwitchPref, so any onCheckChanged
        // callback would not run for this key.
        pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            var nextStorage = DatabaseHelper.StorageTarget.FORCE_INTERNAL
            if (newValue as Boolean) {
                nextStorage = DatabaseHelper.StorageTarget.FORCE_EXTERNAL
            }

            // moveTo runs on the thread that delivers the preference change.
            try {
                DatabaseHelper.getInstance().moveTo(nextStorage)
                // Returning true accepts the toggle. Reaching the false at the end after an
                // IOException rejects it, so the checkbox keeps its old state and matches where
                // the database still is.
                return@OnPreferenceChangeListener true
            } catch (e: IOException) {
                ToastUtils.showToast(R.string.toast_copy_db_file_to_sd_card_failed)
                Logger.e(e)
            }

            false
        }
        return pref
    }

    /**
     * A row that opens a file browser rooted at path. The summary shows the absolute path and also
     * carries it to the click handler.
     */
    private fun createFileListPref(path: File, titleId: Int): Preference {
        val pref = Preference(App.get())
        pref.setTitle(titleId)
        pref.summary = path.absolutePath
        // The click reads the directory back from the row's summary instead of capturing path, so
        // changing the summary would change which directory opens. For example, a summary of
        // /data/x opens FileListFragment with "path" set to File("/data/x").
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener { subPref ->
            FileListFragment().withArguments(
                    "path" to File(subPref.summary.toString())
            ).showAsActivity(this@DebugSwitchFragment)
            true
        }
        return pref
    }

    /**
     * A row that opens ApiDebugFragment in its own activity. Its title is a literal string, not a
     * resource.
     */
    private fun createDaeDebugPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle("dae-pre 调试")
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            ApiDebugFragment().showAsActivity(this@DebugSwitchFragment)
            true
        }
        return pref
    }

    /**
     * A click action that empties the directory containing the font file resolved for the given
     * name, then flushes FontRepo's font cache so that fonts are loaded again.
     */
    private fun createFontDebugPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle("清除下载字体文件缓存")
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            FileUtils.clearDir(FilePath.font("SourceHanSerifSC").parentFile)
            FontRepo.flushFontCache()
            true
        }
        return pref
    }

    /**
     * A click action that copies the push client id stored in app preferences under
     * app_debug_getui_push_client_id to the clipboard, then shows a confirmation toast.
     */
    private fun createPushDebugPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle("点击复制个推 cid")
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            ClipboardUtils.copy(Pref.ofApp().getString("app_debug_getui_push_client_id"))
            ToastUtils.showToast(this@DebugSwitchFragment, R.string.toast_text_copy)
            true
        }
        return pref
    }

    /**
     * The row starts with whatever user and session state exists when the screen is built.
     */
    private fun createUserInfoPref(): Preference {
        val pref = Preference(App.get())
        updateUserInfoPref(pref)
        return pref
    }

    /**
     * Refreshes the user-info row. It is public and is called after login state changes, and the
     * work is deferred through post before it reads the repository.
     */
    fun updateUserInfoPref(pref: Preference) {
        post {
            // The title is always rewritten from userRepo's id and type name.
            pref.title = Res.getString(R.string.setting_item_user_info, userRepo.userId, userRepo.userTypeName)
            val sb = StringBuilder()
            val session = SessionManager.session
            // The summary is only replaced when a session exists. When the session is null, the
            // summary keeps its previous text.
            session?.let {
                // The summary starts with a newline, then the access token and the refresh token
                // on separate lines.
                pref.summary = sb.append("\nAccessToken:" + it.accessToken + "\n")
                        .append("RefreshToken:" + it.refreshToken)
                        .toString()
            }
        }
    }

    /**
     * A row that shows a list dialog with identifiers for this device. It is built with also, so
     * the same Preference is configured and returned.
     */
    fun createDeviceInfoPref(): Preference {
        return Preference(App.get()).also { pref ->
            pref.setTitle("查看设备信息")
            pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The android id is read once and used twice, once as the raw value and once as
                // its md5.
                val android_id = Utils.getAndroidId()
                SimpleListDialogFragment().also {
                    it.addInfo("android_id", android_id)
                    it.addInfo("android_id_md5", android_id.md5())
                    it.addInfo("udid", Utils.getDeviceUDID())
                    it.addInfo("device_model", DeviceHelper.deviceModel)
                    it.addInfo("manufaturer", Build.MANUFACTURER)
                }.show()
                true
            }
        }
    }

    /**
     * Asks for confirmation before clearing the token. Cancel does nothing, and OK runs the logout
     * with a blocking loading dialog and then refreshes the user-info row.
     */
    private fun createClearTokenPref(userInfoPref: Preference): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_clear_token)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            AlertDialogFragment.Builder().setMessage(R.string.dialog_message_clear_token_confirm)
                    .setPositiveButton(R.string.dialog_button_ok) { dialog, which ->
                        showBlockingLoadingDialog()
                        LogoutHelper(activity).doLogout()
                        dismissLoadingDialog()
                        updateUserInfoPref(userInfoPref)
                    }.setNegativeButton(R.string.dialog_button_cancel, null)
                    .create().show()
            true
        }
        return pref
    }

    /**
     * Opens OverrideTokenDialogFragment in OVERRIDE_TOKEN mode. The refresh-token row below uses
     * the same dialog in OVERRIDE_REFRESH_TOKEN mode.
     */
    private fun createOverrideTokenPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_override_token)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            OverrideTokenDialogFragment().action(
                    OverrideTokenDialogFragment.Action.OVERRIDE_TOKEN
            ).show()
            true
        }
        return pref
    }

    private fun createOverrideRefreshTokenPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_override_refresh_token)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            OverrideTokenDialogFragment().action(
                    OverrideTokenDialogFragment.Action.OVERRIDE_REFRESH_TOKEN
            ).show()
            true
        }
        return pref
    }


    /**
     * A click action that delegates to refreshLogin, so that the network call runs off the click
     * thread.
     */
    private fun createLoginWithRefreshTokenPref(userInfoPref: Preference): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_login_with_refresh_token)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            refreshLogin(userInfoPref)
            true
        }
        return pref
    }

    /**
     * Refreshes the login in doAsync. The finally block dismisses the loading dialog whether the
     * refresh succeeds or fails.
     */
    fun refreshLogin(userInfoPref: Preference) {
        doAsync {
            try {
                showBlockingLoadingDialog()
                // The user-info row is only refreshed when refreshLogin returns normally.
                userRepo.refreshLogin()
                updateUserInfoPref(userInfoPref)
            } catch (e: RestException) {
                // A RestException only produces a toast. Other exception types are not caught
                // here, although finally still dismisses the dialog.
                ToastUtils.showToast(e)
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Unlike the clear-token row, this logs out at once with no confirmation dialog, then
     * refreshes the user-info row.
     */
    private fun createLogoutPref(userInfoPref: Preference): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_logout)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            LogoutHelper(activity).logout()
            updateUserInfoPref(userInfoPref)
            true
        }
        return pref
    }

    /**
     * The common factory for switches. The checkbox stores its state under key, starts at
     * defaultValue when nothing is stored yet, and reports each change to onCheckChanged.
     */
    private fun createDebugSwitchPref(key: String, titleId: Int, summaryId: Int = 0,
                                      defaultValue: Boolean = false,
                                      onCheckChanged: (Boolean) -> Unit = {}): Preference {
        val pref = CheckBoxPreference(App.get())
        pref.setTitle(titleId)

        // A summaryId of 0 means no summary. Only two switches in onCreate pass one.
        if (summaryId > 0) {
            pref.setSummary(summaryId)
        }

        pref.key = key
        pref.setDefaultValue(defaultValue)
        // Always returns true, so every toggle is accepted and stored. Callers that replace this
        // listener, such as the bitmap-monitor and database rows, lose onCheckChanged.
        pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            onCheckChanged(newValue as Boolean)
            true
        }

        return pref
    }

    /**
     * Clears the database through DatabaseHelper as soon as the row is clicked, with no
     * confirmation dialog.
     */
    private fun createClearDbPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_clear_db)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            DatabaseHelper.getInstance().clearDb()
            true
        }

        return pref
    }

    /**
     * Posts LoggedOutEvent first, so its listeners react before the shelf is cleared. A
     * DataLoadException from ShelfManager.clear only prints a stack trace, and the click still
     * counts as handled.
     */
    private fun createClearCachePref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle("清空缓存")
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            EventBusUtils.post(LoggedOutEvent())
            try {
                ShelfManager.clear()
            } catch (e: DataLoadException) {
                e.printStackTrace()
            }
            true
        }

        return pref
    }

    /**
     * A toggle for the tracking panel. The title names the action the next click will take: the
     * show label while tracking is disabled and the dismiss label while it is enabled.
     */
    private fun createTrackLoggingPanelPref(): Preference {
        val pref = Preference(App.get())
        val titleId = if (!DataTrackingHelper.enabled()) R.string.setting_item_show_logging_panel
        else R.string.setting_item_dismiss_logging_panel
        pref.title = Res.getString(titleId)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The toggle and the title update only run inside the checkPermission callback, so the
            // title is recomputed from the new state after the toggle.
            DataTrackingHelper.checkPermission(this@DebugSwitchFragment) {
                DataTrackingHelper.toggle()
                val titleId2 = if (!DataTrackingHelper.enabled()) R.string.setting_item_show_logging_panel
                else R.string.setting_item_dismiss_logging_panel
                pref.title = Res.getString(titleId2)
            }
            true
        }

        return pref
    }

    /**
     * Opens LoggingFragment in its own activity.
     */
    private fun createLoggingPref(): Preference {
        val pref = Preference(App.get())
        pref.title = Res.getString(R.string.setting_item_open_logging_page)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            LoggingFragment().showAsActivity(this@DebugSwitchFragment)
            true
        }
        return pref
    }

    /**
     * Resets the debugging flag kept by ReaderDialogHelper; nothing is shown to confirm it.
     */
    private fun createClearReadingDialogPref(): Preference {
        val pref = Preference(App.get())
        pref.setTitle(R.string.setting_item_reset_reader_dialog)
        pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            ReaderDialogHelper.resetDebuggingFlag()

            true
        }
        return pref
    }
}

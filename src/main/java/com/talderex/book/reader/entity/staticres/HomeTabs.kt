/*
 * Describes the home screen tabs as a list of Tab entries plus a resource string. Each Tab
 * resolves its icons again on every property read, first from a file under FilePath.tabs() and
 * then from the bundled assets folder "tabs/". doSelfCheck validates a tab against HomeTabManager
 * and the icon files, and copyFrom overlays values from another tab onto this one.
 */
package com.talderex.book.reader.entity.staticres

import android.graphics.drawable.Drawable

import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.FilePath

import java.io.File

data class HomeTabs(
        val data: List<Tab>,
        val resource: String
) : BaseStaticFile() {

    data class Tab(
            val name: String?,
            var text: String?,
            var icon_res_name: String?,
            var selected_icon_res_name: String?,
            var use_original_color: Boolean,
            var current_tab: String?
    ) {
        /**
         * Decodes on each read, with no caching. createFromPath returns null for a missing or
         * undecodable file, and checkNotNull turns that into an exception so the asset fallback
         * runs; if opening the asset also throws, the result is null.
         */
        val icon: Drawable?
            get() {
                return try {
                    Drawable.createFromPath(File(FilePath.tabs(), icon_res_name).absolutePath)
                            .apply { checkNotNull(this) }
                } catch (e: Exception) {
                    Logger.ec(e, "loading tab icon failed")
                    var drawable: Drawable?
                    try {
                        Logger.ic("using fallback strategy to load $icon_res_name")
                        // use closes the asset stream once decoding finishes, whether or not it
                        // succeeds.
                        drawable = App.get().assets.open("tabs/$icon_res_name").use { Drawable.createFromStream(it, null) }
                        Logger.ic("using fallback strategy to load $icon_res_name success")
                        drawable
                    } catch (e: Exception) {
                        Logger.ec(e, "using fallback strategy to load $icon_res_name failed")
                        null
                    }
                }
            }

        /**
         * Same file-then-asset lookup as icon, applied to selected_icon_res_name.
         */
        val selectedIcon: Drawable?
            get() {
                return try {
                    Drawable.createFromPath(File(FilePath.tabs(), selected_icon_res_name).absolutePath).apply { checkNotNull(this) }
                } catch (e: Exception) {
                    Logger.ec(e, "loading tab icon failed")
                    var drawable: Drawable?
                    try {
                        Logger.ic("using fallback strategy to load $selected_icon_res_name")
                        drawable = App.get().assets.open("tabs/$selected_icon_res_name").use { Drawable.createFromStream(it, null) }
                        Logger.ic("using fallback strategy to load $selected_icon_res_name success")
                        drawable
                    } catch (e: Exception) {
                        Logger.ec(e, "using fallback strategy to load $selected_icon_res_name failed")
                        null
                    }
                }
            }

        /**
         * Returns true only when name maps to a fragment and every non-null icon name decodes from
         * the tabs directory. Null icon names pass, the asset fallback is not consulted, and any
         * exception gives false.
         */
        fun doSelfCheck(): Boolean {
            try {
                if (HomeTabManager.getFragmentByName(name) == null) {
                    Logger.ec("未找到对应fragment")
                    return false
                }
                icon_res_name?.let {
                    if (Drawable.createFromPath(File(FilePath.tabs(), it).absolutePath) == null) {
                        Logger.ec("未找到对应默认icon")
                        return false
                    }
                }
                selected_icon_res_name?.let {
                    if (Drawable.createFromPath(File(FilePath.tabs(), it).absolutePath) == null) {
                        Logger.ec("未找到对应选中icon")
                        return false
                    }
                }
                Logger.dc("校验通过")
                return true
            } catch (e: Exception) {
                Logger.ec(e)
                return false
            }
        }

        /**
         * Overlays non-null values from another, and name is never touched. use_original_color is
         * non-nullable, so it is copied whenever another exists. Example: if another has text null
         * and icon "a.png", this tab keeps its text and its icon becomes "a.png".
         */
        fun copyFrom(another: Tab?) {
            another?.text?.let { this.text = it }
            another?.icon_res_name?.let { this.icon_res_name = it }
            another?.selected_icon_res_name?.let { this.selected_icon_res_name = it }
            another?.let { this.use_original_color = another.use_original_color }
            another?.current_tab?.let { this.current_tab = it}
        }
    }
}

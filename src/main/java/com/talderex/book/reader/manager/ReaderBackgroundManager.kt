/*
 * Downloads the images for a reader background into a folder named by its id and writes that
 * background's four colours to a JSON file beside them. Later calls pick the image for the device
 * type and orientation, load it into an ImageView with Glide, and store the chosen id and its
 * colours in app preferences. setLocalBackgroundDynamicColor only succeeds once downloadImage has
 * stored the image the device needs. showLocalImage reads the id that setLocalImageId wrote.
 */
package com.talderex.book.reader.manager

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.extension.isValidContext
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.task.FilesDownloadManager
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.io.File

object ReaderBackgroundManager {
    /**
     * File names inside each background's folder. COLOR names the JSON file, not an image.
     */
    val PHONE = "phone"
    val PAD_LANDSCAPE = "padLandscape"
    val PAD_PORTRAIT = "padPortrait"
    val COLOR = "color"

    /**
     * Keys of the colour JSON, shared by the writer and the reader so the two always match.
     */
    val COLOR90 = "color90"
    val COLOR100 = "color100"
    val COLOR105 = "color105"
    val COLOR150 = "color150"

    /**
     * Does nothing on e-ink devices, and callBack is not called there. Otherwise the work runs on
     * the IO dispatcher. callBack(true) comes from the download manager once its downloads finish,
     * or straight away when the needed files already exist.
     */
    fun downloadImage(item: ReaderBackground, callBack: (Boolean) -> Unit = {}) {
        if (DeviceHelper.isEInk) return

        CoroutineScope(Dispatchers.IO).safeLaunch {
            val downloadManager = FilesDownloadManager()
            downloadManager.afterAllExecuteCallback = {
                callBack(true)
            }

            val bookBackgroundPath = FilePath.readerBackgroundById(item.id)
            val phoneUri = item.phoneUrl?.let { Uri.parse(it) }
            val padLandscapeUri = item.padLandscapeUrl?.let { Uri.parse(it) }
            val padPortraitUri = item.padPortraitUrl?.let { Uri.parse(it) }
            val color90 = item.color90
            val color100 = item.color100
            val color105 = item.color105
            val color150 = item.color150

            val phonePathFile = File(bookBackgroundPath, PHONE)
            val padLandscapeFile = File(bookBackgroundPath, PAD_LANDSCAPE)
            val padPortraitFile = File(bookBackgroundPath, PAD_PORTRAIT)
            val jsonFile = File(bookBackgroundPath, COLOR)

            // A phone only needs the phone image and a pad only needs the two orientation images.
            // A null phoneUrl with no file on disk queues nothing.
            if (!phonePathFile.exists() && !DeviceHelper.isPad) {
                phoneUri?.let {
                    downloadManager.countDownload(listOf(Pair(it, phonePathFile)))
                }
            } else if (phonePathFile.exists() && !DeviceHelper.isPad) {
                callBack(true)
            }

            if (padLandscapeFile.exists() && padPortraitFile.exists() && DeviceHelper.isPad) {
                callBack(true)
            }

            // Both pad orientations are collected so that one countDownload call covers them
            // together.
            val pairList = mutableListOf<Pair<Uri, File>>()

            if (!padLandscapeFile.exists() && DeviceHelper.isPad) {
                padLandscapeUri?.let { pairList.add(Pair(it, padLandscapeFile)) }
            }
            if (!padPortraitFile.exists() && DeviceHelper.isPad) {
                padPortraitUri?.let { pairList.add(Pair(it, padPortraitFile)) }
            }

            downloadManager.countDownload(pairList)

            // The colour file is written on every device type, and only when absent. An existing
            // file is kept even if the item carries new colours.
            if (!jsonFile.exists()) {
                writeJsonFile(jsonFile, color90, color100, color105, color150)
            }
        }
    }

    /**
     * A null colour is stored as an empty string. If writing fails, the file is deleted so a later
     * downloadImage writes it again.
     */
    private fun writeJsonFile(jsonFile: File, color90: String?, color100: String?, color105: String?, color150: String?) {
        if (!jsonFile.exists()) {
            jsonFile.createNewFile()
        }
        try {
            JSONObject().apply {
                put(COLOR90, color90 ?: "")
                put(COLOR100, color100 ?: "")
                put(COLOR105, color105 ?: "")
                put(COLOR150, color150 ?: "")
            }.toString().let { jsonFile.writeText(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            jsonFile.delete()
        }
    }

    /**
     * Returns null when the file is missing, is a directory or does not parse. A file that does
     * not parse is deleted.
     */
    private fun readJsonFile(jsonFile: File): JSONObject? {
        return if (jsonFile.exists() && jsonFile.isFile) {
            try {
                jsonFile.readText().let { JSONObject(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                jsonFile.delete()
                null
            }
        } else {
            null
        }
    }

    /**
     * Builds a path without checking that the file exists. Pads choose by the app's current
     * orientation, so the same id can give a different file after a rotation.
     */
    fun getImageById(id: String): String {
        val bookBackgroundPath = FilePath.readerBackgroundById(id)
        return if (!DeviceHelper.isPad) {
            File(bookBackgroundPath, PHONE).absolutePath
        } else {
            if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                File(bookBackgroundPath, PAD_LANDSCAPE).absolutePath
            } else {
                File(bookBackgroundPath, PAD_PORTRAIT).absolutePath
            }
        }
    }

    private fun getColorById(id: String): String {
        val bookBackgroundPath = FilePath.readerBackgroundById(id)
        return File(bookBackgroundPath, COLOR).absolutePath
    }


    /**
     * Returns the id that setLocalImageId last stored, or an empty string if none was set.
     */
    fun getLocalImageId(): String? {
        return Pref.ofApp().getString("reader_background_id", "")
    }

    fun getLocalImageLightAndDarkId(isDark: Boolean): String? {
        return if (isDark) {
            Pref.ofApp().getString("reader_background_night_id", "")
        } else {
            Pref.ofApp().getString("reader_background_day_id", "")
        }
    }

    /**
     * Stores both the id for the current mode and the shared current id, so showLocalImage shows
     * the most recent choice whatever the mode.
     */
    private fun setLocalImageId(id: String, isDark: Boolean) {
        if (isDark) {
            Pref.ofApp().set("reader_background_night_id", id)
        } else {
            Pref.ofApp().set("reader_background_day_id", id)
        }
        Pref.ofApp().set("reader_background_id", id)
    }

    /**
     * Clears only the day and night ids. The shared id read by getLocalImageId stays.
     */
    fun clearLocalLightAndDarkImageId() {
        Pref.ofApp().set("reader_background_night_id", "")
        Pref.ofApp().set("reader_background_day_id", "")
    }

    /**
     * Returns false when the view's context is not valid, when no id is stored, when the image
     * file is missing, or when the view is null. The drawable already shown is used as a
     * placeholder with dontAnimate, so the old picture stays until the new one loads, with no
     * cross-fade.
     */
    fun showLocalImage(backgroundImg: ImageView?): Boolean {
        val imageId = getLocalImageId()
        if (backgroundImg != null && !backgroundImg.isValidContext()) {
            return false
        }
        if (!imageId.isNullOrBlank()) {
            val pathFile = File(getImageById(imageId))
            if (pathFile.exists() && backgroundImg != null) {
                val placeholder = backgroundImg.drawable
                if (placeholder == null) {
                    Glide.with(backgroundImg)
                        .load(pathFile)
                        .into(backgroundImg)
                } else {
                    Glide.with(backgroundImg)
                        .load(pathFile)
                        .placeholder(placeholder)
                        .dontAnimate()
                        .into(backgroundImg)
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false and leaves preferences untouched when the image for the current device and
     * orientation is missing. The colours map as follows: color100 becomes the base colour,
     * color105 dark, color90 light and color150 more dark.
     */
    fun setLocalBackgroundDynamicColor(id: String, isDark: Boolean): Boolean {
        val pathFile = File(getImageById(id))
        if (!pathFile.exists()) return false
        val jsonFile = File(getColorById(id))
        try {
            if (jsonFile.exists()) {
                val json = readJsonFile(jsonFile)
                // A missing key, or a file readJsonFile could not parse, falls back to white for
                // that colour.
                val color90 = json?.optString(COLOR90, "#FFFFFF") ?: "#FFFFFF"
                val color100 = json?.optString(COLOR100, "#FFFFFF") ?: "#FFFFFF"
                val color105 = json?.optString(COLOR105, "#FFFFFF") ?: "#FFFFFF"
                val color150 = json?.optString(COLOR150, "#FFFFFF") ?: "#FFFFFF"
                // The id is stored before any colour is parsed. If Color.parseColor then throws,
                // for example on an empty stored colour, the new id is already saved when the
                // catch block runs.
                setLocalImageId(id, isDark)
                Pref.ofApp().set("reader_background_dynamic_color", Color.parseColor(color100))
                Pref.ofApp().set("reader_background_dynamic_dark_color", Color.parseColor(color105))
                Pref.ofApp().set("reader_background_dynamic_light_color", Color.parseColor(color90))
                Pref.ofApp().set("reader_background_dynamic_more_dark_color", Color.parseColor(color150))
            } else {
                // With no colour file at all, fixed white and black values are stored instead.
                setLocalImageId(id, isDark)
                Pref.ofApp().set("reader_background_dynamic_color", Color.WHITE)
                Pref.ofApp().set("reader_background_dynamic_dark_color", Color.BLACK)
                Pref.ofApp().set("reader_background_dynamic_light_color", Color.WHITE)
                Pref.ofApp().set("reader_background_dynamic_more_dark_color", Color.BLACK)
            }
        } catch (e: Exception) {
            ToastUtils.showToast("背景加载失败，请重新选择")
            // A failed parse deletes the image and colour file so the next download fetches them again.
            pathFile.delete()
            jsonFile.delete()
            return false
        }
        return true
    }


    /**
     * Subtracts num from each RGB channel, clamps at 0 and drops alpha. For example, channels
     * 51,102,153 with num 60 become 0,42,93.
     */
    private fun getDarkColor(color: Int, num: Int): Int {
        var r: Int = (color and 0xff0000 shr 16) - num
        var g: Int = (color and 0x00ff00 shr 8) - num
        var b: Int = (color and 0x0000ff) - num
        if (r < 0) r = 0
        if (g < 0) g = 0
        if (b < 0) b = 0
        return Color.rgb(r, g, b)
    }

    /**
     * Adds num to each RGB channel, clamps at 255 and drops alpha. For example, channels
     * 51,102,153 with num 120 become 171,222,255.
     */
    private fun getLightColor(color: Int, num: Int): Int {
        var r: Int = (color and 0xff0000 shr 16) + num
        var g: Int = (color and 0x00ff00 shr 8) + num
        var b: Int = (color and 0x0000ff) + num
        if (r > 255) r = 255
        if (g > 255) g = 255
        if (b > 255) b = 255
        return Color.rgb(r, g, b)
    }
}

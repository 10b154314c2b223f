/*
 * Fetches a static-resource package descriptor from "misc/static_files", sending the last applied
 * version, then downloads and unzips the package and reads its config.json. Each released entry
 * goes to the repo for its type; only HomeTabs has one, which is HomeTabRepo. The stored version
 * moves forward only if every entry reports success. Any exception is logged and swallowed, which
 * leaves the version unchanged. staticFileUpdated resets the version to 0 and clears HomeTabRepo's
 * stored data, so the next check asks again from version 0.
 */
package com.talderex.book.reader.repo

import android.net.Uri
import android.text.format.DateUtils
import com.talderex.book.reader.entity.staticres.BaseStaticFile
import com.talderex.book.reader.entity.staticres.HomeTabs
import com.talderex.book.reader.entity.staticres.StaticFileEntity
import com.talderex.book.reader.helper.DownloadHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ZipUtils
import java.io.File
import java.net.URL

@Deprecated("不再需要动态配置 tab 了")
object StaticFilesRepo : BaseManager<StaticFileEntity>("misc/static_files", StaticFileEntity::class.java) {
    private const val SP_KEY_VERSION = "static_files_version"
    private const val CONFIG_JSON_FILE = "config.json"

    init {
        maxStaleness(1 * DateUtils.MINUTE_IN_MILLIS)
    }

    fun checkNewVersion() {
        try {
            // Defaults to 0 when no package has been applied yet.
            val version = Pref.ofApp().getInt(SP_KEY_VERSION, 0)
            val param = RequestParam.queryString().append("version", version)

            // If the descriptor or its version or URL is null, the method ends quietly and nothing
            // is stored.
            val staticFileEntity = get(param) ?: return
            val packageVersion = staticFileEntity.package_version ?: return
            val packageUrl = staticFileEntity.package_url ?: return

            // The package version is part of the zip name, so each version downloads to its own
            // file.
            val fileName = File(FilePath.staticFiles(), "update_${packageVersion}.zip")
            val downloadHelper = DownloadHelper(Uri.parse(packageUrl), fileName)

            downloadHelper.download(URL(packageUrl))

            ZipUtils.unzip(fileName)
            //读取 config
            val configJsonFile = File(FilePath.staticFiles(), CONFIG_JSON_FILE)
            // Set to false by any entry that fails; entries that are skipped leave it unchanged.
            var isAllUpdaterSuccess = true
            configJsonFile.inputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }.let {
                // A null parse result throws here, and the catch below handles it, so the version
                // is not saved.
                val items = JsonUtils.toArrayList(it, BaseStaticFile::class.java)!!

                items.forEach {
                    //未发布不处理
                    if (it.release == false && !AppInfo.isDebug()) {
                        Logger.dc("资源未发布，跳过 ${it.name}")
                        return@forEach
                    }

                    // Entry types without an updater count as successful.
                    val isSuccess = when (it) {
                        is HomeTabs -> {
                            HomeTabRepo.updateLocalData(it)
                        }
                        else -> true
                    }

                    Logger.dc("${it.name} 校验完成, $isSuccess")
                    if (!isSuccess) {
                        isAllUpdaterSuccess = false
                    }
                }
            }

            if (isAllUpdaterSuccess) {
                Logger.dc("静态文件更新完成")
                // Saved only after every entry has succeeded, so a partial failure makes the next
                // check request the same package again.
                Pref.ofApp().set(SP_KEY_VERSION, staticFileEntity.package_version)
            } else {
                Logger.ec("静态文件更新失败")
            }
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    fun staticFileUpdated() {
        Pref.ofApp().set(SP_KEY_VERSION, 0)
        Pref.ofStaticResource("tabs").remove(HomeTabRepo.SP_KEY_DATA)
    }

    fun initLocalData() {
        HomeTabRepo.initLocalData()
    }
    abstract class UpdatableRepo<T : BaseStaticFile> {
        val SP_KEY_DATA = "data"

        abstract fun updateLocalData(data: T): Boolean
        abstract fun initLocalData()
    }
}

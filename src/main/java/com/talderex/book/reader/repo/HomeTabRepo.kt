/*
 * Supplies the home screen's tab list, starting from a bundled default and overlaying tab data
 * saved by static-resource updates. updateLocalData copies an update's files into the tabs folder.
 * Only if copying and every tab's self-check succeed does it store the tab data as JSON in
 * preferences. getTabs later reads that JSON back and copies matching tabs over the defaults. The
 * fragment classes derived from the tabs are computed once, on first request.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.entity.staticres.HomeTabs
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.io.OnErrorAction
import kotlin.io.copyRecursively

object HomeTabRepo : StaticFilesRepo.UpdatableRepo<HomeTabs>() {

    fun getTabs(): List<HomeTabs.Tab> {
        val defaultTabs = Gson().fromJson<List<HomeTabs.Tab>>(
            App.get().assets.open("tabs/default.json").bufferedReader().use { it.readText() },
            object : TypeToken<List<HomeTabs.Tab>>() {}.type
        )

        // Empty or unparsable saved data becomes null instead of an error.
        val cacheTabs = try {
            Pref.ofStaticResource("tabs").getString(SP_KEY_DATA).takeUnless {
                it.isNullOrEmpty()
            }?.let {
                JsonUtils.toArrayList(it, HomeTabs.Tab::class.java)
            }
        } catch (e: Exception) {
            Logger.ec(e)
            null
        }


        // Saved data is ignored when none of its tab names maps to a known fragment.
        if (cacheTabs.isNullOrEmpty() ||
            cacheTabs.map { HomeTabManager.getFragmentByName(it.name) }.filterNotNull().isEmpty()
        ) {
            return defaultTabs
        }

        // The default tabs decide order and membership. A saved tab only updates the default with
        // the same name, and only if it passes its self-check. Saved tabs with other names are
        // dropped.
        defaultTabs.forEach {
            val futureTab = cacheTabs.firstOrNull { t -> t.name == it.name } ?: return@forEach
            if (futureTab.doSelfCheck()) {
                Logger.dc("更新tab数据 ${futureTab.text}")
                it.copyFrom(futureTab)
            }
        }
        return defaultTabs
    }

    @get:JvmName("getTabClassesLazily")
    private val tabClasses by lazy {
        getTabs().map {
            HomeTabManager.getFragmentByName(it.name)
        }
    }

    fun getTabClasses(): List<Class<out BaseFragment>?> {
        return tabClasses
    }

    override fun initLocalData() {
        FileUtils.copyFromAssets("tabs", FilePath.tabs().absolutePath)
    }

    override fun updateLocalData(tabs: HomeTabs): Boolean {
        return try {
            var success = true

            // Existing files are overwritten. The first copy error marks failure and stops the
            // copy.
            File(FilePath.staticFiles(), tabs.resource).copyRecursively(
                FilePath.tabs(),
                true
            ) { file, e ->
                Logger.ec(e, "复制tab文件失败 $file")
                success = false
                OnErrorAction.TERMINATE
            }
            tabs.data.forEach {
                // Once success is false, && skips the remaining self-checks.
                success = success && it.doSelfCheck()
            }
            if (success) {
                Pref.ofStaticResource("tabs")[SP_KEY_DATA] = JsonUtils.toJson(tabs.data)
            }
            success
        } catch (e: Exception) {
            Logger.ec(e)
            false
        }
    }

}

/*
 * Builds a preference screen in onCreate with one entry per child of the given folder, sorted by
 * name; clicking a folder entry opens a new instance of this page as an activity, with that folder
 * as its path.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.preference.Preference
import android.text.format.Formatter
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.withArguments
import java.io.File

/**
 * Debug page listing the files under the "path" argument: a folder opens its own list, a file
 * shows its size.
 */
class FileListFragment : BasePreferenceFragment() {
    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        // Without a File argument the page sets no title and shows no screen.
        val path = arguments?.getSerializable("path") as? File ?: return
        title = path.name

        val rootPref = preferenceManager.createPreferenceScreen(App.get())
        setPreferenceScreen(rootPref)
        // listFiles gives null when the path is not a readable folder, which leaves the screen
        // empty.
        path.listFiles()?.sortedBy { it.name }?.forEach { file ->
            val pref = Preference(App.get())
            pref.title = file.name
            pref.summary = if (file.isDirectory) file.absolutePath else Formatter.formatFileSize(App.get(), file.length())
            if (file.isDirectory) {
                pref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    FileListFragment().withArguments("path" to file).showAsActivity(this@FileListFragment)
                    true
                }
            }
            rootPref.addPreference(pref)
        }
    }
}

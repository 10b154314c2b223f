package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.preference.PreferenceScreen
import android.view.View
import android.widget.ListView
import androidx.annotation.XmlRes
import com.talderex.book.reader.R

/**
 * A page of framework preferences: the subclass builds its screen in onCreate, through
 * [preferenceManager] and [setPreferenceScreen] or from an XML file with
 * [addPreferencesFromResource]; the page lists the screen's preferences, whose values the manager
 * keeps in the app's default preferences.
 */
open class BasePreferenceFragment : BaseFragment(R.layout.frag_base_preference) {

    private var screen: PreferenceScreen? = null

    /** Creates the page's preferences. Its constructor is not in the public SDK, hence reflection. */
    val preferenceManager: PreferenceManager by lazy {
        PreferenceManager::class.java
            .getDeclaredConstructor(Activity::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(requireActivity(), FIRST_REQUEST_CODE)
    }

    fun getPreferenceScreen(): PreferenceScreen? = screen

    fun setPreferenceScreen(preferenceScreen: PreferenceScreen) {
        screen = preferenceScreen
        bindPreferences()
    }

    /** Adds the preferences of the XML file to the page's screen (creating it the first time). */
    fun addPreferencesFromResource(@XmlRes preferencesResId: Int) {
        val inflate = PreferenceManager::class.java.getDeclaredMethod(
            "inflateFromResource", Context::class.java, Int::class.javaPrimitiveType, PreferenceScreen::class.java
        ).apply { isAccessible = true }
        setPreferenceScreen(inflate.invoke(preferenceManager, requireActivity(), preferencesResId, screen) as PreferenceScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ListView>(android.R.id.list).emptyView = view.findViewById(android.R.id.empty)
        bindPreferences()
    }

    override fun onDestroy() {
        PreferenceManager::class.java.getDeclaredMethod("dispatchActivityDestroy")
            .apply { isAccessible = true }
            .invoke(preferenceManager)
        super.onDestroy()
    }

    private fun bindPreferences() {
        val list = view?.findViewById<ListView>(android.R.id.list) ?: return
        screen?.bind(list)
    }

    companion object {
        /** The first request code the manager may use for the activities its preferences start. */
        private const val FIRST_REQUEST_CODE = 100
    }
}

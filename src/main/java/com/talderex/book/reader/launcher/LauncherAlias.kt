package com.talderex.book.reader.launcher

import com.talderex.book.reader.util.Pref

/**
 * Base for a selectable launcher icon. onChecked saves name under KEY_LAUNCHER_ICON, and
 * isCurrentIcon compares the stored value with name, treating an unset value as Default.
 */
abstract class LauncherAlias(val name: String, val icon: Int) {
    fun onChecked() {
        Pref.ofDevices().set(LauncherManager.KEY_LAUNCHER_ICON, name)
    }

    fun isCurrentIcon(): Boolean {
        return Pref.ofDevices().getString(LauncherManager.KEY_LAUNCHER_ICON, LauncherManager.ActivityAliasName.Default) == name
    }
}

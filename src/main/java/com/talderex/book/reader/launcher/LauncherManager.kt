/*
 * Switches the app's launcher icon by enabling one activity-alias component and disabling the
 * other four. The chosen alias name is saved in device preferences. Each LauncherAlias subclass's
 * Java class gives the ComponentName passed to PackageManager. setupLauncherAlias checks the
 * stored choice against VIP status: a non-VIP user on a non-default icon is reset to default, and
 * a VIP user's stored alias is re-enabled if its component is not enabled. enableActivityAlias
 * saves the preference before it changes any component.
 */
package com.talderex.book.reader.launcher

import android.content.ComponentName
import android.content.pm.PackageManager
import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref

object LauncherManager {
    const val KEY_LAUNCHER_ICON = "key_launcher_icon"

    val DEFAULT_ALIAS = DefaultLauncherAlias()
    private val LIGHT_ALIAS = LightLauncherAlias()
    private val DARK_ALIAS = DarkLauncherAlias()
    private val ORIGIN_ALIAS = OriginLauncherAlias()
    private val ORIGIN_LIGHT_ALIAS = OriginLightLauncherAlias()

    /**
     * CUSTOM_ALIAS leaves out the default alias, so enableActivityAlias adds DEFAULT_ALIAS to
     * cover all five components.
     */
    val CUSTOM_ALIAS = arrayOf<LauncherAlias>(
            LIGHT_ALIAS,
            DARK_ALIAS,
            ORIGIN_ALIAS,
            ORIGIN_LIGHT_ALIAS,
    )

    /**
     * With SOURCE retention the annotation only groups the string constants, and these constants
     * are the values saved under KEY_LAUNCHER_ICON.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ActivityAliasName {
        companion object {
            const val Default = "default"
            const val Light = "light"
            const val Dark = "dark"
            const val OriginLight = "origin_light"
            const val Origin = "origin"
        }
    }

    /**
     * Any unknown stored name falls back to DEFAULT_ALIAS; for example, "blue" returns the default
     * alias.
     */
    private fun getAliasByName(name: String): LauncherAlias {
        return when (name) {
            ActivityAliasName.Default -> DEFAULT_ALIAS
            ActivityAliasName.Light -> LIGHT_ALIAS
            ActivityAliasName.Dark -> DARK_ALIAS
            ActivityAliasName.OriginLight -> ORIGIN_LIGHT_ALIAS
            ActivityAliasName.Origin -> ORIGIN_ALIAS
            else -> DEFAULT_ALIAS
        }
    }

    private fun enableActivityAlias(alias: LauncherAlias) {
        alias.onChecked()
        val pms = App.get().packageManager
        mutableListOf<LauncherAlias>().apply {
            add(DEFAULT_ALIAS)
            addAll(CUSTOM_ALIAS)
        }.forEach {
            // Aliases are matched by class, so each alias class stands for exactly one component.
            val component = ComponentName(App.get(), it.javaClass)
            if (alias.javaClass == it.javaClass) {
                // Components already in the wanted state are skipped, so only real changes reach
                // PackageManager; DONT_KILL_APP keeps the process running while they change.
                if (pms.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return@forEach
                pms.setComponentEnabledSetting(
                        component,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                )
            } else {
                if (pms.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) return@forEach
                pms.setComponentEnabledSetting(
                        component,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    /**
     * This returns the raw stored name, which may match no alias; getAliasByName turns such values
     * into the default.
     */
    fun getCurrentAlias(): String = Pref.ofDevices().getString(KEY_LAUNCHER_ICON, ActivityAliasName.Default)!!

    fun checkingDefault() = getCurrentAlias() == ActivityAliasName.Default

    /**
     * 判断当前图标的有效状态，若为非VIP状态，则会重置图标
     */
    fun setupLauncherAlias() {
        Logger.d("##### checkLauncherIconValidation")
        // A non-VIP user whose stored icon is already default falls through both branches, and no
        // component is touched.
        if (!userRepo.userInfo.isVip && !checkingDefault()) {
            enableActivityAlias(DEFAULT_ALIAS)
            Logger.d("##### reset alias to default")
        } else if (userRepo.userInfo.isVip) {
            val it = getAliasByName(getCurrentAlias())
            val pms = App.get().packageManager
            val component = ComponentName(App.get(), it.javaClass)
            // If the stored alias is already enabled, nothing is done. Otherwise
            // enableActivityAlias saves the same name again and sets all five components.
            if (pms.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return
            enableActivityAlias(it)
        }
    }
}

package com.talderex.book.reader.launcher

import com.talderex.book.reader.R
import com.talderex.book.reader.launcher.LauncherManager.ActivityAliasName

/**
 * Alias named "origin_light", with the adaptive origin light icon.
 */
class OriginLightLauncherAlias : LauncherAlias(ActivityAliasName.OriginLight, R.mipmap.ic_launcher_origin_light_adaptive)

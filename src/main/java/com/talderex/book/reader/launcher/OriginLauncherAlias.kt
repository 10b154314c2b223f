package com.talderex.book.reader.launcher

import com.talderex.book.reader.R
import com.talderex.book.reader.launcher.LauncherManager.ActivityAliasName

/**
 * Alias named "origin", with the adaptive origin launcher icon.
 */
class OriginLauncherAlias : LauncherAlias(ActivityAliasName.Origin, R.mipmap.ic_launcher_origin_adaptive)

package com.talderex.book.reader.launcher

import com.talderex.book.reader.R
import com.talderex.book.reader.launcher.LauncherManager.ActivityAliasName

/**
 * Alias named "light"; it uses the same icon as the default.
 */
class LightLauncherAlias : LauncherAlias(ActivityAliasName.Light, R.mipmap.ic_launcher)

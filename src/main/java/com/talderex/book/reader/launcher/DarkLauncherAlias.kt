package com.talderex.book.reader.launcher

import com.talderex.book.reader.R
import com.talderex.book.reader.launcher.LauncherManager.ActivityAliasName

/**
 * Dark icon option, stored under ActivityAliasName.Dark, using the dark round mipmap.
 */
class DarkLauncherAlias : LauncherAlias(ActivityAliasName.Dark, R.mipmap.ic_launcher_dark_round)

package com.talderex.book.reader.launcher

import com.talderex.book.reader.R
import com.talderex.book.reader.launcher.LauncherManager.ActivityAliasName

/**
 * Default icon option, stored under ActivityAliasName.Default, using ic_launcher.
 */
class DefaultLauncherAlias : LauncherAlias(ActivityAliasName.Default, R.mipmap.ic_launcher)

package com.talderex.book.reader.task

/** The works download manager under the name the older shelf code calls it by. */
typealias DownloadManager = WorksDownloadManager

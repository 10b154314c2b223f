package com.talderex.book.reader.job

import com.path.android.jobqueue.Job
import com.path.android.jobqueue.JobManager
import com.talderex.book.reader.app.App

/**
 * The app's job queue: jobs wait there for what they require (a network, say) and persistent ones
 * survive a restart.
 */
object JobUtils {
    private val jobManager by lazy { JobManager(App.get()) }

    @JvmStatic
    fun addJob(job: Job) {
        jobManager.addJobInBackground(job)
    }
}

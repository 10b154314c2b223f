/*
 * Schedules font downloads on a shared static executor, keyed by font name, and turns each
 * finished download into a FontDownloadStatusChangedEvent. scheduleDownload skips a name that is
 * already scheduled, and isDownloading tells callers whether a name's task is running; both checks
 * rely on FontDownloadTask using the font name as its tag.
 */
package com.talderex.book.reader.task;

import com.talderex.book.reader.R;
import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.event.FontDownloadStatusChangedEvent;
import com.talderex.book.reader.executor.TaggedRunnableExecutor;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.ToastUtils;
import com.talderex.book.reader.util.Utils;

import java.net.URL;
import java.util.concurrent.TimeUnit;

public class FontDownloadManager {
    private static final String TAG = "FontDownloadManager";
    private static final int MAX_TASKS_ALLOWED = 3;

    /**
     * MAX_TASKS_ALLOWED is passed here as 3; the callback is attached in the static block below,
     * before any task can be scheduled.
     */
    private static TaggedRunnableExecutor sExecutor = new TaggedRunnableExecutor("FontDownload", MAX_TASKS_ALLOWED, 1);

    static {
        sExecutor.setStatusCallback(new Callback());
    }

    public static void scheduleDownload(URL url, String fontName) {
        doSchedule(url, fontName);
    }

    private static void doSchedule(URL url, String fontName) {
        // Only shows a toast; scheduling still proceeds when the network is unavailable.
        if (!Utils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.toast_failed_network_error);
        }

        // A repeated request for a font that is already scheduled is dropped rather than queued
        // twice.
        if (isScheduled(fontName)) {
            return;
        }

        FontDownloadTask task = new FontDownloadTask(url, fontName);
        try {
            // Zero delay, so the task is eligible to run at once; any exception from scheduling is
            // logged and swallowed.
            sExecutor.schedule(task, 0, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private static boolean isScheduled(String fontName) {
        return sExecutor.isScheduled(fontName);
    }

    public static boolean isDownloading(String fontName) {
        return sExecutor.isRunning(fontName);
    }

    private final static class Callback implements TaggedRunnableExecutor.StatusCallback {
        @Override
        public void afterExecute(Object tag, Throwable t) {
            // Success is reported when no Throwable is passed; FontDownloadTask signals failure by
            // throwing.
            EventBusUtils.post(new FontDownloadStatusChangedEvent(tag, t == null));
        }

        @Override
        public void cancelledBeforeExecute(Object tag) {

        }

        @Override
        public void beforeExecute(Object tag) {

        }
    }

}

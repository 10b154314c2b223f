/*
 * Gates opening a works page on its download state. performShowAsActivity reads the works status
 * on every call and hands the intent to PageOpenHelper when the works is READY; otherwise it asks
 * the user to download first. interceptShow keeps its default, so sheets and dialogs are never
 * held back.
 */
package com.talderex.book.reader.fragment.interceptor;

import android.content.DialogInterface;
import android.content.Intent;

import com.talderex.book.reader.R;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.content.pack.WorksData;
import com.talderex.book.reader.fragment.AlertDialogFragment;
import com.talderex.book.reader.task.WorksDownloadManager;
import com.talderex.book.reader.task.WorksSyncManager;
import com.talderex.book.reader.util.ReaderUri;
import com.talderex.book.reader.util.ToastUtils;

public class DownloadNeededInterceptor implements Interceptor {
    private int mWorksId;

    public DownloadNeededInterceptor(int mWorksId) {
        this.mWorksId = mWorksId;
    }

    @Override
    public void performShowAsActivity(PageOpenHelper pageOpenHelper, Intent intent) {
        // Any status other than READY leads to the dialog, not only a failed one.
        if (WorksData.Companion.get(mWorksId).getStatus() != WorksData.Status.READY) {
            new AlertDialogFragment.Builder()
                    .setMessage(R.string.dialog_message_works_download_need)
                    .setPositiveButton(R.string.dialog_button_download, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The page itself is not opened here, so once the download starts the
                            // user has to open it again.
                            WorksDownloadManager.INSTANCE.scheduleDownload(ReaderUri.works(mWorksId), false);

                            WorksSyncManager.sync(mWorksId);

                            ToastUtils.showToast(R.string.toast_download_started);
                        }
                    })
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .create()
                    .show();
        } else {
            pageOpenHelper.open(intent);
        }
    }
}

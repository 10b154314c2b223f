/*
 * Package event for a finished download that also stores a works id and can report progress.
 * getProgress reads the kind of its uri. For a whole works it asks WorksData for that works'
 * progress, and for the single-package kinds it asks for that package's progress.
 */
package com.talderex.book.reader.event;

import android.net.Uri;

import com.talderex.book.reader.content.pack.WorksData;
import com.talderex.book.reader.util.ReaderUriUtils;

public class PackageDownloadFinishedEvent extends PackageEvent {

    int worksId;

    public PackageDownloadFinishedEvent(Uri uri, int worksId) {
        super(uri);
        this.worksId = worksId;
    }

    @Override
    public String toString() {
        return "PackageDownloadFinishedEvent{" +
                "worksId =" + worksId +
                "uri=" + getUri() +
                "}";
    }

    public int getProgress() {
        int type = ReaderUriUtils.getType(getUri());

        // type 0: whole works; types 2, 4, 3: a single package of the works
        if (type == 0) {
            int worksId = ReaderUriUtils.getWorksId(getUri());
            return WorksData.Companion.get(worksId).getDownloadProgress();
        } else if (type == 2 || type == 4 || type == 3) {
            int worksId = ReaderUriUtils.getWorksId(getUri());
            int packageId = ReaderUriUtils.getPackageId(getUri());
            return WorksData.Companion.get(worksId).getPackageData(packageId).getDownloadProgress();
        }

        // -1 marks a uri kind with no progress to report.
        return -1;
    }

}

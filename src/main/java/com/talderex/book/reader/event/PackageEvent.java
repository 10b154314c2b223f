/*
 * Works event tied to a download uri, with its works id parsed from that uri at construction.
 * isValidFor decides whether another uri concerns this event, and the way it matches depends on
 * this event's own uri kind.
 */
package com.talderex.book.reader.event;

import android.net.Uri;

import com.talderex.book.reader.util.ReaderUriUtils;

import java.util.List;

/**
 * Basically, it's an event for downloading status changed.
 */
public class PackageEvent extends WorksEvent {
	private Uri mUri;

	public PackageEvent(Uri uri) {
		super(ReaderUriUtils.getWorksId(uri));
		mUri = uri;
	}

	public Uri getUri() {
		return mUri;
	}

	public boolean isValidFor(Uri uri) {
		int type = ReaderUriUtils.getType(mUri);
		// type 0: works, 2: single package, 5: multiple packages
		if (type == 0) {
			return ReaderUriUtils.getWorksId(uri) == ReaderUriUtils.getWorksId(mUri);
		} else if (type == 2) {
			// Only package ids are compared here; works ids play no part.
			return ReaderUriUtils.getPackageId(uri) == ReaderUriUtils.getPackageId(mUri);
		} else if (type == 5) {
			int packageId = ReaderUriUtils.getPackageId(uri);
			List<Integer> packageIds = ReaderUriUtils.getPackageIds(mUri);
			// A multi-package uri without an id list matches nothing.
			if (packageIds == null) {
				return false;
			}
			return packageIds.contains(packageId);
		} else {
			return false;
		}
	}

}

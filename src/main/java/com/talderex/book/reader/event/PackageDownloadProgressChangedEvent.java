package com.talderex.book.reader.event;

import android.net.Uri;

/**
 * Event that notifies downloading progress is changed.
 */
public class PackageDownloadProgressChangedEvent extends PackageEvent {
	/**
	 * Carries only the uri; the current progress must be looked up by receivers.
	 */
	public PackageDownloadProgressChangedEvent(Uri uri) {
		super(uri);
	}
}

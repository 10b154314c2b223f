package com.talderex.book.reader.event;

import android.net.Uri;

/**
 * A event that notifies download status changed.
 */
public class DownloadStatusChangedEvent extends PackageEvent {
	/**
	 * The works id is taken from the uri by PackageEvent.
	 */
	public DownloadStatusChangedEvent(Uri uri) {
		super(uri);
	}
}

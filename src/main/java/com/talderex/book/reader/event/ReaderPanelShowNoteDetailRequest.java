/*
 * Request to show one Note in detail, with a flag telling whether to return to the note list
 * afterwards.
 */
package com.talderex.book.reader.event;

import com.talderex.book.reader.entity.Note;

public class ReaderPanelShowNoteDetailRequest {

	private final Note mAnnotationToShow;
    private boolean mShouldBackToList;

    /**
     * This constructor leaves the back-to-list flag at its default of false.
     */
    public ReaderPanelShowNoteDetailRequest(Note annotationToShow) {
		this.mAnnotationToShow = annotationToShow;
	}

    public ReaderPanelShowNoteDetailRequest(Note annotationToShow, boolean shouldBackToList) {
        this.mAnnotationToShow = annotationToShow;
        this.mShouldBackToList = shouldBackToList;
    }

	public Note getAnnotationToShow() {
		return mAnnotationToShow;
	}

    public boolean shouldBackToNoteList() {
        return mShouldBackToList;
    }
}

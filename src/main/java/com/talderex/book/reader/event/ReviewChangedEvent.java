/*
 * Review event that keeps its own copies of the works and review ids, so each isValidFor method
 * can compare one id by equality.
 */
package com.talderex.book.reader.event;

/**
 * A event that notifies review changed.
 */
public class ReviewChangedEvent extends ReviewEvent {
    private int mWorksId;
    public int mReviewId;

    public ReviewChangedEvent(int worksId, int reviewId) {
        super(worksId, reviewId);
        mWorksId = worksId;
        mReviewId = reviewId;
    }

    public boolean isValidForWorks(int worksId) {
        return mWorksId == worksId;
    }

    public boolean isValidForReview(int reviewId) {
        return mReviewId == reviewId;
    }
}

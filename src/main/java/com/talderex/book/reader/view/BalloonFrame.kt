package com.talderex.book.reader.view

/** The balloon a reader popup menu sits in. */
class BalloonFrame {
    /** A view shown in the balloon. */
    interface BalloonFrameChild {
        /** Pixels at the child's top that the balloon's background leaves uncovered. */
        val backgroundTopPadding: Int
    }
}

package com.talderex.book.reader.viewmodel.speech

/**
 * The audio book player's view model is the synthetic speech one: the same factory, members and
 * nested types (works data, current chapter, state) serve both players.
 */
typealias AudioBookViewModel = SyntheticSpeechViewModel

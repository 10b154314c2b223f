/*
 * Declares an empty singleton object with no members here.
 */
package com.talderex.book.reader.viewmodel.speech

object CloseAudioPlayer

/*
 * Two speech playback commands, one to pause and one to resume.
 */
package com.talderex.book.reader.event

enum class SpeechProcessEvent {
    PAUSE_SPEECH,
    RESUME_SPEECH,
    ;
}

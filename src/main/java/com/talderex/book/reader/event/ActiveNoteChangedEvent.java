/*
 * Event for one works carrying the UUID of the active note, as given to its constructor.
 */
package com.talderex.book.reader.event;

import java.util.UUID;

public class ActiveNoteChangedEvent extends WorksEvent {
    private UUID mActiveNoteUuid;

    public ActiveNoteChangedEvent(int worksId, UUID activeNoteUuid) {
        super(worksId);
        mActiveNoteUuid = activeNoteUuid;
    }

    public UUID getActiveNoteUuid() {
        return mActiveNoteUuid;
    }
}

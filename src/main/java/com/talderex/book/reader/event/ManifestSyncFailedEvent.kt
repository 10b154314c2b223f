/*
 * Passes its id straight to WorksEvent and declares no fields of its own.
 */
package com.talderex.book.reader.event

class ManifestSyncFailedEvent(id: Int) : WorksEvent(id)

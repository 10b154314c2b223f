/*
 * Bodiless event class with no fields, so only its type carries meaning.
 */
package com.talderex.book.reader.event

class ParaNoteSwitchEvent

/*
 * Class with no fields or methods, so instances differ only by their type.
 */
package com.talderex.book.reader.event

class CloseAllActivityKeepHomeEvent

/*
 * Empty class with no fields; instances carry meaning by type alone.
 */
package com.talderex.book.reader.event

class RefreshDataByWebEvent()

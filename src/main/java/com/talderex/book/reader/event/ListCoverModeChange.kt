/*
 * Carries the list cover-mode setting as a single boolean flag.
 */
package com.talderex.book.reader.event

data class ListCoverModeChange(val isCoverMode: Boolean)

/*
 * Contract for a mini player that attaches to a PlayerParent, shows or hides itself and detaches.
 */
package com.talderex.book.reader.view.reader

interface BaseMiniPlayer {
    fun attach(parent: PlayerParent)
    fun showPlayer(show: Boolean)
    fun dettach()
}

/*
 * Declares one callback that receives a float offset as something moves.
 */
package com.talderex.book.reader.view.loading

interface Movable {
    fun onMove(offset: Float)
}

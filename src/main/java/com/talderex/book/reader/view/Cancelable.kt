package com.talderex.book.reader.view

/** A view floated over a page that can close itself; whoever shows it sets [close] to take it away. */
interface Cancelable {
    var close: () -> Unit
}

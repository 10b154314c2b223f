package com.talderex.book.reader.extension

/**
 * Each chunk ends at min(index + bufferSize, size - 1) inclusive, so size 5 with bufferSize 2
 * gives [0..2] and then [3..4].
 */
fun IntArray.buffer(bufferSize: Int): List<IntArray> = mutableListOf<IntArray>().also { result ->
    var index = 0
    while (index < size) {
        val nextIndex = minOf(index + bufferSize, size - 1)
        val part = slice(index..nextIndex).toIntArray()
        result.add(part)

        // A slice always holds at least one element, so index always moves forward.
        index += part.size
    }
}

/**
 * Two lower-case hex digits a byte: [0x0f, 0xa0] gives "0fa0".
 */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

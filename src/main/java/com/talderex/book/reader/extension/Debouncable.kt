/*
 * Lets an implementer keep the coroutine Job of its last debounce.
 */
package com.talderex.book.reader.extension

import kotlinx.coroutines.Job

interface Debouncable {
    var _lastDebounceJob: kotlinx.coroutines.Job?
}

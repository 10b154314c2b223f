package com.talderex.book.reader.executor

/**
 * A task known by its tag (a uri, a name...), so an executor can tell whether it is scheduled or
 * running, and cancel it.
 */
abstract class TaggedRunnable(val tag: Any) : Runnable {
    override fun toString(): String = "TaggedRunnable($tag)"
}

/**
 * Picks tasks by their tags, e.g. every task of one works.
 */
interface TagMatcher {
    fun matches(tag: Any): Boolean
}

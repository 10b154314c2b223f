package com.talderex.book.reader.util

/**
 * Class checks for code that holds a Class object instead of a type.
 */
object ReflectionUtils {
    @JvmStatic
    fun isInstanceOf(obj: Any?, type: Class<*>?): Boolean = obj != null && type != null && type.isInstance(obj)
}

/*
 * Exception with a fixed Chinese message; it takes no arguments and has no fields.
 */
package com.talderex.book.reader.exception

class DiffUtilException : Exception("不同对象但是 diff result 相同")

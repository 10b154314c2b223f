/*
 * Declares a singleton object with no members, fields, or behavior.
 */
package com.talderex.book.reader.helper

object GenLoginAuthActivityResume

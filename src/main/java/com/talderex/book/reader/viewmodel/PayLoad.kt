/*
 * A singleton object with no members or state.
 */
package com.talderex.book.reader.viewmodel

object PayLoad

/*
 * Empty marker class with no state; only its type carries meaning.
 */
package com.talderex.book.reader.fragment

class AppealDoneEvent

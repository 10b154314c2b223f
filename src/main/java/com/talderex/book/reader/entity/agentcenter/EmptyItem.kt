/*
 * Declares a class with no state, whose instances are equal only by identity.
 */
package com.talderex.book.reader.entity.agentcenter

class EmptyItem

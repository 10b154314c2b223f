/*
 * Singleton BaseManager for Translation entities under the "translation" path, with no added
 * members.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Translation
import com.talderex.book.reader.manager.BaseManager

object TranslationRepo : BaseManager<Translation>("translation", Translation::class.java)

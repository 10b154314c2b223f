/*
 * Exposes the "dictionary" endpoint as a plain BaseManager of Dictionary entities.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Dictionary
import com.talderex.book.reader.manager.BaseManager

object DictionaryRepo : BaseManager<Dictionary>("dictionary", Dictionary::class.java)

/*
 * Holds the characters for one profile row, plus a loading flag that is false unless set.
 */
package com.talderex.book.reader.viewbinder.profile

import com.talderex.book.reader.entity.CharacterEntity

data class CharacterDesignEntity(val characters: List<CharacterEntity>, val isLoading: Boolean=false)

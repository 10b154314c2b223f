/*
 * Captures the full generic type List<IndexTabEntity> for Gson, which type erasure would otherwise
 * lose.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.store.IndexTabEntity
import com.google.gson.reflect.TypeToken

class OriginalIndexTabFragmentInitItemFragmentsTypeClosure1x1 : TypeToken<List<IndexTabEntity>>()

/*
 * Extends FilterContainer so a new filter of type T can be applied.
 */
package com.talderex.book.reader.helper

interface FilterContainer2<T : BaseFilter> : FilterContainer<T>  {

    fun applyFilter(newFilter: T)
}

/*
 * Pairs a title with the honor item view models listed under it.
 */
package com.talderex.book.reader.entity

data class WorksHonorWrapper(val items: List<WorksHonorItemViewModel>, val title:String)

/*
 * Holds the tags that TagsViewBinder shows and whether they are still loading.
 */
package com.talderex.book.reader.viewbinder.profile

class TagsListEntity(val tags: List<TagEntity>,
                     val isLoading: Boolean = false)

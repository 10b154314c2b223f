/*
 * Wraps a list of meta-info entries with a loading flag that defaults to false.
 */
package com.talderex.book.reader.viewbinder.profile

class ProfileMetaInfoListEntity(val dataList:List<ProfileMetaInfoEntity>,val isLoading: Boolean = false)

/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.talderex.book.reader.entity

class ListBottomRefreshEntity

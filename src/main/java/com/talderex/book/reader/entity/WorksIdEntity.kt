/*
 * Wraps a single integer work id as a value object.
 */
package com.talderex.book.reader.entity

data class WorksIdEntity(val worksId:Int)

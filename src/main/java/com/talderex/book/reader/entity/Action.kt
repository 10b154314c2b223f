/*
 * Value holding an optional text, link and icon, each nullable.
 */
package com.talderex.book.reader.entity

data class Action(val text: String?,
                  val link: String?,
                  val icon: Icon?)

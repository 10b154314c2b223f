/*
 * Type tags that MixComments matches against to pick the class it parses into.
 */
package com.talderex.book.reader.entity.profile

const val REVIEW = "review"
const val ANNOTATION = "annotation"
const val DISCUSSION = "discussion"

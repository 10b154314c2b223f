/*
 * Exception given to listeners when a Glide load fails; message is optional.
 */
package com.talderex.book.reader.helper.imageloader.glide

class GlideLoadException(msg: String? = null) : Exception(msg)

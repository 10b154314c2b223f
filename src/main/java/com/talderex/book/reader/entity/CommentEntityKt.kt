/*
 * Like and unlike return copies with nLikes shifted by one and hasLiked updated.
 */
@file:JvmName("CommentEntityKt")

package com.talderex.book.reader.entity

val CommentEntity.copyForAddLike get() = copy(nLikes = 1 + nLikes, hasLiked = true)

val CommentEntity.copyForUnLike get() = copy(nLikes = nLikes - 1, hasLiked = false)

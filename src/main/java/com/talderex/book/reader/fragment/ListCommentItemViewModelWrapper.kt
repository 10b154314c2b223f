/*
 * Turns a Lister of comment entities into one of ListCommentItemViewModel by passing the source
 * lister and the per-item mapping straight to ListerWrapper; it adds no members of its own.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel

class ListCommentItemViewModelWrapper(
    commentEntity: Lister<CommentEntity>,
    mapTo: (CommentEntity) -> ListCommentItemViewModel
) :
    ListerWrapper<CommentEntity, ListCommentItemViewModel>(commentEntity, mapTo)

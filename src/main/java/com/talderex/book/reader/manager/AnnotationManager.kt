package com.talderex.book.reader.manager

/**
 * Single shared instance; all behaviour comes from AnnotationManager_.
 */
object AnnotationManager : AnnotationManager_()

package com.talderex.book.reader.manager

/**
 * The manager of a works' annotations (ofWorks); all behaviour comes from AnnotationManager_.
 * Its companion is the single shared instance, which answers for any note by its uuid.
 */
open class AnnotationManager internal constructor(worksId: Int, restPath: String) : AnnotationManager_(worksId, restPath) {

    override fun ofWorks(worksId: Int): AnnotationManager = super.ofWorks(worksId) as AnnotationManager

    override fun noteDetailManager(worksId: Int): AnnotationManager = ofWorks(worksId)

    companion object : AnnotationManager(0, "annotations")
}

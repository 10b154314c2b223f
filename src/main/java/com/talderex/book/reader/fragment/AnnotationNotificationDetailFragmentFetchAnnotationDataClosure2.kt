/*
 * Loads an annotation off the UI thread and shows it at the top of the fragment's list. If the
 * value has a dash it is read as a UUID, otherwise as an integer id. The result is stored on the
 * fragment, then on the UI thread it is inserted at index 0, the adapter is refreshed and the
 * options menu rebuilt. Nothing happens when idOrUuid is null.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.annotationRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import java.util.UUID

internal class AnnotationNotificationDetailFragmentFetchAnnotationDataClosure2(private val fragment: AnnotationNotificationDetailFragment) : (AnkoAsyncContext<AnnotationNotificationDetailFragment>) -> Unit {
    override fun invoke(ankoAsyncContext: AnkoAsyncContext<AnnotationNotificationDetailFragment>) {
        fragment.idOrUuid?.let {
            // A value without a dash must parse as an Int, e.g. "42", or toInt throws.
            if (it.contains("-")) {
                //uuid
                fragment.annotation = annotationRepo.getNoteRecManager(UUID.fromString(it)).get()
                // The list and menu are touched only on the UI thread.
                ankoAsyncContext.supportFragmentUiThread {
                    fragment.items?.add(0, fragment.annotation!!)
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.invalidateOptionsMenu()
                }
            } else {
                fragment.annotation = annotationRepo.getNoteRecManager(it.toInt()).get()
                ankoAsyncContext.supportFragmentUiThread {
                    fragment.items?.add(0, fragment.annotation!!)
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.invalidateOptionsMenu()
                }
            }
        }
    }
}

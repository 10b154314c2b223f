/*
 * Renders an icon button that adds a work to the shelf and shows an add or done drawable. Callers
 * set worksId, isInLibrary and idenditity, then call updateBtn, which chooses the image and
 * installs the click listener. A click on an unshelved work shows a loading indicator, calls
 * ShelfManager.addToShelfSynced inside doAsync and sets isInLibrary to true. A uiThread block then
 * shows a toast, redraws through updateBtn and dismisses the loading indicator.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WorksIdentity

class AddToShelfImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    var worksId = 0
    var isInLibrary = false
    var idenditity: Int? = null

    companion object {
        private val IMG_SHELF_ADD = R.drawable.ic_v_bookshelf_add
        private val IMG_SHELF_ADDED = R.drawable.ic_v_bookshelf_done
    }

    init {
        // A width of 31 dp minus 5 dp of padding on each side leaves a 21 dp image area, and the 5
        // dp translation shifts the whole view right.
        params { width(31.dp) }
        val padding = 5.dp
        setPadding(padding, padding, padding, padding)
        translationX = 5.dpF
        adjustViewBounds = true
    }

    fun updateBtn() {
        setImageResource(when {
            // Resource 0 clears the image, so an essay shows nothing, and its clicks are ignored
            // below.
            idenditity != null && WorksIdentity.isEssay(idenditity!!) -> 0
            isInLibrary -> IMG_SHELF_ADDED
            else -> IMG_SHELF_ADD
        })

        setOnClickListener {
            if (idenditity != null && WorksIdentity.isEssay(idenditity!!)) {
                return@setOnClickListener
            }

            if (!isInLibrary) {
                showLoadingImmediatly()
                doAsync({ dismissLoading() }) {
                    ShelfManager.addToShelfSynced(worksId)
                    isInLibrary = true
                    trackClick("add_to_shelf")
                    uiThread {
                        ToastUtils.showToast(R.string.toast_subscribe_succeed)
                        updateBtn()
                        dismissLoading()
                    }
                }
            }
        }
    }
}

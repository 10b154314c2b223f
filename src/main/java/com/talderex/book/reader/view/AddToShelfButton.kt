/*
 * Renders a text button that adds a work to the shelf and shows whether it is already there.
 * Callers set worksId, isInLibrary and idenditity, then call updateBtn, which picks the text and
 * background from those fields and installs the click listener. Until updateBtn runs, the view has
 * no content and no click handling. A click on an unshelved work calls
 * ShelfManager.addToShelfAsync in a doAsync block and sets isInLibrary to true. A uiThread block
 * then shows a toast and calls updateBtn again, so the label and background switch to the
 * subscribed state.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.WorksIdentity

class AddToShelfButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    var worksId = 0
    var isInLibrary = false
    var idenditity: Int? = null

    init {
        params {
            width = Utils.dp2pixel(66F)
            height = Utils.dp2pixel(24F)
            gravity = Gravity.CENTER
            textSize = 13F
        }
    }

    fun updateBtn() {
        // The essay check is repeated for the text, the background and the click, so an essay
        // identity yields an empty, backgroundless view that ignores clicks, whatever isInLibrary
        // holds.
        text = if (idenditity != null && WorksIdentity.isEssay(idenditity!!)) {
            // 直接不显示
            ""
        } else if (isInLibrary) {
            RichText().appendWithSpans(R.string.text_subscribed, ThemedForegroundColorSpan(R.color.gray_a6a6a6))
        } else {
            RichText().appendWithSpans(R.string.add_to_shelf, ThemedForegroundColorSpan(R.color.white))
        }
        background = if (idenditity != null && WorksIdentity.isEssay(idenditity!!)) {
            // 直接不显示
            null
        } else if (isInLibrary) {
            Res.getDrawable(R.drawable.bg_gray_round_corner_2)
        } else {
            Res.getDrawable(R.drawable.bg_blue_round_corner)
        }

        // The listener is replaced on each updateBtn call and reads the fields when it is clicked,
        // not when it is installed.
        setOnClickListener {
            if (idenditity != null && WorksIdentity.isEssay(idenditity!!)) {
                return@setOnClickListener
            }

            if (! isInLibrary) {
                doAsync {
                    ShelfManager.addToShelfAsync(worksId)
                    isInLibrary = true
                    trackClick("add_to_shelf")
                    uiThread {
                        ToastUtils.showToast(R.string.toast_subscribe_succeed)
                        updateBtn()
                    }
                }
            }
        }

    }
}

/*
 * Footer bar that shows the add-discussion label and, when tapped, opens a comment edit dialog
 * with a fixed hint for the current essayId.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.libs.str

class DiscussionListBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Read when the footer is tapped, not when it is built, so it must be set before the user
     * taps; otherwise the dialog gets 0.
     */
    var essayId = 0

    private var bottomText: TextView? = null

    init {
        inflate(getContext(), R.layout.view_discussion_list_bottom, this)
        bottomText = findViewById<View>(R.id.essay_bottom_text) as TextView
        bottomText?.text = str(R.string.btn_add_discussion)

        val essayBottomTextRoot = findViewById<View>(R.id.essay_bottom_text_root)
        // The whole text root is the tap target, not only the label.
        essayBottomTextRoot.setOnClickListener {
            CommentEditDialogFragment(essayId, 0, null, "参与大家的讨论吧").show(this)
        }
    }
}

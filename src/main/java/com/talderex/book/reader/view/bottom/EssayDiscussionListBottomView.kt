/*
 * Shows a bar at the foot of an essay's discussion list. It inflates its own layout, sets the
 * label to an icon plus the add-discussion text, and on a tap opens the discussion editor as an
 * activity for the current essayId.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.DiscussionEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.support.v4.withArguments

class EssayDiscussionListBottomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * This is read only inside the click listener, so callers may set or change it at any time
     * before the tap. If left at 0, the editor receives 0 as its works id.
     */
    var essayId = 0

    private var bottomText: TextView? = null

    init {
        // Inflating with this view as the root attaches the layout's children here, which lets
        // findViewById below locate the label.
        View.inflate(context, R.layout.view_essay_discussion_list_bottom, this)

        bottomText = findViewById<View>(R.id.essay_bottom_text) as TextView
        bottomText?.text = RichText.textWithIcon(R.drawable.v_discuss, R.string.btn_add_discussion)

        // Opens the discussion editor for this essay; requires the user to be logged in
        setOnClickListener {
            // The essay id is passed under the works-id key. The login interceptor is attached
            // before showAsActivity is called.
            DiscussionEditFragment().withArguments(
                    DiscussionEditFragment.KEY_WORKS_ID to essayId
            )
                    .setShowInterceptor(ForcedLoginInterceptor())
                    .showAsActivity(this)
        }
    }


}

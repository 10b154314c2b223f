/*
 * Inflates one cart row from a layout resource and exposes its child views as fields for other
 * code to fill in. Each constructor sets full-width, wrap-height LinearLayout params, inflates the
 * layout into this FrameLayout and applies the list-item background. It then looks up the children
 * by ID. Tapping the container around the checkbox forwards the tap to the checkbox itself, so
 * both areas toggle the same checked state.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.WorksCoverView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class CartListItemView : FrameLayout {
    /**
     * Wider tap target whose clicks are forwarded to checkIcon.
     */
    val checkIconContainer: LinearLayout
    /**
     * Checkbox drawn with a round check mark drawable in place of the platform default.
     */
    val checkIcon: CheckBox
    val coverView: WorksCoverView
    val worksTitle: TextView
    val author: TextView
    val price: TextView
    val label: TextView

    constructor(context: Context) : super(context) {
        // Params are set before inflation; a parent that adds this view with its own params
        // replaces them.
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can reach them; those lookups must stay after this call.
        inflater.inflate(R.layout.view_cart_list_item, this, true)

        setBackgroundDrawableArray(R.array.bg_list_item)


        // The click lambda reads checkIcon only when tapped, after the constructor has assigned
        // it, so assigning checkIcon later in this block is fine.
        checkIconContainer = findViewById<LinearLayout>(R.id.check_icon_container).apply {
            setOnClickListener { checkIcon.performClick() }
        }

        checkIcon = findViewById<CheckBox>(R.id.check_icon).apply {
            setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck))
        }

        // Every ID looked up here must exist in view_cart_list_item, because these fields are
        // declared non-null.
        coverView = findViewById<WorksCoverView>(R.id.cover)
        worksTitle = findViewById<TextView>(R.id.works_title)
        author = findViewById<TextView>(R.id.author)

        price = findViewById<TextView>(R.id.price)
        label = findViewById<TextView>(R.id.label)

    }

    /**
     * XML inflation path; it performs the same steps as the code constructor above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_cart_list_item, this, true)

        setBackgroundDrawableArray(R.array.bg_list_item)


        checkIconContainer = findViewById<LinearLayout>(R.id.check_icon_container).apply {
            setOnClickListener { checkIcon.performClick() }
        }

        checkIcon = findViewById<CheckBox>(R.id.check_icon).apply {
            setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck))
        }

        coverView = findViewById<WorksCoverView>(R.id.cover)
        worksTitle = findViewById<TextView>(R.id.works_title)
        author = findViewById<TextView>(R.id.author)

        price = findViewById<TextView>(R.id.price)
        label = findViewById<TextView>(R.id.label)

    }

    /**
     * Styled variant; defStyle goes to FrameLayout, and the setup is otherwise identical.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_cart_list_item, this, true)

        setBackgroundDrawableArray(R.array.bg_list_item)


        checkIconContainer = findViewById<LinearLayout>(R.id.check_icon_container).apply {
            setOnClickListener { checkIcon.performClick() }
        }

        checkIcon = findViewById<CheckBox>(R.id.check_icon).apply {
            setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck))
        }

        coverView = findViewById<WorksCoverView>(R.id.cover)
        worksTitle = findViewById<TextView>(R.id.works_title)
        author = findViewById<TextView>(R.id.author)

        price = findViewById<TextView>(R.id.price)
        label = findViewById<TextView>(R.id.label)

    }


}

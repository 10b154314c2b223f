/*
 * Shows a full-width notice for a work whose isAbnormalEmptyRallyWorks flag is true. It inflates
 * its own layout and becomes visible only from the works setter.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible

class ProfileHeaderRallyAbnormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_profile_rally_abnormal, this, true)
        params {
            widthMatchParent()
            heightWrapContent()
        }
    }

    var works: WorksV2? = null
        set(value) {
            field = value
            // A false or null value never hides the view, so it keeps whatever visibility it had
            // before.
            if (value?.isAbnormalEmptyRallyWorks == true) {
                visible()
            }
        }

}

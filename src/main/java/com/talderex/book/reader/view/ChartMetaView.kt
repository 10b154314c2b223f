/*
 * A ConstraintLayout container that holds an optional ChartMetaEntity in data, which stays null
 * until a caller assigns it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.entity.ChartMetaEntity

class ChartMetaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
    var data: ChartMetaEntity? = null
}

/*
 * Builds display values for a pre-rally group entry. Topic and rally color settings win over the
 * group's own, with fixed defaults last.
 */
package com.talderex.book.reader.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

data class ColumnPreRallyGroupViewModel(
    val rally: PreRallyInfo
) : ViewModel() {
    val group = rally.group
    val topic = rally.topic

    val uri = rally.link ?: ""
    /**
     * The topic's group_name wins over the group name. If both are null, the title is empty.
     */
    val title: CharSequence = topic?.group_name ?: group?.name ?: ""
    val icon = group?.icon ?: ""

    /**
     * If bg_light is null but group bg_color is set, the group color is used.
     */
    val color = Res.parseColor(rally.colors?.bg_light ?: group?.bg_color ?: "#FFFFFF")
    /**
     * Tinted with that color. The !! throws during construction if the drawable comes back null.
     */
    var backgroundDrawable: Drawable = Res.getDrawable(R.drawable.bg_white_round_corner_4)!!.also {
        it.setTint(color)
    }

    val textColor = Res.parseColor(rally.colors?.fg_light ?: group?.color ?: "#000000")

    val arrow: CharSequence = RichText().appendRightArrow()

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(uri)
    }
}

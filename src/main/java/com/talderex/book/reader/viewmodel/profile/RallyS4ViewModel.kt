/*
 * Fills BaseRallyViewModel's group title and error icon for this variant and picks the card and
 * info backgrounds by data.is_normal. getGroupTextColor is not overridden here.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class RallyS4ViewModel(
        data: ColumnRally
) : BaseRallyViewModel(data) {

    init {
        // The separator is always present: group "A" with no topic yields "A·" and the arrow, and
        // both missing yields "·" and the arrow.
        groupTitle.set(
                if (data.is_normal) {
                    // A missing group or topic is left empty.
                    RichText().append("${data.group?.name ?: ""}·${data.topic?.name ?: ""}").appendRightArrow()
                } else {
                    // The abnormal_reason is shown when it is present; otherwise the fixed text is
                    // used.
                    data.abnormal_reason ?: "作品已弃赛"
                }
        )

        errorRallyIcon.set(R.drawable.ic_rally_s4_round)
    }

    override fun getBgColor() =
            if (data.is_normal) Res.getColor(R.color.tmp_rally_4)
            else Res.getColor(R.color.gray50_dddddd)

    override fun getRallyInfoBgColor() = Res.getColor(R.color.tmp_rally_4_light)
}

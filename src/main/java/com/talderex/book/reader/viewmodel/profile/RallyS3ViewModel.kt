/*
 * Fills BaseRallyViewModel's group title and error icon for this variant and picks colors by
 * data.is_normal. A normal entry gets the group name with a right arrow on dark blue; any other
 * entry gets its abnormal reason on gray.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class RallyS3ViewModel(
        data: ColumnRally
) : BaseRallyViewModel(data) {

    init {
        groupTitle.set(
                if (data.is_normal) {
                    RichText().append(data.group?.name ?: "").appendRightArrow()
                } else {
                    // The server-given abnormal_reason wins, and the fixed text is used only when
                    // it is null.
                    data.abnormal_reason ?: "作品已弃赛"
                }
        )

        errorRallyIcon.set(R.drawable.ic_rally_3_m)
    }

    override fun getBgColor() =
            if (data.is_normal) Res.getColor(R.color.tmp_rally_3_dark_blue)
            else Res.parseColor("#dddddd")

    override fun getRallyInfoBgColor() = Res.getColor(R.color.tmp_rally_3_light_blue)

    /**
     * Resolves an actual color int: white for normal entries, gray otherwise.
     */
    override fun getGroupTextColor() =
            Res.getColor(if (data.is_normal) R.color.white else R.color.gray)
}

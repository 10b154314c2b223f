/*
 * Fills BaseRallyViewModel's group title and error icon for this variant, and picks colors by
 * data.is_normal. Normal entries show the plain group name on the variant's background; other
 * entries show a fixed text on gray.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.util.Res

class RallyS2ViewModel(
        data: ColumnRally
) : BaseRallyViewModel(data) {

    init {
        groupTitle.set(
                if (data.is_normal) {
                    data.group?.name ?: ""
                } else {
                    "作品已弃赛"
                }
        )

        errorRallyIcon.set(R.drawable.ic_rally_rainbow)
    }

    override fun getBgColor() =
            if (data.is_normal) Res.getColor(R.color.rally_s2_bg)
            else Res.getColor(R.color.gray50_dddddd)

    /**
     * A fixed hex color parsed with its alpha overridden by 1f.
     */
    override fun getRallyInfoBgColor(): Int = Res.parseColorOverridingAlpha("#FFF8DE", 1f)

    /**
     * Returns array resource ids rather than resolved color ints.
     */
    override fun getGroupTextColor(): Int =
            if (data.is_normal) R.array.theme_gray_black_333333
            else R.array.theme_gray_a6a6a6

}

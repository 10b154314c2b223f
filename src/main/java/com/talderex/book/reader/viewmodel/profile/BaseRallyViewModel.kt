/*
 * Builds the display state for a rally card from a ColumnRally, and computes all of it once when
 * the object is created. The is_normal flag drives most choices: normal entries get a bold title
 * and a visible vote. Other entries get grey colours, rounded lower corners and a reason text.
 * Server colours in colors replace the defaults when they are not blank, and the open colour
 * getters supply those defaults for subclasses to override.
 */
package com.talderex.book.reader.viewmodel.profile

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

open class BaseRallyViewModel(val data: ColumnRally) : ViewModel() {
    val rallyIcon: ObservableField<String> = ObservableField(data.group?.icon)
    val errorRallyIcon: ObservableField<Int> = ObservableField(R.drawable.ic_rally_s5_profile)
    val groupTextIsBold: ObservableField<Boolean> = ObservableField(data.is_normal)
    val voteIsGone: ObservableField<Boolean> = ObservableField(!data.is_normal)
    /**
     * The server foreground colour applies only to normal entries. An entry whose is_normal is
     * false always gets getGroupTextColor, even when fg_light is set.
     */
    val groupTextColorResId: ObservableInt = ObservableInt(
        if (data.colors?.fg_light.isNullOrBlank() || !data.is_normal) {
            getGroupTextColor()
        } else {
            Res.parseColor(data.colors?.fg_light!!)
        }
    )


    val background: ObservableField<Drawable> = ObservableField(
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(
                if (data.colors?.bg_light.isNullOrBlank()) {
                    getBgColor()
                } else {
                    Res.parseColor(data.colors?.bg_light!!)
                }
            )

            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // So the top corners are always rounded by 4dp, and the bottom corners are rounded
            // only when is_normal is false.
            val dpF = if (data.is_normal) {
                0f
            } else {
                4.getDpF()
            }
            cornerRadii = floatArrayOf(
                4.getDpF(), 4.getDpF(), 4.getDpF(), 4.getDpF(),
                dpF, dpF, dpF, dpF
            )
        }
    )

    val rallyInfoBg: ObservableField<Drawable> = ObservableField(
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(
                if (data.colors?.bg_badge_light.isNullOrBlank()) {
                    getRallyInfoBgColor()
                } else {
                    Res.parseColor(data.colors?.bg_badge_light!!)
                }
            )
            // The badge reverses this: its top corners are square and its bottom corners are
            // rounded by 4dp.
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                4.getDpF(), 4.getDpF(), 4.getDpF(), 4.getDpF(),
            )
        }
    )

    /**
     * Normal entries show the group name, then " · topic" only when the topic name is not blank,
     * then an arrow. Other entries show abnormal_reason, or a fixed fallback text when it is null.
     */
    val groupTitle: ObservableField<CharSequence> = ObservableField(
        if (data.is_normal) {
            RichText().append(data.group?.name.toString())
                .appendIf(!data.topic?.name.isNullOrBlank(), " · ${data.topic?.name}")
                .appendRightArrow()
        } else {
            data.abnormal_reason ?: "作品已弃赛"
        }
    )

    fun onClick(view: View) {
        view.openUrl(data.link)
    }

    /**
     * These getters are called from property initializers while the base class is being
     * constructed, so an override runs before the subclass's own properties are set.
     */
    open fun getBgColor(): Int {
        return Res.getColor(
            if (data.is_normal) {
                R.color.tmp_rally_5
            } else {
                R.color.gray50_dddddd
            }
        )
    }

    open fun getRallyInfoBgColor(): Int {
        return Res.getColor(R.color.tmp_rally_5_info)
    }

    open fun getGroupTextColor(): Int {
        return Res.getColor(
            if (data.is_normal) {
                R.color.gray_black
            } else {
                R.color.gray
            }
        )
    }
}
